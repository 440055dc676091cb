// Stands in for the remote backend's voucher routes (savesales, savepurchase, Savesalesreturn,
// Savepurchasereturn, Savereceipt, Savepayment, SaveExpenseVoucher, SaveCashTransfer,
// Savegoodsreceipt, Savegoodsissue, vouchers, VoucherEditdetails, Cancelvoucher, Removeallocation,
// Get_allocatables): each voucher is stored with its ledger entries and stock moves, from which
// balances, stock and open amounts are computed.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubs.backend.BackendServer.fail;
import static stubs.backend.Store.arr;
import static stubs.backend.Store.d;
import static stubs.backend.Store.money;
import static stubs.backend.Store.obj;
import static stubs.backend.Store.r2;
import static stubs.backend.Store.s;

final class VoucherRoutes {
    static final String[] INVOICES = {"sales", "purchase"};
    private final Store st;

    VoucherRoutes(Store st) {
        this.st = st;
    }

    void register(Map<String, BackendServer.Route> m) {
        m.put("savesales", r -> saveInvoice(r, "sales"));
        m.put("savepurchase", r -> saveInvoice(r, "purchase"));
        m.put("Savesalesreturn", r -> saveReturn(r, "sales"));
        m.put("Savepurchasereturn", r -> saveReturn(r, "purchase"));
        m.put("Savereceipt", r -> saveReceipt(r, "receipt"));
        m.put("Savepayment", r -> saveReceipt(r, "payment"));
        m.put("Savegoodsreceipt", r -> saveGoods(r, "goodsreceipt"));
        m.put("Savegoodsissue", r -> saveGoods(r, "goodsissue"));
        m.put("SaveExpenseVoucher", this::saveExpense);
        m.put("SaveCashTransfer", this::saveTransfer);
        m.put("vouchers", this::list);
        m.put("VoucherEditdetails", r -> obj("data", editData(voucher(r.s("id")))));
        m.put("Cancelvoucher", this::cancel);
        m.put("Removeallocation", this::removeAllocation);
        m.put("Get_allocatables", this::allocatables);
    }

