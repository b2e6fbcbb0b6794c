/*
 * Configures OkHttp builders with optional logging, a TLS socket factory, a per-applet cookie jar
 * and the headers sent with SDK requests. Builder extensions return their receiver so calls chain,
 * and cookie jars sit in a process-wide map keyed by appId, shared by every client built for that
 * applet.
 */
package com.syvonix.lib.applet.modules.ext

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.network.cookiejar.AppletPageManager
import com.syvonix.lib.applet.network.cookiejar.PersistentCookieJar
import com.syvonix.lib.applet.network.cookiejar.cache.SetCookieCache
import com.syvonix.lib.applet.rest.cookiejar.persistence.PersistentCookieStore
import com.syvonix.lib.applet.utils.AppUtils
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Holds one jar per appId, filled lazily by getCookieJar.
 */
val cookieJarMap: MutableMap<String, AppletPageManager> by lazy { mutableMapOf<String, AppletPageManager>() }

@JvmOverloads
inline fun OkHttpClient.Builder.addHttpLoggingInterceptor(
    enableLog: Boolean,
    level: Level = Level.BODY
) = apply {
    if (enableLog) {
        addNetworkInterceptor(HttpLoggingInterceptor().setLevel(level))
    }
}

inline fun OkHttpClient.Builder.ignoreCertAuth() = apply {
    // A null KeyStore makes the factory load the platform's default trust store; the first X509
    // manager from it backs the socket factory, first() throws if none exists, and security
    // failures are rethrown as RuntimeException.
    val trustManager = try {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    } catch (e: GeneralSecurityException) {
        throw RuntimeException(e)
    }
    val sslSocketFactory = try {
        val sslContext = SSLContext.getInstance("TLS").apply {
            init(null, arrayOf(trustManager), null)
        }
        sslContext.socketFactory
    } catch (e: GeneralSecurityException) {
        throw RuntimeException(e)
    }
    sslSocketFactory(sslSocketFactory, trustManager)
    // Uses the platform's default host name verification
    hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
}

// Returns the builder unchanged.
inline fun OkHttpClient.Builder.sslSocketCompat() = this

/**
 * Synchronized so two clients built at once for the same appId share one jar; only the first
 * call's Context builds the store.
 */
@Synchronized
private fun getCookieJar(context: Context, appId: String): AppletPageManager {
    return cookieJarMap.getOrPut(appId) {
        PersistentCookieJar(appId, SetCookieCache(), PersistentCookieStore(context))
    }
}

fun OkHttpClient.Builder.setCookieJar(context: Context, appId: String) = apply {
    FLog.i("OkHttp", "setCookieJar appId:$appId")
    cookieJar(getCookieJar(context, appId))
}

fun Request.Builder.addNonBlankHeader(name: String, value: String?): Request.Builder {
    // Null, empty or whitespace-only values add nothing, e.g. "  " leaves the builder unchanged.
    if (value.isNullOrBlank()) {
        return this
    }
    return addHeader(name, value)
}

/**
 * A null token is still sent through nullToEmpty, encryption defaults to MD5, and Connection:
 * close asks the server not to keep the connection open.
 */
inline fun Request.Builder.addCommonHeaders(
    token: String? = null,
    fingerprint: String? = null,
    encryption: String? = null
): Request.Builder = addHeader("mop-sdk-key", token.nullToEmpty())
    .addHeader("mop-sdk-version", "android_2.45.9")
    .addHeader("mop-encryption-type", encryption ?: "MD5")
    .addHeader("Connection", "close")
    .addNonBlankHeader("mop-sdk-fingerprint", fingerprint)
    .apply {
        // The app-version header is added only when getAppVersion returns non-empty, non-blank
        // text.
        if (AppUtils.getAppVersion().isNotNullAndEmpty()) {
            addNonBlankHeader("mop-app-version", AppUtils.getAppVersion())
        }
    }
