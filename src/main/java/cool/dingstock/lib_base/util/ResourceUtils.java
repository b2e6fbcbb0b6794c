package cool.dingstock.lib_base.util;

import android.content.Context;

import cool.dingstock.lib_base.BaseLibrary;

/**
 * Looks resources up by name in the app's own package.
 */
public class ResourceUtils {

    /**
     * The id of the drawable with this name, or 0 when there is none (or the name is empty).
     */
    public static int getDrawableId(String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        Context context = BaseLibrary.getInstance().getContext();
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
