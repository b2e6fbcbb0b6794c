/*
 * Dark mode (/setting/darkMode): following the system, or else dark on or off by hand. The
 * switches show the app's current night mode; a change goes to NightModeManager, which applies it
 * app-wide and keeps it. While following the system the manual switch is hidden.
 */
package cool.dingstock.setting.ui.setting.darkMode

import android.os.Bundle
import android.view.View
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.helper.DarkMode
import cool.dingstock.appbase.helper.AppThemeHelper
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.uicommon.setting.R
import cool.dingstock.uicommon.setting.databinding.ActivityDarkSettingBinding
import ui.system.NightModeManager

@RouterUri(
    path = ["/setting/darkMode"],
    scheme = "https",
    host = "app.shop.example"
)
/**
 * Uses the plain BaseViewModel, since every read and change of the mode goes through
 * AppThemeHelper and NightModeManager.
 */
class DarkModeSettingActivity : VMBindingActivity<BaseViewModel, ActivityDarkSettingBinding>() {

    override fun moduleTag(): String = "SETTING"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle(R.string.setting_dark_title)
        // The stored mode sets both switches. With FOLLOW_SYSTEM the follow switch is checked and
        // the manual switch mirrors the system's current darkness, so the hidden manual switch
        // already matches what the user sees.
        val mode = AppThemeHelper.getDarkModel()
        viewBinding.followSystemSwitch.isChecked = mode == DarkMode.FOLLOW_SYSTEM
        viewBinding.darkModeSwitch.isChecked = if (mode == DarkMode.FOLLOW_SYSTEM) {
            NightModeManager.isSystemInDarkMode(this)
        } else {
            mode == DarkMode.DARK_MODE
        }
        showManualRow(mode != DarkMode.FOLLOW_SYSTEM)
    }

    override fun initListeners() {
        viewBinding.followSystemSwitch.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                // The manual row is hidden only in the callback NightModeManager runs after it has
                // switched to following the system.
                NightModeManager.setNightModeFollowSystem { showManualRow(false) }
            } else {
                // Turning following off applies whatever the manual switch shows. After setup that
                // is the system's darkness, so the look stays the same. Example: the system is
                // dark and following is turned off; the switch is checked, so setNightModeOn runs.
                applyManual(viewBinding.darkModeSwitch.isChecked)
            }
        }
        viewBinding.darkModeSwitch.setOnCheckedChangeListener { _, checked ->
            applyManual(checked)
        }
    }

    private fun applyManual(dark: Boolean) {
        if (dark) {
            // Either manual choice shows the manual row again, in the callback the manager runs
            // once the mode is set.
            NightModeManager.setNightModeOn { showManualRow(true) }
        } else {
            NightModeManager.setNightModeOff { showManualRow(true) }
        }
    }

    private fun showManualRow(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        viewBinding.darkModeText.visibility = visibility
        viewBinding.darkModeSwitch.visibility = visibility
    }
}
