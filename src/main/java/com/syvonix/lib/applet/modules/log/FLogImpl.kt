/*
 * Fallback backend that writes to the Android system log and skips null or empty messages. It
 * keeps no state, so init always succeeds and updateConfig does nothing.
 */
package com.syvonix.lib.applet.modules.log

import android.content.Context
import android.util.Log

class FLogImpl : IFLog {

  override fun updateConfig(context: Context, fLogConfig: FLogConfig) {
    return
  }

  override fun init(
    context: Context,
    fLogConfig: FLogConfig
  ): Boolean {
    // FLog.init relies on this true result to stop replacing the backend.
    return true
  }

  override fun i(tag: String, msg: String?) {
    if (msg.isNullOrEmpty()) {
      return
    }
    Log.i(tag, msg)
  }

  override fun d(tag: String, msg: String?) {
    if (msg.isNullOrEmpty()) {
      return
    }
    Log.d(tag, msg)
  }

  override fun e(tag: String, msg: String?) {
    if (msg.isNullOrEmpty()) {
      return
    }
    Log.e(tag, msg)
  }

  override fun w(tag: String, msg: String?) {
    if (msg.isNullOrEmpty()) {
      return
    }
    Log.w(tag, msg)
  }

  override fun v(tag: String, msg: String?) {
    if (msg.isNullOrEmpty()) {
      return
    }
    Log.v(tag, msg)
  }

}
