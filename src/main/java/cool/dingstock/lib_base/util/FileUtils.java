package cool.dingstock.lib_base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cool.dingstock.lib_base.BaseLibrary;

/**
 * File copies, the app's cache folder, and bitmaps saved to the cache or the gallery (the
 * bitmap work is BitmapFileUtils'). Failures give false or null.
 */
public class FileUtils {

    /**
     * Copies source over target, creating target's folder; false when source is missing or the
     * copy fails.
     */
    public static boolean copyFile(File source, File target) {
        if (source == null || target == null || !source.isFile()) {
            return false;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Adds the image file at path to the gallery; false when it is not a readable image.
     */
    public static boolean saveImage(Context context, String path) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        return bitmap != null && BitmapFileUtils.saveBitmapToGallery(context, bitmap) != null;
    }

    public static String saveBitmap(Bitmap bitmap) {
        return BitmapFileUtils.saveBitmap(bitmap);
    }

    public static String saveBitmap(Context context, Bitmap bitmap) {
        return BitmapFileUtils.saveBitmap(bitmap);
    }

    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        return BitmapFileUtils.saveBitmapToGallery(context, bitmap);
    }

    public static String getCacheDirPath() {
        return BaseLibrary.getInstance().getContext().getCacheDir().getAbsolutePath();
    }
}
