/*
 * Stand-in for the libpag SDK (org.libpag): a loaded PAG file. Load reads the bytes from a path,
 * a byte array or the app's assets and accepts them only when they start with the "PAG" magic
 * bytes of the format; otherwise it returns null, as the real loader does for unreadable data.
 */
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {
    private final byte[] data;
    private final String path;

    private PAGFile(byte[] data, String path) {
        this.data = data;
        this.path = path;
    }

    private static boolean isPag(byte[] bytes) {
        return bytes != null && bytes.length >= 3 && bytes[0] == 'P' && bytes[1] == 'A' && bytes[2] == 'G';
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public static PAGFile Load(String path) {
        if (path == null) return null;
        File file = new File(path);
        if (!file.isFile()) return null;
        try {
            byte[] bytes = readAll(new FileInputStream(file));
            return isPag(bytes) ? new PAGFile(bytes, path) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static PAGFile Load(byte[] bytes) {
        return isPag(bytes) ? new PAGFile(bytes.clone(), "") : null;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        if (manager == null || fileName == null) return null;
        try {
            byte[] bytes = readAll(manager.open(fileName));
            return isPag(bytes) ? new PAGFile(bytes, "assets://" + fileName) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Where the file was loaded from; empty when it came from bytes. */
    public String path() {
        return path;
    }

    byte[] data() {
        return data;
    }
}
