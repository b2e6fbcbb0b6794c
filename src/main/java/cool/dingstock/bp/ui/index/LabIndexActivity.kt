/*
 * Shows the lab index screen, which has a header with a banner, a grid of icons, a row of category
 * tabs, a row of platform tabs under it, and a paged goods list. The view model publishes LiveData
 * that observeViewModel binds into the views and adapters. Clicks, pull-to-refresh, load-more and
 * tab selections call back into the view model. selectedMap is shared with the two tab listeners
 * and remembers the platform picked for each category startAt, so a rebuild can restore it. The
 * binders and observers must be attached before the first loadLabIndex, and the EventBus
 * registration is undone in onDestroy.
 */
package cool.dingstock.bp.ui.index

import cool.dingstock.appbase.router.DcRouter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.sankuai.waimai.router.annotation.RouterUri
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.entity.bean.home.bp.BpCategoryEntity
import cool.dingstock.appbase.entity.bean.home.bp.BpIconEntity
import cool.dingstock.appbase.entity.bean.home.bp.BpLabIndexEntity
import cool.dingstock.appbase.entity.bean.home.bp.GoodsItemEntity
import cool.dalrora.appbase.entity.event.account.EventIsAuthorized
import cool.dalrora.appbase.entity.event.bp.BpRefreshTipEvent
import cool.dalrora.appbase.entity.event.bp.BpRemindEvent
import cool.dingstock.appbase.ext.dp
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.helper.TipPresenter
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.refresh.DcRefreshHeader
import cool.dingstock.appbase.util.ColorUtils
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.applyStatusBarPlaceholder
import cool.dingstock.appbase.util.isLightMode
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.ActivityLabIndexBinding
import cool.dingstock.bp.ui.index.itemView.BPGoodsItemBinder
import cool.dingstock.bp.ui.index.itemView.BPLabIndexBinder
import cool.dingstock.bp.ui.index.itemView.GoodItemClickListener
import cool.dingstock.lib_base.util.SizeUtils
import router.RouteBuilder
import analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import cool.dingstock.appbase.widget.stateview.StatusView
import kotlin.math.abs
import kotlin.math.min

@RouterUri(scheme = "https", host = "app.shop.example", path = ["/lab"])
class LabIndexActivity: VMBindingActivity<LibIndexViewModel, ActivityLabIndexBinding>() {

    /**
     * Adapter for the icon grid, refilled from iconList on every labIndex emission.
     */
    private val tabAdapter: DcBaseBinderAdapter by lazy {
        DcBaseBinderAdapter(arrayListOf())
    }

    private val tabItemBinder: BPLabIndexBinder by lazy {
        BPLabIndexBinder()
    }

    /**
     * Adapter for the goods list. labIndex and goodsList replace its rows, and moreGoodsList
     * appends to them. It also owns the load-more state that the observers below switch on and
     * off.
     */
    val adapter: DcBaseBinderAdapter by lazy {
        DcBaseBinderAdapter(arrayListOf())
    }

    private val goodsItemBinder: BPGoodsItemBinder by lazy {
        BPGoodsItemBinder()
    }

    /**
     * Maps a category's startAt to the platform label last picked in it. PlatTypeTabListener
     * writes it, while bindPlatTabs and CategoryTabListener read it. It is cleared on
     * pull-to-refresh, so a reload falls back to each category's first platform.
     */
    val selectedMap = HashMap<Long, String>()

    /**
     * Skeleton placeholder shown over the root before the first load and hidden once labIndex
     * delivers data.
     */
    private val skeleton = TipPresenter()

