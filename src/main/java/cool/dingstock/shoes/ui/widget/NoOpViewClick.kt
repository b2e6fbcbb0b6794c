/*
 * View click callback that does nothing with the clicked view.
 */
package cool.dingstock.shoes.ui.widget

import android.view.View

internal object NoOpViewClick : (View) -> Unit {
    override fun invoke(v: View) {
    }
}
