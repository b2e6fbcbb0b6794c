/*
 * Confirmation screen shown after feedback is sent. It picks its title and detail text from the
 * QUESTION_TYPE extra. start writes that type and the applet id into the intent. onCreate sets the
 * layout before initView reads the type, because the text views come from that layout.
 */
package com.syvonix.lib.applet.modules.feedback

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.modules.ext.IntentBuilder
import com.syvonix.lib.applet.page.view.NavigationBar
import com.syvonix.lib.applet.utils.OrientationUtil
import com.syvonix.lib.applet.utils.ThemeModeUtil

class FeedBackSubmitSuccessActivity : BaseFeedBackActivity() {

    private fun initView() {
        val navigationBar = findViewById<NavigationBar>(R.id.navigationBar)
        val feedBackSuccessTitle = findViewById<TextView>(R.id.tv_submit_success_title)
        val feedBackSuccessSubTitle = findViewById<TextView>(R.id.tv_submit_success_desc)
        navigationBar.setTitle(getString(R.string.fin_applet_more_menu_feedback_and_complaint))

        val intent = intent
        // A missing extra becomes an empty string, which falls through to the else branch.
        val questionType = intent.getStringExtra("QUESTION_TYPE") ?: ""
        // Only the exact value complaint gets the complaint texts. Any other value, such as
        // dysfunction or proSuggestion, gets the submitted texts; for example, type proSuggestion
        // shows the has_been_submitted strings.
        if (questionType == "complaint") {
            feedBackSuccessTitle.text = getString(R.string.fin_applet_fdbk_report_complaint_successful)
            feedBackSuccessSubTitle.text = getString(R.string.fin_applet_fdbk_report_complaint_successful_detail)
        } else {
            feedBackSuccessTitle.text = getString(R.string.fin_applet_fdbk_report_has_been_submitted)
            feedBackSuccessSubTitle.text = getString(R.string.fin_applet_fdbk_report_has_been_submitted_detail)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeModeUtil.configActivityDarkMode(this, FinAppEnv.finAppConfig.uiConfig)
        OrientationUtil.configOrientation(this)
        setContentView(R.layout.fin_applet_activity_feedback_submit_success)
        initStatusBar()
        initView()
    }

    companion object {
        /**
         * type is compared in initView only against complaint, and appId is stored under
         * fin_app_id.
         */
        fun start(context: Context, type: String, appId: String) {
            val intent = IntentBuilder.build(
                context,
                FeedBackSubmitSuccessActivity::class.java,
                "QUESTION_TYPE" to type,
                "fin_app_id" to appId
            )
            context.startActivity(intent)
        }
    }
}
