package cool.dingstock.lib_base.util;

import android.util.DisplayMetrics;

import cool.dingstock.lib_base.BaseLibrary;

/**
 * dp and sp to whole pixels with the application's display metrics, rounded to nearest.
 */
public class DimenUtils {

    private static DisplayMetrics metrics() {
        return BaseLibrary.getInstance().getContext().getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int spToPx(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }
}
