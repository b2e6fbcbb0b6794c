package com.mpaas.mriver.jsapi.util;

import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * File helpers of the JS APIs.
 */
public class FileUtils {

    /**
     * A stream over the file, or null when it cannot be opened.
     */
    public static InputStream openInputStream(File file) {
        try {
            return new FileInputStream(file);
        } catch (Exception e) {
            RVLogger.e("FileUtils", "openInputStream " + file, e);
            return null;
        }
    }
}
