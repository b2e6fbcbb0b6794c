package com.syvonix.lib.applet.api.device

import android.graphics.RectF
import org.json.JSONObject

/**
 * Packs a scanned code for the page: its text ("result"), format name ("scanType"), character
 * set ("charSet", when known) and where it was found in the frame ("scanArea": left, top,
 * right, bottom in frame pixels).
 */
object ThreadTransformers {

    fun scanResultToJson(text: String?, type: String?, charSet: String?, area: RectF?): JSONObject =
        JSONObject().apply {
            put("result", text ?: "")
            put("scanType", type ?: "")
            if (charSet != null) put("charSet", charSet)
            if (area != null) {
                put("scanArea", JSONObject().apply {
                    put("left", area.left.toDouble())
                    put("top", area.top.toDouble())
                    put("right", area.right.toDouble())
                    put("bottom", area.bottom.toDouble())
                })
            }
        }
}
