package cool.dingstock.lib_base.uikit.skeleton;

import android.view.View;

/**
 * Entry to skeleton (placeholder) screens: bind the real view, then configure and show.
 */
public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
