/*
 * Fits a screen's content to a window drawn under a transparent status bar: the screen's fake
 * status bar view (id fake_status_bar, found from the given content view's root) is given the
 * status bar's height, so what follows it starts below the bar.
 */
package decor

import android.view.View
import cool.dingstock.appbase.R
import cool.dingstock.lib_base.util.SizeUtils

object ViewDecor {

    @JvmStatic
    fun decorate(content: View) {
        val fake = content.rootView.findViewById<View>(R.id.fake_status_bar) ?: content.findViewById(R.id.fake_status_bar) ?: return
        val height = SizeUtils.getStatusBarHeight(content.context)
        fake.layoutParams = fake.layoutParams.apply { this.height = height }
    }
}
