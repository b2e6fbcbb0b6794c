/*
 * Turns OkHttp headers into a name-to-values map, and that map into ResponseHeaders, joining
 * repeated values and collecting Set-Cookie values along the way.
 */
package com.syvonix.lib.applet.api.download

import okhttp3.Headers
import org.json.JSONArray
import org.json.JSONObject

object HeaderConverter {

    fun toResponseHeaders(headers: Map<String, List<String>>): ResponseHeaders {
        if (headers.isEmpty()) {
            return ResponseHeaders(JSONArray(), JSONObject())
        }

        val header = JSONObject()
        val cookies = JSONArray()

        // Repeated values are joined with a comma and space, so two values a and b become "a, b".
        // SetCookieCollector runs as the transform, so each Set-Cookie value is also added to
        // cookies.
        headers.keys.forEach { k ->
            header.put(k, headers.getValue(k).joinToString(transform = SetCookieCollector(k, cookies)))
        }

        return ResponseHeaders(cookies, header)
    }

    fun toMapHeaders(headers: Headers): Map<String, List<String>> {
        val data = mutableMapOf<String, List<String>>()
        headers.names().forEach { name ->
            data[name] = headers.values(name)
        }
        return data
    }

    /**
     * The name match ignores case, so set-cookie counts too.
     */
    private class SetCookieCollector(
        private val name: String,
        private val cookies: JSONArray
    ) : (String) -> String {

        override fun invoke(value: String): String {
            if (name.equals("Set-Cookie", true)) {
                cookies.put(value)
            }
            return value
        }
    }
}
