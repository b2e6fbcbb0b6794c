/*
 * These checks mask the configuration's uiMode with UI_MODE_NIGHT_MASK and compare it to the night
 * yes or no flags. When the night mode is undefined, both isDarkMode and isLightMode return false.
 */
package cool.dingstock.appbase.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration

/**
 * 是否是暗黑模式
 */
fun Activity.isDarkMode(): Boolean {
    return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

fun Context.isDarkMode(): Boolean {
    return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

fun Context.isLightMode(): Boolean {
    return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
}
