/*
 * The points home (route /score/index): the user's points, the daily sign-in with its reminder
 * switch, the tasks that earn points (once-only tasks, then daily ones; each row claims its
 * points) and the products points buy. The points open their history (/score/exchangeDetails),
 * the record link the redeemed products (/score/exchangeRecord), a product its detail
 * (/exchange/details with id). Pull to refresh reads everything again.
 */
package cool.dingstock.mine.ui.score.index

import router.RouterHost
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.BaseApiService
import app.network.resumeOnNetworkError
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.score.ScoreExchangeItemEntity
import cool.dingstock.appbase.entity.bean.score.ScoreIndexInfoEntity
import cool.dingstock.appbase.entity.bean.score.ScoreTaskEntity
import cool.dingstock.appbase.entity.event.account.EventIntegralChange
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import cool.dingstock.mine.databinding.ActivityScoreIndexBinding
import cool.dingstock.mine.dialog.ScoreCommonDesDialog
import cool.dingstock.mine.itemView.ScoreExchangeGoodsItemBinder
import cool.dingstock.mine.itemView.ScoreExchangeGoodsItemDiffCallback
import cool.dingstock.mine.itemView.ScoreTaskItemBinder
import org.greenrobot.eventbus.EventBus
import router.RouteBuilder

/**
 * The points home; every section is filled from a single getScoreIndex reply.
 */
class ScoreIndexActivity : VMBindingActivity<ScoreIndexVM, ActivityScoreIndexBinding>() {

    /**
     * There are three adapters, one for each list: the once-only tasks, the daily tasks and the
     * products.
     */
    private val noviceAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }
    private val dailyAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }
    private val exchangeAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    override fun moduleTag(): String = "MINE"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.avatarImage.loadImage(DcAccountManager.getCurrentUser()?.avatarUrl)
        // Claiming a task reloads the whole page, so the points and each task's state come from
        // the server again.
        noviceAdapter.addItemBinder(ScoreTaskEntity::class.java, ScoreTaskItemBinder().apply { onClaimed = { load() } })
        dailyAdapter.addItemBinder(ScoreTaskEntity::class.java, ScoreTaskItemBinder().apply { onClaimed = { load() } })
        exchangeAdapter.addItemBinder(ScoreExchangeItemEntity::class.java, ScoreExchangeGoodsItemBinder().apply {
            clickListener5 = object : ScoreExchangeGoodsItemDiffCallback.GoodsExchangeClickListener {
                override fun onExchangeClick(entity: ScoreExchangeItemEntity) {
                    RouteBuilder(this@ScoreIndexActivity, RouterHost.BASE_URI + "/exchange/details")
                        .withParam("id", entity.id).start()
                }
            }
        })
        viewBinding.noviceTaskRv.layoutManager = LinearLayoutManager(this)
        viewBinding.noviceTaskRv.adapter = noviceAdapter
        viewBinding.dailyTaskRv.layoutManager = LinearLayoutManager(this)
        viewBinding.dailyTaskRv.adapter = dailyAdapter
        // Products are laid out three to a row.
        viewBinding.exchangeRv.layoutManager = GridLayoutManager(this, 3)
        viewBinding.exchangeRv.adapter = exchangeAdapter
        viewBinding.mineScoreRefresh.setOnRefreshListener { load() }
        showLoadingView()
        load()
    }

    override fun initListeners() {
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.helper.setOnClickListener {
            // The help dialog shows fixed text; nothing is fetched.
            ScoreCommonDesDialog(this).setContent("积分说明", "完成任务和每日签到可获得积分，积分可兑换商品。").show()
        }
        viewBinding.scoreTv.setOnClickListener {
            RouteBuilder(this, RouterHost.BASE_URI + "/score/exchangeDetails").start()
        }
        viewBinding.exchangeRecodeLayer.setOnClickListener {
            RouteBuilder(this, RouterHost.BASE_URI + "/score/exchangeRecord").start()
        }
        viewBinding.mineScoreIndexSignInfo.setOnClickListener { checkIn() }
        // The switch's state after the tap is sent; switchAlert restores it if the request fails.
        viewBinding.signInHintSwb.setOnClickListener { switchAlert(viewBinding.signInHintSwb.isChecked) }
    }

    /**
     * Returning from another screen, such as a product or the records, reads the page again.
     */
    override fun onRestart() {
        super.onRestart()
        load()
    }

    /**
     * Both outcomes stop the loading view and the refresh spinner. An err reply or a missing res
     * shows the error view.
     */
    private fun load() {
        viewModel.addDisposable(viewModel.mineApi.service.getScoreIndex()
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
            .subscribe({
                hideLoadingView()
                viewBinding.mineScoreRefresh.finishRefresh()
                val info = it.res
                if (it.err || info == null) {
                    showErrorView(it.msg)
                    return@subscribe
                }
                show(info)
            }, {
                hideLoadingView()
                viewBinding.mineScoreRefresh.finishRefresh()
                showErrorView(it.message)
            }))
    }

    private fun show(info: ScoreIndexInfoEntity) {
        val user = info.userInfo
        // Missing userInfo shows 0 points, not checked in, and reminder off.
        viewBinding.scoreTv.text = (user?.credits ?: 0).toString()
        showCheckedIn(user?.checkedIn == true)
        viewBinding.signInHintSwb.isChecked = user?.alert == true
        val tasks = info.tasks ?: arrayListOf()
        // Any task whose type is not "daily", null included, goes to the once-only list. For
        // example, types "a", "daily" and "daily" give one once-only task and two daily tasks.
        val novice = tasks.filter { it.type != "daily" }
        val daily = tasks.filter { it.type == "daily" }
        noviceAdapter.setList(novice)
        dailyAdapter.setList(daily)
        // A card is hidden when its list is empty; null products count as empty.
        viewBinding.noviceTaskCard.setGoneIf(novice.isEmpty())
        viewBinding.dailyTaskCard.setGoneIf(daily.isEmpty())
        exchangeAdapter.setList(info.products ?: arrayListOf())
        viewBinding.exchangeCard.setGoneIf(info.products.isNullOrEmpty())
    }

    private fun showCheckedIn(checkedIn: Boolean) {
        viewBinding.mineScoreIndexSignDay.text = if (checkedIn) "今日已签到" else "今日未签到"
        viewBinding.mineScoreIndexSignInfo.text = if (checkedIn) "已签到" else "签到"
        // The sign-in button is disabled once the user has checked in today, so this screen cannot
        // send a second check-in.
        viewBinding.mineScoreIndexSignInfo.isEnabled = !checkedIn
    }

    private fun checkIn() {
        viewModel.addDisposable(viewModel.mineApi.service.checkInFortune()
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
            .subscribe({
                if (it.err) {
                    showToastShort(it.msg)
                } else {
                    showToastShort("签到成功")
                    // The points change is announced on the default EventBus before the page
                    // reloads.
                    EventBus.getDefault().post(EventIntegralChange())
                    load()
                }
            }, { showToastShort(it.message) }))
    }

    private fun switchAlert(on: Boolean) {
        // The body carries the single field "alert" with the new switch state.
        val body = BaseApiService.RequestParams().put("alert", on).toRequestBody()
        viewModel.addDisposable(viewModel.mineApi.service.switchFortuneAlert(body)
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
            .subscribe({
                if (it.err) {
                    showToastShort(it.msg)
                    // The tap has already toggled the switch, so on failure it is set back to the
                    // previous state.
                    viewBinding.signInHintSwb.isChecked = !on
                }
            }, {
                showToastShort(it.message)
                viewBinding.signInHintSwb.isChecked = !on
            }))
    }
}
