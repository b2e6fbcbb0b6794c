// Stand-in for the app's REST server (/xserver/...): the router table. Each handler class adds its
// endpoints here by method and exact path; the server looks a request up by the same pair.
package server;

import java.util.Map;
import java.util.TreeMap;

final class Router {

    private final Map<String, Route> routes = new TreeMap<>();

    void get(String path, Route route) {
        add("GET", path, route);
    }

    void post(String path, Route route) {
        add("POST", path, route);
    }

    private void add(String method, String path, Route route) {
        String key = method + " " + path;
        if (routes.containsKey(key)) {
            throw new IllegalStateException("route added twice: " + key);
        }
        routes.put(key, route);
    }

    Route find(String method, String path) {
        return routes.get(method + " " + path);
    }

    /** "METHOD /path" of every endpoint, sorted by method then path. */
    Iterable<String> keys() {
        return routes.keySet();
    }

    int size() {
        return routes.size();
    }
}
