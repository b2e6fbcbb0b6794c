/*
 * Each test runs AppletDownloader.downloadPackage against a JDK HttpServer on a loopback ephemeral
 * port, whose root context answers any path with status 200 and the current bytes of body. A test
 * sets body first, then builds a Package whose checksum fields are either absent or computed from
 * body with MessageDigest. It then waits on a latch for the callback and reads the reported file,
 * which stays null when onError fires.
 */
package com.syvonix.lib.applet.appmanager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.rest.model.Package
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream

/** Subpackages fetched as the runtime fetches them, from a local server that answers every path with the same bytes. */
@RunWith(RobolectricTestRunner::class)
class AppletDownloaderTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Port 0 takes any free port, and url() reads the chosen port back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var body = ByteArray(0)

    init {
        // The handler reads body when a request arrives, so a test may set body after start and
        // before its download.
        server.createContext("/") { ex -> ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun url(name: String) = "http://127.0.0.1:${server.address.port}/$name"

    /** Downloads pack of an applet as the store gives it (no extraData) and returns the file it reports, null on an error or no answer. */
    private fun download(pack: Package): File? {
        // Both URL arguments point at the local server with an empty path, so every request lands
        // in the root context.
        val store = FinStoreConfig("key", "secret", url(""), url(""), "/api/v1/mop/", "", "MD5", false)
        val applet = FinApplet().apply { id = "demo"; version = "1.0.0"; appletType = "release" }
        // onSuccess and onError both count the latch down, so the wait ends on either outcome, and
        // file is set only by onSuccess.
        val done = CountDownLatch(1)
        var file: File? = null
        AppletDownloader(app, FinAppConfig.Builder().build(), store).downloadPackage(false, "1.0.0", applet, pack, object : FinCallback<File> {
            override fun onSuccess(result: File?) { file = result; done.countDown() }
            override fun onError(code: Int, message: String?) = done.countDown()
            override fun onProgress(progress: Int, message: String?) {}
        })
        // The ten-second limit turns a download that never calls back into a failed test instead
        // of a hang.
        assertTrue("the download never answered", done.await(10, TimeUnit.SECONDS))
        return file
    }

    /**
     * Compresses the text into gzip bytes, the form in which the stream subpackages are served
     * here.
     */
    private fun gzip(text: String) =
        ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(text.toByteArray()) } }.toByteArray()

    /**
     * Lower-case hex with two digits per byte, so a byte 0x0a becomes "0a".
     */
    private fun hex(algorithm: String, bytes: ByteArray) =
        MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun aSubpackageOfAnAppletWithNoExtraDataIsFetched() {
        body = "sub package".toByteArray()
        // fileUrl names full.zip, but the server ignores the path and returns the same body, whose
        // MD5 matches fileMd5.
        val file = download(Package(name = "sub", filename = "sub.zip", fileMd5 = hex("MD5", body), fileUrl = url("full.zip")))
        assertArrayEquals(body, file!!.readBytes())
    }

    @Test
    fun aZipSubpackageWithoutAnMd5IsSavedUnchecked() {
        body = "sub package".toByteArray()
        val file = download(Package(name = "sub", filename = "sub.zip", fileUrl = url("sub.zip")))
        assertArrayEquals(body, file!!.readBytes())
    }

    @Test
    fun aStreamSubpackageWithANameButNoFilenameIsUnpacked() {
        body = gzip("page code")
        // The served bytes are gzip and their SHA-256 matches, so the reported file must hold the
        // decompressed text.
        val file = download(Package(name = "sub", ftpkgUrl = url("sub.gz"), ftpkgSha256 = hex("SHA-256", body)))
        assertArrayEquals("page code".toByteArray(), file!!.readBytes())
    }

    @Test
    fun aStreamSubpackageWithoutASha256FailsItsCheck() {
        body = gzip("page code")
        // No ftpkgSha256 is given, so the test expects onError and therefore a null file.
        assertNull(download(Package(name = "sub", filename = "sub", ftpkgUrl = url("nosha.gz"))))
    }
}
