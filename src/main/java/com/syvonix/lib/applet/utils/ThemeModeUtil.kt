/*
 * Works out light or dark appearance for applet screens from uiConfig.themeStyle (0 light, 1 dark,
 * 2 follow host) and the system uiMode. checkSystemThemeModeChange compares the system mode with
 * the one saved in SharedPreferences and tells the JS service when it changes.
 * configActivityDarkMode sets each activity's local night mode. It caches the host mode from
 * FinAppHomeActivity so later activities of the same applet reuse it. getThemeModeConfig picks the
 * dark or light block of a JSON config.
 */
package com.syvonix.lib.applet.utils

import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.service.AppServiceView

import org.json.JSONObject

object ThemeModeUtil {

  private const val TAG = "ThemeModeUtil"

  private const val KEY_THEME_MODE = "theme_mode"
  private const val KEY_JSON_THEME = "__theme__"
  private const val EVENT_NOTIFY_THEME_CHANGE = "onThemeUpdate"

  const val DARK = "dark"
  const val LIGHT = "light"

  /**
   * Written only for FinAppHomeActivity and read by other activities through their "fin_app_id"
   * extra. It lives for the process and is never cleared, so the home activity must be configured
   * first or the default night mode is used.
   */
  private val hostNightModeMap = HashMap<String, Int>()

  @JvmStatic
  fun checkSystemThemeModeChange(
    context: Context,
    appService: AppServiceView,
    appConfig: AppConfig
  ) {
    if (!appConfig.darkMode) return
    val curThemeMode = getCurrentThemeMode(context)
    val storeThemeMode = getStoredThemeMode(context)
    // An empty stored value (nothing saved yet) sends no event. For example, if "light" is stored
    // and the system is now dark, {"theme":"dark"} is published and "dark" is then stored for the
    // next check.
    if (storeThemeMode.isNotEmpty() && curThemeMode != storeThemeMode) {
      val json = JSONObject().apply {
        put("theme", curThemeMode)
      }
      appService.host.sendToServiceJSBridge(EVENT_NOTIFY_THEME_CHANGE, json.toString())
    }
    storeThemeMode(context, curThemeMode)
  }

  /**
   * 主题风格：0 浅色，1 暗黑，2 跟随宿主
   */
  internal fun FinAppConfig.UIConfig?.getThemeStyleMode(): Int {
    // A null config counts as style 0, light.
    return if (this == null) {
      0
    } else {
      themeStyle
    }
  }

  @JvmStatic
  fun isNeedSetDarkMode(uiConfig: FinAppConfig.UIConfig?, context: Context): Boolean {
    val themeMode = uiConfig.getThemeStyleMode()
    // && binds tighter than ||, so this is true for style 1, or for style 2 when the context's
    // configuration is night.
    return themeMode == 2 && getCurrentThemeMode(context) == DARK ||
      themeMode == 1
  }

  /**
   * 根据 themeStyle 配置 Activity 的 NightMode
   * 0: 浅色
   * 1: 暗黑
   * 2: 跟随宿主的夜间模式
   */
  @JvmStatic
  fun configActivityDarkMode(activity: AppCompatActivity, uiConfig:FinAppConfig.UIConfig?, hostAppNightModeKey:String? = null) {
    val themeStyleMode = uiConfig.getThemeStyleMode()
    FLog.d(
      TAG,
      "activity:" + activity.javaClass.simpleName + " ; configActivityDarkMode: " + themeStyleMode +
        " ; uiConfig: " + gSon.toJson(uiConfig)
    )
    // Any other style returns early and leaves the activity untouched.
    val nightMode = when (themeStyleMode) {
      0 -> AppCompatDelegate.MODE_NIGHT_NO
      1 -> AppCompatDelegate.MODE_NIGHT_YES
      2 -> {
        val nightMode = if (activity is FinAppHomeActivity) {
          val hostAppNightMode = activity.intent.getIntExtra(
                  "hostAppNightMode",
                  AppCompatDelegate.getDefaultNightMode()
          )
          // A FinAppHomeActivity caller must pass a non-null key, or !! throws.
          hostNightModeMap[hostAppNightModeKey!!] = hostAppNightMode
          hostAppNightMode
        } else {
          val appId = activity.intent.getStringExtra("fin_app_id")
          // A missing extra gives a null key, which finds no entry and falls back to the default
          // mode.
          hostNightModeMap[appId] ?: AppCompatDelegate.getDefaultNightMode()
        }
        nightMode
      }
      else -> return
    }
    setLocalNightMode(activity, nightMode)
  }

