/*
 * The items the user blocked in the monitor feeds. A pull reloads the list and the end of it asks
 * for the next page. Each row's button sends the opposite of the item's blocked flag to the server
 * and, once it is kept, flips the flag and redraws that row, so an unblocked item can be blocked
 * again from here.
 */
package cool.dingstock.monitor.ui.shield

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.monitor.MonitorProductBean
import cool.dingstock.appbase.list.activity.AbsListActivity
import cool.dingstock.appbase.net.api.monitor.MonitorHelper
import cool.dingstock.monitor.adapter.item.MonitorShieldItemBinder
import cool.dingstock.monitor.databinding.ActivityShieldBinding

@RouterUri(scheme = "https", host = "app.example", path = ["/monitor/shield"])
class ShieldActivity : AbsListActivity<ShieldViewModel, ActivityShieldBinding>() {

    override fun bindItemView() {
        val itemBinder = MonitorShieldItemBinder()
        itemBinder.shieldListener = { productId, shielded, position ->
            MonitorHelper.monitorBlockItem(productId, shielded, position) { _, blocked, pos ->
                (pageAdapter.data.getOrNull(pos) as? MonitorProductBean)?.let {
                    it.blocked = blocked
                    pageAdapter.notifyItemChanged(pos)
                }
            }
        }
        pageAdapter.addItemBinder(MonitorProductBean::class.java, itemBinder)
    }

    override fun fetchMoreData() {
        viewModel.loadFeeds(false)
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        super.initViewAndEvent(savedInstanceState)
        viewBinding.titleBar.setTitle("屏蔽管理")
        viewBinding.shieldList.apply {
            layoutManager = LinearLayoutManager(this@ShieldActivity)
            adapter = pageAdapter
        }
        viewBinding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        showLoadingView()
        viewModel.refresh()
    }

    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        viewModel.refreshProducts.observe(this) {
            finishRefresh()
            updateDataList(it, false)
        }
        viewModel.moreProducts.observe(this) {
            updateDataList(it, true)
        }
        viewModel.emptyFlag.observe(this) {
            finishRefresh()
            showRvEmpty()
        }
        viewModel.errorMessage.observe(this) {
            finishRefresh()
            showErrorView(it) {
                showLoadingView()
                viewModel.refresh()
            }
        }
        viewModel.pageState.observe(this) {
            if (it == ShieldViewModel.STATE_ERROR) {
                loadMoreError()
            } else {
                finishLoadMore()
            }
        }
    }

    private fun finishRefresh() {
        hideLoadingView()
        viewBinding.refreshLayout.isRefreshing = false
    }

    override fun moduleTag(): String = "MONITOR"
}
