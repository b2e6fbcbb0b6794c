/*
 * Shows one party's details (icon, cover, title, description and a join button) above a paged list
 * of posts. The party id is read from the launch uri, the list is wired, and collectors start on
 * the view model's activity, posts and more-posts flows before the first load. loadData, loadMore
 * and the retry path only start work; the collectors redraw when the view model emits. Work runs
 * only while the activity is resumed. A circle-change event triggers a reload, and the app bar
 * offset fades the title bar from transparent to white.
 */
package cool.dingstock.find.ui.party

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.appbase.entity.event.circle.EventCircleChange
import cool.dingstock.appbase.ext.loadRounded
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.util.setTintedImageResource
import cool.dingstock.appbase.util.setTintedImageResourceFromColorRes
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.find.R
import cool.dingstock.find.databinding.ActivityPartyDetailsBinding
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.post.adapter.DynamicBinderAdapter
import cool.dingstock.post.helper.bindAutoPlay
import cool.dingstock.post.item.DynamicItemBinder
import router.RouteBuilder
import analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlin.math.abs

/**
 * 活动页面
 */
@RouterUri(scheme = "https", host = "app.example", path = ["/community/partyDetails"])
class PartyDetailsActivity : VMBindingActivity<PartyDetailsVM, ActivityPartyDetailsBinding>() {


    /**
     * Item binder for each post, set up to display posts in the party-details style.
     */
    val itemBinder = DynamicItemBinder(this).apply {
        setShowWhere(PostItemShowWhere.PartyDetails)
        setupDefaults()
    }

    /**
     * Starts empty; the postsFlow collector replaces its contents and the morePostsFlow collector
     * appends to them.
     */
    val postAdapter =
        DynamicBinderAdapter(arrayListOf()).apply {
            addItemBinder(
                CircleDynamicBean::class.java,
                itemBinder,
                null
            )
        }


    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Registration happens before the id check, so the early finish path also depends on
        // onDestroy to unregister.
        EventBus.getDefault().register(this)
        val uri = uri
        // A missing id query parameter becomes an empty string, which the next check treats as
        // invalid.
        viewModel.partyId = uri?.getQueryParameter("id") ?: ""
        if (viewModel.partyId.isEmpty()) {
            finish()
            return
        }

        StatusBarUtils.setTranslucentStatus(this)

