/*
 * The ids of the scripts a JS engine loaded (for the debugger's script list).
 */
package com.syvonix.lib.applet.devtools.script

interface ScriptIdProvider {
    fun getIds(): Collection<String>
}
