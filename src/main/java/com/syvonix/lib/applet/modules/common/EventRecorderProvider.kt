/*
 * Function form of the process event recorder (some callers fetch it this way).
 */
@file:JvmName("EventRecorderProvider")
package com.syvonix.lib.applet.modules.common

import com.syvonix.lib.applet.report.IEventRecorder

fun getEventRecorder(): IEventRecorder = eventRecorder
