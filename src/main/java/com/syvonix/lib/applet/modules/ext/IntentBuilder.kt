/*
 * Builds an explicit Intent for cls, putting each pair into its extras by the value's runtime
 * type; createIntent just forwards to build.
 */
package com.syvonix.lib.applet.modules.ext

import android.content.Context
import android.content.Intent

/** Intents for the runtime's screens with string extras. */
object IntentBuilder {
    @JvmStatic
    fun build(context: Context, cls: Class<*>, vararg extras: Pair<String, Any?>): Intent =
        Intent(context, cls).apply {
            extras.forEach { (key, value) ->
                when (value) {
                    // Null adds no extra; the typed cases come before Serializable, which those
                    // types also implement, and anything else is stored as toString().
                    null -> Unit
                    is String -> putExtra(key, value)
                    is Int -> putExtra(key, value)
                    is Long -> putExtra(key, value)
                    is Boolean -> putExtra(key, value)
                    is java.io.Serializable -> putExtra(key, value)
                    else -> putExtra(key, value.toString())
                }
            }
        }

    @JvmStatic
    fun createIntent(context: Context, cls: Class<*>, vararg extras: Pair<String, Any?>): Intent = build(context, cls, *extras)
}
