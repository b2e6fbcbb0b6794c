/*
 * Backend contract FLog writes to. init reports whether the backend is usable, and FLog switches
 * to FLogImpl when it is not.
 */
package com.syvonix.lib.applet.modules.log

import android.content.Context

interface IFLog {
  fun i(tag: String, msg: String?)
  fun w(tag: String, msg: String?)
  fun v(tag: String, msg: String?)
  fun e(tag: String, msg: String?)
  fun d(tag: String, msg: String?)
  fun updateConfig(context: Context, config: FLogConfig)
  fun init(context: Context, config: FLogConfig): Boolean
}
