/*
 * Stand-in for the Ariver (mini-program container) SDK: a mini app refers to a local file by a local id instead of its path:
 * the path in URL-safe Base64, so decodeToPath gives the path back. getTypeFromMimeType names the
 * kind of file ("image", "video", "audio", "text", else "other"; "" for none).
 */
package com.alibaba.ariver.commonability.file;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class AOMPFileTinyAppUtils {

    public static String encodeToLocalId(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return Base64.encodeToString(path.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String decodeToPath(String localId) {
        if (TextUtils.isEmpty(localId)) {
            return null;
        }
        try {
            return new String(Base64.decode(localId, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                    StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String getTypeFromMimeType(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return "";
        }
        String type = mimeType.toLowerCase();
        if (type.startsWith("image/")) {
            return "image";
        }
        if (type.startsWith("video/")) {
            return "video";
        }
        if (type.startsWith("audio/")) {
            return "audio";
        }
        if (type.startsWith("text/")) {
            return "text";
        }
        return "other";
    }
}
