/*
 * Screen that only shows a title over a fixed hint layout and has no actions of its own. onCreate
 * sets theme, orientation, layout and status bar, and only then calls initView, which finds the
 * navigation bar in that layout and sets its title.
 */
package com.syvonix.lib.applet.modules.feedback

import android.content.Context
import android.os.Bundle

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.modules.ext.IntentBuilder
import com.syvonix.lib.applet.page.view.NavigationBar
import com.syvonix.lib.applet.utils.OrientationUtil
import com.syvonix.lib.applet.utils.ThemeModeUtil

class FeedBackCombineHintActivity : BaseFeedBackActivity() {

    /**
     * Not private, so other code can reach this field, but it is only set once initView has run.
     */
    lateinit var navigationBar: NavigationBar

    private fun initView() {
        navigationBar = findViewById(R.id.navigationBar)
        navigationBar.title = getString(R.string.fin_applet_fdbk_report_combine_hint_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeModeUtil.configActivityDarkMode(this, FinAppEnv.finAppConfig.uiConfig)
        OrientationUtil.configOrientation(this)
        setContentView(R.layout.fin_applet_activity_feedback_combine_hint)
        initStatusBar()
        initView()
    }

    companion object {
        /**
         * appId may be null here and is put under fin_app_id unchanged.
         */
        fun start(context: Context, appId: String?) {
            val intent = IntentBuilder.build(
                context,
                FeedBackCombineHintActivity::class.java,
                "fin_app_id" to appId
            )
            context.startActivity(intent)
        }
    }
}
