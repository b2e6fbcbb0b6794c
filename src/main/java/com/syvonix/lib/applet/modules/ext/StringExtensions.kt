/*
 * String helpers for page paths, URLs, query strings, applet wording and JSON parsing. Most accept
 * a nullable receiver and return an empty string, false or null for null or blank input instead of
 * throwing. formatAppletName reads the replacement text from FinAppEnv inside the applet process
 * and from FinAppClient otherwise.
 */
package com.syvonix.lib.applet.modules.ext

import android.text.TextUtils
import android.util.Patterns
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.google.gson.JsonSyntaxException
import java.net.URL

/**
 * The extension is taken from the final path segment only, so "a.b/c" gives null because "c" has
 * no dot, while "dir/x.tar.gz" gives "gz".
 */
val String.fileExt: String?
    get() {
        val ext = this.substringAfterLast("/").substringAfterLast(".", "")
        return ext.ifBlank { null }
    }

val String.fileName: String?
    get() {
        val fileName = this.substringAfterLast("/")
        return fileName.ifBlank { null }
    }

fun String?.isEncodedHttpUrl(): Boolean {
    this ?: return false
    return startsWith("https%3A%2F%2F", ignoreCase = true) || startsWith("http%3A%2F%2F", ignoreCase = true)
}

fun String?.isWebSocketUrl(): Boolean {
    this ?: return false
    return startsWith("ws:") || startsWith("wss:")
}

fun String?.isValidUrl(): Boolean {
    this ?: return false
    if (!Patterns.WEB_URL.matcher(this).matches()) {
        return false
    }

    return try {
        URL(this)
        true
    } catch (e: Exception) {
        false
    }
}

fun String?.getPageName(): String {
    if (this.isNullOrBlank()) {
        return ""
    }

    // "pages/index.html?id=1" becomes "pages/index", while a query-only string such as "?a=b"
    // leaves a blank name and returns "".
    val pageName = substringBefore("?").removeSuffix(".html")

    if (pageName.isBlank()) {
        return ""
    }

    return pageName
}

fun String?.stripResourceSuffix(): String {
    if (this.isNullOrBlank()) {
        return ""
    }

    // Each suffix is matched against the whole receiver, not the previous step's result, and the
    // query is cut only on a match, so a string with a trailing query matches no suffix and is
    // returned as given.
    val pageName = when {
        endsWith(".html") -> substringBefore("?").removeSuffix(".html")
        else -> this
    }.let {
        if (endsWith(".webview.js")) {
            substringBefore("?").removeSuffix(".webview.js")
        } else {
            it
        }
    }.let {
        if (endsWith(".appservice.js")) {
            substringBefore("?").removeSuffix(".appservice.js")
        } else {
            it
        }
    }

    if (pageName.isBlank()) {
        return ""
    }

    return pageName
}

fun String?.ensureHtmlSuffix(): String {
    if (this.isNullOrBlank()) {
        return ""
    }

    // The query is dropped before the suffix check, so "pages/a?x=1" and "pages/a.html?x=1" both
    // become "pages/a.html".
    val path = substringBefore("?")
    if (path.isBlank()) {
        return ""
    }

    return if (!path.endsWith(".html")) "$path.html" else path
}

/**
 * Only pieces that split into exactly two parts are kept, so "a=1&b&c=x=y" yields {a=1}; values
 * are not URL-decoded and a repeated key keeps its last value.
 */
fun String.parseQuery(): Map<String, String> {
    return split("&").mapNotNull {
        val kv = it.split("=")
        if (kv.size == 2) {
            kv[0] to kv[1]
        } else {
            null
        }
    }.toMap()
}

fun String?.removeHtmlSuffix(): String {
    return if (isNullOrBlank()) "" else replace(".html", "")
}

fun String?.stripQuery(): String {
    return if (isNullOrBlank()) "" else substringBefore("?")
}

/** The text, or "" when it is null (same as orEmpty()). */
fun String?.withDefault(): String = this ?: ""

fun String?.withDefault(defaultValue: String): String {
    return if (this.isNullOrEmpty()) defaultValue else this
}

fun String?.withDefaultProvider(defaultValueProvider: String?.() -> String): String {
    return if (this.isNullOrEmpty()) defaultValueProvider.invoke(this) else this
}

fun String.replaceApplet(string: String?): String {
    return if (string == null) {
        this
    } else {
        replace("小程序", string).replace("mini-app", string)
    }
}

@JvmOverloads
fun String?.formatAppletName(originValue: String? = null): String {
    this ?: return ""

    val appletText = if (FinAppEnv.isAppletProcess()) {
        FinAppEnv.finAppConfig.appletText
    } else {
        FinAppClient.finAppConfig?.appletText
    }

    // For example, with appletText "App" and originValue "mini-app X", "Open mini-app X, a
    // mini-app" becomes "Open mini-app X, a App".
    return if (!this.contains("小程序") && !this.contains("mini-app") || appletText.isNullOrBlank()) {
        nullToEmpty()
    } else {
        // Shield originValue with a placeholder so it is not replaced along with the applet text
        val sub = if (originValue.isNullOrEmpty()) this else replace(originValue, "!@#")
        var result = sub.replace("小程序", appletText).replace("mini-app", appletText)
        if (!originValue.isNullOrEmpty()) {
            result = result.replace("!@#", originValue)
        }
        result
    }
}

fun CharSequence.isDigitsOnly(): Boolean {
    if (length == 0) return false

    for (index in 0 until length) {
        if (!Character.isDigit(this[index])) {
            return false
        }
    }

    return true
}

fun CharSequence?.isFinFileUrl(): Boolean {
    return this?.startsWith("finfile://") ?: false
}

fun <T> String?.jsonToObject(classOfT: Class<T>): T? {
    if (this.isNullOrBlank()) {
        return null
    }

    // A JsonSyntaxException is logged and turned into null, while any other exception from Gson
    // propagates to the caller.
    return if (!startsWith("{").isNotTrue() && !endsWith("}").isNotTrue()) {
        try {
            gSon.fromJson(this, classOfT)
        } catch (e: JsonSyntaxException) {
            FLog.e("JSON", "json2Object error: $e")
            null
        }
    } else {
        null
    }
}

/**
 * A zero or negative limit returns the string unchanged; "abcdef" with 4 gives "abcd".
 */
fun String?.truncate(maxLength: Int): String? {
    if (this == null || maxLength <= 0) {
        return this
    }

    return substring(0, length.coerceAtMost(maxLength))
}

fun String.deleteAllWhiteSpaces(): String {
    return replace("\\s".toRegex(), "")
}

fun CharSequence?.isNotEmpty(): Boolean {
    return if (this == null) {
        false
    } else !TextUtils.isEmpty(this)
}

fun String?.nullToEmpty(): String {
    return this ?: ""
}