  private fun setLocalNightMode(activity: AppCompatActivity, nightMode: Int) {
    val defaultNightMode = AppCompatDelegate.getDefaultNightMode()
    FLog.d(TAG, "setLocalNightMode: $nightMode, defaultNightMode: $defaultNightMode")
    // The local mode is set only when it differs from the app-wide default.
    if (nightMode != defaultNightMode) {
      activity.delegate.localNightMode = nightMode
    }
  }

  /**
   * 获取跟随宿主 or 跟随系统的主题风格对应的BottomSheet样式
   */
  @JvmStatic
  fun getBottomSheetStyle(uiConfig: FinAppConfig.UIConfig?, context: Context):Int {
    return if (isNeedSetDarkMode(uiConfig, context)) {
      R.style.FinAppletTheme_BottomSheet_Dark
    } else {
      R.style.FinAppletTheme_BottomSheet
    }
  }

  /**
   * 读取当前系统的主题模式
   */
  @JvmStatic
  fun getCurrentThemeMode(context: Context): String {
    val configuration = context.resources.configuration
    // Both NO and UNDEFINED come out as LIGHT.
    val nightMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return if (nightMode == Configuration.UI_MODE_NIGHT_YES) DARK else LIGHT
  }

  @JvmStatic
  fun getStoredThemeMode(context: Context): String {
    val preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    // A missing entry becomes "", which checkSystemThemeModeChange treats as nothing stored.
    return preferences.getString(KEY_THEME_MODE, null).orEmpty()
  }

  @JvmStatic
  fun getThemeModeConfig(context: Context, config: JSONObject): JSONObject? {
    val uiConfig = FinAppEnv.finAppConfig.uiConfig
    if (uiConfig != null) {
      // The return inside the inline apply leaves the whole function. A missing __theme__ object,
      // or a null uiConfig, reaches return null, and the chosen dark or light sub-object may
      // itself be null.
      config.optJSONObject(KEY_JSON_THEME)?.apply {
        return when (uiConfig.getThemeStyleMode()) {
          // 跟随宿主
          2 -> {
            if (isNeedSetDarkMode(uiConfig, context)) {
              optJSONObject(DARK)
            } else {
              optJSONObject(LIGHT)
            }
          }
          // 暗黑模式
          1 -> {
            optJSONObject(DARK)
          }
          // 浅色
          else -> {
            optJSONObject(LIGHT)
          }
        }
      }
    }
    return null
  }

  @JvmStatic
  fun storeThemeMode(context: Context, themeMode: String) {
    val preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    preferences.edit().apply {
      putString(KEY_THEME_MODE, themeMode)
      // apply() writes to disk asynchronously, but reads see the new value at once.
      apply()
    }
  }

  @Deprecated("使用 isNeedSetDarkMode 判断现在需要设置的主题模式或者isThemeStyleAuto判断是不是跟随系统。 之前的版本此方法false代表设置为浅色，现在false.是可以指定设置暗黑或者浅色")
  @JvmStatic
  fun isAutoAdapterDarkMode(uiConfig:FinAppConfig.UIConfig?):Boolean {
    return isThemeStyleAuto(uiConfig)
  }

  @JvmStatic
  fun isThemeStyleAuto(uiConfig:FinAppConfig.UIConfig?):Boolean {
    return uiConfig.getThemeStyleMode() == 2
  }


  @JvmStatic
  fun getNightModeString(uiMode: Int): String {
    return when (uiMode and Configuration.UI_MODE_NIGHT_MASK) {
      Configuration.UI_MODE_NIGHT_NO -> "NO"
      Configuration.UI_MODE_NIGHT_YES -> "YES"
      Configuration.UI_MODE_NIGHT_UNDEFINED -> "UNDEFINED"
      else -> "Unknown"
    }
  }
}
