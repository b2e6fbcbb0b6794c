/*
 * The reminder settings: how long before a sale to be reminded, a list of the lead times the
 * server offers (commonApi's reminder config) with the user's choice marked. A tap chooses a time;
 * the save text sends the choice to the server. The way list has no
 * choices to show, so it stays hidden with its heading.
 */
package cool.dingstock.monitor.ui.remindSetting

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.BaseApiService.RequestParams
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.dialog.remind.MonitorRemindTimeItemBinder
import cool.dalrora.appbase.entity.bean.home.bp.MonitorRemindMsgEntity
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.config.RemindTimeEntity
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import cool.dingstock.monitor.databinding.ActivityRemindSettingBinding

@RouterUri(scheme = "https", host = "app.example", path = ["/monitor/remind_setting"])
class RemindSettingActivity : VMBindingActivity<RemindSettingViewModel, ActivityRemindSettingBinding>() {

    /**
     * Reminder times as the server returned them. A row's pos is its index here, and save uses it
     * to map a chosen row back to its entry.
     */
    private val times = ArrayList<RemindTimeEntity>()
    private val timeItems = ArrayList<MonitorRemindMsgEntity>()
    /**
     * Kept in a field so the click listener set in initViewAndEvent can route taps to choose.
     */
    private val timeBinder = MonitorRemindTimeItemBinder()
    private val timeAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.title.text = "提醒设置"
        viewBinding.remindDesc.text = "在发售开始前提醒你"
        viewBinding.remindTime.text = "提醒时间"
        viewBinding.saveButton.text = "保存"
        viewBinding.remindWay.visibility = View.GONE
        viewBinding.remindWayList.visibility = View.GONE
        timeBinder.setOnItemClickListener { pos -> choose(pos) }
        timeAdapter.addItemBinder(MonitorRemindMsgEntity::class.java, timeBinder)
        viewBinding.remindTimeList.layoutManager = LinearLayoutManager(this)
        viewBinding.remindTimeList.adapter = timeAdapter
        // The loading view stays until loadTimes ends, on success or on failure.
        showLoadingView()
        loadTimes()
    }

    private fun loadTimes() {
        viewModel.addDisposable(viewModel.commonApi.service.getRemindConfig()
            .compose(RxSchedulers.netToMainTransformer())
            .subscribe({
                hideLoadingView()
                // On a server error the old lists stay as they were and only a toast shows.
                if (it.err) {
                    showToastShort(it.msg)
                    return@subscribe
                }
                times.clear()
                // A null result gives an empty list. The marks come from each entry's selected
                // flag, so the user's saved choice shows at first.
                times.addAll(it.res?.times ?: arrayListOf())
                timeItems.clear()
                times.forEachIndexed { index, time ->
                    timeItems.add(MonitorRemindMsgEntity(time.name, null, index, time.selected))
                }
                // The adapter shows the same row objects as timeItems, so choose changes the marks
                // in place and only redraws.
                timeAdapter.setList(timeItems)
            }, {
                hideLoadingView()
                showToastShort(it.message)
            }))
    }

    /**
     * Single choice: with four rows and pos 2, only the row with pos 2 stays selected. A pos that
     * no row has clears every mark.
     */
    private fun choose(pos: Int) {
        timeItems.forEach { it.isSelected = it.pos == pos }
        timeAdapter.notifyDataSetChanged()
    }

    private fun save() {
        // If several rows came marked as selected from the server, the first one wins. With none,
        // the user is asked to pick and no request is sent.
        val chosen = timeItems.firstOrNull { it.isSelected }?.let { times[it.pos] } ?: run {
            showToastShort("请选择提醒时间")
            return
        }
        // The request carries the entry's time value, not its display name.
        viewModel.addDisposable(viewModel.commonApi.service.updateRemindConfig(
            RequestParams().put("time", chosen.time).toRequestBody()
        ).compose(RxSchedulers.netToMainTransformer())
            .subscribe({
                // Either outcome only shows a toast; the screen stays open and keeps its marks.
                if (it.err) {
                    showToastShort(it.msg)
                } else {
                    showToastShort("保存成功")
                }
            }, {
                showToastShort(it.message)
            }))
    }

    override fun initListeners() {
        viewBinding.backButton.setOnShakeProofClickListener { finish() }
        viewBinding.saveButton.setOnShakeProofClickListener { save() }
    }

    override fun moduleTag(): String = "MONITOR"
}
