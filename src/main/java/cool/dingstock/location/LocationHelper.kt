/*
 * Requests fine and coarse location permission through PermissionX and, once it is granted, starts
 * a location request whose result reaches the caller's callback. requestLocationPermission builds
 * the request from the fragment if one is given, otherwise from the activity. It attaches dialogs
 * that explain the reason or forward to settings, then passes the outcome to
 * handlePermissionResult. That step either calls executeLocation, which creates lifecycle-bound
 * location clients, or reports a failure with DENIED_CODE.
 */
package cool.dingstock.location

import android.Manifest
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import cool.dalrora.location.GaoDeLocationClient
import cool.dalrora.location.Result
import cool.dalrora.location.SystemLocationClient

object LocationHelper {

    /**
     * Code placed in the Failed result when permission is not granted, so callers can tell a
     * denial apart from location errors.
     */
    const val DENIED_CODE = 11

    private fun showRationaleDialog(scope: ExplainScope, deniedList: List<String>, granted: Boolean) {
        scope.showRequestReasonDialog(
            deniedList, "定位权限是此功能正常运行所依赖的权限，请授予", "明白", "取消"
        )
    }

    private fun showGoToSettingsDialog(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(
            deniedList, "是否前往设置页定位权限", "前往", "取消"
        )
    }

    private fun handlePermissionResult(
        activity: Activity,
        lifecycle: Lifecycle,
        callback: (Result) -> Unit,
        granted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // This is PermissionX's all-granted flag, so granting only coarse location still leads to
        // the DENIED_CODE failure.
        if (granted) {
            executeLocation(activity, lifecycle, callback)
        } else {
            callback(Result.Failed(DENIED_CODE, "未授予定位权限", null))
        }
    }

    fun executeLocation(
        activity: Activity,
        lifecycle: Lifecycle,
        callback: (Result) -> Unit
    ) {
        val gaodeLocationHelper = GaoDeLocationClient(activity, lifecycle, callback)
        // Falls back to the Gaode location when the system location fails
        val systemLocation = SystemLocationClient(activity, lifecycle) { result ->
            if (result is Result.Failed) {
                // On failure the callback is not called here; the Gaode client was built with the
                // caller's callback, so its result reaches the caller instead.
                gaodeLocationHelper.startLocation()
            } else {
                callback(result)
            }
        }
        // Both branches currently start the Gaode location
        if (isHarmonyOs()) {
            gaodeLocationHelper.startLocation()
        } else {
            gaodeLocationHelper.startLocation()
        }
    }

    fun isHarmonyOs(): Boolean {
        // Any exception, such as the class or method being absent on the device, makes this return
        // false.
        return try {
            val c = Class.forName("com.huawei.system.BuildEx")
            "harmony" == c.getMethod("getOsBrand").invoke(c)
        } catch (e: Exception) {
            false
        }
    }

    fun requestLocationPermission(
        activity: Activity,
        fragment: Fragment? = null,
        lifecycle: Lifecycle,
        callback: (Result) -> Unit
    ) {
        // When no fragment is given, the activity must be a FragmentActivity, or this cast throws
        // ClassCastException.
        val permissionX =
            if (fragment != null) PermissionX.init(fragment) else PermissionX.init(activity as FragmentActivity)

        permissionX // 请求权限
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onExplainRequestReason { scope, deniedList, granted ->
                showRationaleDialog(scope, deniedList, granted)
            }
            .onForwardToSettings { scope, deniedList ->
                showGoToSettingsDialog(scope, deniedList)
            }.request { granted, grantedList, deniedList ->
                handlePermissionResult(
                    activity, lifecycle, callback, granted, grantedList, deniedList
                )
            }
    }

}
