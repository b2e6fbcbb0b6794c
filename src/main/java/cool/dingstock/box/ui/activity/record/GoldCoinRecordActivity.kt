/*
 * Shows a paged list of coin records in a RecyclerView, fed by GoldCoinRecordViewModel through two
 * LiveData streams. The first load, pull-to-refresh and error retry all go through requestData,
 * which asks the view model to restart paging. Those results arrive on refreshData and replace the
 * list, or bring up the empty view when there are none. Scrolling near the end fires the adapter's
 * load-more module, which calls loadMore. Those results arrive on moreData and are appended, and a
 * null or empty page ends paging. Every result first hides the loading view and stops the refresh
 * header.
 */
package cool.dingstock.box.ui.activity.record

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import com.scwang.smart.refresh.layout.api.RefreshLayout
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.box.CoinRecordEntity
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.appbase.widget.stateview.StatusView
import cool.dingstock.box.databinding.ActivityGoldCoinRecordBinding
import cool.dingstock.box.itemView.GoldCoinRecordItemBinder

@RouterUri(host = "app.dalrora.net", path = ["/box/goldCoinRecord"],scheme = "https")
class GoldCoinRecordActivity : VMBindingActivity<GoldCoinRecordViewModel, ActivityGoldCoinRecordBinding>() {

    /**
     * The adapter starts empty and accepts items of any type, but only CoinRecordEntity rows get a
     * binder, which initRV registers.
     */
    private val coinRecordAdapter by lazy { DcBaseBinderAdapter(arrayListOf<Any>()) }
    private val coinRecordItemBinder by lazy { GoldCoinRecordItemBinder() }

    override fun moduleTag(): String {
        return "Box"
    }

    override fun initListeners() {
        viewBinding.backIv.setOnShakeProofClickListener { finish() }
    }

    override fun setSystemStatusBar() {
        super.setSystemStatusBar()
        StatusBarUtils.setTranslucentStatus(this)
    }

    override fun initStatusView() {
        if (statusView == null) {
            statusView = StatusView.newBuilder().with(this).wrapView(viewBinding.rootLayout).build()
        }
    }

    /**
     * A retry after an error shows the full-screen loading view again and reloads from the first
     * page.
     */
    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        showLoadingView()
        requestData(true)
    }

    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        // Load-more is set up when the observers are registered, so its listener is in place
        // before any page arrives.
        setupLoadMore()

        val viewModel = getViewModel()
        viewModel.refreshData.observe(this) {
            stopLoading()
            // A null or empty first page swaps the list for the empty view instead of keeping old
            // rows.
            if (it.isNullOrEmpty()) {
                showEmptyView()
            } else {
                coinRecordAdapter.setList(it)
            }
        }

        viewModel.moreData.observe(this) {
            stopLoading()
            appendCoinRecords(it)
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        initRV()
        showLoadingView()
        viewBinding.dataRefresh.setOnRefreshListener {
            onRefresh(it)
        }
        requestData(true)
    }

    private fun initRV() {
        coinRecordAdapter.addItemBinder(CoinRecordEntity::class.java, coinRecordItemBinder)
        viewBinding.rv.adapter = coinRecordAdapter
        viewBinding.rv.layoutManager = LinearLayoutManager(this)
    }

    private fun setupLoadMore() {
        coinRecordAdapter.loadMoreModule.apply {
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = true
            // The next page is requested while five items are still left to scroll, not only once
            // the last row shows.
            preLoadNumber = 5
            setOnLoadMoreListener { this@GoldCoinRecordActivity.onLoadMore() }
        }
    }

    private fun onLoadMore() {
        viewModel.loadMore()
    }

    /**
     * The pull-to-refresh path skips the full-screen loading view, because the refresh header
     * already shows progress.
     */
    private fun onRefresh(it: RefreshLayout) {
        requestData(false)
    }

    private fun requestData(isFirst: Boolean) {
        if (isFirst) {
            showLoadingView()
        }
        viewModel.refresh()
    }

    private fun finishLoadMore() {
        coinRecordAdapter.loadMoreModule.apply {
            loadMoreComplete()
            // An empty page marks the list as ended, so the module stops asking for more pages.
            loadMoreEnd(false)
        }
    }

    private fun appendCoinRecords(list: List<CoinRecordEntity>?) {
        if (list.isNullOrEmpty()) {
            finishLoadMore()
        } else {
            coinRecordAdapter.addData(list)
            coinRecordAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun stopLoading() {
        hideLoadingView()
        viewBinding.dataRefresh.finishRefresh()
    }

    override fun showEmptyView() {
        val emptyView = CommonEmptyView(context)
        emptyView.setText("空空如也")
        coinRecordAdapter.setEmptyView(emptyView)
        // Clearing the list is what makes the adapter show the empty view set just above.
        coinRecordAdapter.setList(emptyList())
    }

}
