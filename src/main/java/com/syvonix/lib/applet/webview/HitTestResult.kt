/*
 * Holds an immutable hit-test type with an optional extra string, compared by both fields.
 */
package com.syvonix.lib.applet.webview

class HitTestResult(
    val type: Int,
    val extra: String?
) {

    override fun equals(o: Any?): Boolean {
        return if (this === o) true
        else (o is HitTestResult
                && type == o.type
                && extra == o.extra)
    }

    override fun hashCode(): Int {
        // A null extra hashes as 0, which matches equals.
        return 31 * type + (if (extra != null) extra.hashCode() else 0)
    }

    override fun toString(): String {
        return "HitTestResult(type=$type, extra=$extra)"
    }
}
