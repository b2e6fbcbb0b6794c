/*
 * Stand-in for the Ariver (mini-program container) SDK: file helpers (creating a file with its
 * folders, the extension and MIME type a URL names).
 */
package com.alibaba.ariver.kernel.common.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static boolean create(String path) {
        return create(path, false);
    }

    /**
     * Makes the parent folders and an empty file. With overwrite an existing file is replaced by
     * an empty one; without it an existing file counts as created.
     */
    public static boolean create(String path, boolean overwrite) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        try {
            if (file.exists()) {
                if (!overwrite) {
                    return true;
                }
                if (!file.delete()) {
                    return false;
                }
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            return file.createNewFile();
        } catch (IOException e) {
            RVLogger.e("FileUtils", "create " + path, e);
            return false;
        }
    }

    /**
     * The extension of the last path segment, without query or fragment; "" when it has none.
     */
    public static String getFileExtensionFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int slash = path.lastIndexOf('/');
        String name = slash >= 0 ? path.substring(slash + 1) : path;
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase();
    }

    public static String getMimeType(String url) {
        String extension = getFileExtensionFromUrl(url);
        if (TextUtils.isEmpty(extension)) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
