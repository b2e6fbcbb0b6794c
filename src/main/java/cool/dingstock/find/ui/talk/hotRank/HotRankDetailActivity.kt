/*
 * Shows one hot-discussion topic and its posts. The topic id comes from the route's id query
 * parameter. The view model loads the topic and its first page of posts, and three coroutines that
 * run while resumed push the topic header, the full post list and each further page into the
 * views. Header rendering is handed to TopicDetailRenderer, which calls back into showAvatars and
 * the binding. The collapsing app bar fades the title bar from transparent to white over the first
 * 150 dp of scroll, and an EventBus subscription reloads everything when a circle post changes.
 */
package cool.dingstock.find.ui.talk.hotRank

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.appbase.entity.bean.home.HotRankItemEntity
import cool.dingstock.appbase.entity.event.circle.EventCircleChange
import cool.dingstock.appbase.helper.SkeletonHelper as TipPresenter
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.find.R
import cool.dingstock.find.databinding.ActivityHotRankDetailBinding
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.post.adapter.DynamicBinderAdapter
import cool.dingstock.post.helper.enableAutoPlay
import cool.dingstock.post.item.DynamicItemBinder
import imageloader.ImageLoader2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteBuilder
import kotlin.math.abs

@RouterUri(
    scheme = "https",
    host = "app.example",
    path = ["/community/hotRank"]
)
class HotRankDetailActivity : VMBindingActivity<HotRankDetailViewModel, ActivityHotRankDetailBinding>() {
    /**
     * Every CircleDynamicBean in the adapter below is drawn through this binder, which is set to
     * the hot-topic-details form.
     */
    val itemBinder = DynamicItemBinder(this).apply { setShowWhere(PostItemShowWhere.HotTalkDetails) }
    private val adapter = DynamicBinderAdapter(ArrayList()).apply {
        addItemBinder(CircleDynamicBean::class.java, itemBinder, null)
    }

