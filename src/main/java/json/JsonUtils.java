package json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON through one shared Gson. Reading never throws: text that is empty or does not parse gives
 * null for an object and an empty list for a list.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Reads a JSON array into a list of the given element class.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonArray()) {
                return list;
            }
            for (JsonElement element : root.getAsJsonArray()) {
                list.add(GSON.fromJson(element, clazz));
            }
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
        return list;
    }
}
