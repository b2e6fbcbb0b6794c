package cool.dingstock.appbase.ext

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Activity.getActivityColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Activity 中使用 本地图片 的方法
 */
fun Activity.getActivityDrawable(@DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(this, id)

/**
 * 隐藏活动中的键盘
 */
fun Activity.hideKeyboard() {
    // hideSoftInputFromWindow needs the focused view's window token, so with no focused view or
    // token this does nothing.
    val manager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (manager.isActive && this.currentFocus != null) {
        if (this.currentFocus?.windowToken != null) {
            manager.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
        }
    }
}
