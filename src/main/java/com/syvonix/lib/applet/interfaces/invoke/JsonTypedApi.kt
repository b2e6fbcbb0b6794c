/*
 * Typed handler whose parameters are deserialized by Gson into the class given to the constructor.
 */
package com.syvonix.lib.applet.interfaces.invoke

import com.syvonix.lib.applet.modules.common.gSon

abstract class JsonTypedApi<T>(private val clazz: Class<T>): AbstractApi<T>() {

    override fun parseParams(params: String): T {
        return gSon.fromJson(params, clazz)
    }
}
