/*
 * Shows the question categories for one feedback kind and opens the submission screen for the
 * category the user taps. start packs the kind and the app id into an intent. onCreate applies the
 * theme and orientation, inflates the layout, then calls initView. initView reads those extras
 * back to choose the title and which of the two static category lists to show. Each tap passes the
 * kind, the app id and the category's name on to FeedBackSubmitActivity.start.
 */
package com.syvonix.lib.applet.modules.feedback

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.ui.adapter.CastItemAdapter
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.modules.ext.IntentBuilder
import com.syvonix.lib.applet.page.view.NavigationBar
import com.syvonix.lib.applet.utils.OrientationUtil
import com.syvonix.lib.applet.utils.ThemeModeUtil

class FeedBackTypeListActivity : BaseFeedBackActivity() {

    private val typeAdapter = CastItemAdapter()
    lateinit var rv_question_types: RecyclerView
    lateinit var navigationBar: NavigationBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark mode and orientation are configured before setContentView, so they are in place
        // when the layout is inflated.
        ThemeModeUtil.configActivityDarkMode(this, FinAppEnv.finAppConfig.uiConfig)
        OrientationUtil.configOrientation(this)
        setContentView(R.layout.fin_applet_activity_feedback_type_list)
        initStatusBar()
        // Must run after setContentView, because initView looks up views in the inflated layout.
        initView()
    }

    private fun initView() {
        navigationBar = findViewById(R.id.navigationBar)
        rv_question_types = findViewById(R.id.rv_question_types)

        // These keys must match the ones written in start. A missing extra becomes an empty
        // string, which falls through to the else title below.
        val questionType = intent.getStringExtra("QUESTION_TYPE") ?: ""
        val appId = intent.getStringExtra("FeedBackAppletActivity") ?: ""
        // Only "proSuggestion" and "dysfunction" get their own titles. Any other value, including
        // an empty one, gets the complaint-and-report title.
        when (questionType) {
            "proSuggestion" -> {
                navigationBar.setTitle(getString(R.string.fin_applet_fdbk_product_suggestions))
            }
            "dysfunction" -> {
                navigationBar.setTitle(getString(R.string.fin_applet_fdbk_abnormal_function))
            }
            else -> {
                navigationBar.setTitle(getString(R.string.fin_applet_fdbk_complaint_and_report))
            }
        }
        rv_question_types.layoutManager = LinearLayoutManager(this)
        // The callback closes over this screen's kind and appId and adds only the tapped
        // category's name.
        val adapter = QuestionTypeAdapter(this) { type ->
            FeedBackSubmitActivity.start(this, questionType, appId, type.name)
        }
        typeAdapter.register(FeedBackQuestionType::class.java, adapter)
        // Only "dysfunction" selects the dysfunction list. For example, "proSuggestion" shows
        // complaintTypes under the product-suggestion title.
        val data: List<FeedBackQuestionType> = if (questionType == "dysfunction") {
            dysfunctionTypes
        } else {
            complaintTypes
        }

        // Items are set before the adapter is attached, so the first layout already has the data.
        typeAdapter.items = data
        rv_question_types.adapter = typeAdapter
    }

    companion object {
        /**
         * List order is the order the rows appear on screen.
         */
        private val dysfunctionTypes = listOf(
                FeedBackQuestionType.CANT_OPEN_APP, FeedBackQuestionType.APP_FALL_BACK,
                FeedBackQuestionType.APP_STUCK, FeedBackQuestionType.WB_SCREE, FeedBackQuestionType.CRASH,
                FeedBackQuestionType.SURFACE_MIS, FeedBackQuestionType.SURFACE_LOAD_SLOW, FeedBackQuestionType.OTHER
        )
        private val complaintTypes = listOf(
                FeedBackQuestionType.PORNOGRAPHIC,
                FeedBackQuestionType.ERR_GUIDE,
                FeedBackQuestionType.HARASS,
                FeedBackQuestionType.FAKE,
                FeedBackQuestionType.SMEAR_CAMPAIGN,
                FeedBackQuestionType.INCONSISTEN_SVR,
                FeedBackQuestionType.ILLEGAL_CRIME,
                FeedBackQuestionType.TORT,
                FeedBackQuestionType.DISINFORMATION,
                FeedBackQuestionType.COLL_PRI_INFO,
                FeedBackQuestionType.REPORT_OTHER
        )
        fun start(context: Context, type: String, appId: String) {
            // The app id is stored under two keys. This screen reads back only
            // "FeedBackAppletActivity".
            val intent = IntentBuilder.createIntent(
                context, FeedBackTypeListActivity::class.java,
                "QUESTION_TYPE" to type,
                "FeedBackAppletActivity" to appId,
                "fin_app_id" to appId
            )
            context.startActivity(intent)
        }
    }
}
