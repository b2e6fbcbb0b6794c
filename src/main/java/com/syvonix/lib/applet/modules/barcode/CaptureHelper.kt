/*
 * Drives the live scan of the capture screen on the scanner view (zxing-android-embedded): asks
 * for the camera permission, decodes the first code seen, returns it to the caller (extras
 * "result" and "scanType") and closes the screen. Without the permission the screen closes with
 * RESULT_CANCELED. Lifecycle calls are forwarded by CaptureActivity.
 */
package com.syvonix.lib.applet.modules.barcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class CaptureHelper(private val activity: Activity, private val barcodeView: DecoratedBarcodeView) {

    /** Told when a code was scanned and returned. */
    interface ScanStateListener {
        fun onScanSuccess()
    }

    private var scanStateListener: ScanStateListener? = null
    private var destroyed = false
    private var permissionAsked = false

    fun getScanStateListener(): ScanStateListener? = scanStateListener

    fun setScanStateListener(listener: ScanStateListener?) {
        scanStateListener = listener
    }

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            if (destroyed) return
            barcodeView.pause()
            CaptureActivity.returnScanResult(activity, result.result)
            activity.finish()
            scanStateListener?.onScanSuccess()
        }
    }

    /** Applies the zxing scan options an intent may carry (formats, camera id, ...). */
    fun init(intent: Intent?, savedInstanceState: Bundle?) {
        if (intent != null) barcodeView.initializeFromIntent(intent)
    }

    fun start() {
        barcodeView.decodeSingle(callback)
    }

    fun resume() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume()
        } else if (!permissionAsked) {
            permissionAsked = true
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    fun pause() {
        barcodeView.pause()
    }

    fun destroy() {
        destroyed = true
        barcodeView.pause()
    }

    fun onSaveInstanceState(outState: Bundle) = Unit

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CAMERA) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume()
        } else {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    companion object {
        private const val REQUEST_CAMERA = 30031
    }
}