    JsonObject voucher(String id) {
        JsonObject v = st.voucher(id);
        if (v == null) throw fail(404, "Voucher not found");
        return v;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String date(String in) {
        return in.isEmpty() ? today() : in.matches("\\d\\d/\\d\\d/\\d{4}")
                ? in.substring(6) + "-" + in.substring(3, 5) + "-" + in.substring(0, 2) : in;
    }

    /** A new voucher, or a fresh copy of the one being edited (kept id, number, creation time). */
    private JsonObject begin(String type, String id, String date, String user) {
        int vid = st.nextVoucherId(), no = st.nextNo(type);
        String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (!id.isEmpty()) {
            JsonObject old = voucher(id);
            if (!s(old, "type").equals(type) || !Store.active(old)) throw fail(422, "Only an active " + type + " can be edited");
            if (locked(old)) throw fail(422, "The voucher has receipts or returns against it");
            vid = (int) d(old, "id");
            no = (int) d(old, "no");
            created = s(old, "created");
        }
        return obj("id", vid, "no", no, "created", created, "type", type, "status", "Active", "date", date(date), "user", user);
    }

    private JsonObject commit(JsonObject v) {
        JsonObject old = st.voucher(s(v, "id"));
        if (old != null) st.vouchers.set(st.vouchers.indexOf(old), v);
        else st.vouchers.add(v);
        return obj("msg", "Saved", "voucher_id", s(v, "id"), "data", new JsonArray());
    }

    boolean locked(JsonObject v) {
        return Arrays.asList(INVOICES).contains(s(v, "type")) && (st.allocated(s(v, "id"), null) > 0 || !st.returnsOf(s(v, "id")).isEmpty());
    }

    private JsonObject party(String id, String type) {
        JsonObject p = st.ledger(id);
        if (p == null || !s(p, "type").equals(type)) throw fail(422, "Select a " + (type.equals("customers") ? "customer" : "vendor"));
        return p;
    }

    /** Voucher lines from the app's items: quantity and unit as entered, price per unit before VAT. */
    private JsonArray lines(JsonArray in, boolean taxable) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject i = e.getAsJsonObject(), p = st.ledger(s(i, "product_id"));
            if (p == null || !s(p, "type").equals("inventory")) throw fail(422, "Unknown product " + s(i, "product_id"));
            double qty = d(i, "quantity"), price = d(i, "price") != 0 ? d(i, "price") : d(i, "rate");
            if (qty <= 0) throw fail(422, "Enter a quantity for " + s(p, "name"));
            JsonObject unit = st.find("uom", s(i, "unit"));
            if (unit == null) unit = st.find("uom", s(p, "uom_id"));
            double pct = taxable ? d(st.find("taxes", s(p, "tax_id")), "percentage") : 0, net = r2(qty * price);
            out.add(obj("id", st.nextItemId++, "product_id", s(p, "id"), "part_number", s(p, "name"), "description", s(p, "alias"),
                    "quantity", qty, "unit", s(unit, "id"), "unit_label", s(unit, "symbol"), "rate", price, "net", net,
                    "vat", r2(net * pct / 100), "tax_percentage", Store.money(pct).replace(".00", ""),
                    "base_qty", qty * (d(unit, "exchange_rate") == 0 ? 1 : d(unit, "exchange_rate"))));
        }
        if (out.size() == 0) throw fail(422, "Add at least one item");
        return out;
    }

    private static void totals(JsonObject v) {
        double net = 0, vat = 0;
        for (JsonElement e : arr(v, "items")) {
            net += d(e.getAsJsonObject(), "net");
            vat += d(e.getAsJsonObject(), "vat");
        }
        v.addProperty("total", r2(net));
        v.addProperty("vat", r2(vat));
        v.addProperty("grand_total", r2(net + vat));
    }

    private static void entry(JsonObject v, JsonObject ledger, double dr, double cr) {
        if (Math.abs(dr) < 0.005 && Math.abs(cr) < 0.005) return;
        if (!v.has("entries")) v.add("entries", new JsonArray());
        v.getAsJsonArray("entries").add(obj("l", s(ledger, "id"), "dr", r2(dr), "cr", r2(cr)));
    }

    private static void move(JsonObject v, JsonObject item, String loc, double sign) {
        if (!v.has("moves")) v.add("moves", new JsonArray());
        v.getAsJsonArray("moves").add(obj("p", s(item, "product_id"), "loc", loc, "q", sign * d(item, "base_qty")));
    }

    /** The ledger entries and stock moves of a voucher, from its stored fields. */
    void post(JsonObject v) {
        v.remove("entries");
        v.remove("moves");
        String type = s(v, "type");
        JsonObject party = st.ledger(s(v, "party"));
        double total = d(v, "total"), vat = d(v, "vat"), grand = d(v, "grand_total"), paid = d(v, "amount_paid"), disc = d(v, "discount");
        switch (type) {
            case "sales":
            case "salesreturn": {
                double sign = type.equals("sales") ? 1 : -1;
                entry(v, party, sign > 0 ? grand : 0, sign > 0 ? 0 : grand);
                entry(v, st.role("sales"), sign > 0 ? 0 : total, sign > 0 ? total : 0);
                entry(v, st.role("vat_out"), sign > 0 ? 0 : vat, sign > 0 ? vat : 0);
                entry(v, st.cashOf(s(v, "salesman")), paid, 0);
                entry(v, party, 0, paid + disc);
                entry(v, st.role("discount_allowed"), disc, 0);
                for (JsonElement e : arr(v, "items")) move(v, e.getAsJsonObject(), st.loc(s(v, "salesman")), -sign);
                break;
            }
            case "purchase":
            case "purchasereturn": {
                double sign = type.equals("purchase") ? 1 : -1;
                entry(v, party, sign > 0 ? 0 : grand, sign > 0 ? grand : 0);
                entry(v, st.role("purchase"), sign > 0 ? total : 0, sign > 0 ? 0 : total);
                entry(v, st.role("vat_in"), sign > 0 ? vat : 0, sign > 0 ? 0 : vat);
                entry(v, st.cashOf(s(v, "user")), 0, paid);
                entry(v, party, paid + disc, 0);
                entry(v, st.role("discount_received"), 0, disc);
                for (JsonElement e : arr(v, "items")) move(v, e.getAsJsonObject(), "main", sign);
                break;
            }
            case "receipt":
            case "payment": {
                double amount = d(v, "amount");
                boolean in = type.equals("receipt");
                entry(v, st.ledger(s(v, "account")), in ? amount : 0, in ? 0 : amount);
                entry(v, party, in ? 0 : amount + disc, in ? amount + disc : 0);
                entry(v, st.role(in ? "discount_allowed" : "discount_received"), in ? disc : 0, in ? 0 : disc);
                break;
            }
            case "expense":
                entry(v, st.ledger(s(v, "party")), total, 0);
                entry(v, st.role("vat_in"), vat, 0);
                entry(v, st.ledger(s(v, "account")), 0, grand);
                break;
            case "cashtransfer":
                entry(v, st.role("main_cash"), grand, 0);
                entry(v, st.ledger(s(v, "account")), 0, grand);
                break;
            default: {
                boolean issue = type.equals("goodsissue");
                for (JsonElement e : arr(v, "items")) {
                    move(v, e.getAsJsonObject(), "main", issue ? -1 : 1);
                    move(v, e.getAsJsonObject(), st.loc(s(v, "salesman")), issue ? 1 : -1);
                }
            }
        }
    }

    // ---- saves ----
    private JsonObject saveInvoice(BackendServer.Req r, String type) {
        boolean sales = type.equals("sales");
        JsonObject party = party(r.s(sales ? "customer" : "vendor"), sales ? "customers" : "vendors");
        JsonObject v = begin(type, r.s("id"), r.s("invoice_date"), r.userId);
        String salesman = sales && !r.s("salesman").isEmpty() ? r.s("salesman") : r.userId;
        if (st.user(salesman) == null) throw fail(422, "Select a salesman");
        v.add("items", lines(arr(r.body, "items"), !"false".equals(r.s("taxable"))));
        totals(v);
        double paid = d(r.body, "amount_paid"), disc = d(r.body, "discount_amount");
        if (paid < 0 || disc < 0 || paid + disc > d(v, "grand_total") + 0.005)
            throw fail(422, "Paid amount and discount cannot exceed the grand total " + money(d(v, "grand_total")));
        LedgerRoutes.merge(v, obj("party", s(party, "id"), "salesman", salesman, "currency", r.s("currency").isEmpty() ? "1" : r.s("currency"),
                "lpo", r.s("lpo"), "credit_days", r.s("credit_days"), "vendor_invoice", r.s("vendor_invoice"),
                "taxable", !"false".equals(r.s("taxable")), "exclude_tax", r.s("exclude_tax"), "amount_paid", paid, "discount", disc));
        post(v);
        return commit(v);
    }

    private JsonObject saveReturn(BackendServer.Req r, String kind) {
        JsonObject parent = voucher(r.s("parent_invoice"));
        if (!s(parent, "type").equals(kind) || !Store.active(parent)) throw fail(422, "Returns are made against an active " + kind + " invoice");
        String type = kind + "return", id = r.s("id");
        if (!id.isEmpty() && !s(voucher(id), "parent").equals(s(parent, "id"))) throw fail(422, "The return belongs to another invoice");
        JsonObject v = begin(type, id, r.s("return_date"), r.userId);
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(r.body, "items")) {
            JsonObject in = e.getAsJsonObject(), line = null;
            double qty = d(in, "quantity");
            if (qty <= 0) continue;
            for (JsonElement pe : arr(parent, "items"))
                if (s(pe.getAsJsonObject(), "id").equals(s(in, "id"))) line = pe.getAsJsonObject();
            if (line == null) throw fail(422, "Item " + s(in, "id") + " is not on invoice " + s(parent, "no"));
            double max = d(line, "quantity") - st.returned(parent, s(line, "id"), id);
            if (qty > max + 1e-9) throw fail(422, "Only " + max + " of " + s(line, "description") + " can be returned");
            JsonObject item = line.deepCopy();
            double net = r2(qty * d(line, "rate"));
            LedgerRoutes.merge(item, obj("id", st.nextItemId++, "parent_item", s(line, "id"), "quantity", qty, "net", net,
                    "vat", r2(net * d(line, "tax_percentage") / 100), "base_qty", d(line, "base_qty") * qty / d(line, "quantity")));
            items.add(item);
        }
        if (items.size() == 0) throw fail(422, "Enter a quantity to return");
        v.add("items", items);
        totals(v);
        LedgerRoutes.merge(v, obj("parent", s(parent, "id"), "party", s(parent, "party"), "salesman", s(parent, "salesman"),
                "currency", s(parent, "currency"), "narration", r.s("narration")));
        post(v);
        return commit(v);
    }

    private JsonObject saveReceipt(BackendServer.Req r, String type) {
        boolean in = type.equals("receipt");
        JsonObject party = party(r.s("ledger_id"), in ? "customers" : "vendors");
        JsonObject v = begin(type, r.s("id"), r.s("receipt_date"), r.userId);
        double amount = d(r.body, "amount"), allocated = 0, disc = 0;
        if (amount <= 0) throw fail(422, "Enter the amount");
        JsonObject account = st.ledger(r.s("account"));
        if (account == null && !st.modeLedgers(r.s("mode"), r.userId).isEmpty()) account = st.modeLedgers(r.s("mode"), r.userId).get(0);
        if (account == null || !(st.inGroup(s(account, "group_id"), "11") || st.inGroup(s(account, "group_id"), "12")))
            throw fail(422, "Select the mode and account");
        JsonArray allocations = new JsonArray();
        for (JsonElement e : arr(r.body, "allocations")) {
            JsonObject a = e.getAsJsonObject(), inv = voucher(s(a, "voucher_id"));
            double al = d(a, "allocated"), ds = d(a, "discount");
            if (al == 0 && ds == 0) continue;
            if (!s(inv, "type").equals(in ? "sales" : "purchase") || !Store.active(inv) || !s(inv, "party").equals(s(party, "id")))
                throw fail(422, "Invoice " + s(inv, "no") + " is not an open invoice of " + s(party, "name"));
            if (al < 0 || ds < 0 || al + ds > st.open(inv, s(v, "id")) + 0.005)
                throw fail(422, "Allocation to invoice " + s(inv, "no") + " exceeds its balance " + money(st.open(inv, s(v, "id"))));
            allocated += al;
            disc += ds;
            allocations.add(obj("voucher_id", s(inv, "id"), "allocated", r2(al), "discount", r2(ds)));
        }
        if (allocated > amount + 0.005) throw fail(422, "Allocated " + money(allocated) + " is more than the amount " + money(amount));
        LedgerRoutes.merge(v, obj("party", s(party, "id"), "account", s(account, "id"), "mode", r.s("mode"), "salesman", r.userId,
                "narration", r.s("narration"), "amount", r2(amount), "discount", r2(disc), "grand_total", r2(amount), "allocations", allocations));
        post(v);
        return commit(v);
    }

    private JsonObject saveGoods(BackendServer.Req r, String type) {
        if (st.user(r.s("salesman")) == null) throw fail(422, "Select a salesman");
        JsonObject v = begin(type, r.s("id"), r.s("invoice_date"), r.userId);
        v.add("items", lines(arr(r.body, "items"), false));
        totals(v);
        LedgerRoutes.merge(v, obj("salesman", r.s("salesman"), "narration", r.s("narration")));
        post(v);
        return commit(v);
    }

    private JsonObject saveExpense(BackendServer.Req r) {
        double amount = d(r.body, "amount"), vat = d(r.body, "vat_amount");
        if (amount <= 0) throw fail(422, "Enter the amount");
        if (vat < 0 || vat > amount) throw fail(422, "VAT amount cannot exceed the amount");
        List<JsonObject> pay = st.modeLedgers(r.s("payment_account"), r.userId);
        JsonObject expense = st.ledger(r.s("expense_account"));
        if (pay.isEmpty()) throw fail(422, "Select the payment account");
        if (expense == null || !st.nature(s(expense, "group_id")).equals("expense")) throw fail(422, "Select the expense account");
        JsonObject v = begin("expense", "", r.s("voucher_date"), r.userId);
        LedgerRoutes.merge(v, obj("party", s(expense, "id"), "account", s(pay.get(0), "id"), "salesman", r.userId,
                "narration", r.s("narration"), "total", r2(amount - vat), "vat", r2(vat), "grand_total", r2(amount)));
        post(v);
        return LedgerRoutes.merge(commit(v), obj("type", "expense"));
    }

    private JsonObject saveTransfer(BackendServer.Req r) {
        JsonObject cash = st.cashOf(r.userId);
        double amount = d(r.body, "amount"), balance = st.balance(s(cash, "id"));
        if (cash == st.role("main_cash")) throw fail(422, "Only a salesman's cash is transferred to admin");
        if (amount <= 0 || amount > balance + 0.005) throw fail(422, "The amount must be more than 0 and at most the cash in hand " + money(balance));
        JsonObject v = begin("cashtransfer", "", r.s("transfer_date"), r.userId);
        LedgerRoutes.merge(v, obj("account", s(cash, "id"), "salesman", r.userId, "grand_total", r2(amount), "amount", r2(amount)));
        post(v);
        commit(v);
        return obj("msg", "Cash transferred");
    }

    // ---- lists and details ----
    static List<String> types(String listType) {
        switch (listType) {
            case "creditnote": return Arrays.asList("salesreturn");
            case "debitnote": return Arrays.asList("purchasereturn");
            case "receipts": return Arrays.asList("receipt", "payment");
            case "payments": return Arrays.asList("payment");
            case "goods_receipt": return Arrays.asList("goodsreceipt");
            case "goods_issue": return Arrays.asList("goodsissue");
            default: return Arrays.asList(listType);
        }
    }

    private JsonObject list(BackendServer.Req r) {
        List<String> types = types(r.s("type"));
        String from = r.s("from"), to = r.s("to");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : st.vouchers)
            if (types.contains(s(v, "type")) && (from.isEmpty() || s(v, "date").compareTo(from) >= 0)
                    && (to.isEmpty() || s(v, "date").compareTo(to) <= 0) && (st.isAdmin(r.userId) || s(v, "salesman").equals(r.userId)))
                rows.add(v);
        rows.sort((a, b) -> s(b, "date").equals(s(a, "date")) ? (int) (d(b, "id") - d(a, "id")) : s(b, "date").compareTo(s(a, "date")));
        JsonArray a = new JsonArray();
        for (JsonObject v : rows) a.add(row(v));
        return obj("data", a, "count", a.size());
    }

    /** A voucher as the app's model/sales/Data reads it in the lists. */
    JsonObject row(JsonObject v) {
        String type = s(v, "type"), id = s(v, "id");
        boolean invoice = Arrays.asList(INVOICES).contains(type), active = Store.active(v);
        JsonObject party = st.ledger(s(v, "party")), parent = st.voucher(s(v, "parent"));
        JsonObject cur = st.find("currencies", s(v, "currency").isEmpty() ? "1" : s(v, "currency"));
        double open = invoice ? st.open(v, null) : 0, grand = d(v, "grand_total");
        Integer invoiceNo = (int) d(parent != null ? parent : v, "no");
        for (JsonElement e : arr(v, "allocations")) invoiceNo = (int) d(st.voucher(s(e.getAsJsonObject(), "voucher_id")), "no");
        boolean returnable = false;
        if (invoice) for (JsonElement e : arr(v, "items"))
            returnable |= d(e.getAsJsonObject(), "quantity") - st.returned(v, s(e.getAsJsonObject(), "id"), null) > 1e-9;
        boolean vendor = party != null && s(party, "type").equals("vendors") && !type.equals("payment");
        long overdue = open > 0.005 ? Math.max(0, DocumentRoutes.days(s(v, "date"), today()) - (long) d(v, "credit_days")) : 0;
        return obj("id", (int) d(v, "id"), "voucher_no", (int) d(v, "no"), "invoice_no", invoiceNo, "prefix", prefix(type),
                "date", s(v, "date"), vendor ? "vendor" : "customer", s(party, "name"), "grand_total", money(grand),
                "vat_amount", money(d(v, "vat")), "amount", money(type.equals("receipt") || type.equals("payment") ? d(v, "amount") : grand),
                "total_amount", d(v, "total"), "balance", money(open), "overdue", String.valueOf(overdue),
                "payment_status", !invoice ? "" : open <= 0.005 ? "Paid" : open < grand - 0.005 ? "Partially Paid" : "Unpaid",
                "currency_code", s(cur, "code"), "exchange_rate", d(cur, "exchange_rate"), "narration", s(v, "narration"),
                "status", s(v, "status"), "is_posted", true, "is_audited", false, "is_cancelled", !active,
                "is_allocated", invoice ? st.allocated(id, null) > 0 : arr(v, "allocations").size() > 0,
                "have_any_active_returns", !st.returnsOf(id).isEmpty(), "is_returnable", active && returnable,
                "is_cancelable", active && !locked(v), "salesman", s(st.user(s(v, "salesman")), "name"),
                "salesman_id", LedgerRoutes.num(s(v, "salesman")), "notes", s(v, "narration"));
    }

    static String prefix(String type) {
        switch (type) {
            case "sales": return "INV-";
            case "purchase": return "PUR-";
            case "salesreturn": return "CN-";
            case "purchasereturn": return "DN-";
            case "receipt": return "RV-";
            case "payment": return "PV-";
            case "expense": return "EXP-";
            case "goodsreceipt": return "GRN-";
            case "goodsissue": return "GIN-";
            default: return "CT-";
        }
    }

    /** A voucher as the app's model/sales/VoucherEditData reads it (edit screens and returns). */
    JsonObject editData(JsonObject v) {
        String type = s(v, "type");
        JsonObject parent = st.voucher(s(v, "parent")), party = st.ledger(s(v, "party"));
        JsonObject inv = parent != null ? parent : v;
        boolean vendor = party != null && s(party, "type").equals("vendors"), ret = parent != null;
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(v, "items")) {
            JsonObject i = e.getAsJsonObject();
            String line = ret ? s(i, "parent_item") : s(i, "id");
            double max = 0;
            for (JsonElement pe : arr(inv, "items"))
                if (s(pe.getAsJsonObject(), "id").equals(line))
                    max = d(pe.getAsJsonObject(), "quantity") - st.returned(inv, line, ret ? s(v, "id") : null);
            items.add(obj("id", Integer.valueOf(line), "invoice_id", (int) d(inv, "id"), "product_id", Integer.valueOf(s(i, "product_id")),
                    "ledger_id", Integer.valueOf(s(i, "product_id")), "ledger_name", s(i, "part_number"), "description", s(i, "description"),
                    "quantity", d(i, "quantity"), "max_returnable_quantity", max, "uom", LedgerRoutes.num(s(i, "unit")),
                    "unit_label", s(i, "unit_label"), "rate", d(i, "rate"), "tax_amount", d(i, "vat"),
                    "tax_percentage", s(i, "tax_percentage"), "net_amount", d(i, "net"), "return_id", ret ? (Integer) (int) d(v, "id") : null,
                    type.equals("goodsissue") ? "issue_id" : "receipt_id", type.startsWith("goods") ? (Integer) (int) d(v, "id") : null));
        }
        JsonObject o = obj("id", (int) d(v, "id"), "invoice_no", s(inv, "vendor_invoice").isEmpty() ? s(inv, "no") : s(inv, "vendor_invoice"),
                "return_no", ret ? (Integer) (int) d(v, "no") : null, "parent_invoice", ret ? (Integer) (int) d(inv, "id") : null,
                "total_amount", d(v, "total"), "tax_total", d(v, "vat"), "grand_total", d(v, "grand_total"),
                "payment_term", LedgerRoutes.num(s(inv, "credit_days")), "invoice_date", s(inv, "date"),
                "return_date", ret ? s(v, "date") : null, "currency", LedgerRoutes.num(s(v, "currency")),
                "exchange_rate", d(st.find("currencies", s(v, "currency")), "exchange_rate"),
                vendor ? "vendor" : "customer", s(party, "name"), vendor ? "vendor_id" : "customer_id", LedgerRoutes.num(s(party, "id")),
                "salesman", LedgerRoutes.num(s(v, "salesman")), "lpo", s(v, "lpo"), "notes", s(v, "narration"),
                "reference", s(v, "narration"), "items", items);
        if (type.startsWith("goods")) {
            String k = type.equals("goodsissue") ? "issue" : "receipt";
            LedgerRoutes.merge(o, obj(k + "_no", (int) d(v, "no"), k + "_date", s(v, "date")));
        }
        return o;
    }

    private JsonObject cancel(BackendServer.Req r) {
        JsonObject v = voucher(r.s("voucher_id"));
        if (!Store.active(v)) throw fail(422, "The voucher is already cancelled");
        if (locked(v)) throw fail(422, "The voucher has receipts or returns against it; cancel those first");
        v.addProperty("status", "Cancelled");
        return obj("msg", "Voucher cancelled");
    }

    private JsonObject removeAllocation(BackendServer.Req r) {
        String id = s(voucher(r.s("voucher_id")), "id");
        for (JsonObject v : st.vouchers) {
            JsonArray kept = new JsonArray();
            double disc = 0;
            for (JsonElement e : arr(v, "allocations"))
                if (!s(e.getAsJsonObject(), "voucher_id").equals(id)) {
                    kept.add(e);
                    disc += d(e.getAsJsonObject(), "discount");
                }
            if (v.has("allocations") && kept.size() != arr(v, "allocations").size()) {
                v.add("allocations", kept);
                v.addProperty("discount", r2(disc));
                post(v);
            }
        }
        return obj("msg", "Allocations removed");
    }

    private JsonObject allocatables(BackendServer.Req r) {
        JsonObject party = st.ledger(r.s("ledger_id"));
        if (party == null || !LedgerRoutes.party(party)) throw fail(422, "Select a customer or vendor");
        String type = s(party, "type").equals("customers") ? "sales" : "purchase";
        JsonArray a = new JsonArray();
        for (JsonObject v : st.vouchers) {
            double open = Store.active(v) && s(v, "type").equals(type) && s(v, "party").equals(s(party, "id")) ? st.open(v, null) : 0;
            if (open > 0.005)
                a.add(obj("voucher_id", (int) d(v, "id"), "voucher_item_id", null, "voucher_no", (int) d(v, "no"),
                        "voucher_type", type.equals("sales") ? "Sales Invoice" : "Purchase Invoice", "voucher_date", s(v, "date"),
                        "voucher_value", money(d(v, "grand_total")), "balance", money(open), "allocationBalance", money(open),
                        "allocated", "0.00", "discount", "0.00", "ledger_id", s(party, "id")));
        }
        return obj("data", a, "count", a.size());
    }
}
