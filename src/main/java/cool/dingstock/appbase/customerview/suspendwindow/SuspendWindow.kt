/*
 * A frame layout that inflates suspend_window_layout into itself when it is constructed, so its
 * children come from that layout file.
 */
package cool.dingstock.appbase.customerview.suspendwindow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cool.dingstock.appbase.R

class SuspendWindow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    init {
        // attachToRoot is true, so the inflated views become direct children of this layout.
        LayoutInflater.from(context)
            .inflate(R.layout.suspend_window_layout, this, true)
    }

}
