// Stands in for the remote backend's document routes (Print, Reports, get_voucher_data,
// get_report_data, GetAppLogo): PDFs made with PDFBox from the stored vouchers and ledgers and
// served by the same server under /files/, print data for the Bluetooth printer, a placeholder logo.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

import static stubs.backend.BackendServer.fail;
import static stubs.backend.Store.arr;
import static stubs.backend.Store.d;
import static stubs.backend.Store.money;
import static stubs.backend.Store.obj;
import static stubs.backend.Store.s;

final class DocumentRoutes {
    private final Store st;
    private final Map<String, byte[]> files;

    DocumentRoutes(Store st, Map<String, byte[]> files) {
        this.st = st;
        this.files = files;
    }

    void register(Map<String, BackendServer.Route> m) {
        m.put("Print", r -> file(r, voucherPdf(voucher(r.s("id")))));
        m.put("Reports", r -> file(r, report(r)));
        m.put("get_voucher_data", r -> obj("data", printData(voucher(r.s("voucher_id")))));
        m.put("get_report_data", this::reportData);
        m.put("GetAppLogo", r -> {
            if (!files.containsKey("logo.png")) files.put("logo.png", logo());
            return obj("url", r.base + "/files/logo.png");
        });
    }

    private JsonObject voucher(String id) {
        JsonObject v = st.voucher(id);
        if (v == null) throw fail(404, "Voucher not found");
        return v;
    }

    private JsonObject file(BackendServer.Req r, Pdf pdf) {
        String name = pdf.title.replaceAll("[^A-Za-z0-9]+", "_") + "_" + UUID.randomUUID().toString().substring(0, 8) + ".pdf";
        files.put(name, pdf.bytes());
        return obj("file", r.base + "/files/" + name);
    }

    static String title(String type) {
        switch (type) {
            case "sales": return "Tax Invoice";
            case "purchase": return "Purchase Invoice";
            case "salesreturn": return "Credit Note";
            case "purchasereturn": return "Debit Note";
            case "receipt": return "Receipt Voucher";
            case "payment": return "Payment Voucher";
            case "expense": return "Expense Voucher";
            case "goodsreceipt": return "Goods Receipt Note";
            case "goodsissue": return "Goods Issue Note";
            default: return "Cash Transfer";
        }
    }

    static String no(JsonObject v) {
        return VoucherRoutes.prefix(s(v, "type")) + (int) d(v, "no");
    }

    // ---- one voucher ----
    private Pdf voucherPdf(JsonObject v) {
        JsonObject party = st.ledger(s(v, "party")), parent = st.voucher(s(v, "parent"));
        Pdf pdf = new Pdf(title(s(v, "type")) + " " + no(v), st.company);
        pdf.line(true, title(s(v, "type")) + (Store.active(v) ? "" : " (CANCELLED)"));
        pdf.line(false, "No: " + no(v) + "    Date: " + s(v, "date") + (parent == null ? "" : "    Against: " + no(parent)));
        if (party != null) pdf.line(false, "Party: " + s(party, "name") + (s(party, "trn_no").isEmpty() ? "" : "    TRN: " + s(party, "trn_no")));
        if (!s(v, "salesman").isEmpty()) pdf.line(false, "Salesman: " + s(st.user(s(v, "salesman")), "name"));
        if (!s(v, "narration").isEmpty()) pdf.line(false, "Narration: " + s(v, "narration"));
        if (!s(v, "vendor_invoice").isEmpty()) pdf.line(false, "Vendor invoice: " + s(v, "vendor_invoice"));
        List<String[]> rows = new ArrayList<>();
        for (JsonElement e : arr(v, "items")) {
            JsonObject i = e.getAsJsonObject();
            rows.add(new String[]{s(i, "part_number"), s(i, "description"), qty(d(i, "quantity")) + " " + s(i, "unit_label"),
                    money(d(i, "rate")), money(d(i, "vat")), money(d(i, "net") + d(i, "vat"))});
        }
        if (!rows.isEmpty()) pdf.table(new String[]{"Item", "Description", "Qty", "Rate", "VAT", "Amount"}, rows, null);
        rows.clear();
        for (JsonElement e : arr(v, "allocations")) {
            JsonObject a = e.getAsJsonObject();
            rows.add(new String[]{no(voucher(s(a, "voucher_id"))), money(d(a, "allocated")), money(d(a, "discount"))});
        }
        if (!rows.isEmpty()) pdf.table(new String[]{"Invoice", "Allocated", "Discount"}, rows, null);
        if (!s(v, "type").startsWith("goods")) {
            pdf.line(false, "Total (ex. VAT): " + money(d(v, "total")) + "    VAT: " + money(d(v, "vat")));
            pdf.line(true, "Grand total: " + money(d(v, "grand_total")));
            if (d(v, "amount_paid") + d(v, "discount") > 0)
                pdf.line(false, "Paid: " + money(d(v, "amount_paid")) + "    Discount: " + money(d(v, "discount")));
            if (VoucherRoutes.INVOICES[0].equals(s(v, "type")) || VoucherRoutes.INVOICES[1].equals(s(v, "type")))
                pdf.line(false, "Balance due: " + money(st.open(v, null)));
        }
        return pdf;
    }

