/*
 * Shows a topic detail page: a collapsing header with cover, description and a horizontal party
 * list, an optional search and filter bar, and a paged list of posts. initBundleData copies URI
 * query values into the view model, and initViewAndEvent then wires views, listeners and LiveData
 * observers before calling refreshData. topicDetail fills the header, posts replaces the list and
 * pagedPosts appends pages. Search text and filter choices are written into the view model and
 * followed by reloadPosts. publishVisible and fromFashion together decide whether the publish
 * button may fade back in after scrolling, and the EventBus registration made at setup is released
 * in onDestroy.
 */
package cool.dingstock.find.ui.talk.detail

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.android.material.appbar.AppBarLayout
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.entity.bean.topic.party.PartyEntity
import cool.dingstock.appbase.entity.event.circle.EventCircleChange
import cool.dingstock.appbase.ext.fadeIn
import cool.dingstock.appbase.ext.fadeOut
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.KeyboardUtils
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.util.setTintedImageResource
import cool.dingstock.appbase.util.setTintedImageResourceFromColorRes
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.find.R
import cool.dingstock.find.databinding.ActivityTopicDetailBinding
import cool.dingstock.find.ui.dialog.filter.TalkTradingFilterDialog
import cool.dingstock.find.ui.item.TalkPartyItemBinder
import cool.dingstock.lib_base.util.Base62Util
import cool.dingstock.lib_base.util.CollectionUtil
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.post.BasePostActivity
import cool.dingstock.post.helper.attachAutoPlay
import cool.dingstock.post.item.DynamicItemBinder
import router.RouteBuilder
import analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 鱼塘详情
 *
 */
