/*
 * Stand-in for the program's servers (main/SSO server, model server, pay server, ipinfo, update server).
 * Not the real services: one small HTTP server on this machine that the program reaches through its own
 * test-server setting (preference SWITCHMODEL = "test") and the JDK host mapping (-Djdk.net.hosts.file=stubs/host/hosts,
 * set in surefire's argLine; the build maps the names to a loopback address of its own), with no new URL in the code. Each part registers its endpoints in its own class
 * host.<Part>Endpoints (see PARTS below), which implements {@link Endpoints}.
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The endpoint classes, one a part; a missing one is skipped. */
    private static final String[] PARTS = {"host.StartEndpoints", "host.LoginEndpoints", "host.SurveyEndpoints",
            "host.VolumeEndpoints", "host.ToolsEndpoints", "host.MineEndpoints", "host.FormsEndpoints",
            "host.ListsEndpoints", "host.CameraEndpoints"};
    /** Plain HTTP ports that the code's URLs name. */
    private static final int[] PORTS = {80, 81, 8080};

    public interface Handler {
        /** Returns the response body (JSON text or bytes as String in ISO-8859-1), or null for 404. */
        Object handle(Request request) throws Exception;
    }

    public interface Endpoints {
        void register(StubServer server);
    }

    public static final class Request {
        public String method, path, query, host;
        public byte[] body;
        public Map<String, String> params = new LinkedHashMap<>();
        public Map<String, List<String>> headers;
        public String body() { return new String(body, StandardCharsets.UTF_8); }
        public String param(String k) { return params.get(k); }
        public String header(String k) { List<String> v = headers.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
    }

    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    /** Every request served, "METHOD path", newest last (tests read it). */
    public static final List<String> LOG = java.util.Collections.synchronizedList(new ArrayList<>());
    private static StubServer instance;

    /** Starts the server once per JVM (Robolectric loads this class once per sandbox). */
    public static synchronized void ensureStarted() {
        if (System.getProperty("host.stubserver") != null) return;
        try {
            instance = new StubServer();
            for (int port : PORTS) instance.listen(port);
            instance.listenTls(443);
            for (String name : PARTS) {
                try {
                    ((Endpoints) Class.forName(name).getDeclaredConstructor().newInstance()).register(instance);
                } catch (ClassNotFoundException ignored) {
                }
            }
            System.setProperty("host.stubserver", "on");
        } catch (Exception e) {
            throw new IllegalStateException("stub server", e);
        }
    }

    /** Answers requests whose path ends with {@code pathSuffix} (query left out). */
    public void on(String pathSuffix, Handler handler) {
        ROUTES.put(pathSuffix, handler);
    }

    private void listen(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getByName("www.survey-cloud.example"), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        server.start();
    }

    /** HTTPS port for the https hosts; key and certificate from the keystore the run trusts (javax.net.ssl.trustStore). */
    private void listenTls(int port) throws Exception {
        String store = System.getProperty("javax.net.ssl.trustStore");
        if (store == null) return;
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
        try (InputStream in = new java.io.FileInputStream(store)) { ks.load(in, pass); }
        javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        javax.net.ssl.SSLContext ssl = javax.net.ssl.SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        // The JDK's TLS tables are set up once per JVM, from the first provider of "EC" parameters; Robolectric's
        // Conscrypt cannot give all of them, so they are set up here with it out of the way (the JDK's own engine sets
        // them up, hence SunJSSE above: a client that the program built on the JDK's TLS relies on them).
        java.security.Provider[] providers = java.security.Security.getProviders();
        for (java.security.Provider provider : providers) if (provider.getName().startsWith("Conscrypt")) java.security.Security.removeProvider(provider.getName());
        try { ssl.createSSLEngine(); } finally {
            for (int i = 0; i < providers.length; i++) if (providers[i].getName().startsWith("Conscrypt")) java.security.Security.insertProviderAt(providers[i], i + 1);
        }
        com.sun.net.httpserver.HttpsServer server = com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress(java.net.InetAddress.getByName("www.survey-cloud.example"), port), 0);
        server.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(ssl));
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server-tls"); t.setDaemon(true); return t; }));
        server.start();
    }

    void serve(HttpExchange ex) throws IOException {
        Request req = new Request();
        req.method = ex.getRequestMethod();
        // taken from the raw text: a path that starts with "//" (base url ending in "/" + "/path") is not an authority
        req.path = ex.getRequestURI().toString().split("\\?", 2)[0];
        req.query = ex.getRequestURI().getRawQuery();
        req.host = ex.getRequestHeaders().getFirst("Host");
        req.headers = ex.getRequestHeaders();
        req.body = readAll(ex.getRequestBody());
        parseQuery(req.query, req.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseQuery(req.body(), req.params);
        LOG.add(req.method + " " + req.path);
        Handler best = null;
        int bestLen = -1;
        for (Map.Entry<String, Handler> e : ROUTES.entrySet()) {
            if (req.path.endsWith(e.getKey()) && e.getKey().length() > bestLen) { best = e.getValue(); bestLen = e.getKey().length(); }
        }
        byte[] out;
        int code = 200;
        try {
            Object body = best == null ? null : best.handle(req);
            if (body == null) { code = 404; out = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8); }
            else if (body instanceof byte[]) out = (byte[]) body;
            else out = body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            out = ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", out.length > 0 && (out[0] == '{' || out[0] == '[') ? "application/json;charset=utf-8" : "application/octet-stream");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        in.transferTo(bo);
        return bo.toByteArray();
    }
}
