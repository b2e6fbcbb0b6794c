// Stand-in for the AndroidVideoCache library (com.danikula.videocache): supplies extra HTTP headers
// for each video URL the cache fetches.
package com.danikula.videocache.headers;

import java.util.Map;

public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
