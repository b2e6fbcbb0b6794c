// Stand-in for the app's REST server (/xserver/...): everything the stand-in knows, in memory.
// At start it reads its data files (data/<name>.json beside these classes): from the directory
// named by the system property dc.server.data if set, else from the class path (server/data/),
// else from stubs/server/data under the working directory. In the files, "{base}" stands for the
// server's own address (http://127.0.0.1:<port>) and "{now}", "{now+3d}", "{now-2h}" (quotes
// included) for a time in epoch milliseconds relative to the start. Handlers keep their records in
// Tables made from the files' arrays and the users' marks (follows, likes, subscriptions...) in
// Marks; nothing is written back to the files.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    /** The data files, by name (data/<name>.json). */
    static final String[] FILES = {
        "accounts", "config", "home", "community", "calendar", "monitor", "mine", "box", "market", "messages", "price"
    };

    private static final Pattern NOW = Pattern.compile("\"\\{now(?:([+-]\\d+)([smhd]))?\\}\"");

    /** The server's own address, without the trailing slash. */
    final String base;
    final long startedAt = System.currentTimeMillis();
    final Marks marks = new Marks();
    /** Files PUT to the upload URLs, by path (/files/...). */
    final Map<String, byte[]> uploads = new HashMap<>();

    private final Map<String, JsonObject> files = new HashMap<>();
    private final Map<String, Table> tables = new HashMap<>();
    private long seq = 10000;

    /** Id of the user the requests act for (the last login); null when signed out. */
    String session;

    Store(String base) {
        this.base = base;
        for (String name : FILES) {
            files.put(name, JsonParser.parseString(prepare(read(name))).getAsJsonObject());
        }
        for (String name : FILES) {
            for (JsonObject m : Json.objects(Json.arr(files.get(name), "marks"))) {
                marks.set(Json.str(m, "kind"), Json.str(m, "user"), Json.str(m, "target"), true);
            }
        }
        session = Json.str(files.get("accounts"), "session");
    }

    private static String read(String name) {
        String file = name + ".json";
        try {
            String dir = System.getProperty("dc.server.data");
            if (dir != null && !dir.isEmpty()) {
                return Files.readString(Paths.get(dir, file), StandardCharsets.UTF_8);
            }
            try (InputStream in = Store.class.getResourceAsStream("/server/data/" + file)) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Path p = Paths.get(System.getProperty("user.dir"), "stubs", "server", "data", file);
            return Files.readString(p, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("server data file missing: " + file
                + " (set -Ddc.server.data=<dir> or put server/data on the class path)", e);
        }
    }

    private String prepare(String text) {
        Matcher m = NOW.matcher(text.replace("{base}", base));
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            long t = startedAt;
            if (m.group(1) != null) {
                long n = Long.parseLong(m.group(1));
                switch (m.group(2)) {
                    case "s": t += n * 1000L; break;
                    case "m": t += n * 60_000L; break;
                    case "h": t += n * 3_600_000L; break;
                    default: t += n * 86_400_000L; break;
                }
            }
            m.appendReplacement(out, Long.toString(t));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A data file's root object (live: changes stay for the server's lifetime). */
    JsonObject file(String name) {
        JsonObject o = files.get(name);
        if (o == null) throw new IllegalArgumentException("no data file " + name);
        return o;
    }

    /** A copy of one member of a data file, for answering with; null when absent. */
    JsonElement copy(String file, String key) {
        JsonElement e = file(file).get(key);
        return e == null ? null : e.deepCopy();
    }

    JsonObject live(String file, String key) {
        JsonObject o = Json.obj(file(file), key);
        if (o == null) {
            o = new JsonObject();
            file(file).add(key, o);
        }
        return o;
    }

    /** The table made from the array key of the data file (made once, then kept), by "id". */
    Table table(String file, String key, String what) {
        return table(file, key, what, "id");
    }

    Table table(String file, String key, String what, String idField) {
        return tables.computeIfAbsent(file + "/" + key, k -> {
            JsonArray seed = Json.arr(file(file), key);
            return new Table(what, idField, seed);
        });
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    long now() {
        return System.currentTimeMillis();
    }

    Table users() {
        return table("accounts", "users", "用户");
    }

    /** The signed-in user, or null. */
    JsonObject me() {
        return session == null ? null : users().get(session);
    }

    /** The signed-in user, or the envelope's "not logged in" error. */
    JsonObject needMe() {
        JsonObject me = me();
        if (me == null) throw new ApiError(ApiError.NOT_LOGGED_IN, "请先登录");
        return me;
    }

    String meId() {
        return session;
    }
}
