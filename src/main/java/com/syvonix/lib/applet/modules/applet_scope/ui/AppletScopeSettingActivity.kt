/*
 * The applet's permission settings (openSetting): one switch per scope the applet has asked for
 * (location as one entry covering foreground and background). Turning a switch off disallows the
 * scope, on allows it; the applet reads the new settings when the screen closes (getSetting).
 */
package com.syvonix.lib.applet.modules.applet_scope.ui

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean

/**
 * Started with the extras "appId" and "appTitle". A missing extra becomes an empty string.
 */
class AppletScopeSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appId = intent.getStringExtra("appId").orEmpty()
        val appTitle = intent.getStringExtra("appTitle").orEmpty()
        // The manager reads and writes the same per-applet preferences the runtime uses, so a
        // switch flipped here is what later scope checks see.
        val manager = AppletScopeManager(this, appId)
        val density = resources.displayMetrics.density
        // Converts dp to whole pixels, truncating: at density 2.75, dp(48) is 132 px and dp(14) is
        // 38 px.
        fun dp(v: Int) = (v * density).toInt()

        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val bar = FrameLayout(this)
        bar.addView(TextView(this).apply {
            // A back-arrow glyph. Tapping it finishes the screen the same way the system back
            // does.
            text = "\u2039"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            setOnClickListener { finish() }
        }, FrameLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START))
        bar.addView(TextView(this).apply {
            text = getString(R.string.fin_applet_scope_setting_title)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setTextColor(Color.BLACK)
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)))

        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(this).apply {
            text = getString(R.string.fin_applet_scope_setting_hint, appTitle)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setTextColor(Color.GRAY)
            setPadding(dp(16), dp(12), dp(16), dp(8))
        })

        // Only scopes the user has answered are listed, and internal scopes are left out. The
        // background-location scope is hidden because the location row stands for both location
        // scopes.
        val scopes = manager.getAppletScopeList(false)
            .filter { it.status != AppletScopeBean.Status.UNSET && !it.isLocationBackgroundScope }
        // With no answered scopes, a message takes the place of the switch rows.
        if (scopes.isEmpty()) {
            list.addView(TextView(this).apply {
                text = getString(R.string.fin_applet_scope_setting_empty, appTitle)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setTextColor(Color.GRAY)
                gravity = Gravity.CENTER
                setPadding(dp(16), dp(48), dp(16), dp(48))
            })
        }
        for (bean in scopes) {
            val row = Switch(this).apply {
                text = bean.title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(Color.BLACK)
                // A switch starts on for both ALLOW and ALLOW_WHEN_USING.
                isChecked = bean.isAllow
                setPadding(dp(16), dp(14), dp(16), dp(14))
                setOnCheckedChangeListener { _, checked ->
                    val status = if (checked) AppletScopeBean.Status.ALLOW_WHEN_USING else AppletScopeBean.Status.DISALLOW
                    manager.updateAppletScope(AppletScopeBean(bean.scope, status))
                    // Switching location off also disallows background location. Switching it back
                    // on does not touch the background scope, so it stays disallowed and the
                    // combined location status comes out as allow-while-using.
                    if (bean.isLocationScope && !checked) {
                        manager.updateAppletScope(AppletScopeBean(AppletScopeBean.SCOPE_USER_LOCATION_BACKGROUND, status))
                    }
                }
            }
            list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // A height of 0 with weight 1 lets the scrolling list fill all the space below the 48 dp
        // bar.
        root.addView(ScrollView(this).apply { addView(list) },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        // The result is set to OK as soon as the screen is created, so the caller gets RESULT_OK
        // whether or not any switch changed.
        setResult(RESULT_OK)
    }
}
