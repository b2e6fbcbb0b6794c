// What the HTTP stand-ins (server.StubServer, appletstore.AppletStoreServer) share: a small HTTP server
// on loopback (127.0.0.1 only) with one daemon thread, started and stopped by the test, that notes
// "METHOD /path" of every request and hands each one, with its body read, to the stand-in's handle().
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class LoopbackServer {

    protected static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final String threadName;
    private HttpServer http;
    private ExecutorService executor;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** threadName: the name of the thread that answers the requests. */
    protected LoopbackServer(String threadName) {
        this.threadName = threadName;
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port); bound() runs before the first request is taken. */
    public synchronized LoopbackServer start(int port) {
        if (http != null) throw new IllegalStateException("already started");
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        bound();
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, threadName);
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
        executor = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's address, no trailing slash: http://127.0.0.1:<port> */
    protected String address() {
        if (http == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + port();
    }

    /** "METHOD /path" of every request answered so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Forgets the requests answered so far. */
    protected void clearRequests() {
        requests.clear();
    }

    /** Called once the port is bound (port() and address() work), before requests are taken. */
    protected void bound() {
    }

    /** Answers one request: method in upper case, path with repeated slashes folded, the body's bytes. */
    protected abstract void handle(HttpExchange ex, String method, String path, byte[] body) throws IOException;

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            byte[] in = readAll(ex.getRequestBody());
            requests.add(method + " " + path);
            // HttpServer closes a connection left idle for 30 s, and the app's client keeps idle
            // connections for 5 min and does not retry on one that the server has closed
            // (retryOnConnectionFailure(false)): each answer ends its connection, so none goes stale.
            ex.getResponseHeaders().set("Connection", "close");
            handle(ex, method, path, in);
        } finally {
            ex.close();
        }
    }

    protected static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the bytes as the reply (an empty reply has no body). */
    protected static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }
}
