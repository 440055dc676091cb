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
    int code;

    @Before
    public void start() throws IOException {
        server = BackendServer.startLocal();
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
        if (token != null) c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        }
        code = c.getResponseCode();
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
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static JsonObject byName(JsonArray rows, String key, String name) {
        for (JsonElement e : rows) if (e.getAsJsonObject().get(key).getAsString().equals(name)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void loginChecksPasswordAndEveryCallTheToken() throws IOException {
        JsonObject refused = call("login", "", "{'uname':'admin','pword':'wrong'}");
        assertEquals(401, code);
        assertEquals("Invalid username or password", refused.get("msg").getAsString());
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
        JsonObject dup = call("saveledger", token, body.replace("Acme Stores", "acme stores"));
        assertEquals(422, code);
        assertTrue(dup.getAsJsonObject("errors").getAsJsonArray("Customer_id").get(0).getAsString().contains("already been taken"));
    }
}
