/*
 * Context extension helpers for unit conversion, device-class and theme detection, screen and
 * system-bar metrics, resource lookup, receiver registration and UI-thread toasts. The device type
 * is read from UiModeManager once and cached in a file-level variable, so every later query reuses
 * the first context's answer. isPhone, isTablet, isCar and isTelevision all derive from that
 * cached value. Status bar height is normalised to the system density, so it stays consistent
 * after a host rescales its resources. createWithConfigurationRestore snapshots the configuration
 * around a creator call and writes the snapshot back afterwards.
 */
package com.syvonix.lib.applet.modules.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.app.UiModeManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.ThemeModeUtil

/**
 * Truncates rather than rounds: 1.5dp at density 2.75 gives 4.125, so the result is 4 pixels.
 */
internal fun Context.dp2pixels(dp: Number) = dp2pixelsF(dp).toInt()

internal fun Context.dp2pixelsF(dp: Number) = resources.displayMetrics.density * dp.toFloat()

private var deviceTypeInternal: Int? = null

/**
 * The mode type is queried only on the first call and is never refreshed afterwards, whichever
 * context is passed later.
 */
internal fun getDeviceType(context: Context): Int {
    if (deviceTypeInternal == null) {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        deviceTypeInternal = uiModeManager.currentModeType
    }

    return deviceTypeInternal!!
}

/**
 * A device counts as a phone only when it is none of car, television or tablet.
 */
internal val Context.isPhone: Boolean get() = getDeviceType(this).run { !isCar(this) && !isTelevision(this) && !isTablet(this) }

private fun isCar(deviceType: Int) = deviceType == Configuration.UI_MODE_TYPE_CAR

internal val Context.isTablet: Boolean get() = isTablet(getDeviceType(this))

/**
 * A tablet is a normal-mode device whose screen layout size bucket is large or above.
 */
