/*
 * Hosts the home recommended post list as a child fragment, with a hot-rank header and a draggable
 * top card laid over the list. initVariables reuses or creates the child HomePostListFragment and
 * wires its load-state and refresh callbacks. It then builds the header adapter, adds the header
 * to the child list and starts the LiveData observers. Hot-rank data flows from the view model
 * into setHotItem. HomeData is cached in postData and pushed into the card only when the child
 * reports a finished refresh. Pull-to-refresh reloads home data, the hot list and the child list,
 * and it ends when the child reports back.
 */
package cool.dingstock.post.list.recommend

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import config.ConfigManager
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.lib_base.entity.bean.home.HomeData
import cool.dingstock.appbase.entity.bean.home.HotRankItemEntity
import cool.dingstock.appbase.entity.bean.home.HotRankType
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.LogUtil
import cool.dalrora.lib_base.widget.card.touch.ItemTouchHelperCallback
import cool.dingstock.post.R
import cool.dingstock.post.databinding.FragmentHomeRecommedPostListBinding
import cool.dingstock.post.databinding.PostHotListHeaderLayoutNewBinding
import cool.dingstock.post.databinding.PostHotListItemLayoutBinding
import cool.dingstock.post.helper.CardSizeHelper
import cool.dingstock.post.helper.ViewTouchBindHelper
import cool.dingstock.post.list.HomePostListFragment
import cool.dingstock.post.list.PostLoadState
import cool.dingstock.post.list.listener.IRefreshListener
import router.RouteBuilder
import analytics.AnalyticsTracker