        // The adapter and the collectors must exist before loadData, or its first emissions would
        // have nothing to render them.
        initRecyclerView()
        initFlow()
        lifecycleScope.launchWhenResumed {
            viewModel.loadData()
        }
    }

    override fun initListeners() {
        viewBinding.ivBack.setOnShakeProofClickListener {
            finish()
        }
        // 参与
        viewBinding.joinLayer.setOnShakeProofClickListener {
            // Returns false when the user is not logged in; in that case nothing is opened.
            if (!DcAccountManager.requireLogin(this)) {
                return@setOnShakeProofClickListener
            }
            // Opens the post editor with the currently loaded party and the view model's talk2
            // value as extras.
            RouteBuilder(this, CircleConstant.Uri.CIRCLE_DYNAMIC_EDIT)
                .withTransition(
                    cool.dingstock.appbase.R.anim.on_activity_open_enter,
                    cool.dingstock.appbase.R.anim.on_activity_open_exit
                )
                .withString("IS_SHOW_DEAL", "false")
                .withParcelable("party", viewModel.activityFlow.value as Parcelable)
                .withParcelable("talk", viewModel.talk)
                .start()

        }
        // 加载更多
        postAdapter.loadMoreModule.setOnLoadMoreListener {
            // loadMore only starts the request; appending the page and ending the load-more state
            // happen in the morePostsFlow collector.
            lifecycleScope.launchWhenResumed {
                viewModel.loadMorePost()
            }
        }


        // Scroll distance over which the title bar fades, 150 dp in pixels.
        val offsetMax = SizeUtils.dpToPx(150F)
        val evaluator = ArgbEvaluator()
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val offset = abs(verticalOffset)
            LogUtil.e("offset," + offset)
            // Offset 0 means fully expanded: transparent bar, white back icon, hidden title and
            // light status-bar text.
            if (offset == 0) {
                viewBinding.ivBack.alpha = 1F
                viewBinding.titleBar.setBackgroundResource(R.color.transparent)
                viewBinding.ivBack.setTintedImageResource(
                    R.drawable.ic_icon_nav_back,
                    Color.WHITE
                )
                viewBinding.tvTitle.alpha = 0F
                StatusBarUtils.setStatusBarTextLight(this)
            } else if (offset in 0..offsetMax) {
                // Because offset 0 is caught above, this branch covers 1..offsetMax. For example,
                // if offsetMax were 300 px and the offset 150 px, the scale is 0.5, so the
                // background, icon and title are half way through the fade. The status-bar text is
                // left as it was.
                val scale = offset.toFloat() / offsetMax
                val bgColor = evaluator.evaluate(
                    scale,
                    getCompatColor(R.color.transparent),
                    getCompatColor(R.color.white)
                ) as Int
                val iconColor = evaluator.evaluate(
                    scale,
                    Color.WHITE,
                    getCompatColor(R.color.color_25262a)
                ) as Int
                viewBinding.titleBar.setBackgroundColor(
                    bgColor
                )
                viewBinding.ivBack.setTintedImageResource(
                    R.drawable.ic_icon_nav_back,
                    iconColor
                )
                viewBinding.tvTitle.alpha = scale
            } else {
                // Past offsetMax the bar is fully white with a dark icon and dark status-bar text.
                viewBinding.titleBar.setBackgroundColor(getCompatColor(R.color.white))
                viewBinding.ivBack.setTintedImageResourceFromColorRes(
                    R.drawable.ic_icon_nav_back,
                    R.color.color_25262a
                )
                viewBinding.tvTitle.alpha = 1F
                StatusBarUtils.setLightStatusBar(this)
            }
        })
    }

    /**
     * Runs on the main thread; any circle change reloads the whole page once the activity is
     * resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicChange(event: EventCircleChange) {
        lifecycleScope.launchWhenResumed {
            viewModel.loadData()
        }
    }

    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        lifecycleScope.launchWhenResumed {
            // The loading state is posted first so the status view leaves its error state before
            // the reload starts.
            viewModel.postStateLoading()
            viewModel.loadData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregisters only when the activity is leaving for good, so a pause with the activity
        // still alive keeps the event subscription.
        if (this@PartyDetailsActivity.isFinishing) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun moduleTag(): String = "POST"

    fun initFlow() {
        lifecycleScope.launchWhenResumed {
            // Emissions with an empty or null id are skipped, so no empty party is drawn.
            viewModel.activityFlow.filter {
                it.id.isNullOrEmpty().not()
            }.collect { item ->
                if (viewModel.hasMore) {
                    AnalyticsTracker.trackEvent("EnterSource_ActivityDetailsP", "name", item.title)
                    viewModel.hasMore = false
                }
                viewBinding.partyIv.loadRounded(item.icon)
                viewBinding.partyTitleTv.text = item.title
                viewBinding.partyCoverIv.loadWithPlaceholder(item.bgImgUrl)
                viewBinding.partyDescTv.text = item.desc
                // The button is enabled only when isExpired is exactly false; a null value leaves
                // it disabled but keeps the icon visible.
                viewBinding.joinLayer.isEnabled = item.isExpired == false
                viewBinding.joinIv.setGoneIf(item.isExpired == true)
                viewBinding.joinTv.text =
                    if (item.isExpired == true) "活动已结束" else "参与活动"
            }
        }
        lifecycleScope.launchWhenResumed {
            // collectLatest drops the handling of an older list when a newer one arrives; each
            // list replaces the adapter's contents.
            viewModel.postsFlow.collectLatest {
                postAdapter.setList(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.morePostsFlow.collectLatest {
                // A null page counts as empty.
                val newList = it ?: arrayListOf()
                // The loading state is cleared first, then either the list is marked as having no
                // more pages or the new items are appended.
                postAdapter.loadMoreModule.loadMoreComplete()
                if (newList.isEmpty()) {
                    postAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    postAdapter.addData(newList)
                }
            }
        }

    }


    fun initRecyclerView() {
        viewBinding.postRv.apply {
            adapter = postAdapter
            layoutManager = LinearLayoutManager(this@PartyDetailsActivity)
            // Ties post auto-play on this list to the activity's lifecycle.
            bindAutoPlay(this, lifecycle)
        }
        postAdapter.bindLifecycle(lifecycle)
    }

}
