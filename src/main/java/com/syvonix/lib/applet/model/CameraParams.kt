/*
 * The <camera> component's attributes: which page (webview) and camera it is, where it sits (dp),
 * and how the camera runs (front/back, resolution, normal or scanCode mode, flash, frame size).
 */
package com.syvonix.lib.applet.model

import com.google.gson.annotations.SerializedName

data class CameraParams(
    val webviewId: Int = 0,
    val cameraId: Int = 0,
    val hide: Boolean = false,
    val position: Position = Position(),
    val devicePosition: String? = null,
    @SerializedName("resolution") val resolutionCompat: String = "medium",
    val mode: String = "normal",
    var flash: String = "auto",
    var frameSize: String = "medium"
) {
    val isScanCodeMode: Boolean get() = mode == "scanCode"

    data class Position(
        val width: Float? = null,
        val height: Float? = null,
        val left: Float? = null,
        val top: Float? = null
    )
}
