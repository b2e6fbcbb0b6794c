/*
 * Shows a skeleton placeholder built from a layout resource over a view, with shimmer turned off,
 * and keeps the handle. hide acts only on the last screen shown.
 */
package cool.dingstock.appbase.helper

import android.view.View
import cool.dingstock.lib_base.uikit.skeleton.Skeleton
import cool.dingstock.lib_base.uikit.skeleton.ViewSkeletonScreen

class SkeletonHelper {

    private var openDelayKey = "isOpenDelay"
    private var skeletonScreen: ViewSkeletonScreen? = null


    fun hide() {
        skeletonScreen?.hide()
    }

    fun show(view: View, layout: Int) {
        skeletonScreen = Skeleton.bind(view)
            //加载骨架屏布局
            .load(layout)
            //是否显示骨架屏阴影动画，默认显示
            .shimmer(false)
            .show()
    }


}
