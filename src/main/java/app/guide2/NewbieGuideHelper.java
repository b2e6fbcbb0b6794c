/*
 * Entry points for a newbie guide: builders bound to an Activity, a platform Fragment or an
 * AndroidX Fragment, plus a reset that writes an int per label into the private "NewbieGuide"
 * preferences.
 */
package app.guide2;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;

public class NewbieGuideHelper {
    public static final String PREF_NAME = "NewbieGuide";
    public static final int MODE_FIRST = 1;

    public static final int NO_VALUE = -1;

    /**
     * 重置引导页状态
     */
    public static void resetStatus(Context activity, String label) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        // Writes 0 rather than removing the key, so the label stays present with value 0. apply()
        // saves in the background.
        sharedPreferences.edit().putInt(label, 0).apply();
    }

    /**
     * 创建距Activity的引导页
     */
    public static com.app.hubert.guide.core.Builder createForActivity(Activity activity) {
        return new com.app.hubert.guide.core.Builder(activity);
    }

    /**
     * 创建距Fragment的引导页
     */
    public static com.app.hubert.guide.core.Builder createForFragment(Fragment fragment) {
        return new com.app.hubert.guide.core.Builder(fragment);
    }


    /**
     * 创建距Fragment的引导页
     */
    public static com.app.hubert.guide.core.Builder createForSupportFragment(androidx.fragment.app.Fragment fragment) {
        return new com.app.hubert.guide.core.Builder(fragment);
    }
}
