/*
 * Asks for fine and coarse location permission through PermissionX and, if both are granted,
 * starts an AMap location request that reports straight to the caller's callback. Explanation and
 * go-to-settings dialogs are shown when PermissionX asks for them. Any refusal is reported as
 * Result.Failed with code 11 and no exception.
 */
package cool.dalrora.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

object LocationHelper {
    //请求定位服务
    fun requestLocation(
        activity: Activity,
        fragment: Fragment?,
        lifecycle: Lifecycle,
        callback: (result: Result) -> Unit
    ) {
        (fragment?.let {
            // A non-null fragment is used to host the request; otherwise the activity is cast,
            // which throws ClassCastException if it is not a FragmentActivity.
            PermissionX.init(
                it
            )
        } ?: PermissionX.init(activity as FragmentActivity))
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).onExplainRequestReason { scope: ExplainScope, deniedList: List<String>, beforeRequest: Boolean ->
                // 弹解释窗
                scope.showRequestReasonDialog(deniedList, "定位权限是此功能正常运行所依赖的权限，请授予", "明白", "取消")
            }.onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                // 前往系统设置
                scope.showForwardToSettingsDialog(deniedList, "是否前往设置页定位权限", "前往", "取消")
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    // allGranted is true only when both permissions are granted, so granting only
                    // coarse location leads to the failure branch.
                    executeLocation(activity, lifecycle, callback)
                } else {
                    // Code 11 matches the code SystemLocationClient reports when permission is
                    // missing.
                    callback.invoke(
                        Result.Failed(
                            11,
                            "未授予定位权限",
                            null
                        )
                    )
                }
            }
    }

    private fun executeLocation(
        activity: Activity,
        lifecycle: Lifecycle,
        callback: (Result) -> Unit
    ) {
        val gaoDeClient =
            GaoDeLocationClient(activity, lifecycle, callback)
        val systemClient =
            SystemLocationClient(activity, lifecycle) {
                // 系统定位失败时改用高德定位
                if (it is Result.Failed) {
                    gaoDeClient.startLocation()
                } else {
                    callback.invoke(it)
                }
            }
        if (isHarmonyOs()) {
            gaoDeClient.startLocation()
        } else {
            gaoDeClient.startLocation()
        }
    }


    /**
     * 判断系统是否是鸿蒙系统
     *
     * @return  判断结果 : true or false
     */
    fun isHarmonyOs(): Boolean {
        // If the reflective lookup or call fails in any way, for example because the class or
        // method does not exist on the device, the result stays false.
        var rom = false
        try {
            @SuppressLint("PrivateApi")
            val cls = Class.forName("com.huawei.system.BuildEx")
            val method = cls.getMethod("getOsBrand")
            // The returned value must equal the string harmony exactly, case included; a null or
            // any other value gives false.
            rom = "harmony" == method.invoke(cls)
        } catch (e: Exception) {
        }
        return rom
    }
}
