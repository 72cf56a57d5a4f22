// Stand-in for the app's back-end server, for tests and the start command.
// It answers the app's JSON POSTs (TeacherServer, ParentServer, PaperServer, MarkingServer) from the
// data in /stubserver/seed.json (+ /stubserver/marking.json), kept in memory, and serves GET /files/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    public interface Handler { JsonElement handle(Call call) throws Exception; }

    private static final Gson OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final JsonObject data;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private StandInServer() throws IOException {
        data = load("/stubserver/seed.json");
        JsonObject marking = load("/stubserver/marking.json");
        for (Map.Entry<String, JsonElement> e : marking.entrySet()) data.add(e.getKey(), e.getValue());
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        TeacherFunctions.register(s);
        MarkingFunctions.register(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::exchange);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public void register(String functionName, Handler h) { handlers.put(functionName, h); }

    public int getPort() { return http.getAddress().getPort(); }

    public String getBaseUrl() { return "http://127.0.0.1:" + getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.getBaseUrl());
        Thread.currentThread().join();
    }

    private static JsonObject load(String resource) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(resource)) {
            if (in == null) return new JsonObject();
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            String baseUrl = host == null ? getBaseUrl() : "http://" + host;
            JsonElement reply;
            try {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                reply = path.endsWith("/multiple_data") || !req.has("functionName")
                        ? batch(req.getAsJsonArray("data"), baseUrl) : dispatch(req, baseUrl);
            } catch (RuntimeException e) {
                reply = Reply.fail(-1, "bad request");
            }
            send(ex, 200, "application/json; charset=UTF-8", OUT.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** One {id,functionName,parameters} call; returns its envelope. */
    private JsonElement dispatch(JsonObject req, String baseUrl) {
        String name = req.has("functionName") ? req.get("functionName").getAsString() : null;
        Handler h = name == null ? null : handlers.get(name);
        if (h == null) return Reply.fail(-1, "unknown function");
        JsonElement p = req.get("parameters");
        Call call = new Call(this, p != null && p.isJsonObject() ? p.getAsJsonObject() : null, baseUrl);
        try {
            synchronized (data) {
                JsonElement r = h.handle(call);
                return r == null ? Reply.fail(-1, "no reply") : r.deepCopy(); // the copy leaves no live rows in the reply
            }
        } catch (Exception e) {
            return Reply.fail(-1, "服务器错误: " + e);
        }
    }

    /** multiple_data: a bare array of {id,functionName,result}, in request order. */
    private JsonArray batch(JsonArray calls, String baseUrl) {
        JsonArray out = new JsonArray();
        for (JsonElement e : calls) {
            JsonObject req = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", req.get("id"));
            item.add("functionName", req.get("functionName"));
            item.add("result", dispatch(req, baseUrl));
            out.add(item);
        }
        return out;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        String lower = name.toLowerCase();
        byte[] bytes = null;
        if (!name.contains("..") && !name.contains("/")) {
            try (InputStream in = StandInServer.class.getResourceAsStream("/stubserver/files/" + name)) {
                if (in != null) bytes = readAll(in);
            }
        }
        String type = lower.endsWith(".pdf") ? "application/pdf" : lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        if (bytes == null && (lower.endsWith(".png") || lower.endsWith(".jpg"))) {
            bytes = drawPng(name, ex.getRequestURI().getQuery());
            type = "image/png";
        }
        if (bytes == null && lower.endsWith(".apk") && listedForDownload(name)) {
            // a placeholder, no installable package: the app's signature check refuses it
            bytes = ("stand-in placeholder for " + name).getBytes(StandardCharsets.UTF_8);
        }
        if (bytes == null) send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, bytes);
    }

    /** True when an app version in the data gives this file as its download. */
    private boolean listedForDownload(String name) {
        synchronized (data) {
            for (JsonElement v : data.getAsJsonArray("appVersions")) {
                if (v.getAsJsonObject().get("downloadUrl").getAsString().endsWith("/files/" + name)) return true;
            }
        }
        return false;
    }

    /** A solid-colour PNG, colour from the name, size from the query w,h (default 600x300). */
    private static byte[] drawPng(String name, String query) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int w = 600, h = 300;
        if (query != null) {
            for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                try {
                    if (p.length == 2 && p[0].equals("w")) w = Math.max(1, Math.min(4000, Integer.parseInt(p[1])));
                    if (p.length == 2 && p[0].equals("h")) h = Math.max(1, Math.min(4000, Integer.parseInt(p[1])));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.95f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
