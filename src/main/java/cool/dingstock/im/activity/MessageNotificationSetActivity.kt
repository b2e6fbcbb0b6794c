/*
 * Shows and edits the user's message notification switches. On start it asks the view model for
 * the settings, and each time the settings LiveData emits, every switch is set from the matching
 * receive flag. A switch tap sends its key and checked state through updateSetting, which logs an
 * analytics event and then forwards the change to the view model. Turning private messages off
 * first turns off and saves the stranger option.
 */
package cool.dingstock.im.activity

import android.os.Bundle
import analytics.AnalyticsTracker
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.constant.MineConstant
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.im.databinding.ActivityMessageNotificationSetBinding
import cool.dingstock.im.viewmodel.NotificationSettingVm

/**
 * 消息通知设置界面
 */
@RouterUri(scheme = "https", host = "app.dalrora.net", path = ["/find/notification_setting"])
class MessageNotificationSetActivity : VMBindingActivity<NotificationSettingVm,
        ActivityMessageNotificationSetBinding>() {
    override fun moduleTag(): String = "IM"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("消息通知")
        loadSettings()
    }

    fun loadSettings() {
        viewModel.requestSettingList()
    }

    /**
     * super runs first so the base observers stay registered. This activity is the lifecycle
     * owner, so updates stop once it is destroyed.
     */
    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        viewModel.settingData.observe(this) {
            // Setting isChecked in code is not a click, so the click listeners below do not send
            // these values back.
            viewBinding.switchClickGood.isChecked = it.receiveFavor
            viewBinding.switchNewFollower.isChecked = it.receiveFollow
            viewBinding.switchCommendReply.isChecked = it.receiveComment
            viewBinding.switchPersonalNotification.isChecked = it.receiveMessage
            viewBinding.switchStrangerNotification.isChecked = it.receiveStrangerMessage
        }
    }

    override fun initListeners() {
        // Logs the tap and then opens the shielded users screen through the router.
        viewBinding.shieldUserLayout.setOnShakeProofClickListener {
            AnalyticsTracker.trackEvent("MessageP_click_SetupP", "Operating", "已屏蔽用户")
            this.DcRouter(MineConstant.Uri.Shield).start()
        }
        viewBinding.switchClickGood.setOnShakeProofClickListener {
            updateSetting(
                "receiveFavor",
                viewBinding.switchClickGood.isChecked
            )
        }
        viewBinding.switchNewFollower.setOnShakeProofClickListener {
            updateSetting(
                "receiveFollow",
                viewBinding.switchNewFollower.isChecked
            )
        }
        viewBinding.switchCommendReply.setOnShakeProofClickListener {
            updateSetting(
                "receiveComment",
                viewBinding.switchCommendReply.isChecked
            )
        }
        // This one uses a plain click listener, unlike the others. When private messages are now
        // off, the stranger switch is forced off and saved first, so two updates are sent:
        // receiveStrangerMessage false, then receiveMessage false.
        viewBinding.switchPersonalNotification.setOnClickListener {
            if (!viewBinding.switchPersonalNotification.isChecked) {
                viewBinding.switchStrangerNotification.isChecked = false
                updateSetting(
                    "receiveStrangerMessage",
                    viewBinding.switchStrangerNotification.isChecked
                )
            }
            updateSetting(
                "receiveMessage",
                viewBinding.switchPersonalNotification.isChecked
            )

        }
        viewBinding.switchStrangerNotification.setOnShakeProofClickListener {
            updateSetting("receiveStrangerMessage", viewBinding.switchStrangerNotification.isChecked)
        }

    }

    /**
     * The analytics label is built from the key and 开 or 关. For example, receiveFollow with true
     * logs 新增关注开. A key outside the five names logs nothing but still goes to the view model.
     */
    fun updateSetting(key: String, isChecked: Boolean) {
        val operation = if (isChecked) "开" else "关"
        when (key) {
            "receiveStrangerMessage" -> {
                AnalyticsTracker.trackEvent("MessageP_click_SetupP", "Operating", "陌生人消息${operation}")
            }
            "receiveMessage" -> {
                AnalyticsTracker.trackEvent("MessageP_click_SetupP", "Operating", "私信通知${operation}")
            }
            "receiveFavor" -> {
                AnalyticsTracker.trackEvent("MessageP_click_SetupP", "Operating", "点赞${operation}")
            }
            "receiveFollow" -> {
                AnalyticsTracker.trackEvent("MessageP_click_SetupP", "Operating", "新增关注${operation}")
            }
            "receiveComment" -> {
                AnalyticsTracker.trackEvent("MessageP_click_SetupP", "Operating", "评论回复${operation}")
            }
        }
        // Every change reaches the view model, whether or not it was tracked.
        viewModel.updateSetting(key, isChecked)
    }


}
