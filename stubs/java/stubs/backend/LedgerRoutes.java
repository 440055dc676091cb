// Stands in for the remote backend's login, master and ledger routes (login, masters, Getusers,
// dashboard, ledgers, LedgerBalance, Ledger_details, product_groups, ledgers_groups, other_ledgers,
// get_mode_ledgers, GetModeOfPayment, GetExpenseAccounts, GetCashInHand, saveledger).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.backend.BackendServer.fail;
import static stubs.backend.Store.d;
import static stubs.backend.Store.money;
import static stubs.backend.Store.obj;
import static stubs.backend.Store.s;

final class LedgerRoutes {
    private final Store st;

    LedgerRoutes(Store st) {
        this.st = st;
    }

    void register(Map<String, BackendServer.Route> m) {
        m.put("login", this::login);
        m.put("masters", r -> obj("data", masters()));
        m.put("Getusers", r -> list(st.t("users"), "id", "name"));
        m.put("dashboard", this::dashboard);
        m.put("ledgers", this::ledgers);
        m.put("LedgerBalance", this::ledgerBalance);
        m.put("Ledger_details", this::ledgerDetails);
        m.put("product_groups", r -> productGroups(r.s("type")));
        m.put("ledgers_groups", this::groups);
        m.put("other_ledgers", r -> data(filter(l -> !party(l) && !s(l, "type").equals("inventory")), null));
        m.put("get_mode_ledgers", r -> data(st.modeLedgers(r.s("mode"), r.userId), null));
        m.put("GetModeOfPayment", r -> obj("data", obj("payment_mode", list(st.t("modes"), "id", "name").get("data"))));
        m.put("GetExpenseAccounts", r -> obj("data", obj("payment_mode",
                data(filter(l -> !party(l) && s(l, "role").isEmpty() && st.nature(s(l, "group_id")).equals("expense")),
                        null).get("data"))));
        m.put("GetCashInHand", r -> obj("balance", money(st.balance(s(st.cashOf(r.userId), "id")))));
        m.put("saveledger", this::save);
    }

    // ---- session and masters ----
    private JsonObject login(BackendServer.Req r) {
        for (JsonObject u : st.t("users"))
            if (s(u, "username").equals(r.s("uname")) && s(u, "password").equals(r.s("pword"))) {
                String token = UUID.randomUUID().toString();
                st.tokens.put(token, s(u, "id"));
                return obj("msg", "Login successful", "data", obj("token", token, "user_id", s(u, "id"),
                        "access_type", s(u, "access_type"), "fullname", s(u, "name"), "company_name", s(st.company, "name")));
            }
        throw fail(401, "Invalid username or password");
    }