    /**
     * Covers the post list with a skeleton layout until the first full post list arrives.
     */
    val skeletonHelper = TipPresenter()


    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Unregistering happens in onPause once the activity is finishing, and otherwise in
        // onDestroy.
        EventBus.getDefault().register(this)
        val id = uri?.getQueryParameter("id")
        viewModel.topicId = id ?: ""
        // A missing or empty id query parameter leaves nothing to load, so the screen closes at
        // once.
        if (viewModel.topicId.isEmpty()) {
            finish()
            return
        }
        StatusBarUtils.setTranslucentStatus(this)
        setupRecyclerView()
        observeViewModel()
        // The skeleton is shown before loadData so that the first postsFlow emission can hide it.
        lifecycleScope.launchWhenResumed {
            skeletonHelper.show(
                viewBinding.rvTopicPost, R.layout.layout_skeleton_home_common_list
            )
            viewModel.loadData()
        }
    }

    private fun setupRecyclerView() {
        val emptyView = CommonEmptyView(context)
        emptyView.setTextColor(ContextCompat.getColor(context, R.color.color_25262a))
        adapter.setEmptyView(emptyView)
        viewBinding.rvTopicPost.apply {
            adapter = this@HotRankDetailActivity.adapter
            layoutManager = LinearLayoutManager(this@HotRankDetailActivity)
            enableAutoPlay(this, lifecycle)
        }
        adapter.bindLifecycle(lifecycle)
    }

    private fun observeViewModel() {
        lifecycleScope.launchWhenResumed {
            // Topic entities with a null or empty id are dropped, so the header is only rendered
            // for a topic that actually loaded.
            viewModel.discussFlow
                .filter { !it.id.isNullOrEmpty() }
                .collect(TopicDetailRenderer(this@HotRankDetailActivity))
        }
        lifecycleScope.launchWhenResumed {
            // postsFlow replaces the whole list, so a first load or a reload starts paging over
            // from these items.
            viewModel.postsFlow.collectLatest {
                adapter.setList(it)
                skeletonHelper.hide()
            }
        }
        lifecycleScope.launchWhenResumed {
            // Each page first ends the pending load-more. An empty or null page marks the end of
            // loading; any other page is appended after the current items.
            viewModel.pageFlow.collectLatest { list ->
                val data = list ?: ArrayList()
                adapter.loadMoreModule.loadMoreComplete()
                if (data.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    adapter.addData(data)
                }
            }
        }
    }


    override fun initListeners() {
        viewBinding.ivBack.setOnShakeProofClickListener { finish() }
        viewBinding.joinLayer.setOnShakeProofClickListener {
            // The post editor opens only when requireLogin returns true. The hot topic is passed
            // as a HotRankItemEntity built from the discussion's id and title, or as null when
            // discuss2 is not set.
            if (DcAccountManager.requireLogin(this@HotRankDetailActivity)) {
                RouteBuilder(this@HotRankDetailActivity, CircleConstant.Uri.CIRCLE_DYNAMIC_EDIT)
                    .setTransition(
                        cool.dingstock.appbase.R.anim.on_activity_open_enter,
                        cool.dingstock.appbase.R.anim.on_activity_open_exit
                    )
                    .withString("IS_SHOW_DEAL", "false")
                    .withBoolean("IS_DISCUSS", true)
                    .withExtra(
                        "hot",
                        viewModel.discuss?.run { HotRankItemEntity(id, title) })
                    .start()
            }
        }
        // loadMore runs in a coroutine that only proceeds while resumed, and the page it loads
        // comes back through pageFlow.
        adapter.loadMoreModule.setOnLoadMoreListener {
            lifecycleScope.launchWhenResumed {
                viewModel.loadMore()
            }
        }
        // Scroll distance, in pixels, over which the header cross-fades.
        val widthDimen = SizeUtils.dpToPx(150f)
        val evaluator = ArgbEvaluator()
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val absOffset = abs(verticalOffset)
            // At the very top the bar is transparent and only the avatars and count show. Past
            // widthDimen the bar is white and only the title shows. In between, everything follows
            // progress.
            when {
                absOffset == 0 -> {
                    viewBinding.titleBar.setBackgroundResource(cool.dingstock.find.R.color.transparent)
                    viewBinding.tvTitle.alpha = 0f
                    viewBinding.fLayoutUsers.alpha = 1f
                    viewBinding.tvDiscussNumber.alpha = 1f
                }

                absOffset in 0..widthDimen -> {
                    // Example: with widthDimen 450 px and 150 px scrolled, progress is 1/3. The
                    // title is then a third visible, and the avatars and count are two thirds
                    // visible.
                    val progress = absOffset * 1.0f / widthDimen
                    val color = evaluator.evaluate(
                        progress,
                        getCompatColor(cool.dingstock.find.R.color.transparent),
                        getCompatColor(cool.dingstock.find.R.color.white)
                    ) as Int
                    //渐变过程
                    viewBinding.titleBar.setBackgroundColor(color)
                    viewBinding.tvTitle.alpha = progress
                    viewBinding.fLayoutUsers.alpha = 1f - progress
                    viewBinding.tvDiscussNumber.alpha = 1f - progress
                }

                else -> {
                    //全部固定不动
                    viewBinding.titleBar.setBackgroundColor(getCompatColor(cool.dingstock.find.R.color.white))
                    viewBinding.tvTitle.alpha = 1f
                    viewBinding.fLayoutUsers.alpha = 0f
                    viewBinding.tvDiscussNumber.alpha = 0f
                }
            }
        })
    }

    /**
     * Any circle change reloads the topic and its posts, and the new list refills the adapter
     * through postsFlow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicChange(event: EventCircleChange) {
        //话题帖子关联
        lifecycleScope.launchWhenResumed {
            viewModel.loadData()
        }
    }

    /**
     * Adds up to three round 15 dp avatars to usersLayout, each starting half an avatar further
     * right than the one before, so they overlap by half. Views already in the layout are left in
     * place.
     */
    fun showAvatars(avatars: ArrayList<String>) {
        if (avatars.isEmpty()) {
            return
        } else {
            val size = SizeUtils.dpToPx(15f)
            var margin = 0
            avatars.forEachIndexed { index, url ->
                if (index >= 3) {
                    // Because forEachIndexed is inline, this return leaves showAvatars itself, so
                    // any urls after the third are skipped.
                    return
                }
                val imageView = RoundImageView(context).apply {
                    this.type = 2
                    borderWidth = SizeUtils.dpToPx(0.5f)
                    borderColor = ContextCompat.getColor(context, cool.dingstock.find.R.color.white)
                }
                viewBinding.fLayoutUsers.addView(imageView, size, size)
                (imageView.layoutParams as RelativeLayout.LayoutParams).apply {
                    marginStart = margin
                    imageView.layoutParams = this
                }
                // Example: with size 45 px, the margins run 0, 22 and 44 px.
                margin += size / 2
                ImageLoader2.loadImage(
                    url,
                    imageView,
                    viewBinding.titleBar,
                    cool.dingstock.find.R.drawable.default_avatar
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Because the subscription is kept while paused, a post change made on another screen
        // still queues the reload, which runs when this screen resumes.
        if (isFinishing) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        lifecycleScope.launchWhenResumed {
            // The loading state is shown again before the retry reloads.
            viewModel.showLoading()
            viewModel.loadData()
        }
    }

    override fun moduleTag(): String = "POST"
}
