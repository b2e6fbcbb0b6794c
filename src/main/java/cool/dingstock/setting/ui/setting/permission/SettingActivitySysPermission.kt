/*
 * System permissions (/setting/permission): one row each for photos, calendar, location and
 * notifications; a tap opens the system page where that permission of the app is granted or
 * taken back.
 */
package cool.dingstock.setting.ui.setting.permission

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.uicommon.setting.R
import cool.dingstock.uicommon.setting.databinding.SettingActivitySysPermissionBinding

@RouterUri(
    path = ["/setting/permission"],
    scheme = "https",
    host = "app.shop.example"
)
/**
 * The screen has no data of its own, so a plain BaseViewModel is enough; each row only leaves the
 * app for a system page.
 */
class SettingActivitySysPermission : VMBindingActivity<BaseViewModel, SettingActivitySysPermissionBinding>() {

    override fun moduleTag(): String = "SETTING"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle(R.string.setting_permission_title)
    }

    override fun initListeners() {
        // XXPermissions.startPermissionActivity opens the system settings page for the given
        // permission of this app. Photos use the library's READ_EXTERNAL_STORAGE constant, while
        // calendar and location use the platform Manifest names.
        viewBinding.layoutAlbum.setOnClickListener {
            XXPermissions.startPermissionActivity(this, Permission.READ_EXTERNAL_STORAGE)
        }
        viewBinding.layoutCalendar.setOnClickListener {
            XXPermissions.startPermissionActivity(this, Manifest.permission.WRITE_CALENDAR)
        }
        viewBinding.layoutLocation.setOnClickListener {
            XXPermissions.startPermissionActivity(this, Manifest.permission.ACCESS_FINE_LOCATION)
        }
        viewBinding.layoutNotice.setOnClickListener {
            // Notifications use the platform's app notification settings action instead.
            // EXTRA_APP_PACKAGE set to this app's package name tells the system which app's page
            // to open.
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            )
        }
    }
}
