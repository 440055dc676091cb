// Stands in for the app's remote backend (the server behind index.php?r=api/<Route> that
// preferences/BaseUrl names): a small HTTP server on the JDK's com.sun.net.httpserver, dispatching
// on the r query parameter, checking the token header that login handed out, answering in JSON.
// Run alone: java -cp ... stubs.backend.BackendServer <port>
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {
    /** A failure reply: HTTP status, msg, and the form key its message goes under (may be null). */
    static final class Fail extends RuntimeException {
        final int code;
        final String key;

        Fail(int code, String msg, String key) {
            super(msg);
            this.code = code;
            this.key = key;
        }
    }

    /** One call: its JSON body, the logged-in user and the server's own address as the caller sees it. */
    static final class Req {
        final JsonObject body;
        final String userId;
        final String base;

        Req(JsonObject body, String userId, String base) {
            this.body = body;
            this.userId = userId;
            this.base = base;
        }

        String s(String k) {
            return Store.s(body, k);
        }
    }

    interface Route {
        JsonObject run(Req r);
    }

    final Store store = new Store();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    public BackendServer(String host, int port) throws IOException {
        new LedgerRoutes(store).register(routes);
        new VoucherRoutes(store).register(routes);
        new DocumentRoutes(store, files).register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** A server on a free loopback port, for tests. */
    public static BackendServer startLocal() throws IOException {
        return new BackendServer("127.0.0.1", 0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give preferences/BaseUrl (system property esell.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/new/";
    }

    public void stop() {
        http.stop(0);
    }

    static Fail fail(int code, String msg) {
        return new Fail(code, msg, null);
    }

    static Fail fail(String key, String msg) {
        return new Fail(422, msg, key);
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject reply;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (store) {
                    file = files.get(path.substring(7));
                }
                if (file == null) throw fail(404, "No such file");
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "application/pdf");
                send(ex, 200, file);
                return;
            }
            String r = query(ex.getRequestURI().getRawQuery()).get("r");
            Route route = r != null && r.startsWith("api/") ? routes.get(r.substring(4)) : null;
            if (route == null) throw fail(404, "Unknown route " + r);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonElement json = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body);
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            synchronized (store) {
                String user = store.tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
                if (user == null && !r.equals("api/login")) throw fail(401, "Invalid or missing token, please log in");
                reply = route.run(new Req(json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(), user, base));
            }
            if (!reply.has("status")) reply.addProperty("status", "success");
            if (!reply.has("msg")) reply.addProperty("msg", "");
        } catch (Fail f) {
            code = f.code;
            reply = Store.obj("status", String.valueOf(f.code), "msg", f.getMessage());
            if (f.key != null) {
                JsonObject errors = new JsonObject();
                errors.add(f.key, Store.arrOf(f.getMessage()));
                reply.add("errors", errors);
            }
        } catch (RuntimeException e) {
            code = 400;
            reply = Store.obj("status", "400", "msg", "Bad request: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        return q;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer("0.0.0.0", port);
        System.out.println("Replacement backend on port " + server.port() + "; point the app at it with "
                + "-Desell.baseUrl=http://<this machine>:" + server.port() + "/new/");
    }
}
