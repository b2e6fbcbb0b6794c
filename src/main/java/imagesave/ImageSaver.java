/*
 * Runs the whole save on one new thread named image-saver and sends only the outcome back through
 * a Handler on the main Looper, because the progress view and the toast must be touched there. The
 * downloaded file is copied twice: first to the url's cache file, then under a time-stamped name.
 * An exception from either step turns the outcome into failure.
 */
package imagesave;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import imageload.FindComponentFactory;

/**
 * Saves a previewed picture: downloads the url (through Glide's cache) off the main thread, keeps
 * a copy in the preview cache and writes it to the app's pictures folder, showing the page's
 * progress view meanwhile and a toast with the outcome.
 */
public final class ImageSaver {

    private ImageSaver() {
    }

    /**
     * A null context or an empty url returns at once, without showing progress or a toast.
     */
    public static void save(Context context, String url, View photoView, View progressView) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        new Thread(() -> {
            boolean ok;
            try {
                // Blocks this thread until Glide delivers the file; a failed load throws from
                // get() and lands in the catch below.
                File downloaded = Glide.with(app).asFile().load(url).submit().get();
                File cached = FindComponentFactory.getCacheFile(app, url);
                copy(downloaded, cached);
                File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    // Falls back to internal storage when getExternalFilesDir returns null because
                    // external storage is unavailable.
                    dir = new File(app.getFilesDir(), "Pictures");
                }
                // The millisecond clock makes the name, so 1234 gives IMG_1234.jpg; the .jpg
                // suffix is used whatever format was downloaded.
                String name = "IMG_" + System.currentTimeMillis() + ".jpg";
                copy(downloaded, new File(dir, name));
                ok = true;
            } catch (Exception e) {
                ok = false;
            }
            final boolean saved = ok;
            main.post(() -> {
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                Toast.makeText(app, saved ? "图片已保存" : "图片保存失败", Toast.LENGTH_SHORT).show();
            });
        }, "image-saver").start();
    }

    private static void copy(File from, File to) throws Exception {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
