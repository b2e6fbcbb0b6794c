/*
 * What an applet learns about the device, the host app and its own window (getSystemInfo,
 * getDeviceInfo, getWindowInfo, getAppBaseInfo, getSystemSetting, getAppAuthorizeSetting,
 * getRendererUserAgent). Sizes are in logical pixels (device pixels / pixel ratio), as applets
 * lay out with them. The applet window is the applet's content area: the host's content layout
 * when laid out, else the screen without the status bar and, for the default navigation style, the
 * 44-pixel navigation bar.
 */
package com.syvonix.lib.applet.api.device

import android.Manifest
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.utils.AppUtils
import org.json.JSONObject
import java.util.Locale

class SystemInfoHandler(private val host: Host) {

    /**
     * Read from the host on each access, so every query uses the host's current activity and its
     * current configuration.
     */
    private val context: Context get() = host.activity

    /**
     * getRealMetrics gives the full size of the display, not reduced by the status or navigation
     * bars. Screen sizes and the fallback window are measured from it.
     */
    private fun metrics(): DisplayMetrics {
        val dm = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealMetrics(dm)
        return dm
    }

    private fun statusBarHeightPx(): Int {
        // Looks up the platform's status bar height resource by name. If the resource is not
        // found, the id is 0 and the height counts as 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Converts device pixels to logical pixels, rounding to the nearest one. For example, 1080 px
     * at density 2.75 gives 392.7, which rounds to 393.
     */
    private fun px(value: Int, density: Float): Int = Math.round(value / density)

    private fun theme(): String =
        if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"

    private fun orientation(): String =
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"

    private fun language(): String {
        // Uses the configured locale, or the default locale if none is set. A locale with a
        // country gives "zh_CN"; one without a country gives just "en".
        val locale = host.finAppConfig.locale ?: Locale.getDefault()
        return if (locale.country.isNullOrEmpty()) locale.language else "${locale.language}_${locale.country}"
    }

    private fun sdkVersion(): String = host.finAppInfo.frameworkVersion.orEmpty()

    /**
     * Scales a 16-point base by the user's font scale. A scale of 1.15 gives 18.4, which rounds to
     * 18.
     */
    private fun fontSizeSetting(): Int = Math.round(16 * context.resources.configuration.fontScale)

    /** The applet window (logical px): width, height, status bar height, top of the window. */
    private fun window(): IntArray {
        val dm = metrics()
        val density = dm.density
        val statusBar = statusBarHeightPx()
        val content = host.contentLayout()
        // Before the content layout has been measured, its width and height are 0, so the size is
        // estimated from the screen instead.
        return if (content.width > 0 && content.height > 0) {
            val loc = IntArray(2).also { content.getLocationOnScreen(it) }
            // loc[1] is the content layout's top edge in screen coordinates, reported as the
            // window's top.
            intArrayOf(px(content.width, density), px(content.height, density), px(statusBar, density), px(loc[1], density))
        } else {
            // The 44 is in logical pixels and is converted to device pixels here. Worked example
            // at density 3 with a 2400 px screen and a 72 px status bar: the nav bar is 132, top
            // is 204, window height is px(2196) = 732, and top is 68.
            val navBar = if (host.appConfig.getWindowNavigationStyle() == "custom") 0 else Math.round(44 * density)
            val top = statusBar + navBar
            intArrayOf(px(dm.widthPixels, density), px(dm.heightPixels - top, density), px(statusBar, density), px(top, density))
        }
    }

    /**
     * statusBar arrives in logical pixels (w[2]), matching the converted screen size. The safe
     * area is the full screen below the status bar.
     */
    private fun safeArea(dm: DisplayMetrics, statusBar: Int): JSONObject {
        val width = px(dm.widthPixels, dm.density)
        val height = px(dm.heightPixels, dm.density)
        return JSONObject()
            .put("left", 0).put("right", width)
            .put("top", statusBar).put("bottom", height)
            .put("width", width).put("height", height - statusBar)
    }

    private fun granted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Either the GPS or the network provider counts as enabled. Any exception reports the service
     * as off instead of failing the whole query.
     */
    private fun locationEnabled(): Boolean = try {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } catch (e: Exception) {
        false
    }

    private fun wifiEnabled(): Boolean = try {
        @Suppress("DEPRECATION")
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
    } catch (e: Exception) {
        false
    }

    @Suppress("DEPRECATION", "MissingPermission")
    private fun bluetoothEnabled(): Boolean = try {
        // A device without a Bluetooth adapter gets null here, and null compared to true gives
        // false.
        BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
    } catch (e: Exception) {
        false
    }

    fun getSystemInfo(): JSONObject? {
        val dm = metrics()
        // window() is computed once, so windowWidth, windowHeight, statusBarHeight and the safe
        // area all come from the same measurement.
        val w = window()
        return JSONObject()
            .put("brand", Build.BRAND)
            .put("model", Build.MODEL)
            .put("pixelRatio", dm.density.toDouble())
            .put("screenWidth", px(dm.widthPixels, dm.density))
            .put("screenHeight", px(dm.heightPixels, dm.density))
            .put("windowWidth", w[0])
            .put("windowHeight", w[1])
            .put("statusBarHeight", w[2])
            .put("language", language())
            .put("version", AppUtils.getAppVersion(context))
            .put("system", "Android ${Build.VERSION.RELEASE}")
            .put("platform", "android")
            .put("fontSizeSetting", fontSizeSetting())
            .put("SDKVersion", sdkVersion())
            .put("benchmarkLevel", -1)
            .put("albumAuthorized", true)
            .put("cameraAuthorized", granted(Manifest.permission.CAMERA))
            .put("locationAuthorized", granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION))
            .put("microphoneAuthorized", granted(Manifest.permission.RECORD_AUDIO))
            .put("notificationAuthorized", NotificationManagerCompat.from(context).areNotificationsEnabled())
            .put("bluetoothEnabled", bluetoothEnabled())
            .put("locationEnabled", locationEnabled())
            .put("wifiEnabled", wifiEnabled())
            .put("safeArea", safeArea(dm, w[2]))
            .put("theme", theme())
            .put("deviceOrientation", orientation())
    }

