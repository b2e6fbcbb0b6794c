/*
 * Handler that parses parameters with JSONObject, which throws JSONException on malformed input.
 */
package com.syvonix.lib.applet.interfaces.invoke

import org.json.JSONObject

abstract class JsonObjectApi: AbstractApi<JSONObject>() {

    override fun parseParams(params: String): JSONObject {
        return JSONObject(params)
    }
}
