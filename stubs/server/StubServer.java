// Stand-in for the app's REST server (the Retrofit services' /xserver/... endpoints), which can't
// be had. A small HTTP server on loopback (127.0.0.1 only) that answers the endpoints the app's
// Retrofit interfaces declare, in the envelope the app's BaseResult parses:
//   {"err":false,"res":<payload>,"code":200,"msg":""}   on success,
//   {"err":true,"res":null,"code":<n>,"msg":"<text>"}   for an unknown id, a missing field, a
//                                                       request that needs a login, and the like.
// It keeps its records in memory, seeded from the data files in data/ (see Store), and what the app
// writes is what it later reads back. The areas are in one handler class each (AccountHandler,
// CommonHandler, HomeHandler, CircleHandler, FindHandler, ShoesHandler, CalendarHandler, MonitorHandler,
// MineHandler, BoxHandler, BpHandler, ImHandler, RaffleHandler, PriceHandler), which add their endpoints to the
// Router. Besides the API it takes uploads: PUT /files/<name> stores the bytes (the upload URLs the
// oss endpoints hand out point there) and GET /files/<name> gives them back; the seed's image names
// (/files/seed/...) are answered with a plain solid PNG whose colour comes from the name; GET
// /pages/<key> serves the small pages the common-info URLs point at.
// The app reaches it through its base URL setting: the system property dc.server.url (or the
// dc_server preferences) set to url().
// Usage: StubServer s = new StubServer().start(0); ... s.url() ...; s.stop();
// or from the command line: java server.StubServer [port]   (default 18080, or -Ddc.server.port).
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import javax.imageio.ImageIO;

public final class StubServer extends LoopbackServer {

    /** Set by load(); read by the server thread, replaced by reset() between tests. */
    private volatile Store store;
    private volatile Router router;

    public StubServer() {
        super("server-stand-in");
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port) with the seed data loaded. */
    @Override
    public synchronized StubServer start(int port) {
        super.start(port);
        return this;
    }

    @Override
    protected void bound() {
        load();
    }

    /** The base URL to give the app, with the trailing slash: http://127.0.0.1:<port>/ */
    public String url() {
        return address() + "/";
    }

    /** Drops everything written so far and reads the data files again. */
    public synchronized void reset() {
        load();
        clearRequests();
    }

    /** "METHOD /path" of every endpoint the stand-in answers. */
    public List<String> endpoints() {
        List<String> out = new ArrayList<>();
        for (String k : router.keys()) out.add(k);
        return out;
    }

    private void load() {
        Store s = new Store(address());
        Views views = new Views(s);
        Router r = new Router();
        new AccountHandler(s, views).register(r);
        new CommonHandler(s).register(r);
        new HomeHandler(s, views).register(r);
        new CircleHandler(s, views).register(r);
        new FindHandler(s, views).register(r);
        new CalendarHandler(s, views).register(r);
        new MonitorHandler(s).register(r);
        new MineHandler(s, views).register(r);
        new BoxHandler(s).register(r);
        new BpHandler(s).register(r);
        new ImHandler(s).register(r);
        new ShoesHandler(s, views).register(r);
        new RaffleHandler(s, views).register(r);
        new PriceHandler(s).register(r);
        store = s;
        router = r;
    }

    @Override
    protected void handle(HttpExchange ex, String method, String path, byte[] in) throws IOException {
        if (Boolean.getBoolean("dc.server.log")) System.err.println("[server] " + method + " " + ex.getRequestURI());
        if (path.startsWith("/files/")) {
            files(ex, method, path, in);
        } else if (path.startsWith("/pages/") && method.equals("GET")) {
            page(ex, path.substring("/pages/".length()));
        } else {
            api(ex, method, path, new String(in, StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, String method, String path, String body) throws IOException {
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Route route = router.find(method, path);
        if (route == null) {
            send(ex, 404, "application/json; charset=utf-8", envelopeError(404, "接口不存在: " + method + " " + path));
            return;
        }
        String answer;
        try {
            Req req = new Req(method, path, ex.getRequestURI().getRawQuery(), body);
            Object res = route.handle(req);
            JsonObject env = new JsonObject();
            env.addProperty("err", false);
            env.add("res", Json.el(res));
            env.addProperty("code", 200);
            env.addProperty("msg", "");
            answer = GSON.toJson(env);
        } catch (ApiError e) {
            answer = envelopeError(e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", envelopeError(500, "服务器错误: " + e));
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", answer);
    }

    private static String envelopeError(int code, String msg) {
        JsonObject env = new JsonObject();
        env.addProperty("err", true);
        env.add("res", null);
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        return GSON.toJson(env);
    }

    /** Upload target: PUT stores the bytes under the path, GET gives them back. */
    private void files(HttpExchange ex, String method, String path, byte[] in) throws IOException {
        if (method.equals("PUT") || method.equals("POST")) {
            store.uploads.put(path, in);
            send(ex, 200, "text/plain; charset=utf-8", "");
            return;
        }
        byte[] data = store.uploads.get(path);
        if (data == null && path.startsWith("/files/seed/")) data = placeholder(path);
        if (data == null || !(method.equals("GET") || method.equals("HEAD"))) {
            send(ex, 404, "text/plain; charset=utf-8", "not found");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", contentType(path));
        ex.sendResponseHeaders(200, method.equals("HEAD") ? -1 : data.length);
        if (!method.equals("HEAD")) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    /** A 240x240 PNG of one colour, a light one taken from the name, so seed pictures tell apart. */
    private static byte[] placeholder(String name) throws IOException {
        int c = name.hashCode() * 0x9E3779B1, side = 240, rgb = 0;
        for (int k = 0; k < 3; k++) rgb = rgb << 8 | (112 + ((c >>> (9 + 8 * k)) & 0x7f));
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[side * side];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, side, side, pixels, 0, side);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The page a common-info URL points at (config.json "pages"). */
    private void page(HttpExchange ex, String key) throws IOException {
        JsonObject page = Json.obj(Json.obj(store.file("config"), "pages"), key);
        if (page == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found");
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(Json.str(page, "title"))
            + "</title></head><body><h1>" + escape(Json.str(page, "title")) + "</h1><p>"
            + escape(Json.str(page, "text")) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html);
    }

    private static String escape(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    /** Runs the stand-in until the process ends: java server.StubServer [port]. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("dc.server.port", 18080);
        StubServer server = new StubServer().start(port);
        System.out.println("server stand-in listening at " + server.url() + " (" + server.router.size() + " endpoints)");
        new CountDownLatch(1).await();
    }
}