    static JsonObject list(List<JsonObject> rows, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            JsonObject row = new JsonObject();
            for (String k : keys) row.addProperty(k, s(o, k));
            a.add(row);
        }
        return obj("data", a, "count", a.size());
    }

    private JsonObject masters() {
        JsonObject m = new JsonObject();
        m.add("currencies", list(st.t("currencies"), "id", "name", "code", "exchange_rate").get("data"));
        m.add("countries", list(st.t("countries"), "id", "code", "name", "is_default", "is_active").get("data"));
        m.add("emirates", list(st.t("states"), "id", "name", "is_default", "is_active").get("data"));
        m.add("uom", list(st.t("uom"), "id", "symbol", "name", "exchange_rate", "base_unit_id").get("data"));
        m.add("tax_percentage", list(st.t("taxes"), "id", "symbol", "percentage", "is_default", "is_active").get("data"));
        m.add("expense_heads", list(st.t("expense_heads"), "id", "name").get("data"));
        m.add("payment_term", list(st.t("payment_terms"), "id", "name", "days").get("data"));
        m.add("product_groups", productGroups("").get("data"));
        m.add("generic", productGroups("generic").get("data"));
        m.add("brand", productGroups("brand").get("data"));
        return m;
    }

    private JsonObject productGroups(String type) {
        return list(filterTable("product_groups", g -> type.isEmpty() || s(g, "type").equals(type)), "id", "name");
    }

    private JsonObject dashboard(BackendServer.Req r) {
        double cash = 0, bank = 0, receivable = 0, payable = 0;
        for (JsonObject l : st.t("ledgers")) {
            String g = s(l, "group_id"), id = s(l, "id");
            if (st.inGroup(g, "11") && (st.isAdmin(r.userId) || s(l, "user_id").equals(r.userId))) cash += st.balance(id);
            if (st.inGroup(g, "12")) bank += st.balance(id);
            if (s(l, "type").equals("customers")) receivable += Math.max(0, st.naturalBalance(l));
            if (s(l, "type").equals("vendors")) payable += Math.max(0, st.naturalBalance(l));
        }
        String end = s(st.company, "subscription_end_date");
        return obj("data", obj("cash_in_hand", money(cash), "cash_in_bank", money(bank), "total_payable", money(payable),
                "total_receivable", money(receivable), "server_date_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "subscription_end_date", end, "reminder_days", s(st.company, "reminder_days"),
                "date_difference", DocumentRoutes.days(VoucherRoutes.today(), end)));
    }

    // ---- ledgers ----
    static boolean party(JsonObject l) {
        return s(l, "type").equals("customers") || s(l, "type").equals("vendors");
    }

    private List<JsonObject> filter(java.util.function.Predicate<JsonObject> p) {
        return filterTable("ledgers", p);
    }

    private List<JsonObject> filterTable(String table, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject o : st.t(table)) if (p.test(o)) out.add(o);
        return out;
    }

    private JsonObject data(List<JsonObject> ledgers, String loc) {
        JsonArray a = new JsonArray();
        for (JsonObject l : ledgers) a.add(row(l, loc));
        return obj("data", a, "count", a.size());
    }

    /** A ledger as the app's model/ledger/Data reads it, for its type; stock at a location (null: all). */
    JsonObject row(JsonObject l, String loc) {
        String type = s(l, "type"), id = s(l, "id");
        JsonObject g = st.find("ledger_groups", s(l, "group_id"));
        JsonObject o = obj("id", id, "name", s(l, "name"), "alias", s(l, "alias"), "editable", s(l, "role").isEmpty());
        if (type.equals("inventory")) {
            JsonObject uom = st.find("uom", s(l, "uom_id")), tax = st.find("taxes", s(l, "tax_id"));
            String generic = st.name("product_groups", s(l, "generic_id"));
            return merge(o, obj("part_number", s(l, "name"), "description", s(l, "alias"), "group", generic,
                    "generic_name", generic, "generic_id", num(s(l, "generic_id")), "brand_name", st.name("product_groups", s(l, "brand_id")),
                    "brand_id", num(s(l, "brand_id")), "discount_percentage", s(l, "discount_percentage"),
                    "default_sales_rate", d(l, "default_sales_rate"), "min_sales_rate", d(l, "min_sales_rate"),
                    "cost_rate", st.cost(id), "tax_percentage", tax == null ? "0" : s(tax, "percentage"),
                    "tax_percentage_id", num(s(l, "tax_id")), "is_taxable", d(tax, "percentage") > 0,
                    "unit", s(uom, "name"), "uom", s(uom, "symbol"), "uom_id", num(s(l, "uom_id")),
                    "quantity", st.stock(id, loc, null)));
        }
        merge(o, obj("group", s(g, "name"), "group_name", s(g, "name"), "group_id", s(g, "id"), "ledger_group", s(g, "id"),
                "ledger_group_name", s(g, "name"), "current_balance", money(st.naturalBalance(l))));
        o.addProperty("balance", s(o, "current_balance"));
        if (type.equals("expenses")) {
            JsonObject tax = st.find("taxes", s(l, "tax_id"));
            merge(o, obj("tax_percentage", tax == null ? "0" : s(tax, "percentage"), "tax_percentage_id", num(s(l, "tax_id"))));
        }
        if (party(l)) {
            JsonObject cur = st.find("currencies", s(l, "currency_id"));
            merge(o, obj("phone_no", s(l, "phone_no"), "trn_no", s(l, "trn_no"), "emirate", st.name("states", s(l, "state_id")),
                    "country", st.name("countries", s(l, "country_id")), "currency", s(cur, "code"),
                    "credit_limit", s(l, "credit_limit"), "payment_term", s(l, "payment_term"),
                    "billing_address", s(l, "billing_address"), "tax_type", s(l, "tax_type"),
                    "latitude", s(l, "latitude"), "longitude", s(l, "longitude")));
        }
        return o;
    }

    static Integer num(String id) {
        return id.matches("\\d+") ? Integer.valueOf(id) : null;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, com.google.gson.JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
        return into;
    }

    private JsonObject ledgers(BackendServer.Req r) {
        String type = r.s("type");
        if (type.equals("receivable_aging")) type = "customers";
        if (type.equals("payable_aging")) type = "vendors";
        String t = type;
        String loc = r.s("salesman").isEmpty() ? null : st.loc(r.s("salesman"));
        return data(filter(l -> s(l, "type").equals(t)), loc);
    }

    private JsonObject ledgerBalance(BackendServer.Req r) {
        JsonObject l = st.ledger(r.s("ledger_id"));
        if (l == null) throw fail(404, "Ledger not found");
        return obj("balance", st.naturalBalance(l), "data", Store.arrOf(row(l, null)));
    }

    private JsonObject ledgerDetails(BackendServer.Req r) {
        JsonObject l = st.ledger(r.s("ledger_id"));
        if (l == null) throw fail(404, "Ledger not found");
        JsonObject o = row(l, st.loc(r.userId));
        if (s(l, "type").equals("inventory")) {
            JsonObject unit = st.find("uom", s(l, "uom_id"));
            String base = s(unit, "base_unit_id").isEmpty() ? s(unit, "id") : s(unit, "base_unit_id");
            o.add("arr_uom", list(filterTable("uom", u -> s(u, "id").equals(base) || s(u, "base_unit_id").equals(base)),
                    "id", "symbol", "name", "exchange_rate", "base_unit_id").get("data"));
        }
        return obj("data", o);
    }

    private JsonObject groups(BackendServer.Req r) {
        boolean byParent = r.body.has("ledger_parent_id") && !r.body.get("ledger_parent_id").isJsonNull();
        String parent = r.s("ledger_parent_id");
        JsonArray a = new JsonArray();
        for (JsonObject g : st.t("ledger_groups")) {
            if (byParent && !s(g, "parent").equals(parent)) continue;
            double total = 0;
            for (JsonObject l : st.t("ledgers"))
                if (!s(l, "type").equals("inventory") && st.inGroup(s(l, "group_id"), s(g, "id"))) total += st.naturalBalance(l);
            JsonObject p = st.find("ledger_groups", s(g, "parent"));
            a.add(obj("id", s(g, "id"), "name", s(g, "name"), "alias", s(g, "alias"), "group", s(p, "name"),
                    "group_name", s(p, "name"), "group_id", s(p, "id"), "ledger_group", s(p, "id"), "ledger_group_name", s(p, "name"),
                    "editable", !s(g, "parent").isEmpty(), "current_balance", money(total)));
        }
        return obj("data", a, "count", a.size());
    }

    // ---- saveledger: one route for every master or ledger ----
    private JsonObject save(BackendServer.Req r) {
        String type = r.s("type");
        JsonObject in = r.body.has("data") && r.body.get("data").isJsonObject() ? r.body.getAsJsonObject("data") : new JsonObject();
        String id = s(in, "id").isEmpty() ? r.s("id") : s(in, "id");
        String name = s(in, "name").trim();
        JsonObject rec;
        switch (type) {
            case "customers":
            case "vendors": {
                String key = type.equals("customers") ? "Customer_id" : "Vendor_id";
                rec = upsert("ledgers", id, name, key, l -> s(l, "type").equals(type));
                set(rec, in, "alias", "phone_no", "trn_no", "credit_limit", "payment_term", "billing_address", "latitude",
                        "longitude", "tax_type", "email");
                rec.addProperty("country_id", s(in, "country"));
                rec.addProperty("state_id", s(in, "emirate"));
                rec.addProperty("currency_id", s(in, "currency"));
                rec.addProperty("group_id", type.equals("customers") ? "13" : "21");
                break;
            }
            case "inventory":
                rec = upsert("ledgers", id, name, "Inventory_id", l -> s(l, "type").equals(type));
                set(rec, in, "alias", "generic_id", "brand_id", "default_sales_rate", "min_sales_rate", "cost_rate", "discount_percentage");
                rec.addProperty("tax_id", s(in, "tax_percentage"));
                rec.addProperty("uom_id", s(in, "uom"));
                break;
            case "expenses":
            case "ledger": {
                String group = s(in, "group");
                if (group.isEmpty() && type.equals("expenses")) group = "42";
                if (st.find("ledger_groups", group) == null) throw fail("group", "Select a valid ledger group");
                rec = upsert("ledgers", id, name, "name", l -> !party(l) && !s(l, "type").equals("inventory"));
                set(rec, in, "alias", "opening");
                rec.addProperty("group_id", group);
                if (type.equals("expenses")) rec.addProperty("tax_id", s(in, "tax_percentage"));
                break;
            }
            case "ledger_group": {
                String parent = s(in, "ledger_group");
                if (st.find("ledger_groups", parent) == null) throw fail("group", "Select a valid parent group");
                rec = upsert("ledger_groups", id, name, "name", g -> true);
                set(rec, in, "alias");
                rec.addProperty("parent", parent);
                break;
            }
            case "generic":
            case "brand":
                rec = upsert("product_groups", id, name, "name", g -> s(g, "type").equals(type));
                break;
            case "country":
                rec = upsert("countries", id, name, "MasCountry_country_name", c -> true);
                set(rec, in, "code", "is_default", "is_active");
                break;
            case "state":
                rec = upsert("states", id, name, "MasState_state_name", c -> true);
                set(rec, in, "is_default", "is_active");
                break;
            case "unit": {
                rec = upsert("uom", id, name, "MasUnit_id", c -> true);
                boolean base = Store.b(in, "is_base_unit");
                if (!base && (st.find("uom", s(in, "base_unit_id")) == null || d(in, "factor") <= 0))
                    throw fail("MasUnit_id", "A unit that is not a base unit needs a base unit and a factor");
                rec.addProperty("symbol", s(in, "code"));
                rec.addProperty("exchange_rate", base ? "1" : s(in, "factor"));
                rec.addProperty("base_unit_id", base ? s(rec, "id") : s(in, "base_unit_id"));
                set(rec, in, "is_default", "is_active");
                break;
            }
            case "tax":
                rec = upsert("taxes", id, name, "MasTax_tax_code", c -> true);
                rec.addProperty("symbol", name);
                set(rec, in, "percentage", "is_default", "is_active");
                break;
            default:
                throw fail(422, "Unknown type " + type);
        }
        if (rec == st.find("ledgers", s(rec, "id")) || type.equals("generic") || type.equals("brand"))
            rec.addProperty("type", type);
        return obj("msg", "Saved", "data", obj("ledger_id", s(rec, "id"), "name", s(rec, "name")));
    }

    /** The record to save into (new, or the one with this id), after the name checks. */
    private JsonObject upsert(String table, String id, String name, String key, java.util.function.Predicate<JsonObject> sameKind) {
        if (name.isEmpty()) throw fail(key, "Name is required");
        for (JsonObject o : st.t(table))
            if (sameKind.test(o) && !s(o, "id").equals(id) && s(o, "name").trim().equalsIgnoreCase(name))
                throw fail(key, "The name \"" + name + "\" has already been taken.");
        JsonObject rec = id.isEmpty() ? null : st.find(table, id);
        if (rec == null) {
            if (!id.isEmpty()) throw fail(key, "No record with id " + id);
            rec = obj("id", st.nextId(table));
            st.t(table).add(rec);
        }
        rec.addProperty("name", name);
        return rec;
    }

    private static void set(JsonObject rec, JsonObject in, String... keys) {
        for (String k : keys) if (in.has(k)) rec.addProperty(k, s(in, k));
    }
}
