/*
 * Reads the night bits of the current resources configuration to tell whether dark or light mode
 * is in effect.
 */
package cool.dalrora.appbase.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration

/**
 * 判断当前是否是深色模式
 */
fun Activity.isDarkMode(): Boolean {
    // Masking with UI_MODE_NIGHT_MASK drops the UI type bits, so only the night setting is
    // compared.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/**
 * 判断当前是否是深色模式
 */
fun Context.isDarkMode(): Boolean {
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/**
 * 判断当前是否是浅色模式
 */
fun Context.isLightMode(): Boolean {
    // This is not the negation of isDarkMode: when the night bits are UI_MODE_NIGHT_UNDEFINED,
    // both return false.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO
}
