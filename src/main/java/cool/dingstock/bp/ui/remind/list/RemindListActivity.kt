/*
 * Shows the user's reminded goods in two stacked lists: goods that can still be reminded and goods
 * whose sale has ended. On creation it gives each RecyclerView its own load-more adapter, both
 * sharing one item binder, then asks the view model to refresh. Results come back through the
 * LiveData observers registered in initBaseViewModelObserver: refresh results replace both lists,
 * paged results append to them, and a remind action removes the item from whichever list holds it.
 * Item taps go to the view model to resolve a link, and the outcome arrives either as a goods
 * detail to open or as a toast. The empty view and the ended label are brought back in step with
 * the two adapters' contents after every change.
 */
package cool.dingstock.bp.ui.remind.list

import cool.dingstock.appbase.router.DcRouter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.SpanUtils
import cool.dingstock.appbase.adapter.LoadMoreBinderAdapter
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.entity.bean.home.bp.GoodsItemEntity
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.mvvm.status.ViewStatus
import cool.dingstock.appbase.router.interceptor.RemindListInterceptor
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.bp.databinding.ActivityRemindListBinding
import cool.dingstock.bp.ui.index.itemView.BPGoodsItemBinder
import cool.dingstock.bp.ui.index.itemView.GoodItemClickListener
import router.RouteBuilder
import cool.dingstock.appbase.widget.stateview.StatusView

/**
 * Navigation to this path passes through RemindListInterceptor before the activity opens.
 */
@RouterUri(
    scheme = "https",
    host = "router.example",
    path = ["/bp/remindlist"],
    interceptors = [RemindListInterceptor::class]
)
class RemindListActivity : VMBindingActivity<RemindListViewModel, ActivityRemindListBinding>() {

    override fun moduleTag(): String = "BP"

    /**
     * Lazy, so the adapters are first created when setupItemBinders registers the binder on them.
     */
    private val remindListAdapter: LoadMoreBinderAdapter by lazy { LoadMoreBinderAdapter() }
    private val expireListAdapter: LoadMoreBinderAdapter by lazy { LoadMoreBinderAdapter() }
    private val goodsItemBinder: BPGoodsItemBinder by lazy { BPGoodsItemBinder() }

