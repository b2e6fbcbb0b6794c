/*
 * A TimerTask that passes itself to the callback when it fires, so one callback can read its id,
 * type and timing.
 */
package com.syvonix.lib.applet.service.j2v8.timer

import java.util.TimerTask

class ScheduledTask(
  val id:Int,
  val type:Int,
  val delay:Long,
  val period:Long,
  private val callback: (ScheduledTask) -> Unit
) : TimerTask() {

  override fun run() {
    callback.invoke(this)
  }
}
