/*
 * One batch of report events sent to the applet store's report endpoint.
 */
package com.syvonix.lib.applet.modules.report.model

data class PrivateReportRecord(
    val app_info: AppInfo,
    val device_info: DeviceInfo,
    val events: List<Event<Any>>,
    val timestamp: Long,
    val extend_info: Map<String, Any?>
)
