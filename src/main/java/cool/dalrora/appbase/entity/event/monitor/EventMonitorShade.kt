package cool.dalrora.appbase.entity.event.monitor

import android.view.View

/**
 * Desc：监控蒙层
 */
class EventMonitorShade(val view: View?)
