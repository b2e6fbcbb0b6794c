/*
 * The <camera> widget's start parameters: the page hands them as JSON in the widget's "data"
 * attribute, like the other same-layer widgets; a widget without it runs with the defaults.
 */
package com.syvonix.lib.applet.camera5

import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.modules.common.gSon

internal fun newCameraParams(params: Map<String, String>): CameraParams {
    val data = params["data"]
    if (data.isNullOrBlank()) {
        return CameraParams()
    }
    return gSon.fromJson(data, CameraParams::class.java) ?: CameraParams()
}
