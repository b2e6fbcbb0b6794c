/*
 * Keeps ScheduledTask objects in a map by id and runs them on one lazily created java.util.Timer
 * thread, so callers can cancel a task by id alone or cancel everything at once.
 */
package com.syvonix.lib.applet.service.j2v8.timer

import android.util.SparseArray

import java.util.Timer

class TaskScheduler {

  private val timerTasks by lazy {
    SparseArray<ScheduledTask>()
  }

  private val timer by lazy {
    Timer()
  }

  fun scheduleAtFixedRate2(timerTask: ScheduledTask) {
    timerTasks.put(timerTask.id, timerTask)
    try {
      timer.scheduleAtFixedRate(timerTask, timerTask.delay, timerTask.period);
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun schedule2(timerTask: ScheduledTask) {
    timerTasks.put(timerTask.id, timerTask)
    try {
      timer.schedule(timerTask, timerTask.delay);
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun cancelTask(id:Int) {
    timerTasks.get(id)?.apply {
      cancel()
    }
    // Removal runs whether or not the id was found, so cancelling an unknown id does nothing.
    timerTasks.remove(id)
  }

  fun cancelAll() {
    timer.cancel()
    timerTasks.clear()
  }
}
