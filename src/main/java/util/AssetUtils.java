package util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import app.storage.FileTextUtil;

/**
 * Reads text files bundled under assets.
 */
public class AssetUtils {

    /**
     * The whole asset as UTF-8 text, or "" when the asset does not exist.
     */
    public static String readAsset(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            return FileTextUtil.readStream(is);
        } catch (IOException e) {
            return "";
        }
    }
}
