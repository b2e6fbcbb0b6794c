/*
 * Turns a local-launch failure, given as an error code and a string resource id, into a call to
 * the manager's start-failure handler. The applet id, sequence, type and launch modes passed along
 * are the ones captured at construction.
 */
package com.syvonix.lib.applet.client

import android.content.Context
import androidx.annotation.StringRes
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import kotlin.jvm.functions.Function2

/**
 * Collapsed lambda class: FinAppManager.dispatchToLocal$1
 */
internal final class LocalAppletFailureHandler(private val manager: FinAppManager, private val context: Context, private val appId: String, private val sequence: Int, private val appType: String, private val isSingleTask: Boolean, private val isSingleProcess: Boolean, private val callback: FinCallback<*>) : Function2<Int, Int, Unit> {
  override fun invoke(errorCode: Int, @StringRes errorMessageStrId: Int) {
    // The empty string and the trailing false are the same for every failure.
    manager.doOnAppletStartFail(context, null, appId.nullToEmpty(), sequence, appType, "", errorCode, errorMessageStrId, isSingleTask, isSingleProcess, callback, false)
  }
}
