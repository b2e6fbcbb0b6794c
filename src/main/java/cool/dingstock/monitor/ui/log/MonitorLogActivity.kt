/*
 * The monitor log: what the user's monitors did, newest first. A pull reloads the first page and
 * scrolling to the end asks the view model for the next one; a failed first page shows the error
 * view, whose tap loads again.
 */
package cool.dingstock.monitor.ui.log

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.monitor.MonitorLogBean
import cool.dingstock.appbase.list.activity.AbsListActivity
import cool.dingstock.monitor.adapter.item.MonitorLogItemBinder
import cool.dingstock.monitor.databinding.ActivityMonitorLogBinding

@RouterUri(scheme = "https", host = "app.example", path = ["/monitor/log"])
class MonitorLogActivity : AbsListActivity<MonitorLogViewModel, ActivityMonitorLogBinding>() {

    override fun bindItemView() {
        pageAdapter.addItemBinder(MonitorLogBean::class.java, MonitorLogItemBinder())
    }

    override fun fetchMoreData() {
        viewModel.refresh(false)
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        super.initViewAndEvent(savedInstanceState)
        viewBinding.titleBar.setTitle("监控日志")
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MonitorLogActivity)
            adapter = pageAdapter
        }
        viewBinding.refreshLayout.setOnRefreshListener {
            viewModel.refresh(true)
        }
        setOnErrorViewClick {
            showLoadingView()
            viewModel.refresh(true)
        }
        showLoadingView()
        viewModel.refresh(true)
    }

    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        viewModel.refreshList.observe(this) {
            hideLoadingView()
            viewBinding.refreshLayout.finishRefresh()
            updateDataList(it, false)
        }
        viewModel.loadMoreList.observe(this) {
            updateDataList(it, true)
        }
    }

    override fun moduleTag(): String = "MONITOR"
}
