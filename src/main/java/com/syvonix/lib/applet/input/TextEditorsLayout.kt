/*
 * Frame layout that hosts a page's native editor views; embedded mode makes it fully transparent,
 * and switching embedded off leaves alpha unchanged.
 */
package com.syvonix.lib.applet.input

import android.annotation.SuppressLint
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.PageCore

@SuppressLint("ViewConstructor")
class TextEditorsLayout(val pageCore: PageCore) : FrameLayout(pageCore.context) {

    fun setEmbedded(isOn: Boolean) {
        if (isOn) {
            alpha = 0f
        }
    }
}
