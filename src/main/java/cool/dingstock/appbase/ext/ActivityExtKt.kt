/*
 * Activity and Fragment helpers for resources, the soft keyboard and toasts. The keyboard helpers
 * hide the input method for whichever view has focus and do nothing when there is none. Every
 * toast helper resolves its text and logs it with the activity's class name. It then shows the
 * text either as a top toast through TopToast or as a plain toast through ToastHelper.
 */
package cool.dingstock.appbase.ext

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cool.dingstock.appbase.toast.TopToast
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.lib_base.util.ToastHelper
import executor.AppContext

/**
 * Get the colors corresponding to resources
 */
fun Activity.getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

/**
 * Get the drawable corresponding to the resource
 */
fun Activity.getDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding needs the focused view's window token; without a focused view or token the call is
    // skipped, and flag 0 requests no special hide behaviour.
    if (imm.isActive && currentFocus != null) {
        if (currentFocus?.windowToken != null) {
            imm.hideSoftInputFromWindow(
                currentFocus?.windowToken,
                0
            )
        }
    }
}

fun Fragment.hideKeyboard() {
    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Same checks as the Activity version, with focus read from the host activity.
    if (imm.isActive) {
        if (activity?.currentFocus != null) {
            val windowToken = activity?.currentFocus?.windowToken
            if (windowToken != null) {
                imm.hideSoftInputFromWindow(
                    activity?.currentFocus?.windowToken,
                    0
                )
            }
        }
    }
}

/**
 * Shows a top toast with a string resource
 */
fun Activity.showTopToastRes(@StringRes resId: Int) {
    showTopToast(resources.getString(resId))
}

/**
 * Shows a top toast with a formatted string resource
 */
fun Activity.showTopToastFormat(@StringRes resId: Int, vararg params: Any?) {
    // params fill the format placeholders of the string resource, as with Resources.getString(int,
    // Object...).
    showTopToast(resources.getString(resId, *params))
}

/**
 * Shows a top toast
 */
fun Activity.showTopToast(text: CharSequence) {
    // The text is logged first, then TopToast is called inside the block given to doOnUiThread
    // with Toast.LENGTH_LONG.
    LogUtil.log("${javaClass.simpleName} The toast context: $text")
    AppContext.getInstance().doOnUiThread { TopToast.showToast(this, text.toString(), Toast.LENGTH_LONG) }
}

/**
 * Shows a toast with a string resource
 */
fun Activity.showToastRes(@StringRes resId: Int) {
    showToast(resources.getString(resId))
}

/**
 * Shows a toast with a formatted string resource
 */
fun Activity.showToastFormat(@StringRes resId: Int, vararg params: Any?) {
    showToast(resources.getString(resId, *params))
}

/**
 * Shows a toast
 */
fun Activity.showToast(text: String?) {
    LogUtil.log("${javaClass.simpleName} The toast context: $text")
    // text may be null and is handed to ToastHelper unchanged.
    ToastHelper.getInstance().show(this, text)
}
