package cool.dingstock.appbase.util

import android.os.Build

/**
 * Which maker's system the app runs on.
 */
object PlatUtils {
    @JvmStatic
    fun isOppo(): Boolean = Build.MANUFACTURER.equals("OPPO", true)
}
