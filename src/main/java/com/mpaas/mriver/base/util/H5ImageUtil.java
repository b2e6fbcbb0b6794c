package com.mpaas.mriver.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Images handed over as base64 data URLs ("data:image/png;base64,...") or bare base64.
 */
public class H5ImageUtil {

    /**
     * The image subtype the data URL names ("jpeg" as "jpg"), "png" when it names none.
     */
    public static String getExtensionFromBase64(String value) {
        if (TextUtils.isEmpty(value) || !value.startsWith("data:image/")) {
            return "png";
        }
        int end = value.indexOf(';');
        if (end < 0) {
            end = value.indexOf(',');
        }
        if (end < 0) {
            return "png";
        }
        String subtype = value.substring("data:image/".length(), end).toLowerCase();
        if ("jpeg".equals(subtype)) {
            return "jpg";
        }
        return TextUtils.isEmpty(subtype) ? "png" : subtype;
    }

    /**
     * The decoded image, or null when the data is not base64 or not an image.
     */
    public static Bitmap base64ToBitmap(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String data = value;
        int comma = value.indexOf(',');
        if (value.startsWith("data:") && comma >= 0) {
            data = value.substring(comma + 1);
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static void writeImage(Bitmap bitmap, Bitmap.CompressFormat format, String path) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            if (!bitmap.compress(format, 100, out)) {
                throw new IOException("image not written: " + path);
            }
            out.flush();
        }
    }
}
