/*
 * Tests the downloadFile JS API of FileDownloadBridgeExtension through BridgeTestSupport. Each
 * test registers a new extension in setUp and unregisters it in tearDown, so an extension from an
 * earlier test never answers; tests that need a remote file start a JDK HttpServer on the loopback
 * interface, which tearDown stops. Covered are a base64 data URL, caching of a good download, no
 * caching of a broken one, an HTTP error, a missing url and an unknown API name.
 */
package com.mpaas.mriver.jsapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.ariver.kernel.api.extension.registry.ExtensionRegistry;
import com.alibaba.fastjson.JSONObject;
import com.mpaas.mriver.jsapi.network.FileDownloadBridgeExtension;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloadBridgeExtensionTest {

    private BridgeTestSupport container;
    private FileDownloadBridgeExtension extension;
    /**
     * Null unless a test started a server, which is why tearDown checks before stopping.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new BridgeTestSupport(app, activity);
        extension = new FileDownloadBridgeExtension();
        ExtensionRegistry.register(extension);
    }

    @After
    public void tearDown() {
        ExtensionRegistry.unregister(extension);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void aBase64ImageIsSavedToTheAppsTempFolder() throws Exception {
        // A 4 by 3 bitmap compressed to PNG gives a small real image; NO_WRAP keeps the base64 on
        // one line so the data URL has no line breaks.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        String dataUrl = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        JSONObject params = new JSONObject();
        params.put("url", dataUrl);
        JSONObject result = container.call("downloadFile", params).await();
        assertNotNull(result);
        File saved = new File(result.getString("tempFilePath"));
        assertTrue(saved.exists() && saved.length() > 0);
        // The apFilePath prefix follows the content kind: image here, text for the text/plain
        // download below.
        assertTrue(result.getString("apFilePath").startsWith("rvresource://image/"));
    }

    @Test
    public void aFileIsDownloadedOnceAndThenServedFromTheCache() throws Exception {
        final byte[] body = "hello mini app".getBytes(StandardCharsets.UTF_8);
        // Counts requests that reach the server, so the test can prove the second call made none.
        final AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the OS pick a free port; the real port is read back from getAddress when the
        // URL is built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/files/a.txt", exchange -> {
            hits.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/files/a.txt";
        JSONObject params = new JSONObject();
        params.put("url", url);
        JSONObject first = container.call("downloadFile", params).await();
        assertNotNull(first);
        assertArrayEquals(body, Files.readAllBytes(new File(first.getString("tempFilePath")).toPath()));
        assertTrue(first.getString("apFilePath").startsWith("rvresource://text/"));
        JSONObject second = container.call("downloadFile", params).await();
        // Same temp file and still one hit, so the second answer came from the cache without a
        // request.
        assertEquals(first.getString("tempFilePath"), second.getString("tempFilePath"));
        assertEquals(1, hits.get());
    }

    @Test
    public void aBrokenDownloadIsNotServedFromTheCacheLater() throws Exception {
        final AtomicInteger hits = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/files/b.txt", exchange -> {
            hits.incrementAndGet();
            // A length of 0 means a chunked body of unknown length; the handler writes 10 bytes,
            // flushes and throws, so the body never ends properly.
            exchange.sendResponseHeaders(200, 0);
            OutputStream out = exchange.getResponseBody();
            out.write("first half".getBytes(StandardCharsets.UTF_8));
            out.flush();
            throw new RuntimeException("connection lost");
        });
        server.start();
        JSONObject params = new JSONObject();
        params.put("url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/files/b.txt");
        assertEquals(12, container.call("downloadFile", params).await().getIntValue("error"));
        assertEquals(12, container.call("downloadFile", params).await().getIntValue("error"));
        // Both calls report error 12 and both reach the server, showing the partial file from the
        // first was not kept as a cached copy.
        assertEquals(2, hits.get());
    }

    @Test
    public void aServerErrorIsReportedAsError12() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/missing.bin", exchange -> {
            // A length of -1 sends the 404 with no body at all.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        JSONObject params = new JSONObject();
        params.put("url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/missing.bin");
        JSONObject result = container.call("downloadFile", params).await();
        assertEquals(12, result.getIntValue("error"));
    }

    @Test
    public void withoutAUrlTheBridgeAnswersInvalidParameter() {
        JSONObject result = container.call("downloadFile", new JSONObject()).await();
        // With no url in params the expected answer is error 2.
        assertEquals(2, result.getIntValue("error"));
    }

    @Test
    public void anUnknownApiIsNotFound() {
        JSONObject result = container.call("noSuchApi", new JSONObject()).await();
        // An action that no registered extension handles is expected to answer error 1.
        assertEquals(1, result.getIntValue("error"));
    }
}
