/*
 * The one event recorder of the process (report events of every running applet go through it).
 */
package com.syvonix.lib.applet.modules.common

import com.syvonix.lib.applet.report.EventRecorder
import com.syvonix.lib.applet.report.IEventRecorder

val eventRecorder: IEventRecorder by lazy { EventRecorder() }
