/*
 * Pairs a response's headers as JSON with its Set-Cookie values. Destructures as
 * (header, cookies).
 */
package com.syvonix.lib.applet.api.download

import org.json.JSONArray
import org.json.JSONObject

class ResponseHeaders(
    val cookies: JSONArray,
    val header: JSONObject
) {
    operator fun component1(): JSONObject = header

    operator fun component2(): JSONArray = cookies
}
