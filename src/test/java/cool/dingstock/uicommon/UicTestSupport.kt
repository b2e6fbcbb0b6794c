package cool.dingstock.uicommon

import server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * One server stand-in for the uicommon tests of this JVM: the app's API objects built by the
 * uicommon Dagger component keep the base URL they were made with, so every test talks to the same
 * server (reset to its seed data before each test).
 */
object UicTestSupport {

    val server: StubServer by lazy {
        StubServer().start(0).also { System.setProperty("dc.server.url", it.url()) }
    }

    fun freshServer(): StubServer = server.also { it.reset() }

    /** Signs in as the seed account, on the server and in the app (the server starts signed out). */
    fun signIn() = cool.dingstock.post.PostTestSupport.signIn()

    /** Runs the main looper until cond holds (network replies arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 30_000, cond: () -> Boolean) = cool.dingstock.post.PostTestSupport.waitUntil(timeoutMs, cond)

    /** GETs a path of the server directly (what the server now holds). */
    fun get(path: String): String {
        val c = URL(server.url().trimEnd('/') + path).openConnection() as HttpURLConnection
        return try {
            c.inputStream.bufferedReader().readText()
        } finally {
            c.disconnect()
        }
    }
}
