/*
 * Lists withdrawal records in an adapter fed by WithDrawVM. Creation wires the title bar and
 * adapter, then setData subscribes to the view model's streams and starts the first refresh.
 * Refreshed pages replace the list, load-more pages are appended, a failed load-more fails the
 * footer, and the adapter's load-more trigger calls back into the view model. Tapping the right
 * title icon looks up a config value and opens the result as a route.
 */
package cool.dingstock.bp.ui.withdrawal.record

import cool.dingstock.appbase.router.DcRouter
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.bp.ui.withdrawal.record.item.WithdrawalRecordItemBinder
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.home.bp.WithdrawalRecordEntity
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.ActivityWithdrawalRecordBinding

@RouterUri(scheme = "https", host = "app.sample.example", path = ["/bp/withdrawalRecord"])
class WithdrawalRecordActivity :
    VMBindingActivity<WithDrawVM, ActivityWithdrawalRecordBinding>() {
    /**
     * Created on first access, so the instance attached to the RecyclerView is the same one the
     * observers fill.
     */
    val adapter by lazy {
        DcBaseBinderAdapter(ArrayList())
    }

    fun openRoute(url: String?) {
        hideLoadingDialog()
        DcRouter(url ?: return).start()
    }

    override fun moduleTag(): String {
        return "BP"
    }

    override fun initListeners() {
        viewBinding.titleBar.setLeftOnClickListener {
            finish()
        }
        viewBinding.titleBar.setRightOnClickListener {
            viewModel.loadServiceUrl("customer")
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.run {
            titleBar.setLeftIconColorRes(R.color.color_25262a)
            // 设置标题
            titleBar.setTitle("提现明细")
            val rightView = ImageView(context)
            rightView.setImageResource(R.drawable.customer_icon_black)
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
            titleBar.setRightView(rightView, -2, -2)
            mineDrawerRv.adapter = this@WithdrawalRecordActivity.adapter
            mineDrawerRv.layoutManager = LinearLayoutManager(context)
            adapter.addItemBinder(WithdrawalRecordEntity::class.java, WithdrawalRecordItemBinder())
            adapter.setEmptyView(CommonEmptyView(context))

            setData()
        }
    }

    fun setData() {
        viewModel.routeUrl.observe(this) {
            openRoute(it)
        }
        viewModel.moreRecords.observe(this) {
            // Clears the loading footer first. An empty page then marks the end of the list, while
            // a non-empty page is appended and paging stays enabled.
            adapter.loadMoreModule.loadMoreComplete()
            if (it.isNullOrEmpty()) {
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                adapter.addData(it)
                adapter.loadMoreModule.isEnableLoadMore = true
            }
        }
        viewModel.moreFailed.observe(this) {
            // A failed page fails the footer, which offers the load again on a tap.
            adapter.loadMoreModule.loadMoreFail()
        }
        viewModel.refresh()
        viewModel.refreshRecords.observe(this) {
            // A refresh replaces the whole list, dropping any appended pages, and turns paging
            // back on for the new cursor.
            adapter.setList(it)
            adapter.loadMoreModule.isEnableLoadMore = true
        }

    }

}
