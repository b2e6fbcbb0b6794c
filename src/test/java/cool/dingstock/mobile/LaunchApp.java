package cool.dingstock.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cool.dingstock.appbase.router.DcUriRequest;
import router.RouterHost;

/**
 * Not a test: starts the app. Launches the launcher activity the manifest names, lets the app go
 * where its own code sends it (the main looper runs and the clock moves on a second at a time; every
 * activity the app starts is created in turn) until nothing new starts, then prints the screen's view
 * tree and saves a PNG (-Dscreenshot.file, default target/screenshot.png). Given -Droute=/some/path
 * (or a full link) it then opens that link through the app's router as a tapped link does, follows
 * it the same way and prints and saves that screen too (-Droute.screenshot.file, default
 * target/screenshot-route.png). Unless -Ddc.server.url names a server, it first starts the REST server
 * stand-in (server.StubServer) on the app's default base URL and stops it at the end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchApp {

    /** Seconds of quiet (nothing new started) after which the app counts as settled. */
    private static final int SETTLE_SECONDS = 5;
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        String given = System.getProperty("dc.server.url", "");
        server.StubServer stub = null;
        if (given.isEmpty()) {
            stub = new server.StubServer().start(java.net.URI.create(
                    cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager.DEFAULT_SERVER_URL).getPort());
            System.out.println("SERVER STAND-IN: " + stub.url());
        }
        try {
            launch();
        } finally {
            if (stub != null) stub.stop();
        }
    }

    private void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no LAUNCHER activity");
        }
        String cls = found.get(0).activityInfo.name;
        System.out.println("APPLICATION: " + app.getClass().getName());
        System.out.println("LAUNCHER ACTIVITY: " + cls);
        Activity screen = follow(open(new Intent(main).setClassName(app, cls)));
        show(screen, System.getProperty("screenshot.file", "target/screenshot.png"));

        String route = System.getProperty("route", "");
        if (!route.isEmpty()) {
            String link = route.contains("://") ? route : RouterHost.baseUri() + (route.startsWith("/") ? "" : "/") + route;
            System.out.println("ROUTE: " + link);
            new DcUriRequest(screen, link).start();
            Activity routed = follow(screen);
            if (routed == screen) {
                System.out.println("ROUTE OPENED NO NEW SCREEN (see the router's log above)");
            }
            show(routed, System.getProperty("route.screenshot.file", "target/screenshot-route.png"));
        }
    }

    /** Creates, starts, resumes and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        System.out.println("STARTING: " + name + (intent.getData() == null ? "" : " data=" + intent.getData()));
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(name);
        return Robolectric.buildActivity(c, intent).setup().visible().get();
    }

    /**
     * Runs the app from the given screen: idles the main looper, moves the clock on, and opens each
     * activity the app starts, until SETTLE_SECONDS pass with nothing new. Returns the screen in
     * front at the end: the last one opened that has not closed itself (a prompt that finishes at
     * once leaves the screen under it in front).
     */
    static Activity follow(Activity current) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        int quiet = 0;
        int screens = 0;
        java.util.List<Activity> opened = new java.util.ArrayList<>(List.of(current));
        shadowOf(Looper.getMainLooper()).idle();
        while (quiet < SETTLE_SECONDS && screens < MAX_SCREENS) {
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                try {
                    current = open(next);
                    opened.add(current);
                    screens++;
                    quiet = 0;
                } catch (ClassNotFoundException e) {
                    System.out.println("NOT IN THE BUILD: " + next.getComponent().getClassName());
                }
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            quiet++;
        }
        for (Activity a : opened) {
            if (a.isFinishing()) System.out.println("CLOSED: " + a.getClass().getName());
            else current = a;
        }
        if (current.isFinishing()) {
            System.out.println("NOTE: the screen in front is finishing: " + current.getClass().getName());
        }
        return current;
    }

    /** Prints the activity's view tree and saves it as a PNG. */
    private static void show(Activity a, String file) throws Exception {
        View decor = a.getWindow().getDecorView();
        System.out.println("=== SCREEN " + a.getClass().getName() + " (" + decor.getWidth() + "x" + decor.getHeight() + ") ===");
        dump(decor, 0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(file);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        int distinct = (int) java.util.stream.IntStream.range(0, 50).map(i -> bmp.getPixel(
                (i * 37) % bmp.getWidth(), (i * 53) % bmp.getHeight())).distinct().count();
        System.out.println("SCREENSHOT: " + out.getAbsolutePath() + " " + out.length() + " bytes, distinct sampled colors=" + distinct);
    }

    private static void dump(View v, int depth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) {}
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() != View.VISIBLE) sb.append(" (not visible)");
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
