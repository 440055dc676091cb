/*
 * Checks the replacement backend over real HTTP: before each test a server is started on a
 * loopback port and an admin token obtained, and after it the server is stopped. Tests post JSON
 * to routes through call, then check the reply, the status kept in code, and figures such as
 * stock, ledger balances and cash in hand as vouchers are saved, refused or cancelled. The
 * two-argument call uses the admin token and demands 200; the three-argument one lets a test pass
 * another token, or none, and expect a refusal.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The server rules the app's jobs rest on, over HTTP on a free loopback port. */
public class BackendServerTest {
    BackendServer server;
    String token;
    /**
     * Status of the latest call; tests read it right after the call that set it, since the next
     * call overwrites it.
     */
    int code;

    @Before
    public void start() throws IOException {
        server = BackendServer.startLocal();
        // Login itself is sent with an empty token.
        token = call("login", "", "{'uname':'admin','pword':'admin123'}").getAsJsonObject("data").get("token").getAsString();
    }

    @After
    public void stop() {
        server.stop();
    }

    JsonObject call(String route, String token, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "index.php?r=api/" + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // A null token sends no header at all, unlike an empty one.
        if (token != null) c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // Every apostrophe becomes a double quote, so values written in these bodies cannot
            // contain one.
            out.write(body.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        }
        code = c.getResponseCode();
        // Replies of 400 and up come from the error stream, since getInputStream throws for them;
        // refusals therefore still parse as JSON.
        return new JsonParser().parse(new String(read(code < 400 ? c.getInputStream() : c.getErrorStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    JsonObject call(String route, String body) throws IOException {
        JsonObject reply = call(route, token, body);
        assertEquals(reply.toString(), 200, code);
        return reply;
    }

    byte[] get(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        return read(c.getInputStream());
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads to end of stream, where read returns -1.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * Returns the first row whose key matches, or null; callers chaining get on a missing row fail
     * with a NullPointerException.
     */
    static JsonObject byName(JsonArray rows, String key, String name) {
        for (JsonElement e : rows) if (e.getAsJsonObject().get(key).getAsString().equals(name)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void loginChecksPasswordAndEveryCallTheToken() throws IOException {
        JsonObject refused = call("login", "", "{'uname':'admin','pword':'wrong'}");
        assertEquals(401, code);
        assertEquals("Invalid username or password", refused.get("msg").getAsString());
        // No token header, then a made-up token: both must be refused with 401.
        call("masters", null, "{}");
        assertEquals(401, code);
        call("Getusers", "not-a-token", "");
        assertEquals(401, code);
        JsonObject masters = call("masters", "{}").getAsJsonObject("data");
        assertEquals("AED", masters.getAsJsonArray("currencies").get(0).getAsJsonObject().get("code").getAsString());
    }

    @Test
    public void savedCustomerIsListedWithItsBalanceAndDuplicateRefused() throws IOException {
        String body = "{'type':'customers','user_id':'1','data':{'id':'','name':'Acme Stores','country':'1','currency':'1',"
                + "'emirate':'2','phone_no':'050','trn_no':'1','payment_term':'30','credit_limit':'100','tax_type':'E'}}";
        String id = call("saveledger", body).getAsJsonObject("data").get("ledger_id").getAsString();
        JsonObject row = byName(call("ledgers", "{'type':'customers'}").getAsJsonArray("data"), "name", "Acme Stores");
        assertNotNull(row);
        assertEquals("Sharjah", row.get("emirate").getAsString());
        assertEquals("AED", row.get("currency").getAsString());
        assertEquals(0.0, call("LedgerBalance", "{'type':'customer','ledger_id':'" + id + "'}").get("balance").getAsDouble(), 0);
        // Same name differing only in case is still refused as a duplicate, with 422.
        JsonObject dup = call("saveledger", token, body.replace("Acme Stores", "acme stores"));
        assertEquals(422, code);
        assertTrue(dup.getAsJsonObject("errors").getAsJsonArray("Customer_id").get(0).getAsString().contains("already been taken"));
    }

    /**
     * Quantity of product 15 held by the given salesman.
     */
    double stock(String salesman) throws IOException {
        return byName(call("ledgers", "{'type':'inventory','salesman':'" + salesman + "'}").getAsJsonArray("data"), "id", "15")
                .get("quantity").getAsDouble();
    }

    double balance(String ledger) throws IOException {
        return call("LedgerBalance", "{'ledger_id':'" + ledger + "'}").get("balance").getAsDouble();
    }

    /**
     * Sells product 15 at 10 each to customer 13 through salesman 2; quantity goes in unquoted as
     * a number, and the new voucher id is returned.
     */
    String sale(String qty, String paid) throws IOException {
        return call("savesales", "{'id':'','customer':'13','salesman':'2','currency':'1','taxable':true,'invoice_date':'2024-05-02',"
                + "'amount_paid':'" + paid + "','discount_amount':'0','items':[{'product_id':'15','quantity':" + qty
                + ",'rate':10,'unit':'1','price':10}]}").get("voucher_id").getAsString();
    }

    @Test
    public void stockAndBalancesFollowVouchers() throws IOException {
        call("savepurchase", "{'id':'','vendor':'14','vendor_invoice':'A-1','currency':'1','taxable':true,'invoice_date':'2024-05-01',"
                + "'amount_paid':'0','discount_amount':'0','items':[{'product_id':'15','quantity':2,'rate':48,'unit':'2','price':48}]}");
        // Purchase of 2 at 48 is 96; the vendor's 100.8 equals 96 × 1.05 with tax.
        assertEquals(124, stock("1"), 0);
        assertEquals(100.8, balance("14"), 0.001);
        // Issuing 10 to salesman 2 moves them out of salesman 1's stock: 124 becomes 114.
        call("Savegoodsissue", "{'salesman':'2','invoice_date':'2024-05-01','items':[{'product_id':'15','quantity':10,'unit':'1'}]}");
        assertEquals(10, stock("2"), 0);
        assertEquals(114, stock("1"), 0);
        // Four at 10 with tax totals 42; 40 paid plus 2.01 discount is 42.01, so it is refused.
        call("savesales", token, "{'customer':'13','salesman':'2','items':[{'product_id':'15','quantity':4,'unit':'1','price':10}],"
                + "'amount_paid':'40','discount_amount':'2.01'}");
        assertEquals("paid and discount over the total", 422, code);
        String sale = sale("4", "40");
        assertEquals(6, stock("2"), 0);
        // Customer 13 owes 42 − 40 = 2.
        assertEquals(2, balance("13"), 0.001);
        String sam = call("login", "", "{'uname':'sam','pword':'sam123'}").getAsJsonObject("data").get("token").getAsString();
        assertEquals("40.00", call("GetCashInHand", sam, "{}").get("balance").getAsString());
        // Tax of 11 on an amount of 10 is refused; 10.5 with 0.5 tax then passes, leaving 40 −
        // 10.5 = 29.5 in hand.
        call("SaveExpenseVoucher", sam, "{'payment_account':'1','expense_account':'11','amount':'10','vat_amount':'11','voucher_date':'03/05/2024'}");
        assertEquals(422, code);
        call("SaveExpenseVoucher", sam, "{'payment_account':'1','expense_account':'11','amount':'10.5','vat_amount':'0.5','voucher_date':'03/05/2024'}");
        call("SaveCashTransfer", sam, "{'amount':'30','transfer_date':'2024-05-03'}");
        // 30 is more than the 29.5 in hand; transferring exactly 29.5 empties it, and the
        // dashboard then shows 29.50 as cash in hand.
        assertEquals(422, code);
        call("SaveCashTransfer", sam, "{'amount':'29.5','transfer_date':'2024-05-03'}");
        assertEquals("0.00", call("GetCashInHand", sam, "{}").get("balance").getAsString());
        JsonObject dash = call("dashboard", "{}").getAsJsonObject("data");
        assertEquals("29.50", dash.get("cash_in_hand").getAsString());
        assertEquals("2.00", dash.get("total_receivable").getAsString());
        assertEquals("100.80", dash.get("total_payable").getAsString());
        // Cancelling the sale gives salesman 2 back the 4 units and clears the customer's balance.
        call("Cancelvoucher", "{'voucher_id':" + sale + ",'type':'sales'}");
        assertEquals(10, stock("2"), 0);
        assertEquals(0, balance("13"), 0.001);
    }

    @Test
    public void returnsAreLimitedToWhatIsLeftOnTheInvoice() throws IOException {
        String inv = sale("5", "0");
        JsonObject line = call("VoucherEditdetails", "{'id':" + inv + ",'type':'sales'}").getAsJsonObject("data")
                .getAsJsonArray("items").get(0).getAsJsonObject();
        String item = line.get("id").getAsString();
        // Returns 3 of the 5 sold on the invoice's only line, found by its item id.
        String ret = "{'id':'','parent_invoice':'" + inv + "','return_date':'2024-05-03','items':[{'id':'" + item + "','quantity':3}]}";
        String cn = call("Savesalesreturn", ret).get("voucher_id").getAsString();
        JsonObject edit = call("VoucherEditdetails", "{'id':" + cn + ",'type':'salesreturn'}").getAsJsonObject("data");
        // The return's own line allows 5, its 3 plus the 2 still left; the invoice line allows
        // only 2.
        assertEquals(5, edit.getAsJsonArray("items").get(0).getAsJsonObject().get("max_returnable_quantity").getAsDouble(), 0);
        assertEquals(2, call("VoucherEditdetails", "{'id':" + inv + ",'type':'sales'}").getAsJsonObject("data")
                .getAsJsonArray("items").get(0).getAsJsonObject().get("max_returnable_quantity").getAsDouble(), 0);
        // Repeating the return of 3 exceeds the 2 left and is refused.
        call("Savesalesreturn", token, ret);
        assertEquals(422, code);
        // Salesman 2 had no stock here: 0 − 5 + 3 = −2.
        assertEquals(-2, stock("2"), 0);
        // Invoice 5 × 10 × 1.05 = 52.5, less the return 3 × 10.5 = 31.5, leaves 21.
        assertEquals(21, balance("13"), 0.001);
        // An invoice with an active return cannot be cancelled.
        call("Cancelvoucher", token, "{'voucher_id':" + inv + ",'type':'sales'}");
        assertEquals(422, code);
        JsonObject row = call("vouchers", "{'type':'sales','from':'2024-05-01','to':'2024-05-31'}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(row.get("have_any_active_returns").getAsBoolean());
    }

    @Test
    public void allocationsStayWithinTheInvoiceAndTheAmount() throws IOException {
        // Ten at 10 with tax makes an invoice of 105.
        String inv = sale("10", "0");
        String receipt = "{'ledger_id':'13','mode':'1','receipt_date':'2024-05-04','amount':'%s','allocations':"
                + "[{'voucher_id':" + inv + ",'allocated':'%s','discount':'%s'}]}";
        // 105 allocated plus 0.01 discount exceeds the invoice total; the next receipt allocates
        // 60 out of only 50 received; both are refused.
        call("Savereceipt", token, String.format(receipt, "200", "105", "0.01"));
        assertEquals(422, code);
        call("Savereceipt", token, String.format(receipt, "50", "60", "0"));
        assertEquals(422, code);
        // Allocating 50 plus 5 discount leaves 105 − 55 = 50 open on the invoice.
        call("Savereceipt", String.format(receipt, "60", "50", "5"));
        JsonArray open = call("Get_allocatables", "{'ledger_id':'13'}").getAsJsonArray("data");
        assertEquals("50.00", open.get(0).getAsJsonObject().get("balance").getAsString());
        JsonObject row = call("vouchers", "{'type':'sales'}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Partially Paid", row.get("payment_status").getAsString());
        assertTrue(row.get("is_allocated").getAsBoolean());
        // The whole receipt counts against the ledger: 105 − 60 − 5 = 40.
        assertEquals(40, balance("13"), 0.001);
    }

    String pdfText(JsonObject reply) throws IOException {
        // Fetches the file at the URL the reply names and extracts its text.
        try (org.apache.pdfbox.pdmodel.PDDocument doc = org.apache.pdfbox.Loader.loadPDF(get(reply.get("file").getAsString()))) {
            return new org.apache.pdfbox.text.PDFTextStripper().getText(doc);
        }
    }

    @Test
    public void documentsAreMadeFromTheStoredVouchers() throws IOException {
        String inv = sale("3", "10");
        String text = pdfText(call("Print", "{'id':" + inv + ",'type':'sales'}"));
        // Three at 10 with tax is 31.50; on a fresh server this is the first invoice.
        assertTrue(text, text.contains("INV-1") && text.contains("Walk-in Customer") && text.contains("31.50"));
        text = pdfText(call("Reports", "{'type':'net_sales','customer_id':'','salesman':'2','from_date':'2024-05-01','to_date':'2024-05-31'}"));
        // The net sales report shows the 30.00 before tax and the 1.50 tax separately.
        assertTrue(text, text.contains("INV-1") && text.contains("30.00") && text.contains("1.50"));
        assertTrue(get(call("GetAppLogo", "").get("url").getAsString()).length > 0);
    }
}
