/*
 * Runs a barcode scanning screen that returns the decoded text and its format to the caller as an
 * activity result. Live camera scanning is driven by a CaptureHelper that onCreate builds and
 * starts; the lifecycle, permission and state callbacks forward to it. A second path lets the user
 * pick an image. The image is decoded through ImageDecodeTask and reported back on resultHandler.
 * Optional flashlight and image-picker buttons are shown according to device support and the
 * intent extras, then re-centred when only one is visible.
 */
package com.syvonix.lib.applet.modules.barcode

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.base.BaseActivity2
import com.syvonix.lib.applet.modules.barcode.t.FlashlightSupport
import com.syvonix.lib.applet.modules.ext.enableDisplayCutout
import com.syvonix.lib.applet.modules.ext.fullScreenOnBySystemUiFlags
import com.syvonix.lib.applet.modules.ext.isVisible
import com.syvonix.lib.applet.modules.ext.setStatusBarTransparent
import com.google.zxing.DecodeHintType
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.Decoder as BarcodeDecoder
import com.journeyapps.barcodescanner.DecoderResultPointCallback as ResultPointCallback
import com.google.zxing.Result
import java.util.EnumMap

internal class CaptureActivity : BaseActivity2() {

    companion object {

        /**
         * Only sets RESULT_OK with the "result" text and the "scanType" format name. The caller
         * must still finish the activity for the result to be delivered.
         */
        fun returnScanResult(activity: Activity, result: Result) {
            val intent = Intent().apply {
                putExtra("result", result.text)
                putExtra("scanType",
                        result.barcodeFormat.toString())
            }
            activity.setResult(Activity.RESULT_OK, intent)
        }
    }

    private var capture: CaptureHelper? = null
    private var flashlightOn = false
    /**
     * Lazy, so the Handler is created on first use in onActivityResult on the main thread and
     * binds to that thread's looper.
     */
    private val resultHandler by lazy {
        Handler(Handler.Callback { msg ->
            if (isFinishing) {
                return@Callback true
            }
            when (msg.what) {
                // Image decoded successfully
                ImageDecodeTask.MSG_SUCCESS -> {
                    // The result is set before finish so it travels with the closing activity, and
                    // the scan listener is told afterwards. Any exception, such as obj not being a
                    // Result, is only printed, so the screen stays open.
                    try {
                        returnScanResult(this@CaptureActivity, msg.obj as Result)
                        finish()
                        capture?.getScanStateListener()?.onScanSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Image could not be decoded
                ImageDecodeTask.MSG_FAILED -> Toast.makeText(this@CaptureActivity,
                        R.string.fin_applet_scan_image_failed, Toast.LENGTH_SHORT).show()
            }
            // Returning true marks every message as handled, including unknown codes.
            true
        })
    }

    /**
     * Any image type can be chosen; the pick comes back to onActivityResult under request code
     * 30030.
     */
    private fun startImagePicker() {
        val pickerIntent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
        // 30030: request code for picking an image to decode
        startActivityForResult(pickerIntent, 30030)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored. On success, data?.data may still be null and is passed on
        // unchecked.
        if (resultCode == Activity.RESULT_OK) {
            @Suppress("DEPRECATION")
            when (requestCode) {
                30030 -> {
                    // Each pick gets a fresh decoder from createDecoder. The outcome comes back on
                    // resultHandler as code 1004 or 1003.
                    ImageDecodeTask(
                            this,
                            data?.data,
                            createDecoder(),
                            resultHandler
                    ).execute()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        enableDisplayCutout()
        // Landscape uses full screen with a black background, while portrait keeps a transparent
        // status bar over black.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenOnBySystemUiFlags(null, Color.BLACK)
        } else {
            setStatusBarTransparent(frontColor = null, backgroundColor = Color.BLACK)
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.fin_applet_activity_barcode_capture)
        findViewById<ImageView>(R.id.backIv).setOnClickListener {
            onBackPressed()
        }
        // The flashlight button is made visible and wired only when FlashlightSupport reports a
        // flashlight.
        if (FlashlightSupport.isFlashlightAvailable(this)) {
            findViewById<ImageView>(R.id.flashlightIv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.flashlightIv).setOnClickListener {
                // flashlightOn is a local toggle that starts false on every creation. It is never
                // read back from the scanner view, so the first tap always turns the torch on.
                flashlightOn = flashlightOn.not()
                if (flashlightOn) {
                    findViewById<DecoratedBarcodeView>(R.id.barcodeScannerView).setTorchOn()
                } else {
                    findViewById<DecoratedBarcodeView>(R.id.barcodeScannerView).setTorchOff()
                }
            }
        }

        // The picker button is offered unless the intent sets onlyFromCamera to true. A missing
        // extra counts as false.
        if (intent.getBooleanExtra("onlyFromCamera", false).not()) {
            findViewById<ImageView>(R.id.selectImageIv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.selectImageIv).setOnClickListener { startImagePicker() }
        }

        // Must run after both visibility decisions above, because it lays out according to which
        // buttons ended up visible.
        alignOverlayViews()

        // The helper is stored only after init and start. Until then, every forwarded lifecycle
        // call below is a null-safe no-op.
        CaptureHelper(this, findViewById<DecoratedBarcodeView>(R.id.barcodeScannerView)).apply {
            init(intent, savedInstanceState)
            start()
            capture = this
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        capture?.destroy()
    }

    /**
     * The scanner view gets first refusal on key events, and unhandled keys fall through to the
     * default behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return findViewById<DecoratedBarcodeView>(R.id.barcodeScannerView).onKeyDown(keyCode, event)
                || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        capture?.pause()
    }

    /**
     * Permission results go only to the helper; super is not called here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        capture?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        capture?.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture?.onSaveInstanceState(outState)
    }

    /**
     * The hint map needs the callback before the decoder exists, so the callback is linked back to
     * the finished decoder afterwards.
     */
    private fun createDecoder(): BarcodeDecoder {
        val view = findViewById<DecoratedBarcodeView>(R.id.barcodeScannerView)
        val resultPointCallback = ResultPointCallback()
        val decodeHintMap = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java).apply {
            put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback)
        }
        return view.decoderFactory.createDecoder(decodeHintMap).apply {
            resultPointCallback.setDecoder(this)
        }
    }

    /**
     * With both buttons visible, the layout's side-by-side rules stay untouched. With only one,
     * its rule relative to the hidden sibling is dropped and it is centred horizontally. The
     * params are reassigned so the change triggers a relayout.
     */
    private fun alignOverlayViews() {
        val flashlightView = findViewById<ImageView>(R.id.flashlightIv)
        val selectImageView = findViewById<ImageView>(R.id.selectImageIv)
        if (flashlightView.isVisible() && selectImageView.isVisible()) {
            return
        }
        if (flashlightView.isVisible()) {
            (flashlightView.layoutParams as RelativeLayout.LayoutParams).apply {
                removeRule(RelativeLayout.START_OF)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                flashlightView.layoutParams = this
            }
        }
        if (selectImageView.isVisible()) {
            (selectImageView.layoutParams as RelativeLayout.LayoutParams).apply {
                removeRule(RelativeLayout.END_OF)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                selectImageView.layoutParams = this
            }
        }
    }
}
