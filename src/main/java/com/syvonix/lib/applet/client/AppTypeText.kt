/*
 * The label shown next to an applet that is not a released version (trial, development, debug or
 * review build); released applets have none.
 */
@file:JvmName("AppTypeText")
package com.syvonix.lib.applet.client

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.store.FinAppletType

fun FinAppInfo.getAppTypeText(context: Context): String? = when (appType) {
    FinAppletType.TRIAL.value -> context.getString(R.string.fin_applet_app_type_trial)
    FinAppletType.DEVELOPMENT.value -> context.getString(R.string.fin_applet_app_type_development)
    FinAppletType.TEMPORARY.value, FinAppletType.REMOTE_DEBUG.value -> context.getString(R.string.fin_applet_app_type_debug)
    FinAppletType.REVIEW.value -> context.getString(R.string.fin_applet_app_type_review)
    else -> null
}
