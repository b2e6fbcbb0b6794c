/*
 * Function forms of extension properties, for callers that call them: x.orZero(),
 * json.isEmpty(), activity.isFinishingOrDestroyed(), nullToEmpty(text), and activity helpers
 * called with the activity as argument (enableDisplayCutout(activity), ...).
 */
@file:JvmName("CallFormsKt")

package com.syvonix.lib.applet.modules.ext

import android.app.Activity
import org.json.JSONObject

fun <T : Number> T?.orZero(): T = this.orZero

fun JSONObject.isEmpty(): Boolean = length() < 1

fun Activity.isFinishingOrDestroyed(): Boolean = isFinishing || isDestroyed

fun nullToEmpty(text: String?): String = text ?: ""

/** Activity extensions in the form that takes the activity as an argument. */
fun enableDisplayCutout(activity: Activity) = activity.enableDisplayCutout()

fun showStatusBar(activity: Activity) = activity.showStatusBar()

fun hideStatusBar(activity: Activity) = activity.hideStatusBar()

/** A string resource of the runtime in the applet's language (context first). */
fun getLocalResString(context: android.content.Context, @androidx.annotation.StringRes id: Int, vararg formatArgs: Any): String =
    context.getLocalResString(id, *formatArgs)

/** value, or defaultValue when value is null or empty. */
fun withDefault(value: String?, defaultValue: String): String = value.withDefault(defaultValue)

/** dp to pixels (null counts as 0), for callers that pass the number as an argument. */
fun dp2pixels(dp: Number?, context: android.content.Context): Int = (dp ?: 0).dp2pixels(context)

/** The text, or "" when it is null (the argument form of String?.withDefault()). */
fun withDefault(value: String?): String = value ?: ""

/** The screen orientation (Configuration.ORIENTATION_*) of the context, argument form. */
fun screenOrientation(context: android.content.Context): Int = context.screenOrientation()

/** The status bar height in pixels, argument form. */
fun getStatusBarHeightInPixel(context: android.content.Context): Int = context.getStatusBarHeightInPixel()

/** "[4,5]" as an IntArray (see parseToIntArray(s)), receiver form. */
fun String?.parseToIntArray(): IntArray = parseToIntArray(this)

/** true unless value is false (null counts as true), argument form. */
fun isNotFalse(value: Boolean?): Boolean = value.isNotFalse()

/** The applet screen's width (Host.floatAppScreenWidth), function form. */
fun com.syvonix.lib.applet.main.host.Host.floatAppScreenWidth(): Int = floatAppScreenWidth
