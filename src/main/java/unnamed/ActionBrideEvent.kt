/*
 * A native-to-applet event: an action (e.g. "userLoggedIn") of a module (e.g. "user"), handed to
 * the running applet as the JSON text getParamsMap() builds.
 */
package unnamed

import org.json.JSONObject

class ActionBrideEvent private constructor(val action: String, val module: String) {

    /** The event as JSON text: {"module": module, "method": action}. */
    fun getParamsMap(): String = JSONObject().put("module", module).put("method", action).toString()

    companion object {
        @JvmStatic
        fun create(action: String, module: String): ActionBrideEvent = ActionBrideEvent(action, module)
    }
}