    private fun observeViewModel() {

        with(viewModel){

            // Each parsed goods detail opens the detail route, carrying the entity under the
            // GOOD_DETAIL key.
            goodDetail.observe(this@LabIndexActivity){
                DcRouter(HomeConstant.Uri.BP_GOODS_DETAIL).put("GOOD_DETAIL",it).navigate()
            }

            labIndex.observe(this@LabIndexActivity) {
                // A null remindListCount counts as 0, which shows 0 and also hides the badge.
                viewBinding.hintListCount.text = (it.remindListCount?:0).toString()
                viewBinding.hintListCount.setGoneIf((it.remindListCount?:0) == 0)
                // Category tabs are rebuilt before the list is set. Selecting a tab there leads to
                // loadGoods, and its goodsList result later replaces this first page.
                bindCategoryTabs(it)
                bindHeader(it)
                adapter.setList(it.products?.list)
                tabAdapter.setList(it.icons)
                skeleton.hideTip()
            }

            goodsList.observe(this@LabIndexActivity) {
                adapter.setList(it)
                // A fresh first page turns paging back on, also for a page that does not fill the
                // screen, so an earlier loadMoreEnd cannot block the new list.
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
            }

            moreGoodsList.observe(this@LabIndexActivity) {
                // An empty page ends paging: loadMoreEnd stops further load-more calls until
                // goodsList turns paging back on. A non-empty page is appended and paging stays
                // open.
                if (it.size == 0) {
                    adapter.loadMoreModule.loadMoreComplete()
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }

            loading.observe(this@LabIndexActivity) {
                // Any loading emission, whatever its value, stops the pull-to-refresh animation.
                viewBinding.bpIndexRefresh.finishRefresh()
            }

            updatedItem.observe(this@LabIndexActivity) {
                // indexOf compares with equals, so the updated item must equal a row in
                // adapter.data. When nothing matches, indexOf returns -1 and no row is redrawn.
                val index = adapter.data.indexOf(it)
                if (index >= 0) {
                    adapter.notifyItemChangedAt(index)
                }
            }

            remindCount.observe(this@LabIndexActivity){
                // A new remind count sets the badge text, hides the badge at 0 and pulses it.
                viewBinding.hintListCount.text = it.toString()
                viewBinding.hintListCount.setGoneIf(it == 0)
                pulseView(viewBinding.hintListCount)
            }
        }

    }

    override fun initListeners() {
        viewBinding.useHintLin.setOnShakeProofClickListener {
            AnalyticsTracker.track("BpSecKill_click_Tutorial")
            viewModel.openLink("tutorialVideo",context)
        }
        viewBinding.searchLayer.setOnShakeProofClickListener {
            //搜索界面
            DcRouter(HomeConstant.Uri.BP_LINK_PARSE).navigate()
        }
        viewBinding.backIv.setOnShakeProofClickListener {
            this.finish()
        }
        // Refresh forgets every remembered platform choice before reloading the index.
        viewBinding.bpIndexRefresh.setOnRefreshListener{
            selectedMap.clear()
            viewModel.loadLabIndex()
        }
        viewBinding.hintListLin.setOnShakeProofClickListener {
            // When requireLogin returns false the handler stops, so the wishlist opens and is
            // tracked only for a logged-in user.
            if (!DcAccountManager.requireLogin(context)) {
                return@setOnShakeProofClickListener
            }
            //心愿单页面
            DcRouter(HomeConstant.Uri.REMIND_LIST).navigate()
            AnalyticsTracker.track("BpSecKill_click_Wishlist")
        }
        // A tap on an item sends its linkUrl to parseLink, and the result comes back through
        // goodDetail. A tap on buy routes to shopUrl, using an empty string when it is null.
        goodsItemBinder.clickListener4 = (object : GoodItemClickListener {
            override fun onItemClick(item: GoodsItemEntity) {
                viewModel.parseLink(item.linkUrl)
            }

            override fun onBuyClick(item: GoodsItemEntity) {
                DcRouter(item.shopUrl ?: "").navigate()
            }

            override fun onRemindClick(item: GoodsItemEntity) {
                // Items already reminded ignore the tap, so this path never calls addRemind twice
                // for the same item.
                if (item.isReminded) {
                    return
                }
                viewModel.addRemind(item)
            }

        })
        // Fires near the end of the list, and its page comes back through moreGoodsList.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMoreGoods()
        }
    }

    override fun initStatusView() {
        // Builds the status view once, wrapping rootFrame, so later calls keep the same instance.
        if (mStatusView == null) {
            mStatusView = StatusView.Companion.newBuilder().with(this).wrap(viewBinding.rootFrame).build()
        }
    }

