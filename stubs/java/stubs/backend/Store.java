// Stands in for the database of the app's remote backend: users, masters, ledgers and vouchers
// kept in memory, seeded from stubs/resources/backend/seed.json; balances and stock are computed
// from the stored vouchers.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {
    static final String[] TABLES = {"users", "currencies", "countries", "states", "uom", "taxes", "expense_heads",
            "payment_terms", "modes", "product_groups", "ledger_groups", "ledgers"};
    final JsonObject company;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final List<JsonObject> vouchers = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    int nextItemId = 1;

    Store() {
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        company = seed.getAsJsonObject("company");
        for (String t : TABLES) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray(t)) rows.add(e.getAsJsonObject());
            tables.put(t, rows);
        }
    }

    // ---- value helpers ----
    static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k).replace(",", "").trim();
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return v.equals("true") || v.equals("1") || v.equals("Y");
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", Math.abs(v) < 0.005 ? 0 : v);
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static JsonArray arrOf(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) if (i instanceof JsonElement) a.add((JsonElement) i); else a.add(String.valueOf(i));
        return a;
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    // ---- tables ----
    List<JsonObject> t(String table) {
        return tables.get(table);
    }

    JsonObject find(String table, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject o : t(table)) if (s(o, "id").equals(id)) return o;
        return null;
    }

    String nextId(String table) {
        int max = 0;
        for (JsonObject o : t(table)) max = Math.max(max, Integer.parseInt(s(o, "id")));
        return String.valueOf(max + 1);
    }

    String name(String table, String id) {
        return s(find(table, id), "name");
    }

    JsonObject ledger(String id) {
        return find("ledgers", id);
    }

    JsonObject role(String role) {
        for (JsonObject l : t("ledgers")) if (s(l, "role").equals(role)) return l;
        throw new IllegalStateException("no ledger for " + role);
    }

    JsonObject user(String id) {
        return find("users", id);
    }

    boolean isAdmin(String userId) {
        return s(user(userId), "access_type").contains("CA");
    }

    /** Where a user's stock is kept: admins work from the main store, salesmen from their own. */
    String loc(String userId) {
        return userId == null || userId.isEmpty() || isAdmin(userId) ? "main" : userId;
    }

    // ---- ledger groups ----
    String nature(String groupId) {
        JsonObject g = find("ledger_groups", groupId);
        for (int i = 0; g != null && i < 20; i++) {
            if (!s(g, "nature").isEmpty()) return s(g, "nature");
            g = find("ledger_groups", s(g, "parent"));
        }
        return "asset";
    }

    boolean inGroup(String groupId, String root) {
        JsonObject g = find("ledger_groups", groupId);
        for (int i = 0; g != null && i < 20; i++, g = find("ledger_groups", s(g, "parent")))
            if (s(g, "id").equals(root)) return true;
        return false;
    }

    // ---- ledgers of a mode of payment (cash, bank): a salesman's cash is his own cash ledger ----
    List<JsonObject> modeLedgers(String modeId, String userId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject mode = find("modes", modeId);
        if (mode == null) return out;
        for (JsonObject l : t("ledgers"))
            if (s(l, "group_id").equals(s(mode, "group_id")) && (isAdmin(userId) || s(l, "user_id").isEmpty()
                    || s(l, "user_id").equals(userId))) out.add(l);
        if (!isAdmin(userId)) out.sort((a, c) -> s(c, "user_id").equals(userId) ? 1 : s(a, "user_id").equals(userId) ? -1 : 0);
        return out;
    }

    JsonObject cashOf(String userId) {
        for (JsonObject l : t("ledgers"))
            if (inGroup(s(l, "group_id"), "11") && s(l, "user_id").equals(userId)) return l;
        return role("main_cash");
    }

    // ---- vouchers, balances and stock ----
    static boolean active(JsonObject v) {
        return "Active".equals(s(v, "status"));
    }

    JsonObject voucher(String id) {
        for (JsonObject v : vouchers) if (s(v, "id").equals(id)) return v;
        return null;
    }

    /** Debit-positive balance of a ledger from its opening and the active vouchers up to a date. */
    double balance(String ledgerId, String from, String to) {
        double bal = from == null ? d(ledger(ledgerId), "opening") : 0;
        for (JsonObject v : vouchers) {
            if (!active(v) || (to != null && s(v, "date").compareTo(to) > 0) || (from != null && s(v, "date").compareTo(from) < 0))
                continue;
            for (JsonElement e : arr(v, "entries")) {
                JsonObject en = e.getAsJsonObject();
                if (s(en, "l").equals(ledgerId)) bal += d(en, "dr") - d(en, "cr");
            }
        }
        return r2(bal);
    }

    double balance(String ledgerId) {
        return balance(ledgerId, null, null);
    }

    /** The balance in the ledger's own sense: receivable for customers, payable for vendors. */
    double naturalBalance(JsonObject l) {
        String n = nature(s(l, "group_id"));
        double bal = balance(s(l, "id"));
        return n.equals("liability") || n.equals("income") ? -bal : bal;
    }

    /** Stock in base units of a product at a location (null: all locations) up to a date. */
    double stock(String productId, String loc, String to) {
        double q = loc == null || loc.equals("main") ? d(ledger(productId), "opening_stock") : 0;
        for (JsonObject v : vouchers) {
            if (!active(v) || (to != null && s(v, "date").compareTo(to) > 0)) continue;
            for (JsonElement e : arr(v, "moves")) {
                JsonObject m = e.getAsJsonObject();
                if (s(m, "p").equals(productId) && (loc == null || s(m, "loc").equals(loc))) q += d(m, "q");
            }
        }
        return q;
    }

    /** Cost per base unit: the last active purchase's price, else the product's own cost rate. */
    double cost(String productId) {
        double c = d(ledger(productId), "cost_rate");
        for (JsonObject v : vouchers)
            if (active(v) && s(v, "type").equals("purchase"))
                for (JsonElement e : arr(v, "items")) {
                    JsonObject it = e.getAsJsonObject();
                    if (s(it, "product_id").equals(productId) && d(it, "base_qty") > 0)
                        c = d(it, "net") / d(it, "base_qty");
                }
        return r2(c);
    }

    List<JsonObject> returnsOf(String invoiceId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vouchers) if (active(v) && s(v, "parent").equals(invoiceId)) out.add(v);
        return out;
    }

    /** Quantity of an invoice line already returned by active returns, leaving one return out. */
    double returned(JsonObject invoice, String lineId, String exceptReturn) {
        double q = 0;
        for (JsonObject r : returnsOf(s(invoice, "id")))
            if (!s(r, "id").equals(exceptReturn))
                for (JsonElement e : arr(r, "items"))
                    if (s(e.getAsJsonObject(), "parent_item").equals(lineId)) q += d(e.getAsJsonObject(), "quantity");
        return q;
    }

    /** Allocations (allocated + discount) made to an invoice by active receipts or payments. */
    double allocated(String invoiceId, String exceptVoucher) {
        double a = 0;
        for (JsonObject v : vouchers)
            if (active(v) && !s(v, "id").equals(exceptVoucher))
                for (JsonElement e : arr(v, "allocations")) {
                    JsonObject al = e.getAsJsonObject();
                    if (s(al, "voucher_id").equals(invoiceId)) a += d(al, "allocated") + d(al, "discount");
                }
        return r2(a);
    }

    /** What is still open on an invoice after its cash, discount, allocations and returns. */
    double open(JsonObject inv, String exceptVoucher) {
        double settled = d(inv, "amount_paid") + d(inv, "discount") + allocated(s(inv, "id"), exceptVoucher);
        for (JsonObject r : returnsOf(s(inv, "id"))) settled += d(r, "grand_total");
        return r2(d(inv, "grand_total") - settled);
    }

    int nextNo(String type) {
        int n = 0;
        for (JsonObject v : vouchers) if (s(v, "type").equals(type)) n = Math.max(n, (int) d(v, "no"));
        return n + 1;
    }

    int nextVoucherId() {
        int n = 0;
        for (JsonObject v : vouchers) n = Math.max(n, (int) d(v, "id"));
        return n + 1;
    }
}
