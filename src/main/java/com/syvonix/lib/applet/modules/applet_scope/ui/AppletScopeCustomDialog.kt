/*
 * Shows a bottom-anchored, non-cancelable dialog that places a caller-supplied view below the
 * applet's avatar, title and app-type label. onCreate inflates the layout and appends customView.
 * onStart registers an observer on the host lifecycle so the dialog is dismissed when the host is
 * destroyed, and onStop removes it. Window chrome follows orientation: landscape goes full screen
 * and portrait gets a transparent status bar, reapplied on orientation changes and whenever focus
 * returns.
 */
package com.syvonix.lib.applet.modules.applet_scope.ui

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.fullScreenOnBySystemUiFlags
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.ext.setStatusBarTransparent
import com.syvonix.lib.applet.modules.ext.toDisplayText
import com.syvonix.lib.applet.modules.imageloader.loadImage
import com.syvonix.lib.applet.widget.OrientationListenLayout
import com.syvonix.lib.applet.client.getAppTypeText
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import android.widget.ImageView
import android.widget.TextView

class AppletScopeCustomDialog(
    private val host: Host,
    private val customView: View
) : Dialog(host.activity, R.style.FinCommonDialogTheme) {

    // Lazy, so the same instance is added in onStart and removed in onStop; a fresh object each
    // time would leave the earlier one registered.
    private val lifecycleObserver by lazy {
        object : LifecycleObserverAdapter() {
            override fun onDestroy() {
                // Dismissing on host destroy keeps the dialog from outliving its activity's
                // window.
                dismiss()
            }
        }
    }

    private val root by lazy { findViewById<OrientationListenLayout>(R.id.root) }
    private val finIvAvatar by lazy { findViewById<ImageView>(R.id.finIvAvatar) }
    private val finTvTitle by lazy { findViewById<TextView>(R.id.finTvTitle) }
    private val finTvAppType by lazy { findViewById<TextView>(R.id.finTvAppType) }
    private val llContentRoot by lazy { findViewById<LinearLayout>(R.id.llContentRoot) }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.fin_applet_applet_scope_custom_dialog)
        // Back press and outside touches cannot close it, so only code paths such as the lifecycle
        // observer dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        root.setOnOrientationChangedListener(object : OrientationListenLayout.OrientationListener {
            override fun onOrientationChanged(orientation: Int) {
                this@AppletScopeCustomDialog.onOrientationChanged(orientation)
            }
        })
        context.loadImage(finIvAvatar, host.finAppInfo.appAvatar)
        val appTitle = host.finAppInfo.appTitle.nullToEmpty()
        // nullToEmpty folds a null title into "", so both null and empty titles get the fallback
        // label.
        if (appTitle.isEmpty()) {
            finTvTitle.text = "小程序".toDisplayText()
        } else {
            finTvTitle.text = appTitle
        }
        setAppType()

        // Any layoutParams customView already had are replaced: full width, height wrapping its
        // content.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        customView.layoutParams = layoutParams
        // customView must not already have a parent, since addView throws IllegalStateException
        // for a view that is attached elsewhere.
        llContentRoot.addView(customView)
    }

    private fun onOrientationChanged(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window?.fullScreenOnBySystemUiFlags(null, -1)
        } else {
            window?.setStatusBarTransparent(null, -1, false)
        }
    }

    private fun setAppType() {
        // Release apps show no label; other types show getAppTypeText, and a null or blank text
        // also hides it, with the text cleared whenever hidden.
        if (host.finAppInfo.appType == "release") {
            finTvAppType.visibility = View.GONE
            finTvAppType.text = ""
        } else {
            val appTypeText = host.finAppInfo.getAppTypeText(context)
            if (appTypeText.isNullOrBlank()) {
                finTvAppType.visibility = View.GONE
                finTvAppType.text = ""
            } else {
                finTvAppType.visibility = View.VISIBLE
                finTvAppType.text = appTypeText
            }
        }
    }

    override fun onStart() {
        super.onStart()
        host.lifecycleRegistry.addObserver(lifecycleObserver)
        // Applied after the dialog starts, this makes the window span the screen width, size to
        // content, and sit at the bottom.
        window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onStop() {
        super.onStop()
        host.lifecycleRegistry.removeObserver(lifecycleObserver)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Reads the current configuration each time focus returns, so the chrome flags are applied
        // even when no orientation change event has fired.
        if (hasFocus) {
            onOrientationChanged(context.resources.configuration.orientation)
        }
    }
}
