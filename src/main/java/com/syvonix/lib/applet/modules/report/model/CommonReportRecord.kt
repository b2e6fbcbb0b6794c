/*
 * The periodic usage record (CommonReporter): app, device, and when it was taken.
 */
package com.syvonix.lib.applet.modules.report.model

data class CommonReportRecord(
    val app: CommonAppInfo,
    val device: DeviceInfo,
    val visitDate: Long
)
