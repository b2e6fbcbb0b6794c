/*
 * Turns a decoded barcode into a page event. The result points are reduced to a bounding
 * rectangle. The text, format name and rectangle are packed into JSON by ThreadTransformers. The
 * JSON is posted to the page's JS bridge as onCameraScanCode on the main thread.
 */
package com.syvonix.lib.applet.camera5

import android.graphics.RectF
import com.syvonix.lib.applet.api.device.ThreadTransformers
import com.syvonix.lib.applet.camera2.CameraDevice
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.ThreadUtils
import com.google.zxing.Result
import com.google.zxing.ResultPoint

internal class ScanResultHandler(private val pageCore: PageCore) : CameraDevice.ScanListener {

    override fun onScan(result: Result) {

        fun computePoints(): Pair<ResultPoint, ResultPoint> {
            // The x+y sum picks the corner nearest bottom-right, e.g. points (10,20) and (50,60)
            // give (50,60). The !! throws if resultPoints is empty.
            val rbPoint = result.resultPoints.maxByOrNull { it.x + it.y }!!
            val ltPoint = result.resultPoints.minByOrNull { it.x + it.y }!!
            return ltPoint to rbPoint
        }

        val (leftTop, rightBottom) = computePoints()
        val type = result.barcodeFormat.name
        val jsonObject = ThreadTransformers.scanResultToJson(
            result.text,
            type,
            null,
            RectF(
                leftTop.x,
                leftTop.y,
                rightBottom.x,
                rightBottom.y
            )
        )
        jsonObject.put("type", type)
        ThreadUtils.getMainHandler().post {
            pageCore.sendToPageJsBridge("onCameraScanCode", jsonObject.toString())
        }
    }
}
