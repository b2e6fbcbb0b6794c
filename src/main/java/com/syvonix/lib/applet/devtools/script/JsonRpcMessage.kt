/*
 * Holds one JSON-RPC message as exported fields (id, method, params, result) and derives
 * isResponse from whether id is set.
 */
package com.syvonix.lib.applet.devtools.script

import com.syvonix.lib.applet.devtools.protocol.model.BreakpointRecord
import com.syvonix.lib.applet.devtools.serialization.annotation.Exported
import kotlin.jvm.JvmField
import org.json.JSONObject

class JsonRpcMessage : BreakpointRecord {
    @Exported
    @JvmField
    var id: Int? = null

    @Exported
    @JvmField
    var method: String? = null

    @Exported
    @JvmField
    var params: JSONObject? = null

    @Exported
    @JvmField
    var result: JSONObject? = null

    /**
     * Evaluated only on the first read of isResponse, so changing id afterwards leaves the cached
     * answer unchanged.
     */
    private val lazyIsResponse: Lazy<Boolean> = lazy { id != null }

    val isResponse: Boolean
        get() = lazyIsResponse.value
}
