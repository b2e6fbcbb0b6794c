package cool.dingstock.lib_base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cool.dingstock.lib_base.BaseLibrary;

/**
 * Puts plain text on the system clipboard.
 */
public class ClipboardUtils {

    public static void copy(String text) {
        Context context = BaseLibrary.getInstance().getContext();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
