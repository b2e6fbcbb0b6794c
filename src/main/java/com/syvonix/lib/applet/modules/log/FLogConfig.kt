/*
 * Mutable settings holder that FLog fills and passes whole to its IFLog backend.
 */
package com.syvonix.lib.applet.modules.log

import com.syvonix.xlog.XLogLevel

class FLogConfig {

  var appId: String? = null
  var enableLog: Boolean = false
  var enableXLogConsole = true
  var logLevel: XLogLevel = XLogLevel.LEVEL_NONE
  var logPath: String? = null
  var logMaxAliveSec: Long = 0

}
