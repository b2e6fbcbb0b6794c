/*
 * Records script ids against their URLs in a mutable map, and answers the id provider interface
 * with a fixed collection that registering scripts never changes.
 */
package com.syvonix.lib.applet.script.debug

import com.syvonix.lib.applet.devtools.script.ScriptIdProvider
import com.syvonix.lib.applet.service.j2v8.J2V8Engine

internal class ScriptSourceRegistry(j2v8Engine: J2V8Engine) : ScriptIdProvider {

    private var scriptUrls = hashMapOf<String, String>()
    private val scriptIds: Collection<String> = listOf("")

    override fun getIds(): Collection<String> {
        return scriptIds
    }

    /**
     * 将js身份标识和地址加载到map中
     */
    fun registerScript(scriptId: String, url: String) {
        // Registering an id again replaces its earlier URL.
        scriptUrls[scriptId] = url
    }

}