class HomeRecommendListFragmentNew :
    VmBindingLazyFragment<HomeRecommendPostListVM, FragmentHomeRecommedPostListBinding>() {

    /**
     * Either found in childFragmentManager after the fragment is recreated, or created and added
     * in initVariables.
     */
    private var homePostFragment: HomePostListFragment? = null
    /**
     * Inflated once on first use, then handed to the child list as its header in initVariables;
     * setHotItem and updateTopItem mutate this same instance.
     */
    private val headerBinding: PostHotListHeaderLayoutNewBinding by lazy {
        PostHotListHeaderLayoutNewBinding.inflate(layoutInflater)
    }

    /**
     * The latest HomeData from viewModel.homeData. updateCardVisible(true) reads it to fill the
     * card, and initVariables reads it to seed a newly created child.
     */
    var postData: HomeData? = null
    private val viewTouchBindHelper: ViewTouchBindHelper by lazy {
        ViewTouchBindHelper()
    }

    /**
     * Starts empty. initHotProductAdapter registers the item binder, and setHotItem replaces the
     * whole list.
     */
    private val hotRankAdapter: DcBaseBinderAdapter =
        DcBaseBinderAdapter(ArrayList())

    /**
     * Receives the top card's drag-state changes, forwarded from the listener installed in
     * updateCardVisible(true).
     */
    var onStateChangedListener: OnCardTouchChangeListener? = null

    interface OnCardTouchChangeListener {
        fun onDragStateChanged(dragState: ItemTouchHelperCallback.DragStateEnum)
    }

    companion object {
        fun create(): HomeRecommendListFragmentNew {
            val fragment = HomeRecommendListFragmentNew()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before updateCardVisible, which sizes the card from CardSizeHelper.cardWidth
        // and cardHeight.
        CardSizeHelper.init()
    }

    /**
     * 初始化热卖商品
     */
    private fun initHotProductAdapter() {
        hotRankAdapter.addItemBinder(
            HotRankItemEntity::class.java,
            object :
                BaseViewBindingItemBinder<HotRankItemEntity, PostHotListItemLayoutBinding>() {
                override fun onConvert(binding: PostHotListItemLayoutBinding, data: HotRankItemEntity) {
                    binding.name.text = data.title
                    val logoView = binding.logo
                    val iconUrl = data.icon
                    // A null or empty icon hides the logo and skips loading, so no request is made
                    // for a missing URL.
                    logoView.setGoneIf(iconUrl.isNullOrEmpty())
                    if (!iconUrl.isNullOrEmpty()) {
                        logoView.loadWithPlaceholder(iconUrl)
                    }

                    binding.root.setOnShakeProofClickListener {
                        // A null title is tracked as an empty string rather than null.
                        AnalyticsTracker.track("HotList_Details", "name", data.title ?: "")
                        // Ad items open their own targetUrl, and every other type opens the
                        // hot-rank detail route with the item id.
                        when (data.type) {
                            HotRankType.ad -> {
                                RouteBuilder(context, data.targetUrl).start()
                            }

                            else -> {
                                RouteBuilder(context, CircleConstant.Uri.HOT_RANK_DETAIL).withParam("id", data.id).start()
                            }
                        }
                    }
                }

                override fun createBinding(parent: ViewGroup, viewType: Int):
                        PostHotListItemLayoutBinding =
                    PostHotListItemLayoutBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
            })
        headerBinding.recyclerView.adapter = hotRankAdapter
        //设置网格布局
        headerBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)

    }

    private fun initObserver() {
        //默认加载商圈
        viewModel.loadSuccess.observe(viewLifecycleOwner) {
            // Only a non-null config with a non-null dealTalkId sets the child's topic and reloads
            // it; otherwise a load success changes nothing.
            ConfigManager.getInstance().getConfigData()?.let {
                val talkId = it.dealTalkId
                if (talkId != null) {
                    homePostFragment?.setTopicId(talkId)
                    homePostFragment?.reload()
                }
            }
        }

        viewModel.hotRankList.observe(viewLifecycleOwner) {
            setHotItem(it)
        }

        //接收homeData，用于更新顶部卡片
        viewModel.homeData.observe(viewLifecycleOwner) {
            postData = it
        }
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        viewModel.loadHotRankList()
    }

    /**
     * 更新Card显示状态
     */
    private fun updateCardVisible(visible: Boolean) {
        // Only true does anything; a call with false leaves the card untouched.
        if (visible) {
            LogUtil.d("推荐动态 显示Card")
            val card = viewBinding.touchCardView
            val lp = card.layoutParams
            // Float sizes are truncated by toInt, so 312.8 becomes 312 pixels.
            lp.width = CardSizeHelper.cardWidth().toInt()
            lp.height = CardSizeHelper.cardHeight().toInt()
            card.layoutParams = lp
            // Sets the drag listener again every time this branch runs, forwarding each state to
            // onStateChangedListener when one is set.
            card.itemTouchHelperCallback.setOnDragStateChangedListener { dse ->
                onStateChangedListener?.onDragStateChanged(dse)
            }

            //将card置于顶层
            card.bringToFront()
            card.setInvisibleIf(true)
            // With no HomeData received yet, the card keeps whatever data it already had.
            postData?.let {
                updateTopItem(it)
            }
        }
    }

    override fun initListeners() {
        mStatusView?.setOnRetryClickListener {
            viewModel.loadHotRankList()
        }

        // A pull loads new HomeData for the card and also runs refresh for the hot list and the
        // child posts.
        viewBinding.refreshLayout.setOnRefreshListener {
            //当刷新的时候下拉刷新下面的动态
            viewModel.loadHomeData()
            refresh()
        }
    }

    override fun initVariables(
        rootView: View?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // A recreated fragment already holds its child in childFragmentManager. Taking the
        // HomeRecommend one here makes homePostFragment non-null, so the add below is skipped and
        // no second child is stacked.
        if (childFragmentManager.fragments.size > 0) {
            childFragmentManager.fragments.forEach {
                if (it is HomePostListFragment && it.postType == PostItemShowWhere.HomeRecommend) {
                    homePostFragment = (it)
                    homePostFragment?.reload()
                    // A reused child gets both callbacks. A newly created child only gets
                    // finishRefresh, with an empty onLoadStart.
                    homePostFragment?.setPostLoadState(postLoadState = object : PostLoadState {
                        override fun onLoadStart() {
                            //隐藏卡片
                            updateCardVisible(false)
                        }

                        override fun finishRefresh() {
                            //将卡片显示出来
                            updateCardVisible(true)
                        }
                    })
                }
            }
        }

        if (homePostFragment == null) {
            homePostFragment = HomePostListFragment.newInstance(PostItemShowWhere.HomeRecommend)
            homePostFragment?.setPostData(postData?.posts)
            homePostFragment?.setPostLoadState(postLoadState = object : PostLoadState {
                override fun onLoadStart() {
                }

                override fun finishRefresh() {
                    //将卡片显示出来
                    updateCardVisible(true)
                }
            })
            // Commits asynchronously, placing the child in deal_content_layer.
            childFragmentManager.beginTransaction()
                .add(R.id.deal_content_layer, homePostFragment!!).commit()
        }

        // Set on both the reused and the new child. Before the child refreshes, its view model's
        // next key is set, and when it finishes, the outer refresh animation stops.
        homePostFragment?.setRefreshListener(refreshListener = object : IRefreshListener {
            override fun onRefreshStart() {
                homePostFragment!!.viewModel.setNextKey("")
            }

            override fun finishRefresh() {
                viewBinding.refreshLayout.finishRefresh()
            }
        })
        // The hot block stays gone until setHotItem receives a non-empty list. The adapter is
        // built before the header is attached, and the observers start last so their callbacks
        // find homePostFragment assigned.
        updateCardVisible(false)
        headerBinding.hotContainer.setGoneIf(true)
        initHotProductAdapter()
        homePostFragment?.addHeader(headerBinding.root)

        initObserver()

    }

    fun refresh() {
        viewModel.loadHotRankList()
        homePostFragment?.refresh()
        val owner = viewLifecycleOwnerLiveData.value ?: return
        homePostFragment?.viewModel?.postListEvent?.let { event ->
            event.removeObservers(owner)
            event.observe(owner) {
                viewBinding.refreshLayout.finishRefresh()
            }
        }
    }

    fun setHotItem(list: ArrayList<HotRankItemEntity>) {
        // An empty list hides the whole block. With 2 items the background, line and big logo are
        // gone and the small logo shows; with 3 or more items the reverse holds.
        headerBinding.hotContainer.setGoneIf(list.isEmpty())
        headerBinding.backgroundView.setGoneIf(list.size <= 2)
        headerBinding.lineView.setGoneIf(list.size <= 2)
        headerBinding.smallLogo.setGoneIf(list.size > 2)
        headerBinding.bigLogo.setGoneIf(list.size <= 2)
        hotRankAdapter.setList(list)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun updateTopItem(homeData: HomeData) {
        // A HomeData without items leaves both the header item and the card unchanged.
        if (homeData.items != null) {
                headerBinding.homeItem.setData(homeData)
                viewBinding.touchCardView.setData(homeData.items?.cardItems)
                // Passes lambdas rather than views, so the helper gets the header card's touch
                // view and the overlay card at the moment it needs them.
                viewTouchBindHelper.bind({ headerBinding.homeItem.viewBinding.transverseCardView.touchCardView }, {
                    viewBinding.touchCardView
                })
        }
    }
}
