/*
 * Holds dialog state as plain mutable fields: route listener, chosen time text, nullable
 * auto-calibrate flag, calibration off.
 */
package cool.dalrora.bp.ui.time

import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.bp.ui.listener.RouteListener

class BpSettingTimeDialogVm : BaseViewModel() {

    var routeListener: RouteListener? = null
    var selectedTime: String? = null
    var autoCalibrate: Boolean? = null

    var calibrationEnabled: Boolean = false


}