    override fun initListeners() = Unit

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Builds the notice text in segments; the colour call comes right after the five-minute
        // segment, and create() finishes the build begun on remindMessageTv.
        val spanUtils = SpanUtils.with(viewBinding.remindMessageTv)
        spanUtils.append("页面中的商品开抢前")
        spanUtils.append("5分钟")
        spanUtils.setForegroundColor(Color.parseColor("#438FFF"))
        spanUtils.append("将提醒你")
        spanUtils.create()
        // 初始化adapter
        setupItemBinders()
        viewBinding.needRemindGoodsRv.run {
            layoutManager = LinearLayoutManager(this@RemindListActivity)
            adapter = remindListAdapter
        }
        viewBinding.noNeedRemindGoodsRv.run {
            layoutManager = LinearLayoutManager(this@RemindListActivity)
            adapter = expireListAdapter
        }
        viewBinding.backIcon.setOnClickListener { finish() }
        // Pull-to-refresh skips the full loading view because the refresh header already shows
        // progress; finishLoading stops that header.
        viewBinding.remindListRefresh.setOnRefreshListener {
            loadRemindList(showLoading = false)
        }
        loadRemindList(showLoading = true)
    }

    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        viewModel.run {
            refreshDatas.observe(this@RemindListActivity) { datas ->
                if (datas.goodsItemEntitys.isNullOrEmpty() && datas.expireGoodsItemEntitys.isNullOrEmpty()) {
                    finishLoading()
                    toggleEmptyView(true)
                    return@observe
                }
                // Load-more goes on the remind adapter only when it has items and the ended list
                // is empty; otherwise it goes on the expire adapter. For example, 3 remindable and
                // 2 ended goods attach it to the expire adapter, the lower of the two lists.
                if (datas.goodsItemEntitys.isNullOrEmpty()) {
                    setupLoadMore(expireListAdapter)
                } else {
                    if (datas.expireGoodsItemEntitys.isNullOrEmpty()) {
                        setupLoadMore(remindListAdapter)
                    } else {
                        setupLoadMore(expireListAdapter)
                    }
                }
                finishLoading()
                toggleEmptyView(false)
                val goodList = mutableListOf<Any>()
                val reaExpiredList = mutableListOf<Any>()
                goodList.addAll(datas.goodsItemEntitys) // 可提醒商品
                remindListAdapter.setList(goodList)
                reaExpiredList.addAll(datas.expireGoodsItemEntitys) // 已结束商品
                expireListAdapter.setList(reaExpiredList)
                if (reaExpiredList.isEmpty()) {
                    viewBinding.finishRemindListTv.text = ""
                } else {
                    viewBinding.finishRemindListTv.text = "已结束"
                }
            }
            // Each page is split across both adapters; a side that returns no items is marked as
            // ending its paging, even on the adapter with no load-more listener.
            moreDatas.observe(this@RemindListActivity) { datas ->
                val goodList = mutableListOf<Any>()
                val realExpireGoodList = mutableListOf<Any>()
                goodList.addAll(datas.goodsItemEntitys)
                realExpireGoodList.addAll(datas.expireGoodsItemEntitys)
                updateListData(remindListAdapter, goodList, true)
                updateListData(expireListAdapter, realExpireGoodList, true)
            }
            // 将商品从列表中移除
            remindedGoods.observe(this@RemindListActivity) { item ->
                val itemRemoved = removeGoodsItem(remindListAdapter, item!!)
                if (!itemRemoved) {
                    removeGoodsItem(expireListAdapter, item)
                    val realExpireGoodList = expireListAdapter.data
                    if (realExpireGoodList.isEmpty()) {
                        viewBinding.finishRemindListTv.text = ""
                    } else {
                        viewBinding.finishRemindListTv.text = "已结束"
                    }
                }
                // The empty view appears once the removal leaves both adapters with no rows.
                toggleEmptyView(
                    remindListAdapter.data.size == 0 && expireListAdapter.data.size == 0
                )
            }
            viewStatus.observe(this@RemindListActivity) { status ->
                when (status) {
                    is ViewStatus.Loading -> this@RemindListActivity.showLoadingView()
                    else -> Unit
                }
            }
            // Tapping an item shows no dialog here, but both outcomes of parseLink hide the
            // loading dialog before acting.
            goodDetail.observe(this@RemindListActivity) { detail ->
                hideLoadingDialog()
                openGoodDetail(detail)
            }
            toastMessage.observe(this@RemindListActivity) { msg ->
                hideLoadingDialog()
                showToastShort(msg)
            }
        }
    }

    override fun initStatusView() {
        // Built once; the status view wraps pageRoot so loading and error states cover the whole
        // page.
        if (mStatusView == null) {
            mStatusView = StatusView.Companion.newBuilder().with(this).wrap(viewBinding.pageRoot).build()
        }
    }

    override fun changeStatusBar() {
        StatusBarUtils.setTranslucentStatus(this)
    }

    private fun resetLoadMoreState(adapter: LoadMoreBinderAdapter) {
        adapter.loadMoreModule.run {
            // Re-enables paging after a refresh, since an earlier loadMoreEnd may have switched it
            // off.
            isEnableLoadMore = true
            loadMoreComplete()
        }
    }

    private fun showLoadMoreEnd(adapter: LoadMoreBinderAdapter) {
        adapter.loadMoreModule.run {
            loadMoreComplete()
            loadMoreEnd(false)
        }
    }

    private fun setupLoadMore(adapter: LoadMoreBinderAdapter) {
        val loadMoreModule = adapter.loadMoreModule
        // Pages load automatically when the user scrolls within 5 items of the end, but never
        // while the first page does not fill the screen.
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        loadMoreModule.preLoadNumber = 5
        // Every trigger calls viewModel.loadMore, and its page arrives through the moreDatas
        // observer.
        loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
    }

    private fun loadRemindList(showLoading: Boolean = true) {
        if (showLoading) {
            showLoadingView()
        }
        viewModel.refreshList()
    }

    /**
     * Ends both progress indicators, whichever of the two started the load.
     */
    private fun finishLoading() {
        hideLoadingView()
        viewBinding.remindListRefresh.finishRefresh()
    }

    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        // A retry from the error view uses the full loading view rather than the refresh header.
        loadRemindList(true)
    }

    private fun updateListData(adapter: LoadMoreBinderAdapter, list: List<Any>, isMore: Boolean) {
        // An empty paged result means the last page was reached, so paging stops instead of
        // appending nothing.
        if (isMore) {
            // 判断是否是最后一页
            if (list.isEmpty()) {
                showLoadMoreEnd(adapter)
            } else {
                adapter.addData(list)
                adapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            // 刷新
            if (list.isEmpty()) {
                adapter.setList(emptyList())
            } else {
                adapter.setList(list)
                resetLoadMoreState(adapter)
            }
        }
    }

    private fun setupItemBinders() {
        // One binder instance serves both adapters, tagged with this page's type.
        goodsItemBinder.type = "RemindListPage"
        goodsItemBinder.clickListener4 = (object : GoodItemClickListener {
            override fun onItemClick(item: GoodsItemEntity) {
                // The outcome comes back through goodDetail or toastMessage.
                viewModel.parseLink(item.linkUrl, item)
            }

            override fun onBuyClick(item: GoodsItemEntity) {
                openShopUrl(item)
            }

            override fun onRemindClick(item: GoodsItemEntity) {
                // The result comes back through remindedGoods, which removes the reminded item
                // from the lists.
                viewModel.remind(item)
            }
        })
        // 绑定对应的数据到对应的adapter
        expireListAdapter.addItemBinder(GoodsItemEntity::class.java, goodsItemBinder)
        remindListAdapter.addItemBinder(GoodsItemEntity::class.java, goodsItemBinder)
    }

    private fun openShopUrl(entity: GoodsItemEntity) {
        // A null shop URL becomes an empty string and is routed as such.
        DcRouter(entity.shopUrl.orEmpty()).start()
    }

    private fun openGoodDetail(entity: GoodDetailEntity) {
        // The detail entity travels as the GOOD_DETAIL extra.
        RouteBuilder(this, HomeConstant.Uri.BP_GOODS_DETAIL)
            .putExtra("GOOD_DETAIL", entity)
            .start()
    }

    private fun removeGoodsItem(adapter: LoadMoreBinderAdapter, item: GoodsItemEntity): Boolean {
        // Matches on id, so only the first item with that id is found; non-goods rows are skipped.
        val index = adapter.data.indexOfFirst { it is GoodsItemEntity && it.id == item.id }
        if (index >= 0) {
            adapter.data.removeAt(index + adapter.headerLayoutCount)
            // Redraws the whole list; a false return tells the caller to try the other adapter.
            adapter.notifyDataSetChanged()
            return true
        }
        return false
    }

    private fun toggleEmptyView(show: Boolean) {
        if (show) {
            // The ended label is cleared too, so no stray label sits above an empty page.
            viewBinding.finishRemindListTv.text = ""
            viewBinding.emptyRemindListView.visibility = View.VISIBLE
            viewBinding.needRemindGoodsRv.visibility = View.GONE
            viewBinding.noNeedRemindGoodsRv.visibility = View.GONE
        } else {
            viewBinding.emptyRemindListView.visibility = View.GONE
            viewBinding.needRemindGoodsRv.visibility = View.VISIBLE
            viewBinding.noNeedRemindGoodsRv.visibility = View.VISIBLE
        }
    }

    override fun setSystemStatusBar() {
        super.setSystemStatusBar()
        // Reapplies the same status bar style as changeStatusBar after the base setup runs.
        StatusBarUtils.setTranslucentStatus(this)
    }
}
