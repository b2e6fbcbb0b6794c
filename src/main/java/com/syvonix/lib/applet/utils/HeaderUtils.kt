/*
 * Header-map helpers (header names compare without regard to case).
 */
package com.syvonix.lib.applet.utils

object HeaderUtils {

    @JvmStatic
    fun containsHeader(headers: Map<String, *>?, name: String): Boolean =
        headers?.keys?.any { it.equals(name, ignoreCase = true) } == true
}
