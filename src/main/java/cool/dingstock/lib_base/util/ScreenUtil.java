package cool.dingstock.lib_base.util;

import android.content.Context;

/**
 * Screen and status bar sizes in pixels, read from the given context's resources.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Without the system dimension the bar counts as 0 px high.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
