package fieldco.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import fieldco.server.Http.Handler;
import fieldco.server.Http.HttpError;
import fieldco.server.Http.Req;
import fieldco.server.Http.Resp;
import fieldco.server.Http.Route;

/**
 * A small working replacement of the FieldCo HTTP API, written from the app's callers.
 * Binds 127.0.0.1 on the given port, 80 (http) and 443 (https, with the key of the certificate that
 * the build makes, read from the keystore that javax.net.ssl.trustStore names); every start loads a
 * fresh copy of seed.json.
 */
public final class ApiServer {
    final Db db;
    final List<Route> routes = new ArrayList<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    /** Firebase Storage objects by "bucket/name". */
    final Map<String, Upload> objects = new ConcurrentHashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Object lock = new Object();

    /** An uploaded file kept in memory; served back at /api/files/uploads/{id}/{name}. */
    static final class Upload {
        final String id, name, contentType, kind, description, owner;
        final int ref;
        final byte[] data;
        final long time = System.currentTimeMillis();

        Upload(String id, String name, String contentType, String kind, int ref, String description, String owner, byte[] data) {
            this.id = id;
            this.name = name;
            this.contentType = contentType;
            this.kind = kind;
            this.ref = ref;
            this.description = description;
            this.owner = owner;
            this.data = data;
        }

        String url(Req r) {
            return r.base() + "/api/files/uploads/" + id + "/"
                    + java.net.URLEncoder.encode(name, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20");
        }
    }

    private ApiServer(int port) throws IOException {
        this.db = Db.load();
        Routes.register(this);
        this.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "fieldco-api");
            t.setDaemon(true);
            return t;
        });
        try {
            this.http = listen(HttpServer.create(), port);
            listen(HttpServer.create(), 80);
            HttpsServer https = HttpsServer.create();
            https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            listen(https, 443);
        } catch (IOException | RuntimeException e) {
            stop();
            throw e;
        }
    }

    private HttpServer listen(HttpServer server, int port) throws IOException {
        try {
            server.bind(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IOException("cannot listen on 127.0.0.1:" + port + ": " + e.getMessage()
                    + (port > 0 && port < 1024 ? " (ports below 1024 need root; or another server stand-in holds it)" : ""), e);
        }
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
        servers.add(server);
        return server;
    }

    /** The server's key from the build's keystore (pom.xml, execution "tls"), which clients trust as their trust store. */
    private static SSLContext tls() throws IOException {
        String file = System.getProperty("javax.net.ssl.trustStore");
        if (file == null) throw new IOException("https needs -Djavax.net.ssl.trustStore=target/stub-server.p12 (made by the build)");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        try (FileInputStream in = new FileInputStream(file)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot read the server key from " + file + ": " + e.getMessage(), e);
        }
    }

    /** Starts the server on 127.0.0.1:port, :80 and :443 with fresh seed data. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API server: " + e.getMessage(), e);
        }
    }

    public void stop() {
        for (HttpServer s : servers) s.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Number of routes in the table (for reports and tests). */
    public int routeCount() {
        return routes.size();
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--routes")) {
            ApiServer s = start(0);
            for (Route r : s.routes) System.out.println(r.pattern() + (r.open ? "   (no token)" : ""));
            s.stop();
            return;
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3001;
        ApiServer s = start(port);
        System.out.println("FieldCo API stub listening on http://127.0.0.1:" + s.port() + ", :80 and https://127.0.0.1:443 (" + s.routes.size() + " routes)");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, false, h));
    }

    /** A route that needs no Bearer token. */
    void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, true, h));
    }

    // ---------------------------------------------------------------- sessions

    static final class Session {
        final String token, domain;
        final int userRecno;
        final LocalDateTime expires;

        Session(String token, String domain, int userRecno, LocalDateTime expires) {
            this.token = token;
            this.domain = domain;
            this.userRecno = userRecno;
            this.expires = expires;
        }

        String expiresText() {
            return expires.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    Session newSession(JsonObject user) {
        int hours = J.i(db.settings(), "tokenHours", 12);
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        Session s = new Session(token, J.s(user, "domain"), J.i(user, "RECNO"), LocalDateTime.now().plusHours(hours));
        sessions.put(token, s);
        return s;
    }

    Upload store(String name, String type, String kind, int ref, String description, String owner, byte[] data) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Upload u = new Upload(id, name == null || name.isEmpty() ? id : name, type == null ? "application/octet-stream" : type, kind, ref, description, owner, data);
        uploads.put(id, u);
        return u;
    }

    // ---------------------------------------------------------------- dispatch

    private void exchange(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            resp = dispatch(ex);
        } catch (HttpError e) {
            resp = Resp.json(e.status, e.body);
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.json(500, J.o("reason", "server_error", "error", String.valueOf(e.getMessage())));
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        boolean noBody = resp.status == 204 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(resp.status, noBody ? -1 : resp.bytes.length);
        if (!noBody) try (OutputStream os = ex.getResponseBody()) {
            os.write(resp.bytes);
        }
        ex.close();
    }

    private Resp dispatch(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.srv = this;
        r.db = db;
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath();
        r.q = Http.query(ex.getRequestURI().getRawQuery());
        r.headers = ex.getRequestHeaders();
        r.host = ex.getRequestHeaders().getFirst("Host");
        try (InputStream in = ex.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        String path = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        String[] segs = path.substring(1).split("/", -1);
        for (int i = 0; i < segs.length; i++) segs[i] = Http.decode(segs[i]);

        Route best = null;
        Map<String, String> params = null;
        boolean pathKnown = false;
        for (Route rt : routes) {
            Map<String, String> m = rt.match(r.method, segs);
            if (m == null) {
                if (!rt.tail && rt.match(rt.method, segs) != null) pathKnown = true;
                continue;
            }
            if (best == null || rt.literals > best.literals) {
                best = rt;
                params = m;
            }
        }
        if (best == null) return Resp.json(pathKnown ? 405 : 404, J.o("reason", pathKnown ? "method_not_allowed" : "not_found"));
        r.p = params;

        synchronized (lock) {
            if (!best.open) authenticate(r);
            Object out = best.h.handle(r);
            if (out instanceof Resp) return (Resp) out;
            return Resp.json(200, out);
        }
    }

    /** Bearer token from a prior login (the report URL may carry it as ?auth=). No token: 401. */
    private void authenticate(Req r) {
        String h = r.headers.getFirst("Authorization");
        String token = null;
        if (h != null && h.regionMatches(true, 0, "Bearer ", 0, 7)) token = h.substring(7).trim();
        if ((token == null || token.isEmpty() || !sessions.containsKey(token)) && r.q("auth") != null) token = r.q("auth");
        Session s = token == null ? null : sessions.get(token);
        if (s == null) throw new HttpError(401, "unauthorized");
        if (s.expires.isBefore(LocalDateTime.now())) {
            sessions.remove(token);
            throw new HttpError(401, "token_expired");
        }
        String domain = r.headers.getFirst("Domain");
        if (domain == null || domain.isEmpty()) domain = r.q("domain");
        if (domain != null && !domain.isEmpty() && !domain.equalsIgnoreCase(s.domain)) throw new HttpError(401, "domain_mismatch");
        r.session = s;
        r.user = db.find("users", "RECNO", s.userRecno);
        if (r.user == null) throw new HttpError(401, "unauthorized");
        r.personnel = db.find("personnel", "USER_RECNO", s.userRecno);
    }
}
