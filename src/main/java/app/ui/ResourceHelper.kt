/*
 * Gives one-call access to colors, dimensions, drawables, strings and string arrays from Android
 * resources. The Context defaults to ApplicationContextHolder.context(), so callers that have no
 * Context can still resolve resources. Each method only forwards to ContextCompat or Resources.
 * @JvmStatic and @JvmOverloads let Java call them as static methods and leave out the context
 * argument.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.core.ApplicationContextHolder

object ResourceHelper {

    /*****************Color   */
    @JvmStatic
    @JvmOverloads
    fun getColor(@ColorRes resId: Int, context: Context = ApplicationContextHolder.context()): Int {
        return ContextCompat.getColor(context, resId)
    }

    @JvmStatic
    @JvmOverloads
    fun getDimensionPixels(@DimenRes resID: Int, context: Context = ApplicationContextHolder.context()): Int {
        // getDimension returns a float pixel value, and toInt truncates it rather than rounding,
        // so 10.7px becomes 10.
        return context.resources.getDimension(resID).toInt()
    }

    @JvmStatic
    @JvmOverloads
    fun getDrawable(@DrawableRes resID: Int, context: Context = ApplicationContextHolder.context()): Drawable? {
        // The result is nullable, so callers must handle a missing drawable.
        return ContextCompat.getDrawable(context, resID)
    }


    @JvmStatic
    @JvmOverloads
    fun getStringWithNumber(@StringRes resID: Int, num: Int, context: Context = ApplicationContextHolder.context()): String {
        // num fills the string's format placeholder, so a resource "%d items" with 3 gives "3
        // items".
        return context.resources.getString(resID, num)
    }

    @JvmStatic
    @JvmOverloads
    fun getString(@StringRes resID: Int, context: Context = ApplicationContextHolder.context()): String {
        return context.resources.getString(resID)
    }

    @JvmStatic
    @JvmOverloads
    fun getStringWithArg(@StringRes resID: Int, strings: String?, context: Context = ApplicationContextHolder.context()): String {
        // A null argument is formatted as the text "null" by the standard Java formatter.
        return context.resources.getString(resID, strings)
    }

    @JvmStatic
    @JvmOverloads
    fun getStringWithThreeArgs(@StringRes resID: Int, one: String?, two: String?, three: String?, context: Context = ApplicationContextHolder.context()): String {
        return context.resources.getString(resID, one, two, three)
    }

    @JvmStatic
    @JvmOverloads
    fun getStringWithArgs(@StringRes resID: Int, vararg content: Any, context: Context = ApplicationContextHolder.context()): String {
        return context.resources.getString(resID, *content)
    }

    @JvmStatic
    @JvmOverloads
    fun getStringArray(@ArrayRes resID: Int, context: Context = ApplicationContextHolder.context()): Array<String> {
        return context.resources.getStringArray(resID)
    }
}
