/*
 * Reports whether one of this app's accessibility services is switched on. It first reads the
 * global accessibility switch, and only if that is 1 does it search the colon-separated list of
 * enabled services for "packageName/serviceName".
 */
package cool.dingstock.bp.ui.submitBot

import android.content.Context
import android.provider.Settings
import android.text.TextUtils

object ServiceHelper {
    fun isAccessibilityServiceEnabled(
        accessibilityServiceName: String,
        context: Context
    ): Boolean {
        try {
            // The service name is appended as given, so for package a.b and name .Svc the target
            // is "a.b/.Svc", compared case-insensitively below.
            val serviceName = context.packageName + "/" + accessibilityServiceName
            // 第一步：判断系统服务是否开启
            val accessibilityEnabled = Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED,
                0
            ) == 1
            if (accessibilityEnabled) {
                // 第二步：查找服务是否开启
                val stringColonSplitter = TextUtils.SimpleStringSplitter(':')
                val settingValue = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                )
                stringColonSplitter.setString(settingValue)
                while (stringColonSplitter.hasNext()) {
                    val component = stringColonSplitter.next()
                    if (component.equals(serviceName, ignoreCase = true)) {
                        return true
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return false
    }
}
