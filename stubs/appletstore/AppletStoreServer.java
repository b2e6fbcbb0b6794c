// Stand-in for the applet store server (the applet runtime's store: /api/v1/mop/runtime/...), which
// can't be had. A small HTTP server on loopback (127.0.0.1 only) that answers the store requests the
// runtime's own network code makes to open an applet by its id:
//   GET  runtime/framework/info                  the framework version, its package url and checksum
//   GET  runtime/framework/package/<version>     the framework package (a zip)
//   POST runtime/applet/info | runtime/applet/gray, GET runtime/applet/<appId>/sequence/<n>
//                                                the applet's info: name, version, package url, checksum
//   GET  runtime/applet/package/<appId>          the applet's package (a zip)
// under /api/v1/mop/ (or /api/v2/mop/), in the store's envelope {"data":...,"errcode":"OK","error":""}.
// An unknown applet id, version or path gets the store's error: HTTP 404 with
// {"data":null,"errcode":"<code>","error":"<text>"}.
// What it serves comes from the data files beside it (data/): data/store.json names the framework
// version and the applets; data/framework/ holds the framework's files and data/applets/<appId>/ each
// applet's files. The packages are zipped from those files when served, and their MD5 is what the
// info replies give as checksum. The data folder is the system property dc.appletstore.data if set,
// else stubs/appletstore/data under the working directory.
// The app reaches it through its store setting: the system property dc.appletstore.url (see
// app.applet.FinClipManager.storeServer) set to url().
// Usage: AppletStoreServer s = new AppletStoreServer().start(0); ... s.url() ...; s.stop();
// or from the command line: java appletstore.AppletStoreServer [port]   (default 18081).
package appletstore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import server.LoopbackServer;

public final class AppletStoreServer extends LoopbackServer {

    public static final int DEFAULT_PORT = 18081;

    private static final Pattern MOP = Pattern.compile("^/api/v[12]/mop/(.*)$");
    private static final Pattern APPLET_SEQUENCE = Pattern.compile("^runtime/applet/([^/]+)/sequence/(\\d+)$");

    private final Path data;

    public AppletStoreServer() {
        super("applet-store-stand-in");
        String dir = System.getProperty("dc.appletstore.data");
        data = dir != null && !dir.isEmpty()
            ? Paths.get(dir)
            : Paths.get(System.getProperty("user.dir"), "stubs", "appletstore", "data");
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port). */
    @Override
    public synchronized AppletStoreServer start(int port) {
        super.start(port);
        return this;
    }

    /** The store address to give the app (no trailing slash): http://127.0.0.1:<port> */
    public String url() {
        return address();
    }

    @Override
    protected void handle(HttpExchange ex, String method, String path, byte[] in) throws IOException {
        try {
            Matcher m = MOP.matcher(path);
            if (!m.matches()) {
                error(ex, "FS_NOT_FOUND", "接口不存在: " + path);
                return;
            }
            answer(ex, method, m.group(1), new String(in, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", envelope(null, "FS_SERVER_ERROR", "服务器错误: " + e));
        }
    }

    private void answer(HttpExchange ex, String method, String api, String body) throws IOException {
        JsonObject store = store();
        String version = store.get("frameworkVersion").getAsString();
        if (method.equals("GET") && api.equals("runtime/framework/info")) {
            JsonObject info = new JsonObject();
            info.addProperty("version", version);
            info.addProperty("downUrl", url() + "/api/v1/mop/runtime/framework/package/" + version);
            info.addProperty("downMd5", md5(zip(data.resolve("framework"))));
            info.addProperty("sequence", 1);
            ok(ex, info);
            return;
        }
        if (method.equals("GET") && api.equals("runtime/framework/package/" + version)) {
            send(ex, 200, "application/zip", zip(data.resolve("framework")));
            return;
        }
        String appId = null;
        if (method.equals("POST") && (api.equals("runtime/applet/info") || api.equals("runtime/applet/gray"))) {
            JsonElement req = JsonParser.parseString(body.isEmpty() ? "{}" : body);
            if (req.isJsonObject() && req.getAsJsonObject().has("appId")) appId = req.getAsJsonObject().get("appId").getAsString();
        } else if (method.equals("GET")) {
            Matcher m = APPLET_SEQUENCE.matcher(api);
            if (m.matches()) appId = m.group(1);
        }
        if (appId != null) {
            JsonObject applet = applet(store, appId);
            if (applet == null) {
                error(ex, "FS_APP_ID_NOT_FOUND", "小程序不存在: " + appId);
                return;
            }
            JsonObject info = applet.deepCopy();
            info.addProperty("url", url() + "/api/v1/mop/runtime/applet/package/" + appId);
            info.addProperty("fileMd5", md5(zip(data.resolve("applets").resolve(appId))));
            JsonObject framework = new JsonObject();
            framework.addProperty("version", version);
            info.add("frameworkInfo", framework);
            ok(ex, info);
            return;
        }
        if (method.equals("GET") && api.startsWith("runtime/applet/package/")) {
            String id = api.substring("runtime/applet/package/".length());
            if (applet(store, id) != null) {
                send(ex, 200, "application/zip", zip(data.resolve("applets").resolve(id)));
                return;
            }
        }
        error(ex, "FS_NOT_FOUND", "接口不存在: " + method + " " + api);
    }

    private static JsonObject applet(JsonObject store, String appId) {
        JsonArray applets = store.getAsJsonArray("applets");
        for (JsonElement e : applets) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("appId").getAsString().equals(appId)) return a;
        }
        return null;
    }

    private JsonObject store() {
        try {
            return JsonParser.parseString(Files.readString(data.resolve("store.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("applet store data missing: " + data.resolve("store.json")
                + " (set -Ddc.appletstore.data=<dir>)", e);
        }
    }

    /** The files under dir as a zip, with paths relative to dir, in name order (so the bytes, and their MD5, stay the same). */
    private static byte[] zip(Path dir) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> walk = Files.walk(dir)) {
            List<Path> files = new ArrayList<>();
            walk.filter(Files::isRegularFile).forEach(files::add);
            Collections.sort(files);
            for (Path f : files) {
                ZipEntry entry = new ZipEntry(dir.relativize(f).toString().replace('\\', '/'));
                entry.setTime(0L);
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(f));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot zip " + dir, e);
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void ok(HttpExchange ex, JsonObject data) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", envelope(data, "OK", ""));
    }

    private void error(HttpExchange ex, String code, String text) throws IOException {
        send(ex, 404, "application/json; charset=utf-8", envelope(null, code, text));
    }

    private static String envelope(JsonObject data, String errcode, String error) {
        JsonObject env = new JsonObject();
        env.add("data", data);
        env.addProperty("errcode", errcode);
        env.addProperty("error", error);
        return GSON.toJson(env);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        AppletStoreServer s = new AppletStoreServer().start(port);
        System.out.println("applet store stand-in at " + s.url());
        Thread.currentThread().join();
    }
}
