/*
 * Reports a trial-launch failure. It builds an Error that keeps the message only when debug info
 * is requested, tells the manager the load failed, and opens the type-info activity with that
 * error.
 */
package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.store.FinAppletTypeInfoActivity
import kotlin.jvm.functions.Function4

/**
 * Collapsed lambda class: FinAppManager.dispatchToTrial$1$1
 */
internal final class FinAppManagerDispatchToTrial1Lambda(private val manager: FinAppManager, private val appId: String, private val context: android.content.Context) : Function4<Int, String, String, Boolean, Unit> {
  override fun invoke(errorCode: Int, title: String, message: String, needShowDebugInfo: Boolean) {
    val error = if (needShowDebugInfo) {
      Error(errorCode, title, message)
    } else {
      Error(errorCode, title, "")
    }
    manager.onAppletLoadFail(appId, errorCode, error.message)
    FinAppletTypeInfoActivity.start(context, error)
  }
}
