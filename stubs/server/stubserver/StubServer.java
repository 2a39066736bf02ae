// Stand-in for the app's backend, which cannot be had here (README, SERVER.md).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (REST at Constants.BASE_URL, socket.io chat at
 * Constants.CHAT_SERVER_URL), with in-memory state, plus the Giphy and Instagram paths the app's
 * HTTP client redirects to it. Codes and links a real server would mail or text are printed on
 * the console instead.
 */
public final class StubServer {

    private final int httpPort;
    private final Store store;
    private final Chat chat;
    private final Api api;
    private final Outside outside;
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int httpPort, int chatPort) throws IOException {
        this.httpPort = httpPort;
        store = new Store("http://localhost:" + httpPort);
        chat = new Chat(store, chatPort, httpPort);
        api = new Api(store, chat);
        outside = new Outside(store);
        http = HttpServer.create(new InetSocketAddress(httpPort), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts the REST server on httpPort and the chat socket on chatPort. */
    public static StubServer start(int httpPort, int chatPort) throws IOException {
        StubServer s = new StubServer(httpPort, chatPort);
        s.http.start();
        try {
            s.chat.start();
        } catch (RuntimeException e) {
            s.http.stop(0);
            s.pool.shutdownNow();
            throw e;
        }
        return s;
    }

    /** Stops both servers and frees their ports. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        chat.stop();
    }

    public static void main(String[] args) throws IOException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8090, chatPort = args.length > 1 ? Integer.parseInt(args[1]) : 8091;
        StubServer s = start(httpPort, chatPort);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stand-in backend: REST on http://localhost:" + httpPort + "/ , chat (socket.io) on http://localhost:" + chatPort + "/");
    }

    /** The last login code (OTP) printed for a phone number (digits, with or without the country code). */
    public String lastLoginCode(String phone) {
        synchronized (store) {
            return store.lastOtp.get(phone.replaceAll("\\D", ""));
        }
    }

    /** The last dev link (verify, reset or approve) printed for an e-mail, a phone number or a user id. */
    public String lastLink(String who) {
        synchronized (store) {
            String k = who.contains("@") ? who.trim().toLowerCase() : who.replaceAll("\\D", "");
            return store.lastLink.get(k);
        }
    }

    /** The earning (super-likes) new users start with; 3 by default. */
    public void setStartEarning(int n) {
        synchronized (store) {
            store.startEarning = n;
        }
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            String method = x.getRequestMethod(), path = x.getRequestURI().getRawPath();
            String host = x.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "localhost:" + httpPort : host);
            Map<String, String> q = Multipart.form(x.getRequestURI().getRawQuery());
            byte[] body = readAll(x.getRequestBody());
            synchronized (store) {
                if (method.equals("GET") || method.equals("HEAD")) get(x, path, q, base);
                else if (path.equals("/oauth/access_token"))
                    json(x, outside.token(Multipart.form(new String(body, StandardCharsets.UTF_8))));
                else json(x, api.handle(path.substring(path.lastIndexOf('/') + 1), request(x, body, base)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(x, Api.res(0, "Server error: " + e));
        } finally {
            x.close();
        }
    }

    private static Api.Req request(HttpExchange x, byte[] body, String base) {
        Api.Req r = new Api.Req(base);
        String type = x.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            r.multipart = true;
            Multipart.parse(body, type, r.f, r.files);
        } else r.f.putAll(Multipart.form(new String(body, StandardCharsets.UTF_8)));
        return r;
    }

    private void get(HttpExchange x, String path, Map<String, String> q, String base) throws IOException {
        if (path.startsWith("/media/")) {
            Store.Media m = store.media.get(path.substring(7));
            if (m == null) send(x, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            else send(x, 200, m.type, m.data());
        } else if (path.matches("/dev/(verify|reset|approve)/[0-9a-f]+")) {
            String[] p = path.split("/");
            send(x, 200, "text/plain; charset=utf-8", (api.dev(p[2], p[3], q) + "\n").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/v1/gifs/trending") || path.equals("/v1/gifs/search")) {
            json(x, outside.giphy(path.endsWith("search"), q, base));
        } else if (path.equals("/oauth/authorize")) {
            send(x, 200, "text/html; charset=utf-8", outside.authorizePage(q).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/oauth/allow")) {
            String to = outside.allow(q);
            if (to == null) send(x, 200, "text/plain", "Unknown account or no redirect_uri".getBytes(StandardCharsets.UTF_8));
            else {
                x.getResponseHeaders().set("Location", to);
                send(x, 302, "text/plain", new byte[0]);
            }
        } else if (path.equals("/me/media")) {
            json(x, outside.media(q, base));
        } else json(x, Api.res(0, "Unknown request: GET " + path));
    }

    private static void json(HttpExchange x, JsonObject o) throws IOException {
        send(x, 200, "application/json; charset=utf-8", new Gson().toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int code, String type, byte[] data) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        boolean head = x.getRequestMethod().equals("HEAD");
        x.sendResponseHeaders(code, head ? -1 : data.length == 0 ? -1 : data.length);
        if (!head && data.length > 0) {
            try (OutputStream o = x.getResponseBody()) {
                o.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }
}
