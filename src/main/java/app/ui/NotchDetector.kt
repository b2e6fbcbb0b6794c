/*
 * Decides whether the device screen has a notch or cutout. From API 28 it asks the window insets
 * for a display cutout. Below that it runs one reflection or system-feature probe chosen by
 * RomChecker flags, and each reflection probe catches every exception and answers false.
 */
package app.ui

import android.app.Activity
import android.os.Build

object NotchDetector {

    const val HUAWEI_NOTCH_FEATURE_CLASS = "com.oppo.feature.screen.heteromorphism"
    const val VIVO_FT_FEATURE_CLASS = "android.util.FtFeature"
    const val SYSTEM_PROPERTIES_CLASS = "android.os.SystemProperties"
    const val OPPO_NOTCH_FEATURE = "com.huawei.android.util.HwNotchSizeUtil"

    fun hasHuaweiNotch(activity: Activity): Boolean {
        try {
            val ffeature: Class<*> = activity.classLoader.loadClass(OPPO_NOTCH_FEATURE)
            val get = ffeature.getMethod("hasNotchInScreen")
            // The method is static, so the receiver passed to invoke is ignored; a non-Boolean
            // result counts as no notch.
            val ret = get.invoke(ffeature)
            if (ret is Boolean) {
                return ret
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun hasNotch(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //大于等于28
            val decorView = activity.window.decorView
            // rootWindowInsets is null until the decor view is attached to a window, so calling
            // this too early in the activity lifecycle returns false.
            val displayCutout = decorView.rootWindowInsets?.displayCutout
            if (displayCutout != null) {
                return true
            }
        } else {
            //小于28
            val romChecker = RomChecker.instance
            // The flags are tested in order and the first true one decides; a device that matches
            // none of them gets false.
            if (romChecker.isHuawei) {
                return hasHuaweiNotch(activity)
            } else if (romChecker.isMiui) {
                return hasMiuiNotch()
            } else if (romChecker.isOppo) {
                return hasOppoNotch(activity)
            } else if (romChecker.isVivo) {
                // 判断是否是刘海屏
                return isFtFeatureSupported(32)
            }
        }
        return false
    }

    fun hasMiuiNotch(): Boolean {
        try {
            val c = Class.forName(SYSTEM_PROPERTIES_CLASS)
            val get = c.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            // Reads the system property as an int with default 0, so a missing property means
            // false and only the value 1 means true.
            val ret = get.invoke(c, "ro.miui.notch", 0)
            if (ret is Int) {
                return ret == 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // 判断是否是刘海屏
    fun isFtFeatureSupported(mask: Int): Boolean {

        try {
            val c = Class.forName(VIVO_FT_FEATURE_CLASS)
            val fmg = c.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            val ret = fmg.invoke(c, mask)
            if (ret is Boolean) {
                return ret
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun hasOppoNotch(activity: Activity): Boolean {
        return activity.packageManager.hasSystemFeature(HUAWEI_NOTCH_FEATURE_CLASS)
    }

}
