/*
 * Screen that offers three feedback choices for one applet. Each row opens the next step with a
 * fixed type string and the applet id read from the launch intent. start stores that id under two
 * keys, and initView reads the key named after this class. Each click disables its row and turns
 * it back on 500 ms later, so a quick double tap does not open two screens. onCreate must apply
 * theme and orientation and set the layout before initView runs, because initView looks up its
 * views in that layout.
 */
package com.syvonix.lib.applet.modules.feedback

import android.content.Context
import android.os.Bundle
import android.view.View

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.modules.ext.IntentBuilder
import com.syvonix.lib.applet.page.view.NavigationBar
import com.syvonix.lib.applet.utils.OrientationUtil
import com.syvonix.lib.applet.utils.ThemeModeUtil

class FeedBackAppletActivity : BaseFeedBackActivity() {

    private lateinit var navigationBar: NavigationBar

    private lateinit var functionErrorView: View
    private lateinit var suggestionView: View
    private lateinit var reportView: View

    private fun initView() {
        navigationBar = findViewById(R.id.navigationBar)
        navigationBar.title =
            getString(R.string.fin_applet_more_menu_feedback_and_complaint)

        functionErrorView = findViewById(R.id.ll_function_error)
        suggestionView = findViewById(R.id.ll_suggestion)
        reportView = findViewById(R.id.ll_report)

        // A missing extra becomes an empty string, so the next screens always get a non-null id.
        val appId = intent.getStringExtra("FeedBackAppletActivity") ?: ""
        functionErrorView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The row stays disabled until the delayed runnable below runs, which blocks
                // repeat taps in that window.
                functionErrorView.isClickable = false
                FeedBackTypeListActivity.start(this@FeedBackAppletActivity, "dysfunction", appId)
                functionErrorView.postDelayed(object : Runnable {
                    override fun run() {
                        functionErrorView.isClickable = true
                    }
                }, 500)
            }
        })
        suggestionView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                suggestionView.isClickable = false
                // Suggestions skip the type list and go straight to the submit screen with the
                // type proSuggestion.
                FeedBackSubmitActivity.start(this@FeedBackAppletActivity, "proSuggestion", appId)
                suggestionView.postDelayed(object : Runnable {
                    override fun run() {
                        suggestionView.isClickable = true
                    }
                }, 500)
            }
        })
        reportView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                reportView.isClickable = false
                // Uses the same type-list screen as the first row, with the type complaint instead
                // of dysfunction.
                FeedBackTypeListActivity.start(this@FeedBackAppletActivity, "complaint", appId)
                reportView.postDelayed(object : Runnable {
                    override fun run() {
                        reportView.isClickable = true
                    }
                }, 500)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeModeUtil.configActivityDarkMode(this, FinAppEnv.finAppConfig.uiConfig)
        OrientationUtil.configOrientation(this)
        setContentView(R.layout.fin_applet_activity_feedback_applet)
        initStatusBar()
        initView()
    }

    companion object {
        fun start(context: Context, appId: String) {
            // The id goes under this class's own key for initView, and under fin_app_id, the key
            // the other feedback screens' start methods also use.
            val intent = IntentBuilder.build(
                context,
                FeedBackAppletActivity::class.java,
                "FeedBackAppletActivity" to appId,
                "fin_app_id" to appId
            )
            context.startActivity(intent)
        }
    }
}
