package cool.dingstock.lib_base.util;

import android.content.Context;
import android.util.DisplayMetrics;

import cool.dingstock.lib_base.BaseLibrary;

/**
 * Converts dp to pixels with the application's display density and reads the screen and status
 * bar sizes. Conversions round to the nearest pixel.
 */
public class SizeUtils {

    private static DisplayMetrics metrics() {
        return BaseLibrary.getInstance().getContext().getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static float spToPx(float sp) {
        return sp * metrics().scaledDensity;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Without the system dimension the bar counts as 0 px high.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
