/*
 * Two callbacks: one signals readiness, the other delivers three Long check values plus a
 * BpTimeCalibrationHelper.Plat.
 */
package cool.dingstock.bp.ui.listener

import cool.dalrora.bp.helper.BpTimeCalibrationHelper

interface RouteListener {
    fun onRouteReady()

    fun onRouteTimeCalibrated(
        serviceChecked: Long,
        serviceRequestChecked: Long,
        serviceResponseChecked: Long,
        plat: BpTimeCalibrationHelper.Plat
    )
}
