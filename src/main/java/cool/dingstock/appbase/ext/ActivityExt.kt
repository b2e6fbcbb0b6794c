/*
 * Resolves color and drawable resources against the receiving Activity through ContextCompat, so
 * the lookup uses the activity's own theme and configuration.
 */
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

