/*
 * Stand-in for the Ariver (mini-program container) SDK: closing streams without caring for errors.
 */
package com.alibaba.ariver.kernel.common.utils;

import java.io.Closeable;

public class IOUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
