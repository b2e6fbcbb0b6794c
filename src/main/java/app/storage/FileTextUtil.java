/*
 * Reads and writes UTF-8 text, either in the app's private file storage or in its bundled assets,
 * using the Context from AppContextHolder. readText prefers a private copy written by writeToFile
 * and falls back to the asset of the same name, so a saved file overrides the packaged default.
 * Failures never reach the caller: they are printed and turned into an empty string, or for
 * writes, dropped.
 */
package app.storage;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cool.dingstock.lib_base.util.LogUtil;
import appcontext.AppContextHolder;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileTextUtil {

    public static final String CHARSET_NAME = "UTF-8";

    /**
     * 先从私有目录读取，为空时从assets读取
     *
     * @param fileName 文件名
     * @return 字符串
     */
    public static String readText(@NonNull String fileName) {
        String text = readFromFile(fileName);
        // An existing but empty private file also falls through to assets.
        if (TextUtils.isEmpty(text)) {
            text = readFromAssets(fileName);
        }
        // Logs the whole text on each read.
        LogUtil.log(text);
        return text;
    }

    /**
     * 将文件流转为字符串
     *
     * @param is 文件流
     * @return 结果
     */
    public static String readStream(InputStream is) {
        // Stays "" if reading fails, since text is set only after the full stream is read.
        String text = "";
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            // 以utf-8的编码转换字符串
            text = baos.toString(CHARSET_NAME);
            baos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    // The stream is closed here, so callers hand it over and must not reuse it.
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }

    /**
     * 将字符串写入private目录
     *
     * @param fileName 文件名
     * @param content  内容
     */
    public static void writeToFile(@NonNull String fileName, @NonNull String content) {
        FileOutputStream outputStream = null;
        try {
            // MODE_PRIVATE replaces any existing file of this name rather than appending to it.
            outputStream = AppContextHolder.getInstance().getContext().openFileOutput(fileName, Context.MODE_PRIVATE);
            outputStream.write(content.getBytes(StandardCharsets.UTF_8));
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从assets文件夹中读取文件内容
     *
     * @param fileName 文件名
     */
    public static String readFromAssets(@NonNull String fileName) {

        try {
            AssetManager assets = AppContextHolder.getInstance().getContext().getAssets();
            InputStream is = assets.open(fileName);
            return readStream(is);
        } catch (IOException e) {
            // A missing asset gives "", which readText then returns as its final result.
            return "";
        }
    }

    /**
     * 从手机内存中读取文件
     *
     * @param fileName 文件名
     * @return 文件内容
     */
    public static String readFromFile(@NonNull String fileName) {
        try {
            InputStream inputStream = AppContextHolder.getInstance().getContext().openFileInput(fileName);
            return readStream(inputStream);
        } catch (FileNotFoundException e) {
            // Only opening can fail here; read errors are caught inside readStream, which returns
            // "".
            return "";
        }
    }

}
