/*
 * Stand-in for the Ariver (mini-program container) SDK: where a mini app's temporary files live: one folder per app and
 * user under the app's cache folder, one file per key (its MD5) with the given extension, so the
 * same key always maps to the same path.
 */
package com.alibaba.ariver.commonability.file;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FileCache {

    private final String appId;
    private final String userId;

    public FileCache(Context context, String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }

    public String getTempPath(Context context, String key, String extension) {
        File dir = new File(new File(context.getCacheDir(), "tinyapp"),
                md5(String.valueOf(appId) + "_" + String.valueOf(userId)) + File.separator + "temp");
        String name = md5(String.valueOf(key));
        if (!TextUtils.isEmpty(extension)) {
            name = name + "." + extension;
        }
        return new File(dir, name).getAbsolutePath();
    }

    static String md5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            String hex = new BigInteger(1, digest).toString(16);
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        } catch (Exception e) {
            return Integer.toHexString(value.hashCode());
        }
    }
}