    fun getSystemSetting(): JSONObject? = JSONObject()
        .put("bluetoothEnabled", bluetoothEnabled())
        .put("locationEnabled", locationEnabled())
        .put("wifiEnabled", wifiEnabled())
        .put("deviceOrientation", orientation())

    fun getDeviceInfo(): JSONObject? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // totalMem is in bytes, and dividing by 1024 × 1024 gives MiB. For example, 8,000,000,000
        // bytes gives 7629.
        val mem = ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
        return JSONObject()
            .put("brand", Build.BRAND)
            .put("model", Build.MODEL)
            .put("system", "Android ${Build.VERSION.RELEASE}")
            .put("platform", "android")
            .put("abi", Build.SUPPORTED_ABIS.firstOrNull().orEmpty())
            .put("benchmarkLevel", -1)
            .put("memorySize", mem.totalMem / (1024 * 1024))
    }

    fun getAppBaseInfo(): JSONObject? = JSONObject()
        .put("SDKVersion", sdkVersion())
        .put("enableDebug", host.finAppConfig.isDebugMode)
        .put("host", JSONObject().put("appId", context.packageName))
        .put("language", language())
        .put("version", AppUtils.getAppVersion(context))
        .put("theme", theme())
        .put("fontSizeSetting", fontSizeSetting())

    fun getWindowInfo(): JSONObject? {
        val dm = metrics()
        val w = window()
        return JSONObject()
            .put("pixelRatio", dm.density.toDouble())
            .put("screenWidth", px(dm.widthPixels, dm.density))
            .put("screenHeight", px(dm.heightPixels, dm.density))
            .put("windowWidth", w[0])
            .put("windowHeight", w[1])
            .put("statusBarHeight", w[2])
            .put("screenTop", w[3])
            .put("safeArea", safeArea(dm, w[2]))
    }

    fun getAppAuthorizeSetting(): JSONObject? {
        // Maps a permission check to the text states the applet expects: "authorized" or "denied".
        fun state(ok: Boolean) = if (ok) "authorized" else "denied"
        return JSONObject()
            .put("albumAuthorized", "authorized")
            .put("bluetoothAuthorized", state(Build.VERSION.SDK_INT < 31 || granted("android.permission.BLUETOOTH_CONNECT")))
            .put("cameraAuthorized", state(granted(Manifest.permission.CAMERA)))
            .put("locationAuthorized", state(granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)))
            .put("locationReducedAccuracy", !granted(Manifest.permission.ACCESS_FINE_LOCATION))
            .put("microphoneAuthorized", state(granted(Manifest.permission.RECORD_AUDIO)))
            .put("notificationAuthorized", state(NotificationManagerCompat.from(context).areNotificationsEnabled()))
            .put("phoneCalendarAuthorized", state(granted(Manifest.permission.READ_CALENDAR)))
    }

    /**
     * Any exception from getDefaultUserAgent yields null instead of a result object.
     */
    fun getRendererUserAgent(): JSONObject? = try {
        JSONObject().put("userAgent", WebSettings.getDefaultUserAgent(context))
    } catch (e: Exception) {
        null
    }
}

/** Makes the SystemInfoHandler of a host (lazily, as SystemInfoApi asks). */
class SystemInfoHandlerInitializer(private val host: Host) : () -> SystemInfoHandler {
    /**
     * Every call builds a new handler for the same host. Any laziness or reuse is left to whoever
     * calls it.
     */
    override fun invoke(): SystemInfoHandler = SystemInfoHandler(host)
}
