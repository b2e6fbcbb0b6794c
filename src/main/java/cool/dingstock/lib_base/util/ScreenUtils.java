package cool.dingstock.lib_base.util;

import android.content.Context;
import android.util.DisplayMetrics;

import cool.dingstock.lib_base.BaseLibrary;

/**
 * Screen width and dp/sp to pixel conversions with the application's display metrics, rounded
 * to the nearest pixel.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return BaseLibrary.getInstance().getContext().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
