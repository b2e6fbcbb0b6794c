/*
 * Adds no HTTP headers to any video cache request. Each call returns a new, empty, mutable map,
 * whatever the URL.
 */
package app.video.cache;

import com.danikula.videocache.headers.HeaderInjector;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaderInjector implements HeaderInjector {
    @Override
    public Map<String, String> addHeaders(String url) {
        return new HashMap<String, String>();
    }
}