    static String qty(double q) {
        return q == Math.rint(q) ? String.valueOf((long) q) : String.valueOf(q);
    }

    // ---- reports ----
    private List<JsonObject> active(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : st.vouchers) if (Store.active(v) && p.test(v)) out.add(v);
        out.sort((a, b) -> s(a, "date").equals(s(b, "date")) ? (int) (d(a, "id") - d(b, "id")) : s(a, "date").compareTo(s(b, "date")));
        return out;
    }

    private static boolean in(JsonObject v, String from, String to) {
        return (from.isEmpty() || s(v, "date").compareTo(from) >= 0) && (to.isEmpty() || s(v, "date").compareTo(to) <= 0);
    }

    private static boolean is(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    private Pdf report(BackendServer.Req r) {
        String type = r.s("type"), from = r.s("from_date"), to = r.s("to_date"), salesman = r.s("salesman");
        String party = r.s("customer_id").isEmpty() ? r.s("vendor") : r.s("customer_id");
        if (party.isEmpty()) party = r.s("ledger_id");
        Pdf pdf = new Pdf(name(type), st.company);
        pdf.line(true, name(type));
        pdf.line(false, (from.isEmpty() ? "" : "From " + from + " ") + (to.isEmpty() ? "" : "To " + to)
                + (salesman.isEmpty() ? "" : "    Salesman: " + s(st.user(salesman), "name"))
                + (st.ledger(party) == null ? "" : "    Party: " + s(st.ledger(party), "name")));
        String p = party, f = type.equals("daily_sales_report") ? to : type.equals("consolidated_report") ? "" : from;
        switch (type) {
            case "sales": case "sales_return": case "net_sales": case "daily_sales_report":
            case "purchase": case "purchase_return": case "net_purchase": case "tax_register": {
                List<String> types = new ArrayList<>();
                if (!type.contains("return")) types.add(type.startsWith("purchase") || type.equals("net_purchase") ? "purchase" : "sales");
                if (type.contains("return") || type.startsWith("net_")) types.add(type.contains("purchase") ? "purchasereturn" : "salesreturn");
                if (type.equals("tax_register")) types.add("purchase");
                double[] t = new double[3];
                List<String[]> rows = new ArrayList<>();
                for (JsonObject v : active(v -> types.contains(s(v, "type")) && in(v, f, to) && is(p, s(v, "party"))
                        && (is(salesman, s(v, "salesman")) || s(v, "type").startsWith("purchase")))) {
                    double sign = s(v, "type").endsWith("return") ? -1 : 1;
                    t[0] += sign * d(v, "total");
                    t[1] += sign * d(v, "vat");
                    t[2] += sign * d(v, "grand_total");
                    rows.add(new String[]{s(v, "date"), no(v), s(st.ledger(s(v, "party")), "name"), money(sign * d(v, "total")),
                            money(sign * d(v, "vat")), money(sign * d(v, "grand_total"))});
                }
                pdf.table(new String[]{"Date", "No", "Party", "Net", "VAT", "Total"}, rows,
                        new String[]{"Total", "", "", money(t[0]), money(t[1]), money(t[2])});
                break;
            }
            case "cash_collection_report": {
                List<String[]> rows = new ArrayList<>();
                double total = 0;
                for (JsonObject v : active(v -> (s(v, "type").equals("receipt") || s(v, "type").equals("sales") && d(v, "amount_paid") > 0)
                        && in(v, f, to) && is(p, s(v, "party")) && is(salesman, s(v, "salesman")))) {
                    double amount = s(v, "type").equals("receipt") ? d(v, "amount") : d(v, "amount_paid");
                    total += amount;
                    rows.add(new String[]{s(v, "date"), no(v), s(st.ledger(s(v, "party")), "name"), money(amount)});
                }
                pdf.table(new String[]{"Date", "No", "Customer", "Collected"}, rows, new String[]{"Total", "", "", money(total)});
                break;
            }
            case "consolidated_report": {
                double[] t = new double[4];
                for (JsonObject v : active(v -> in(v, "", to) && is(salesman, s(v, "salesman")))) {
                    String vt = s(v, "type");
                    if (vt.equals("sales")) t[0] += d(v, "grand_total");
                    if (vt.equals("salesreturn")) t[1] += d(v, "grand_total");
                    if (vt.equals("receipt")) t[2] += d(v, "amount");
                    if (vt.equals("sales")) t[2] += d(v, "amount_paid");
                    if (vt.equals("expense")) t[3] += d(v, "grand_total");
                }
                double cash = salesman.isEmpty() ? 0 : st.balance(s(st.cashOf(salesman), "id"), null, to);
                List<String[]> rows = new ArrayList<>();
                String[] names = {"Sales", "Sales returns", "Collections", "Expenses"};
                for (int i = 0; i < 4; i++) rows.add(new String[]{names[i], money(t[i])});
                rows.add(new String[]{"Cash in hand", money(cash)});
                pdf.table(new String[]{"Item", "Amount"}, rows, null);
                break;
            }
            case "day_book": {
                List<String[]> rows = new ArrayList<>();
                double dr = 0, cr = 0;
                for (JsonObject v : active(v -> s(v, "date").equals(to) && is(salesman, s(v, "salesman"))))
                    for (JsonElement e : arr(v, "entries")) {
                        JsonObject en = e.getAsJsonObject();
                        dr += d(en, "dr");
                        cr += d(en, "cr");
                        rows.add(new String[]{no(v), title(s(v, "type")), s(st.ledger(s(en, "l")), "name"), money(d(en, "dr")), money(d(en, "cr"))});
                    }
                pdf.table(new String[]{"No", "Voucher", "Ledger", "Debit", "Credit"}, rows, new String[]{"Total", "", "", money(dr), money(cr)});
                break;
            }
            case "stock_report": case "transaction": case "current_stock":
                stock(pdf, type, from, to, salesman, r.s("product_id"), r.s("product_group_id"));
                break;
            case "receivable_aging": case "payable_aging": {
                String kind = type.startsWith("receivable") ? "sales" : "purchase";
                Map<String, double[]> byParty = new TreeMap<>();
                String asOf = to.isEmpty() ? VoucherRoutes.today() : to;
                for (JsonObject v : active(v -> s(v, "type").equals(kind) && in(v, "", asOf))) {
                    double open = st.open(v, null);
                    if (open <= 0.005) continue;
                    long age = days(s(v, "date"), asOf);
                    double[] b = byParty.computeIfAbsent(s(st.ledger(s(v, "party")), "name"), k -> new double[5]);
                    b[age <= 30 ? 0 : age <= 60 ? 1 : age <= 90 ? 2 : 3] += open;
                    b[4] += open;
                }
                List<String[]> rows = new ArrayList<>();
                double[] t = new double[5];
                for (Map.Entry<String, double[]> e : byParty.entrySet()) {
                    String[] row = new String[6];
                    row[0] = e.getKey();
                    for (int i = 0; i < 5; i++) {
                        row[i + 1] = money(e.getValue()[i]);
                        t[i] += e.getValue()[i];
                    }
                    rows.add(row);
                }
                pdf.table(new String[]{"Party", "0-30", "31-60", "61-90", "Over 90", "Total"}, rows,
                        new String[]{"Total", money(t[0]), money(t[1]), money(t[2]), money(t[3]), money(t[4])});
                break;
            }
            case "vat_summary_report": case "vat_return_report": case "vat_return": {
                double[] out = new double[2], inp = new double[2];
                for (JsonObject v : active(v -> in(v, f, to))) {
                    String vt = s(v, "type");
                    double sign = vt.endsWith("return") ? -1 : 1;
                    if (vt.startsWith("sales")) {
                        out[0] += sign * d(v, "total");
                        out[1] += sign * d(v, "vat");
                    } else if (vt.startsWith("purchase") || vt.equals("expense")) {
                        inp[0] += sign * d(v, "total");
                        inp[1] += sign * d(v, "vat");
                    }
                }
                List<String[]> rows = new ArrayList<>();
                rows.add(new String[]{"Output VAT (sales less returns)", money(out[0]), money(out[1])});
                rows.add(new String[]{"Input VAT (purchases less returns, expenses)", money(inp[0]), money(inp[1])});
                pdf.table(new String[]{"Item", "Taxable amount", "VAT"}, rows, new String[]{"VAT payable", "", money(out[1] - inp[1])});
                break;
            }
            case "trial_balance": case "balance_sheet": case "profit_and_loss": {
                List<String[]> rows = new ArrayList<>();
                double dr = 0, cr = 0;
                for (JsonObject l : st.t("ledgers")) {
                    if (s(l, "type").equals("inventory")) continue;
                    String nature = st.nature(s(l, "group_id"));
                    boolean pl = nature.equals("income") || nature.equals("expense");
                    if (type.equals("balance_sheet") && pl || type.equals("profit_and_loss") && !pl) continue;
                    double b = type.equals("profit_and_loss") ? st.balance(s(l, "id"), f, to.isEmpty() ? null : to)
                            : st.balance(s(l, "id"), null, to.isEmpty() ? null : to);
                    if (Math.abs(b) < 0.005) continue;
                    dr += Math.max(b, 0);
                    cr += Math.max(-b, 0);
                    rows.add(new String[]{s(l, "name"), s(st.find("ledger_groups", s(l, "group_id")), "name"), money(Math.max(b, 0)), money(Math.max(-b, 0))});
                }
                pdf.table(new String[]{"Ledger", "Group", "Debit", "Credit"}, rows, new String[]{
                        type.equals("profit_and_loss") ? "Net profit " + money(cr - dr) : type.equals("balance_sheet") ? "Difference " + money(dr - cr) : "Total",
                        "", money(dr), money(cr)});
                break;
            }
            case "general_ledger": case "customer_ledger": case "vendor_ledger": case "customer_statement": case "vendor_statement": {
                JsonObject l = st.ledger(p);
                if (l == null) throw fail(422, "Select a ledger");
                boolean payable = st.nature(s(l, "group_id")).equals("liability") || st.nature(s(l, "group_id")).equals("income");
                double bal = f.isEmpty() ? d(l, "opening") : st.balance(p, null, dayBefore(f));
                List<String[]> rows = new ArrayList<>();
                rows.add(new String[]{"", "", "Opening balance", "", "", money(payable ? -bal : bal)});
                double dr = 0, cr = 0;
                for (JsonObject v : active(v -> in(v, f, to) && (salesman.isEmpty() || s(v, "salesman").equals(salesman))))
                    for (JsonElement e : arr(v, "entries")) {
                        JsonObject en = e.getAsJsonObject();
                        if (!s(en, "l").equals(p)) continue;
                        bal += d(en, "dr") - d(en, "cr");
                        dr += d(en, "dr");
                        cr += d(en, "cr");
                        rows.add(new String[]{s(v, "date"), no(v), title(s(v, "type")), money(d(en, "dr")), money(d(en, "cr")), money(payable ? -bal : bal)});
                    }
                pdf.table(new String[]{"Date", "No", "Voucher", "Debit", "Credit", "Balance"}, rows,
                        new String[]{"Closing balance", "", "", money(dr), money(cr), money(payable ? -bal : bal)});
                break;
            }
            default:
                throw fail(422, "Unknown report " + type);
        }
        return pdf;
    }

    static String name(String type) {
        String n = type.replace('_', ' ');
        return n.isEmpty() ? "Report" : Character.toUpperCase(n.charAt(0)) + n.substring(1) + (n.endsWith("report") ? "" : " report");
    }

    static long days(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return (f.parse(to).getTime() - f.parse(from).getTime()) / 86400000L;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static String dayBefore(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return f.format(new Date(f.parse(date).getTime() - 43200000L));
        } catch (java.text.ParseException e) {
            return date;
        }
    }

    /** Stock rows per product at the salesman's location (all locations when none). */
    private List<String[]> stockRows(String from, String to, String salesman, String product, String group) {
        String loc = salesman.isEmpty() ? null : st.loc(salesman);
        List<String[]> rows = new ArrayList<>();
        for (JsonObject l : st.t("ledgers")) {
            if (!s(l, "type").equals("inventory") || !is(product, s(l, "id")) || !is(group, s(l, "brand_id")) && !is(group, s(l, "generic_id")))
                continue;
            JsonObject uom = st.find("uom", s(l, "uom_id"));
            double opening = from.isEmpty() ? 0 : st.stock(s(l, "id"), loc, dayBefore(from)), closing = st.stock(s(l, "id"), loc, to.isEmpty() ? null : to);
            double in = 0, out = 0;
            for (JsonObject v : active(v -> in(v, from, to)))
                for (JsonElement e : arr(v, "moves")) {
                    JsonObject m = e.getAsJsonObject();
                    if (s(m, "p").equals(s(l, "id")) && (loc == null || s(m, "loc").equals(loc))) {
                        if (d(m, "q") > 0) in += d(m, "q");
                        else out -= d(m, "q");
                    }
                }
            if (loc == null) {  // moves between locations are no stock in or out of the company
                double transfer = 0;
                for (JsonObject v : active(v -> in(v, from, to) && s(v, "type").startsWith("goods")))
                    for (JsonElement e : arr(v, "moves"))
                        if (s(e.getAsJsonObject(), "p").equals(s(l, "id")) && d(e.getAsJsonObject(), "q") > 0) transfer += d(e.getAsJsonObject(), "q");
                in -= transfer;
                out -= transfer;
            }
            rows.add(new String[]{s(l, "name"), s(l, "alias"), st.name("product_groups", s(l, "brand_id")), qty(closing), s(uom, "symbol"),
                    money(st.cost(s(l, "id"))), money(d(l, "default_sales_rate")), qty(opening), qty(in), qty(out)});
        }
        return rows;
    }

    private void stock(Pdf pdf, String type, String from, String to, String salesman, String product, String group) {
        if (type.equals("transaction")) {
            JsonObject l = st.ledger(product);
            if (l == null) throw fail(422, "Select a product");
            String loc = salesman.isEmpty() ? null : st.loc(salesman);
            double bal = from.isEmpty() ? 0 : st.stock(product, loc, dayBefore(from));
            pdf.line(false, "Product: " + s(l, "name") + " " + s(l, "alias"));
            List<String[]> rows = new ArrayList<>();
            rows.add(new String[]{"", "", "Opening", "", "", qty(bal)});
            for (JsonObject v : active(v -> in(v, from, to)))
                for (JsonElement e : arr(v, "moves")) {
                    JsonObject m = e.getAsJsonObject();
                    if (!s(m, "p").equals(product) || loc != null && !s(m, "loc").equals(loc)) continue;
                    bal += d(m, "q");
                    rows.add(new String[]{s(v, "date"), no(v), title(s(v, "type")), d(m, "q") > 0 ? qty(d(m, "q")) : "",
                            d(m, "q") < 0 ? qty(-d(m, "q")) : "", qty(bal)});
                }
            pdf.table(new String[]{"Date", "No", "Voucher", "In", "Out", "Balance"}, rows, new String[]{"Closing", "", "", "", "", qty(bal)});
            return;
        }
        List<String[]> rows = new ArrayList<>();
        for (String[] r : stockRows(type.equals("current_stock") ? "" : from, type.equals("current_stock") ? "" : to, salesman, product, group))
            rows.add(type.equals("current_stock") ? new String[]{r[0], r[1], r[2], r[3], r[4], r[5], r[6]}
                    : new String[]{r[0], r[1], r[7], r[8], r[9], r[3], r[4]});
        pdf.table(type.equals("current_stock") ? new String[]{"Part number", "Description", "Brand", "Qty", "Unit", "Cost", "Rate"}
                : new String[]{"Part number", "Description", "Opening", "In", "Out", "Closing", "Unit"}, rows, null);
    }

    // ---- print data for the Bluetooth printer ----
    private JsonObject printData(JsonObject v) {
        JsonObject party = st.ledger(s(v, "party")), parent = st.voucher(s(v, "parent")), user = st.user(s(v, "salesman"));
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(v, "items")) {
            JsonObject i = e.getAsJsonObject();
            items.add(obj("description", s(i, "description"), "quantity", qty(d(i, "quantity")), "rate", money(d(i, "rate")),
                    "vat", money(d(i, "vat")), "net", money(d(i, "net") + d(i, "vat"))));
        }
        String parents = parent == null ? "" : no(parent);
        for (JsonElement e : arr(v, "allocations")) {
            JsonObject a = e.getAsJsonObject();
            parents += (parents.isEmpty() ? "" : ", ") + no(voucher(s(a, "voucher_id")));
            items.add(obj("description", no(voucher(s(a, "voucher_id"))), "quantity", "", "rate", "", "vat", "", "net", money(d(a, "allocated"))));
        }
        boolean money = s(v, "type").equals("receipt") || s(v, "type").equals("payment");
        return obj("voucher_type", title(s(v, "type")), "voucher_no", no(v), "parent_voucher_no", parents, "voucher_date", s(v, "date"),
                "currency", s(st.find("currencies", s(v, "currency").isEmpty() ? "1" : s(v, "currency")), "code"),
                "create_date_time", s(v, "created"), "company_name", s(st.company, "name"), "company_adds", s(st.company, "address"),
                "company_phone", s(st.company, "phone"), "company_po_box", s(st.company, "po_box"), "company_trn", s(st.company, "trn"),
                "outlet", "", "user", s(user, "name"), "user_phone", s(user, "phone"), "ledger_name", s(party, "name"),
                "ledger_trn", s(party, "trn_no"), "party", s(party, "name"), "party_trn", s(party, "trn_no"), "items", items,
                "total", money(money ? d(v, "amount") : d(v, "total")), "total_vat", money(d(v, "vat")),
                "grand_total", money(d(v, "grand_total")), "total_discount", money(d(v, "discount")), "notes", s(v, "narration"),
                "print_receipt", false);
    }

    private JsonObject reportData(BackendServer.Req r) {
        boolean ledger = r.s("type").equals("stockledger_report");
        String salesman = ledger || !r.s("salesman").isEmpty() ? r.s("salesman") : r.userId;
        JsonArray items = new JsonArray();
        for (String[] row : stockRows(ledger ? r.s("from_date") : "", ledger ? r.s("to_date") : "", salesman, "", "")) {
            items.add(obj("part_number", row[0], "description", row[1], "type", "inventory", "brand", row[2], "quantity", row[3],
                    "uom", row[4], "cost", row[5], "rate", row[6], "opening_quantity", row[7], "in_quantity", row[8],
                    "out_quantity", row[9], "total_quantity", row[3]));
        }
        return obj("file", "", "data", obj("company_name", s(st.company, "name"), "company_adds", s(st.company, "address"),
                "company_phone", s(st.company, "phone"), "company_trn", s(st.company, "trn"), "items", items));
    }

    static byte[] logo() {
        BufferedImage img = new BufferedImage(96, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++)
            for (int y = 0; y < 48; y++) img.setRGB(x, y, x < 4 || y < 4 || x > 91 || y > 43 || (x / 12 + y / 12) % 2 == 0 ? 0 : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A simple A4 document: company header, lines of text and tables, new pages as needed. */
    static final class Pdf {
        final String title;
        private final PDDocument doc = new PDDocument();
        private final PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        private final PDType1Font bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
        private PDPageContentStream cs;
        private float y;

        Pdf(String title, JsonObject company) {
            this.title = title;
            page();
            line(true, s(company, "name"));
            line(false, s(company, "address") + "    Tel: " + s(company, "phone") + "    TRN: " + s(company, "trn"));
        }

        private void page() {
            try {
                if (cs != null) cs.close();
                PDPage p = new PDPage(PDRectangle.A4);
                doc.addPage(p);
                cs = new PDPageContentStream(doc, p);
                y = PDRectangle.A4.getHeight() - 50;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        private void text(float x, String t, boolean b, float width) {
            try {
                String clean = t == null ? "" : t.replaceAll("[^\\x20-\\x7E]", "?");
                PDType1Font f = b ? bold : font;
                while (width > 0 && clean.length() > 1 && f.getStringWidth(clean) / 1000 * 9 > width - 4)
                    clean = clean.substring(0, clean.length() - 1);
                cs.beginText();
                cs.setFont(f, 9);
                cs.newLineAtOffset(x, y);
                cs.showText(clean);
                cs.endText();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        void line(boolean b, String t) {
            if (y < 50) page();
            text(40, t, b, 0);
            y -= 14;
        }

        void table(String[] header, List<String[]> rows, String[] footer) {
            float w = (PDRectangle.A4.getWidth() - 80) / header.length;
            y -= 4;
            List<String[]> all = new ArrayList<>();
            all.add(header);
            all.addAll(rows);
            if (footer != null) all.add(footer);
            for (int r = 0; r < all.size(); r++) {
                if (y < 50) page();
                for (int c = 0; c < header.length; c++) text(40 + c * w, all.get(r)[c], r == 0 || footer != null && r == all.size() - 1, w);
                y -= 13;
            }
            y -= 6;
        }

        byte[] bytes() {
            try {
                cs.close();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                doc.save(out);
                doc.close();
                return out.toByteArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
