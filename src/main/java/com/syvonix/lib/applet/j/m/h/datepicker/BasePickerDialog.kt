/*
 * Base for picker dialogs that sit along the bottom edge. onCreate sets the subclass's layout
 * before calling initViews, so subclasses can look up views there. onStart stretches the window to
 * full width with wrapped height, anchored at the bottom. As an orientation listener, it switches
 * the window to full screen in landscape and to a transparent status bar otherwise.
 */
package com.syvonix.lib.applet.j.m.h.datepicker

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.ext.fullScreenOnBySystemUiFlags
import com.syvonix.lib.applet.modules.ext.setStatusBarTransparent
import com.syvonix.lib.applet.widget.OrientationListenLayout

abstract class BasePickerDialog(context: Context) : Dialog(context, R.style.FinCommonDialogTheme),
    OrientationListenLayout.OrientationListener {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView()
        initViews()
    }

    public override fun onStart() {
        super.onStart()
        window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            it.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window?.let {
                it.fullScreenOnBySystemUiFlags(null, -1)
            }
        } else {
            window?.let {
                it.setStatusBarTransparent(null, -1, false)
            }
        }
    }

    /**
     * Re-applies the orientation window mode from the current configuration each time focus
     * returns, even when no orientation callback fired.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            onOrientationChanged(context.resources.configuration.orientation)
        }
    }

    private fun setupContentView() {
        setContentView(getLayoutId())
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initViews()
}