private fun Context.isTablet(deviceType: Int) =
    deviceType == Configuration.UI_MODE_TYPE_NORMAL &&
            (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

internal val Context.isCar: Boolean get() = isCar(getDeviceType(this))

internal val Context.isTelevision: Boolean get() = isTelevision(getDeviceType(this))

private fun isTelevision(deviceType: Int) = deviceType == Configuration.UI_MODE_TYPE_TELEVISION

internal val Context.isNightMode: Boolean
    get() {
        return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

internal val Context.isDayMode: Boolean
    get() {
        return !isNightMode
    }

val Configuration.configNightModeName: String get() = ThemeModeUtil.getNightModeString(uiMode)

internal inline val Context.configNightModeName: String
    get() {
        // The hash code tells contexts apart in log output, producing text such as ctx(12345)
        // followed by the mode name.
        val ctxId = hashCode()
        return "ctx($ctxId)-${resources.configuration.configNightModeName}"
    }

internal fun Context.getStatusBarHeightInPixel(): Int {
    // Looked up as a framework dimen; if the platform does not define it, the function returns 0.
    val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (statusBarHeightId > 0) {
        val curHeight = resources.getDimensionPixelSize(statusBarHeightId)
        val systemHeight = Resources.getSystem().getDimensionPixelSize(statusBarHeightId)
        val curDensity = resources.displayMetrics.density
        val systemDensity = Resources.getSystem().displayMetrics.density
        // The host may have changed this density, so the pixel value is rescaled to the system
        // density and rounded half away from zero; e.g. 72px at density 3 with a system density of
        // 2.75 gives 66.0, which becomes 66.
        var statusbarHeight = if (curDensity != systemDensity) {
            val scaledHeight = curHeight * systemDensity / curDensity
            (if (scaledHeight >= 0) scaledHeight + 0.5f else scaledHeight - 0.5f).toInt()
        } else {
            curHeight
        }

        // A height under 20dp falls back to the system resources' own height; if it is still under
        // 20dp, 25dp is used, which at density 2.75 is 68.75 + 0.5, truncated to 69.
        val density20 = 20 * systemDensity
        if (statusbarHeight < density20) {
            statusbarHeight = systemHeight
        }

        val density25 = 25 * systemDensity
        if (statusbarHeight < density20) {
            statusbarHeight = (density25 + 0.5f).toInt()
        }

        statusbarHeight
    } else {
        0
    }
}


val Context.navBarInteractionMode: Int get() {
    // Resolves a framework integer resource by name, so the value comes from the platform and not
    // from this app.
    val resourceId =
        resources.getIdentifier(
            "config_navBarInteractionMode",
            "integer",
            "android")

    // 读取系统导航栏交互模式，未找到时返回 0
    return if (resourceId > 0) {
        resources.getInteger(resourceId)
    } else {
        0
    }

}

fun Context.windowWidth(): Int {
    val outMetrics = DisplayMetrics()
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // getRealMetrics covers the full physical display, including system bars, so this width is not
    // the app window's width.
    wm.defaultDisplay.getRealMetrics(outMetrics)
    return outMetrics.widthPixels
}


fun Context.windowHeight(): Int {
    val outMetrics = DisplayMetrics()
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // Uses the same real-display metrics as windowWidth and returns the height instead.
    wm.defaultDisplay.getRealMetrics(outMetrics)
    return outMetrics.heightPixels
}

val Context.density: Float get() = resources.displayMetrics.density

val Context.isRtlMode
    get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

fun Context.screenOrientation(): Int =
    if (this is FinAppHomeActivity) {
        getHost().getScreenOrientation()
    } else {
        resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
    }

/**
 * Whether [permission] is declared in this app's manifest.
 * @return true if declared and false if not
 */
fun Context.isPermissionDeclared(permission: String): Boolean =
    packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions?.contains(permission) ?: false

/**
 * Context.getString(R.string...) extension function.
 */
internal fun Context.getLocalResString(@StringRes id: Int, vararg formatArgs: Any): String {
    return try {
        // A non-activity context is swapped for the current applet activity when one exists, so
        // the string resolves through that activity's resources.
        var activity: Context = this
        if (activity !is Activity) {
            activity = FinAppEnv.getAppletActivity() ?: activity
        }
        activity.getString(id, *formatArgs)
    } catch (e: Exception) {
        // Any failure is logged and yields an empty string instead of propagating.
        FLog.d("getLocalResString", "getLocalResString exception, ${e.message}")
        ""
    }
}

@SuppressLint("UnspecifiedRegisterReceiverFlag")
internal fun Context.registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter, broadcastPermission: String?, scheduler: Handler?): Intent? {
    // From API 33 the overload with an explicit export flag is used and RECEIVER_EXPORTED is
    // passed; older versions use the four-argument overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(receiver, filter, broadcastPermission, scheduler, Context.RECEIVER_EXPORTED)
    } else {
        registerReceiver(receiver, filter, broadcastPermission, scheduler)
    }
}

/**
 * Does nothing for contexts that are not activities.
 */
internal fun Context.overridePendingTransition(enterAnim: Int, exitAnim: Int) {
    (this as? Activity)?.overridePendingTransition(enterAnim, exitAnim)
}

internal fun Context.toastOnUiThread(@StringRes message: Int) {
    runOnUiThread {
        showShortToast(message)
    }
}

internal fun Context.toastOnUiThread(message: CharSequence) {
    runOnUiThread {
        showShortToast(message)
    }
}

internal fun Context.longToastOnUiThread(@StringRes message: Int) {
    runOnUiThread {
        showLongToast(message)
    }
}

internal fun Context.longToastOnUiThread(message: CharSequence) {
    runOnUiThread {
        showLongToast(message)
    }
}

fun <T> Context.createWithConfigurationRestore(creator: (Context) -> T): T {
    // 临时保存当前的系统配置
    val originalConfiguration = Configuration(resources.configuration)

    // 调用传入的委托，使用当前上下文创建 T 类型的实例
    val result = creator(this)

    // 恢复原始系统配置
    resources.updateConfiguration(originalConfiguration, null)

    return result
}

internal fun Context.showShortToast(@StringRes message: Int) =
    android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()

internal fun Context.showShortToast(message: CharSequence) =
    android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()

internal fun Context.showLongToast(@StringRes message: Int) =
    android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show()

internal fun Context.showLongToast(message: CharSequence) =
    android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show()
