/*
 * The monitor settings: the monitor's push switch (the server's message status; switching it asks
 * the server, whose reply may carry a message, shown as a dialog when it asks to pop), the
 * do-not-disturb switch with its start and end hours (loaded from the server and saved there on
 * each change), the direct-link switch (kept on the device), and the rows that open the channel
 * rule list, the reminder settings and the shielded items.
 */
package cool.dingstock.monitor.setting

import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.helper.SettingHelper
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.monitor.databinding.ActivityMonitorSettingBinding
import router.RouteBuilder
import router.RouterHost

@RouterUri(scheme = "https", host = "app.example", path = ["/monitor/setting"])
class MonitorSettingActivity : VMBindingActivity<SettingViewModel, ActivityMonitorSettingBinding>() {

    companion object {
        const val SELECT_CHANNEL = RouterHost.BASE_URI + "/monitor/select_channel"
        const val REMIND_SETTING = RouterHost.BASE_URI + "/monitor/remind_setting"
        const val SHIELD = RouterHost.BASE_URI + "/monitor/shield"
    }

    /** The hours on screen; they reach the view model's fields only once the server takes them. */
    private var startHour = 0
    private var endHour = 0

    private val msgSwitchListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        viewModel.setMsgState(checked)
    }

    private val disturbSwitchListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        viewBinding.llDisturbTime.visibility = if (checked) android.view.View.VISIBLE else android.view.View.GONE
        viewModel.setDisturbTime(checked, startHour, endHour)
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.tvMsgRemindTitle.text = "监控推送"
        viewBinding.tvMsgRemindDesc.text = "关闭后将不再收到监控推送"
        viewBinding.tvDoNotDisturb.text = "免打扰"
        viewBinding.allMonitorFilterSetting.text = "自定义规则"
        viewBinding.filterExplainTv.text = "按渠道设置关键词和尺码"
        viewBinding.directLinkSwitch.isChecked = SettingHelper.getInstance().isMonitorDirectLink
        viewBinding.directLinkSwitch.setOnCheckedChangeListener { _, checked ->
            SettingHelper.getInstance().setMonitorDirectLink(checked)
        }
        viewBinding.llDisturbTime.visibility = android.view.View.GONE
        viewBinding.switchBtnMsgRemind.setOnCheckedChangeListener(msgSwitchListener)
        viewBinding.doNotDisturbSwitch.setOnCheckedChangeListener(disturbSwitchListener)

        viewModel.msgConfig.observe(this) {
            viewBinding.switchBtnMsgRemind.setOnCheckedChangeListener(null)
            viewBinding.switchBtnMsgRemind.isChecked = it.enable == true
            viewBinding.switchBtnMsgRemind.setOnCheckedChangeListener(msgSwitchListener)
        }
        viewModel.disturbTime.observe(this) {
            startHour = it.startHour
            endHour = it.endHour
            showHours()
            viewBinding.doNotDisturbSwitch.setOnCheckedChangeListener(null)
            viewBinding.doNotDisturbSwitch.isChecked = it.isSilent
            viewBinding.doNotDisturbSwitch.setOnCheckedChangeListener(disturbSwitchListener)
            viewBinding.llDisturbTime.visibility = if (it.isSilent) android.view.View.VISIBLE else android.view.View.GONE
        }
        viewModel.dialog.observe(this) {
            if (it.pop == true) {
                AlertDialog.Builder(this).setMessage(it.msg).setPositiveButton("知道了", null).show()
            } else if (!it.msg.isNullOrEmpty()) {
                showToastShort(it.msg)
            }
        }
        viewModel.getMsgState()
        viewModel.getDisturbTime()
    }

    private fun showHours() {
        viewBinding.tvStartTime.text = String.format("%02d:00", startHour)
        viewBinding.tvEndTime.text = String.format("%02d:00", endHour)
    }

    /** Lets the user pick an hour; the chosen one is saved with the current switch state. */
    private fun pickHour(start: Boolean) {
        val hours = Array(24) { String.format("%02d:00", it) }
        AlertDialog.Builder(this).setTitle(if (start) "开始时间" else "结束时间").setItems(hours) { dialog, which ->
            if (start) startHour = which else endHour = which
            showHours()
            viewModel.setDisturbTime(viewBinding.doNotDisturbSwitch.isChecked, startHour, endHour)
            dialog.dismiss()
        }.show()
    }

    override fun initListeners() {
        viewBinding.tvStartTime.setOnShakeProofClickListener { pickHour(true) }
        viewBinding.tvEndTime.setOnShakeProofClickListener { pickHour(false) }
        viewBinding.allMonitorFilterSettingBtn.setOnShakeProofClickListener {
            RouteBuilder(this, SELECT_CHANNEL).start()
        }
        viewBinding.remindFrame.setOnShakeProofClickListener {
            RouteBuilder(this, REMIND_SETTING).start()
        }
        viewBinding.shieldFrame.setOnShakeProofClickListener {
            RouteBuilder(this, SHIELD).start()
        }
    }

    override fun moduleTag(): String = "MONITOR"
}
