// Stand-in for the app's REST server (/xserver/...): the records of one kind (users, posts,
// boxes...) kept in memory by id, in the order they were seeded or added. Records are the Gson
// objects read from the data files; writes change them in place.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Table {

    /** What one record is called in error messages ("帖子", "用户"...). */
    final String what;
    /** The member that holds a record's id ("id", or e.g. "spuId"). */
    private final String idField;
    private final Map<String, JsonObject> rows = new LinkedHashMap<>();

    Table(String what, String idField, JsonArray seed) {
        this.what = what;
        this.idField = idField;
        if (seed != null) {
            for (JsonElement e : seed) {
                if (e.isJsonObject()) add(e.getAsJsonObject());
            }
        }
    }

    JsonObject get(String id) {
        return id == null ? null : rows.get(id);
    }

    /** The record, or the envelope's "not found" error. */
    JsonObject need(String id) {
        JsonObject o = get(id);
        if (o == null) throw ApiError.notFound(what, id);
        return o;
    }

    JsonObject add(JsonObject row) {
        String id = Json.str(row, idField);
        if (id == null) throw new IllegalArgumentException(what + " without id: " + row);
        rows.put(id, row);
        return row;
    }

    JsonObject remove(String id) {
        return rows.remove(id);
    }

    /** All records, oldest first. */
    List<JsonObject> all() {
        return new ArrayList<>(rows.values());
    }

    /** The records whose field equals value. */
    List<JsonObject> where(String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows.values()) {
            String v = Json.str(o, field);
            if (v != null && v.equals(value)) out.add(o);
        }
        return out;
    }

    int size() {
        return rows.size();
    }
}