    private fun initView() {
        val dcRefreshHeader = DcRefreshHeader(this)
        // The refresh header is transparent, so the header behind it stays visible while pulling.
        dcRefreshHeader.setBackgroundColor(getCompatColor(R.color.transparent))
        viewBinding.bpIndexRefresh.setRefreshHeader(dcRefreshHeader)
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Registration here pairs with unregister in onDestroy. Without it the @Subscribe handlers
        // below never run.
        EventBus.getDefault().register(this)
        initView()
        //监听 appBar 滚动事件
        val mOffSet = 100
        // The scroll-driven top bar is wired only in light mode. In dark mode the bar keeps the
        // background from its layout.
        if (isLightMode()) {
            val corners1 = floatArrayOf(
                dpToPx(mOffSet),
                dpToPx(mOffSet),
                dpToPx(mOffSet),
                dpToPx(mOffSet),
                dpToPx(mOffSet),
                dpToPx(mOffSet),
                dpToPx(mOffSet),
                dpToPx(mOffSet)
            )
            val shape = GradientDrawable()
            // finalOffSet is 100dp converted to pixels, and the app bar's scroll distance is
            // measured against it.
            val finalOffSet = SizeUtils.dp2px(mOffSet.toFloat())
            //设置背景渐变动画
            viewBinding.homeFragmentAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (abs(verticalOffset) > finalOffSet) {
                    // Once scrolled past 100dp the top bar is solid white.
                    viewBinding.topBar.setBackgroundResource(R.color.white)
                } else if (abs(verticalOffset) <= 0) {
                    //渐变数值 = 距离
                    var offsetAlpha = min(
                        abs(verticalOffset).toFloat() / finalOffSet,
                        1f
                    )
                    shape.cornerRadii = corners1
                    val color1 = ColorUtils.blendColors(
                        getCompatColor(R.color.color_blue),
                        getCompatColor(R.color.black), offsetAlpha
                    )
                    shape.cornerRadii = corners1
                    shape.setColor(color1)
                    // At offset 0 the top bar is transparent. offsetAlpha here is 0, so the blend
                    // starts from color_blue.
                    viewBinding.topBar.setBackgroundResource(R.color.transparent)
                } else {
                    //渐变数值 = 距离
                    var offsetAlpha = min(
                        abs(verticalOffset).toFloat() / finalOffSet,
                        1f
                    )
                    //title 渐显
                    val colorAlpha = (abs(verticalOffset).toFloat() / finalOffSet * 255).toInt()//标题 alpha 值
                    // The alpha grows linearly with distance. At 50dp of the 100dp threshold it is
                    // (50/100*255).toInt() = 127, a half-transparent white. This branch runs only
                    // for 0 < |offset| <= finalOffSet, so the alpha stays within 0..255.
                    val color = Color.argb(
                        colorAlpha,
                        255,
                        255,
                        255
                    )
                    viewBinding.topBar.setBackgroundColor(color)
                    shape.cornerRadii = corners1
                    val color1 = ColorUtils.blendColors(
                        getCompatColor(R.color.color_blue),
                        getCompatColor(R.color.black),
                        offsetAlpha
                    )
                    shape.cornerRadii = corners1
                    shape.setColor(color1)
                }
            })
        }
        // Binders and observers are set up before loadLabIndex, so the first emission finds both
        // ready. The skeleton shown in between is hidden by the labIndex observer.
        setupRecyclerViews()
        observeViewModel()
        skeleton.showTip(viewBinding.root, R.layout.layout_skeleton_lab)
        viewModel.loadLabIndex()
    }

    private fun setupRecyclerViews() {
        // Only GoodsItemEntity rows have a binder. CommonEmptyView is shown while the list has no
        // rows.
        adapter.addItemBinder(GoodsItemEntity::class.java, goodsItemBinder)
        viewBinding.mineDrawerRv.adapter = adapter
        viewBinding.mineDrawerRv.layoutManager = LinearLayoutManager(this)
        adapter.setEmptyView(CommonEmptyView(this))

        tabAdapter.addItemBinder(BpIconEntity::class.java,tabItemBinder)
        viewBinding.rvTab.adapter = tabAdapter
        // Icons are laid out in a two-column grid.
        viewBinding.rvTab.layoutManager = GridLayoutManager(this,2)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Login events and tip-refresh events both reload the whole index on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(entity: EventIsAuthorized) {
        viewModel.loadLabIndex()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshTipIcon(event: BpRefreshTipEvent) {
        viewModel.loadLabIndex()
    }

    /**
     * Sets the badge to the event's count, hidden at 0 or below. It then flips isReminded on the
     * first goods row whose id matches and redraws that row, adding headerLayoutCount because
     * adapter positions count header views. The return stops the scan at the first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemindRemove(bpRemindEvent: BpRemindEvent) {
        adapter.data.forEachIndexed { index, any ->
            try {
                viewBinding.hintListCount.text = bpRemindEvent.count.toString()
                viewBinding.hintListCount.setGoneIf(bpRemindEvent.count <= 0)
            }catch (e:Exception){
            }
            if (any is GoodsItemEntity && any.id == bpRemindEvent.id) {
                any.isReminded = bpRemindEvent.isAdd
                adapter.notifyItemChangedAt(index+adapter.headerLayoutCount)
                return
            }
        }
    }

    override fun onStatusViewErrorClick() {
        // Retrying from the error state shows the loading view and reloads the index.
        super.onStatusViewErrorClick()
        showLoadingView()
        viewModel.loadLabIndex()
    }

    private fun bindHeader(labIndexEntity: BpLabIndexEntity) {
        // Header text falls back to fixed defaults when headerInfo or its fields are null. A null
        // or empty image URL leaves the title image as it is.
        viewBinding.tvDesc.text = labIndexEntity.headerInfo?.headerDesc ?: "支持淘宝/天猫/聚划算/京东等平台"

        val url = labIndexEntity.headerInfo?.headerImgUrl
        if (!url.isNullOrEmpty()) {
            val ivTitle =viewBinding.goodsTitleIv
            ivTitle.loadWithPlaceholder( url)
        }

        val searchPlaceholder = labIndexEntity.headerInfo?.searchPlaceholder ?: "粘贴商品口令或链接查询秒抢..."
        viewBinding.tvSearchHint.text =  searchPlaceholder

        // The banner card is hidden when there are no banners. Otherwise the banner is configured
        // and started below.
        viewBinding.cardBannerContainer.setGoneIf(labIndexEntity.banners.isNullOrEmpty())
        val banners = labIndexEntity.banners
        if (banners != null && banners.isNotEmpty()) {
            val bannerLabIndex = viewBinding.bannerLabIndex
            val imageUrls = banners.map { it.imgUrl }
            bannerLabIndex.setAdapter(object : BannerAdapter<String?, BannerImageHolder>(imageUrls) {
                override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
                    // Each page is a ShapeableImageView with 8dp rounded corners. onBindView
                    // loads with Glide the banner's imageUrl.
                    val imageView = ShapeableImageView(parent.context)
                    imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    imageView.shapeAppearanceModel=
                        ShapeAppearanceModel.builder()
                            .setAllCorners(CornerFamily.ROUNDED, dpToPx(8)).build()
                    return BannerImageHolder(imageView)
                }

                override fun onBindView(holder: BannerImageHolder, any: String?, position: Int, size: Int) {
                    Glide.with(this@LabIndexActivity).load(any).into(holder.imageView)
                }
            })
            // index is the page position and indexes straight into banners. A null targetUrl makes
            // the tap do nothing. Otherwise the tap is tracked and routed using the banner's own
            // context.
            bannerLabIndex.setOnBannerListener { _: Any?, index: Int ->
                val url = banners[index]?.linkUrl
                if(url != null){
                    val safeContext = bannerLabIndex.context
                    if(safeContext != null){
                        AnalyticsTracker.track("BpSecKill_click_Banner")
                        RouteBuilder(safeContext,url).navigate()
                    }
                }
            }
            bannerLabIndex.start()
        }
    }

    /**
     * Rebuilds the platform tabs for one category; platTypes must be non-empty. The target tab is
     * the label remembered in selectedMap for startAt, or else platTypes[0]. For example, with [A,
     * B, C] and B remembered, selectIndex becomes 1. Listeners are cleared and attached only after
     * addTab, so the automatic selection of the first added tab loads nothing. selectTab then
     * fires PlatTypeTabListener for any other index, while index 0 counts as a reselect.
     */
    fun bindPlatTabs(categoryEntity: BpCategoryEntity) {
        var platTypes = categoryEntity.platTypes
        val selectPlatType = selectedMap[categoryEntity.startAt]?: platTypes[0]
        viewBinding.goodsTypeTab.clearOnTabSelectedListeners()
        viewBinding.goodsTypeTab.removeAllTabs()
        var selectIndex = 0
        platTypes.forEachIndexed { index, s ->
            val platTabLayer = LayoutInflater.from(this).inflate(
                R.layout.bp_goods_type_tab_layout,
                null
            )
            val newTab = viewBinding.goodsTypeTab.newTab()
            val platTabHolder = PlatTabHolder(platTabLayer)
            if (selectPlatType == s) {
                selectIndex = index
            }
            platTabHolder.label.text = s
            platTabHolder.setSelectedState(false)
            // Only the first platform tab hides its left spacer view.
            platTabHolder.container.setGoneIf(index == 0)
            newTab.customView = platTabLayer
            viewBinding.goodsTypeTab.addTab(newTab)
        }
        viewBinding.goodsTypeTab.addOnTabSelectedListener(PlatTypeTabListener(platTypes,this,categoryEntity))
        viewBinding.goodsTypeTab.selectTab(viewBinding.goodsTypeTab.getTabAt(selectIndex))
    }

    private fun bindCategoryTabs(labIndexEntity: BpLabIndexEntity) {
        // The tab layout is inflated again on every labIndex emission and replaces the previous
        // one in sessionTabLayer, so the old tabs and listeners are dropped along with it.
        viewBinding.sessionTabLayer.removeAllViews()
        val tabLayout = LayoutInflater.from(context).inflate(R.layout.tab_layout, null,false).findViewById<TabLayout>(R.id.tabLayout)
        val tabs = tabLayout
        //解决重复挂载的问题
        (tabs.parent as? ViewGroup)?.removeAllViews()
        viewBinding.sessionTabLayer.addView(tabs)

        tabs.clearOnTabSelectedListeners()
        tabs.removeAllTabs()

        var selectTabIndex = 0
        labIndexEntity.categories.forEachIndexed { index, categoryTabEntity ->
            val categoryLayer = LayoutInflater.from(this).inflate(
                R.layout.session_custom_tab_layout,
                null
            )
            val categoryTab = tabs.newTab()
            val categoryTabHolder = CategoryTabHolder(categoryLayer)
            categoryTabHolder.dataView.text = categoryTabEntity.desc ?: ""
            categoryTabHolder.timeView.text=categoryTabEntity.timeType
            // The date line is hidden when desc is empty, and always on the first tab. The first
            // tab also hides its left spacer.
            categoryTabHolder.dataView.setGoneIf(categoryTabHolder.dataView.text == "" || index == 0)
            categoryTabHolder.container.setGoneIf(index == 0)
            categoryTab.customView = categoryLayer
            tabs.addTab(categoryTab)
            // A category flagged isSelected becomes the starting tab and gets its platform tabs
            // bound right away. If several are flagged, the last one sets selectTabIndex. If none
            // is flagged, tab 0 is used.
            if(categoryTabEntity.isSelected){
                selectTabIndex = index
                bindPlatTabs(categoryTabEntity)
            }
        }
        // The listener is attached only after all tabs exist, so adding them triggers no loads.
        // The starting tab's view is styled directly, and select() is posted so that it runs after
        // the current pass.
        tabs.addOnTabSelectedListener(CategoryTabListener(labIndexEntity,this))
        val categoryView = tabs.getTabAt(selectTabIndex)?.view
        if (categoryView != null) {
            CategoryTabHolder(categoryView).setSelectedState(true)
        }
        tabs.post {
            tabs.getTabAt(selectTabIndex)?.select()
        }
    }

    override fun moduleTag(): String {
        return "BP"
    }

    /**
     * Wraps a category tab view. Marking it selected sets isSelected on the date, time and
     * indicator views, and switches the time label between 16sp bold and 14sp normal.
     */
    class CategoryTabHolder(layout: View) {
        val dataView: TextView = layout.findViewById(R.id.tab_data_tv)
        val timeView: TextView = layout.findViewById(R.id.tab_time_tv)
        val indicator: View = layout.findViewById(R.id.tab_indicator)
        val container: View = layout.findViewById(R.id.left)
        fun setSelectedState(selected: Boolean) {
            dataView.isSelected = selected
            timeView.isSelected = selected
            indicator.isSelected = selected
            timeView.textSize = if (selected) 16f else 14f
            timeView.paint?.setTypeface(
                Typeface.defaultFromStyle(
                    if (selected) Typeface.BOLD else Typeface.NORMAL
                )
            )
        }
    }

    /**
     * Wraps a platform tab view. Its selected state only toggles the label's isSelected.
     */
    class PlatTabHolder(layout: View) {
        val label: TextView = layout.findViewById(R.id.tv)
        val container: View = layout.findViewById(R.id.left)
        fun setSelectedState(selected: Boolean) {
            label.isSelected = selected
        }
    }

    override fun setSystemStatusBar() {
        super.setSystemStatusBar()
        // Adds the status bar placeholder after the base status bar setup.
        applyStatusBarPlaceholder(this)
    }

    /**
     * Shrinks the view to zero and back on both axes over 300 ms, around its centre. The pivot
     * comes from the current size, so a view not yet laid out (width 0) pivots at its corner.
     */
    private fun pulseView(view: TextView) {
        var animatorSet = AnimatorSet()
        var s = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0F,0F,1.0F).setDuration(300)
        var d = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0F,0F,1.0F).setDuration(300)
        view.pivotX = view.width/2f
        view.pivotY = view.height/2f
        animatorSet.playTogether(s,d)
        animatorSet.start()
    }
}
