/*
 * Shows the user's reward summary in a header above a paged list of reward records. Observers on
 * the ViewModel drive the adapter: recordsEvent replaces the list and ends pull-to-refresh,
 * recordsPageEvent appends rows, hasRecordsEvent decides whether load-more continues, and
 * summaryEvent fills the header. Startup registers EventBus, builds views and observers, then
 * loads the summary and the first records page. A withdrawal event reloads only the summary, and
 * the title bar's right icon asks the ViewModel for a route, which is opened once it arrives.
 */
package cool.dingstock.bp.ui.reward

import cool.dingstock.appbase.router.DcRouter
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.reward.adapter.RewardRecordItemBinder
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.home.bp.RewardRecordEntity
import cool.dalrora.appbase.entity.event.bp.EventWithdrawal
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.ActivityMineRewardBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@RouterUri(host = "app.example", scheme = "https", path = ["/bp/mineReward"])
class MineRewardActivity : VMBindingActivity<MineRewardVM, ActivityMineRewardBinding>() {

    /**
     * Created lazily with this activity and attached once as the adapter header in initView.
     */
    val headerView by lazy { MineRewardHeaderView(this) }
    val adapter: DcBaseBinderAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    fun initObserver() {
        // resultLiveData carries the route string requested through requestInfo; openRoute hides
        // the loading dialog before starting it.
        viewModel.resultLiveData.observe(this) {
            openRoute(it)
        }
        viewModel.recordsEvent.observe(this) {
            // The header's empty state mirrors whether the first page has rows. Load-more is
            // switched back on because an earlier loadMoreEnd may have stopped it.
            headerView.setEmpty(it.list.isEmpty())
            adapter.loadMoreModule.isEnableLoadMore = true
            adapter.setList(it.list)
            // This ends pull-to-refresh for user refreshes and for the initial load alike.
            viewBinding.refreshLayout.finishRefresh()
        }
        viewModel.summaryEvent.observe(this) {
            headerView.setData(it!!)
        }
        viewModel.recordsPageEvent.observe(this) {
            adapter.addData(it.list)
        }
        viewModel.hasRecordsEvent.observe(this) {
            // The footer is reset first. Then true keeps load-more on, while false ends it until a
            // later recordsEvent enables it again.
            adapter.loadMoreModule.loadMoreComplete()
            if (it!!) {
                adapter.loadMoreModule.isEnableLoadMore = true
            } else {
                adapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

    fun openRoute(it: String?) {
        hideLoadingDialog()
        DcRouter(it!!).start()
    }

    override fun initListeners() {
        viewBinding.titleBar.setLeftOnClickListener { this.finish() }
        viewBinding.titleBar.setRightOnClickListener {
            AnalyticsTracker.track("SettingP_click_HelpFeedback", "秒杀神器问题")
            // The click is tracked, then the "customer" route is requested; the answer comes back
            // through resultLiveData.
            viewModel.requestInfo("customer", this)
        }
    }

    fun initView() {
        viewBinding.titleBar.setTitle("我的奖励")
        viewBinding.titleBar.setLeftIconColorRes(R.color.color_25262a)
        val right = ImageView(this)
        right.setImageResource(R.drawable.customer_icon_black)
        viewBinding.titleBar.setRightView(right, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Pull-to-refresh reloads both the summary and the first records page.
        viewBinding.refreshLayout.setOnRefreshListener {
            viewModel.loadSummary()
            viewModel.refreshRecords()
        }
        viewBinding.mineDrawerRv.adapter = adapter
        viewBinding.mineDrawerRv.layoutManager = LinearLayoutManager(this)
        adapter.addHeaderView(headerView)
        // This keeps the header visible while the empty view is shown.
        adapter.headerWithEmptyEnable = true
        adapter.setEmptyView(CommonEmptyView(this).setImageResource(R.drawable.bp_empty_nomoney).setText("秒杀成功领取现金奖励\n心动不如行动"))
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMoreRecords()
        }
        adapter.setList(arrayListOf())
        // Maps RewardRecordEntity rows to RewardRecordItemBinder.
        adapter.addItemBinder(RewardRecordEntity::class.java, RewardRecordItemBinder())
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Registration happens before any load starts and is undone in onDestroy.
        EventBus.getDefault().register(this)
        initView()
        initObserver()
        showLoadingView()
        viewModel.loadSummary()
        viewModel.refreshRecords()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onWithdrawalSuccess(event: EventWithdrawal) {
        // Only the summary is reloaded; the records list is left as it is.
        viewModel.loadSummary()
    }

    override fun moduleTag(): String {
        return "BP"
    }
}
