/*
 * Runs the action only when DcAccountManager.requireLogin returns true; otherwise it returns
 * without calling it.
 */
@file:JvmName("LoginGuard")

package com.dalrora.feature.purchase.ui.detail

import android.content.Context
import cool.dingstock.appbase.util.DcAccountManager

fun runIfLoggedIn(context: Context, action: () -> Unit) {
    if (!DcAccountManager.requireLogin(context)) {
        return
    }
    action()
}
