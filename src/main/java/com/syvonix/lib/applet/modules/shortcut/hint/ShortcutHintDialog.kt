/*
 * A hint dialog shown after a pin request that names the host app and offers a help page. Views
 * are wired in onCreate after the layout is set. The root layout reports orientation changes to
 * this dialog, which switches the window between full screen in landscape and a transparent status
 * bar otherwise. Gaining focus reapplies the mode for the current orientation.
 */
package com.syvonix.lib.applet.modules.shortcut.hint

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.ext.fullScreenOnBySystemUiFlags
import com.syvonix.lib.applet.modules.ext.setStatusBarTransparent
import com.syvonix.lib.applet.modules.webview.WebViewActivity
import com.syvonix.lib.applet.widget.OrientationListenLayout

class ShortcutHintDialog(context: Context, private val finAppInfo: FinAppInfo) : Dialog(context, R.style.FinCommonDialogTheme), OrientationListenLayout.OrientationListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fin_applet_shortcut_hint_dialog)
        setupViews()
    }

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window?.fullScreenOnBySystemUiFlags(null, -1)
        } else {
            window?.setStatusBarTransparent(null, -1)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            // Sizing is done in onStart after super, so each time the dialog is shown it fills the
            // screen width, wraps its content height and stays centered.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            // This reapplies the window mode on every focus gain, for example on first show and
            // when returning from the help page.
            onOrientationChanged(context.resources.configuration.orientation)
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun setupViews() {
        val root = findViewById<OrientationListenLayout>(R.id.root)
        root.setOnOrientationChangedListener(this)

        val pm = context.packageManager
        val applicationInfo = try {
            pm.getApplicationInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        // The label falls back to "App" only when the host package's ApplicationInfo cannot be
        // found; it is the format argument of the hint text.
        val appName = applicationInfo?.let { pm.getApplicationLabel(it) } ?: "App"

        val hintContent = findViewById<TextView>(R.id.tvHintContent)
        hintContent.text = context.getString(R.string.fin_applet_add_to_desktop_hint_content, appName)

        val back = findViewById<TextView>(R.id.tvBack)
        back.setOnClickListener {
            cancel()
        }

        val detail = findViewById<TextView>(R.id.tvDetail)
        detail.setOnClickListener {
            // The help URL is the applet store's apiServer plus a fixed path. The dialog is
            // cancelled after the page is started, just as Back does.
            val detailUrl = "${finAppInfo.finStoreConfig.apiServer}/mop/scattered-page/#/save-desktop-error"
            WebViewActivity.start(context, finAppInfo.appId, finAppInfo.isDisableTbs,
                detailUrl, context.getString(R.string.fin_applet_more_menu_desktop), "close")
            cancel()
        }
    }
}