@RouterUri(scheme = "https", host = "app.example", path = ["/community/talk"])
class FindTalkDetailActivity :
    BasePostActivity<FindTalkDetailViewModel, ActivityTopicDetailBinding>() {

    /**
     * Looked up by R.id.rv_topic_post in initViewAndEvent, then given pageAdapter, a vertical
     * layout manager and video auto-play tied to this lifecycle.
     */
    var recyclerView: RecyclerView? = null

    private val partyItemBinder: TalkPartyItemBinder = TalkPartyItemBinder()

    /**
     * Renders PartyEntity items through partyItemBinder; bindTopic fills it from the topic's
     * activities.
     */
    private val partyAdapter: BaseBinderAdapter = BaseBinderAdapter(ArrayList())
        .apply {
            addItemBinder(PartyEntity::class.java, partyItemBinder, null)
        }

    /**
     * Lazy, so the dialog is built on first access, which is the setOnConfirm call in
     * initListeners.
     */
    private val filterDialog by lazy { TalkTradingFilterDialog() }

    /**
     * Each CircleDynamicBean row uses a DynamicItemBinder set to the TalkDetail display mode.
     */
    override fun bindItemView() {
        pageAdapter.addItemBinder(
            CircleDynamicBean::class.java,
            DynamicItemBinder(this).also {
                it.initialize()
                it.setShowWhere(PostItemShowWhere.TalkDetail)
            }
        )
        pageAdapter.bindLifecycle(lifecycle)
    }

    private fun observeViewModel() {
        viewModel.topicDetail.observe(this) {
            // Cached so openEditor can pass the topic and its deal flag to the editor.
            talkEntity = it.talk
            it.talk?.let { talk -> bindTopic(talk) }
        }
        viewModel.posts.observe(this) {
            pageAdapter.setList(it)
        }

        // An empty or null page ends load-more, and a non-empty one is appended through
        // updateDataList.
        viewModel.pagedPosts.observe(this) {
            if (it.isNullOrEmpty()) {
                finishLoadMore()
            } else {
                updateDataList(it, true)
            }
        }

        viewModel.message.observe(this) {
            ToastHelper.instance().show(this, it)
        }
    }

    override fun initBundleData() {
        super.initBundleData()
        // topic_id takes priority, and id is read only when Base62Util.isNullOrEmpty rejects it.
        // For example, a URI with only id=abc yields topicId "abc".
        topicId = uri?.getQueryParameter("topic_id")
        if (Base62Util.isNullOrEmpty(topicId)) {
            topicId = uri?.getQueryParameter("id")
        }
        // Defaults to false when the extra is absent; when true, the publish button stays hidden.
        fromFashion = intent.getBooleanExtra("DETAIL_FROM_FASHION", false)
        // The id must reach the view model here, before initViewAndEvent calls refreshData.
        viewModel.resetTopicId(topicId)


        // The product_id parameter is stored in viewModel.keyword, and the keyword parameter in
        // viewModel.sortType. sortType falls back to "" so later isEmpty checks and setText never
        // see null.
        viewModel.keyword = uri?.getQueryParameter("product_id")
        viewModel.sortType = uri?.getQueryParameter("keyword") ?: ""
    }

    override fun initListeners() {
        viewBinding.filterLayer.setOnShakeProofClickListener {
            AnalyticsTracker.track("TransactionTopicP_Filter")
            filterDialog.show(supportFragmentManager, "filterDialog")
        }
        viewBinding.backIcon.setOnShakeProofClickListener {
            finish()
        }
        // The clear icon shows only while the box is focused and holds non-blank text. Losing
        // focus always hides it.
        viewBinding.searchEdit.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    AnalyticsTracker.track("TransactionTopicP_Search")
                }
                viewBinding.editDeleteIcon.isVisible =
                    hasFocus && viewBinding.searchEdit.text.toString().trim().isNotEmpty()
            }

        // On the IME search action, focus moves to the root so the box loses it, which hides the
        // clear icon through the focus listener. The keyboard is closed, and the trimmed text
        // becomes sortType before the posts reload. Returning false leaves the default editor
        // handling in place.
        viewBinding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewBinding.root.isFocusable = true
                viewBinding.root.isFocusableInTouchMode = true
                viewBinding.root.requestFocus()
                KeyboardUtils.hideKeyboard(this, viewBinding.searchEdit)
                val keyWord = viewBinding.searchEdit.getText().toString().trim()
                viewModel.sortType = keyWord
                viewModel.reloadPosts()
                AnalyticsTracker.track("TransactionTopicP_ClickSearch")
            }
            false
        }

        viewBinding.editDeleteIcon.setOnShakeProofClickListener {
            viewBinding.searchEdit.setText("")
        }

        // An active filter tints the icon orange and marks the label selected, and no filter tints
        // it white. The filter is stored in the view model before reloading, so the reload uses
        // it.
        filterDialog.setOnConfirm {
            viewBinding.filterIcon.setTintedImageResource(
                R.drawable.ic_icon_filter_svg,
                if (it.hasFilter()) Color.parseColor("#FF6F26") else Color.parseColor("#FFFFFF")
            )
            viewBinding.filterText.isSelected = it.hasFilter()
            viewModel.updateFilter(it)
            viewModel.reloadPosts()
        }
    }

    /**
     * refreshData runs last, after the list, listeners and observers exist, so its results have
     * views to land in.
     */
    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        super.initViewAndEvent(savedInstanceState)
        EventBus.getDefault().register(this)
        recyclerView = findViewById(R.id.rv_topic_post)
        viewBinding.publishFrame.setOnClickListener {
            openEditor()
        }
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@FindTalkDetailActivity)
            adapter = pageAdapter
            attachAutoPlay(this, this@FindTalkDetailActivity.lifecycle)
        }


        // Pre-fills the box with the keyword taken from the URI, and hides the clear icon when
        // that keyword is empty.
        viewBinding.searchEdit.setText(viewModel.sortType)
        viewBinding.editDeleteIcon.setGoneIf(viewModel.sortType.isEmpty())

        // The watcher is attached 100 ms later, so the setText above never triggers it. Only later
        // edits clear viewModel.keyword.
        viewBinding.searchEdit.postDelayed({
            viewBinding.searchEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Any edit drops the product keyword taken from the URI, and the clear icon
                    // follows whether the text is empty.
                    viewModel.keyword = null
                    viewBinding.editDeleteIcon.setGoneIf(s.toString().isEmpty())
                }
            })
        }, 100)

        initScrollListener()
        initPartyList()
        initAppBarListener()
        hidePublishIfFromFashion()
        observeViewModel()
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any EventCircleChange triggers a full refresh of topic and posts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicChange(event: EventCircleChange) {
        refreshData()
    }

    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        refreshData()
    }

    private fun initPartyList() {
        with(viewBinding.partyList) {
            adapter = partyAdapter
            layoutManager = LinearLayoutManager(this@FindTalkDetailActivity, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * Created in initScrollListener. It must exist before the first scroll-state change, or the
     * lateinit access throws.
     */
    lateinit var scrollHandler: Handler
    /**
     * Gates the delayed fade-in. bindTopic and hidePublishIfFromFashion set it false for topics
     * whose userId is "F" and for pages opened from fashion.
     */
    var publishVisible: Boolean = true

    private fun initScrollListener() {
        scrollHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Only the show-publish message fades the button in, and only while publishVisible
                // is still true when the message arrives.
                if (msg.what == MESSAGE_SHOW_PUBLISH && publishVisible && viewBinding.publishFrame != null) {
                    viewBinding.publishFrame.fadeIn()
                }
            }
        }
        viewBinding.topicPostList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Becoming idle schedules a fade-in 600 ms later. Dragging or settling fades the
                // button out at once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val message: Message = Message.obtain()
                    message.what = MESSAGE_SHOW_PUBLISH
                    scrollHandler.sendMessageDelayed(message, 600)
                } else {
                    scrollHandler.removeMessages(MESSAGE_SHOW_PUBLISH)
                    viewBinding.publishFrame.fadeOut()
                }
            }
        })
    }

    private fun initAppBarListener() {
        // The header fades over 150 dp of collapse offset, which bounds the percent used below.
        val transHeight: Int = SizeUtils.dpToPx(150f)
        val argbEvaluator = ArgbEvaluator()
        viewBinding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                var offset = offset
                offset = Math.abs(offset)
                LogUtil.debug("offset,$offset")
                // Fully expanded: transparent bar, white back icon (-0x1 is opaque white), hidden
                // title and a transparent status bar.
                if (offset == 0) {
                    viewBinding.titleBar.setBackgroundResource(R.color.transparent)
                    viewBinding.backIcon.setTintedImageResource(R.drawable.ic_icon_nav_back, -0x1)
                    viewBinding.titleText.alpha = 0f
                    StatusBarUtils.setTranslucentStatus(this@FindTalkDetailActivity)
                } else if (offset in 0..transHeight) {
                    val percent: Float = offset.toFloat() / transHeight
                    val bgColor: Int = argbEvaluator.evaluate(
                        percent,
                        getCompatColor(R.color.transparent),
                        getCompatColor(R.color.white)
                    ) as Int
                    val imageColor: Int = argbEvaluator.evaluate(
                        percent,
                        -0x1, getCompatColor(R.color.color_25262a)
                    ) as Int
                    viewBinding.titleBar.setBackgroundColor(bgColor)
                    viewBinding.backIcon.setTintedImageResource(R.drawable.ic_icon_nav_back, imageColor)
                    viewBinding.titleText.alpha = percent
                } else {
                    viewBinding.titleBar.setBackgroundColor(getCompatColor(R.color.white))
                    viewBinding.backIcon.setTintedImageResourceFromColorRes(
                        R.drawable.ic_icon_nav_back,
                        R.color.color_25262a
                    )
                    viewBinding.titleText.alpha = 1f
                    StatusBarUtils.setLightStatusBar(this@FindTalkDetailActivity)
                }
            }
        })
    }

    /**
     * A transparent, full-screen status bar lets the cover image draw beneath it while the header
     * is expanded.
     */
    override fun setSystemStatusBar() {
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setImmersiveLayout(this)
    }

    private fun openEditor() {
        // requireLogin returning false stops here, so the editor never opens for a logged-out
        // user.
        if (!DcAccountManager.requireLogin(this)) {
            return
        }
        AnalyticsTracker.track("Editor_ent_TopicDetailsPage")
        val builder = RouteBuilder(this@FindTalkDetailActivity, CircleConstant.Uri.CIRCLE_DYNAMIC_EDIT)
        // The topic is passed when it is unknown or not a deal topic. isDeal is always sent as the
        // string "true" or "false", with null counting as "false".
        if (talkEntity == null || talkEntity?.isDeal != true) {
            builder.put("talk", talkEntity)
        }
        builder.putString("isDeal", (talkEntity?.isDeal == true).toString())
            .setAnimation(
                cool.dingstock.appbase.R.anim.on_activity_open_enter,
                cool.dingstock.appbase.R.anim.on_activity_open_exit
            )
            .open()
    }

    private var talkEntity: TalkTopicEntity? = null

    /**
     * Fills the header from the loaded topic and applies its rules. Publishing is hidden for
     * userId "F" or a fashion entry. The search bar appears only for deal topics, which also get
     * the search-empty layout instead of CommonEmptyView. The party row is gone when activities is
     * empty.
     */
    private fun bindTopic(entity: TalkTopicEntity) {
        viewBinding.titleText.text = entity.name
        viewBinding.topicCoverImage.loadWithPlaceholder(
            entity.imageMap?.url ?: ""
        )
        viewBinding.topicTitleText.text = entity.name
        viewBinding.descText.text = entity.name
        viewBinding.descText.text = entity.desc
        viewBinding.titleText.alpha = 0f
        if (entity.userId == "F" || fromFashion) {
            publishVisible = false
            viewBinding.publishFrame.hide()
        } else {
            publishVisible = true;
            viewBinding.publishFrame.setInvisibleIf()
        }
        mutual = entity.isMutual
        viewBinding.searchLayer.setGoneIf(entity.isDeal != true)
        if (entity.isDeal != true) pageAdapter.setEmptyView(CommonEmptyView(context))
        else pageAdapter.setEmptyView(R.layout.common_search_empty_layout)
        viewBinding.partyLayer.setGoneIf(CollectionUtil.isEmpty(entity.activities))
        partyAdapter.setList(entity.activities)
    }

    /**
     * Runs during setup, before any topic loads, so a fashion entry never shows the publish button
     * even briefly.
     */
    private fun hidePublishIfFromFashion() {
        if (!fromFashion) {
            return
        }
        publishVisible = false
        viewBinding.publishFrame.isVisible = false
    }

    private var fromFashion: Boolean = false

    private var topicId: String?= ""

    var mutual: Boolean = false

    override fun generateViewModel(): FindTalkDetailViewModel {
        return ViewModelProvider(this).get(FindTalkDetailViewModel::class.java)
    }

    /**
     * Loads the next page, whose result arrives through pagedPosts.
     */
    override fun fetchMoreData() {
        viewModel.loadData()
    }

    private fun refreshData() {
        viewModel.refresh()
    }

    override fun moduleTag(): String = "CIRCLE"

    /**
     * Swaps the list's empty view for the topic-detail empty layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun showRvEmpty() {
        pageAdapter.setEmptyView(R.layout.empty_talk_detail)
    }

    companion object {
        /**
         * The Message.what that scrollHandler treats as a request to fade the publish button in.
         */
        const val MESSAGE_SHOW_PUBLISH = 1
    }
}
