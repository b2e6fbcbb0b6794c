/*
 * Loads two Typefaces from the app's assets lazily, each only once, and returns the same cached
 * instance on every later call.
 */
package cool.dalrora.lib_base.util

import android.graphics.Typeface
import appcontext.AppContextHolder

object TypefaceUtil {
    @get:JvmName("boldTypefaceLazy")
    private val boldTypeface by lazy {
        Typeface.createFromAsset(
            AppContextHolder.instance.application.assets,
            "font/RobotoBold.ttf"
        )
    }

    /**
     * Built from the RobotoRegular.ttf asset on the first call.
     */
    @get:JvmName("semiBoldTypefaceLazy")
    private val semiBoldTypeface by lazy {
        Typeface.createFromAsset(
            AppContextHolder.instance.application.assets,
            "font/RobotoRegular.ttf"
        )
    }

    fun getBoldTypeface() = boldTypeface

    fun getSemiBoldTypeface() = semiBoldTypeface
}
