package com.syvonix.lib.applet.modules.mediaviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.ext.enableDisplayCutout
import com.syvonix.lib.applet.modules.ext.hideStatusBar
import com.syvonix.lib.applet.modules.ext.showStatusBar
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.FileUtils3
import com.syvonix.lib.applet.utils.HashUtils
import com.syvonix.lib.applet.widget.PictureClipPreview
import com.syvonix.lib.applet.widget.PictureClipView
import java.io.File

class ImageEditeActivity : BaseActivity() {

    private val TAG = "ImageEditeActivity"

    private lateinit var llImageShow: View

    private lateinit var ivImageShow: PictureClipPreview

    private lateinit var tvCancel: View

    private lateinit var ivEdit: View

    private lateinit var tvDone: View

    private lateinit var llImageEdit: View

    private lateinit var imageClip: PictureClipView

    private lateinit var ivReset: ImageView

    private lateinit var ivRotate: View

    private lateinit var ivCancel: View

    private lateinit var ivDone: View

    /**
     * Set only when a crop is accepted in free mode, and never cleared; tvDone then saves the crop
     * instead of the original, and ivEdit stops reloading the original into the clip view, so its
     * crop state is kept.
     */
    private var isClipEdited = false

    override fun onBackPressed() {
        showStatusBar(this)
        // When the fragment manager is already destroyed the super call is skipped, but the status
        // bar has still been restored.
        if (this@ImageEditeActivity.supportFragmentManager.isDestroyed) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fin_applet_activity_image_edite)

        val window = window
        configStatusBar(this, window)

        hideStatusBar(this)

        // initView must run first, because initData reads the lateinit view fields and would
        // otherwise throw UninitializedPropertyAccessException.
        initView()
        initData()
    }

    private fun initData() {
        // A missing extra becomes an empty string, which fails the check below; then, like a
        // failed decode, it leaves only the reset, rotate and touch handlers from initView wired.
        val filePath = intent.getStringExtra(EXTRA_FILE_PATH) ?: ""
        val saveCacheDir = intent.getStringExtra(EXTRA_IMG_FILE_CACHE_DIR) ?: ""
        val appId = intent.getStringExtra(EXTRA_APP_ID) ?: ""
        // True only for the exact value "fixedCrop"; a null extra, "unFixedCrop" or anything else
        // selects free mode.
        val editeMode = intent.getStringExtra(EXTRA_IMG_EDITE_MODE)?.let {
            it == EDITE_MODE_FIXED_CROP
        } ?: false
        val cropScale = intent.getStringExtra(EXTRA_IMG_CROP_SCALE) ?: ""
        if (filePath.isNotEmpty() && appId.isNotEmpty() && saveCacheDir.isNotEmpty()) {
            // decodeFile gives null for a missing or undecodable file, and in that case no handler
            // below is set.
            val orgBitmap = BitmapFactory.decodeFile(filePath)
            if (orgBitmap != null) {
                if (editeMode) {
                    llImageShow.visibility = View.GONE
                    llImageEdit.visibility = View.VISIBLE
                    imageClip.setBitmapResource(orgBitmap)
                    // The scale string picks the ratio, so "4:3" calls setFixedRatio(4, 3); an
                    // empty or unknown string leaves the clip view's ratio as it was.
                    when (cropScale) {
                        EDITE_FIXED_SIZE_16X9 -> imageClip.setFixedRatio(16, 9)
                        EDITE_FIXED_SIZE_9X16 -> imageClip.setFixedRatio(9, 16)
                        EDITE_FIXED_SIZE_4X3 -> imageClip.setFixedRatio(4, 3)
                        EDITE_FIXED_SIZE_3X4 -> imageClip.setFixedRatio(3, 4)
                        EDITE_FIXED_SIZE_5X4 -> imageClip.setFixedRatio(5, 4)
                        EDITE_FIXED_SIZE_4X5 -> imageClip.setFixedRatio(4, 5)
                        EDITE_FIXED_SIZE_1X1 -> imageClip.setFixedRatio(1, 1)
                        else -> {
                        }
                    }
                } else {
                    ivImageShow.setBitmapResource(orgBitmap)
                }
                // Only one decoded bitmap is shared by all handlers; the clip view is loaded from
                // it just on the first entry, before any crop has been accepted.
                ivEdit.setOnClickListener {
                    llImageShow.visibility = View.GONE
                    llImageEdit.visibility = View.VISIBLE
                    if (!isClipEdited) {
                        imageClip.setBitmapResource(orgBitmap)
                    }
                }
                tvCancel.setOnClickListener {
                    cancelEdite()
                }
                // The preview is refreshed in both modes; fixed mode has no preview to return to,
                // so it ends the activity instead.
                ivCancel.setOnClickListener {
                    ivImageShow.refreshBitmap()
                    if (editeMode) {
                        cancelEdite()
                    } else {
                        llImageShow.visibility = View.VISIBLE
                        llImageEdit.visibility = View.GONE
                        // Clearing the selected state together with imageClip.reset keeps the
                        // reset button's look in step with an unchanged crop.
                        ivReset.isSelected = false
                        imageClip.reset()
                    }
                }
                var acceptedCrop: Bitmap? = null
                ivDone.setOnClickListener {
                    // Crops on every tap, and the crop is what gets saved in fixed mode or shown
                    // in the preview in free mode.
                    val editeBitmap = imageClip.cropBitmap()
                    if (editeMode) {
                        saveAndSendBitmap(editeBitmap, saveCacheDir)
                    } else {
                        llImageShow.visibility = View.VISIBLE
                        llImageEdit.visibility = View.GONE
                        ivImageShow.setBitmapResource(editeBitmap)
                        acceptedCrop = editeBitmap
                        isClipEdited = true
                    }
                }
                tvDone.setOnClickListener {
                    // The crop accepted last is saved, so the saved image matches the bitmap
                    // placed in the preview.
                    if (isClipEdited) {
                        val editeBitmap = acceptedCrop ?: imageClip.cropBitmap()
                        saveAndSendBitmap(editeBitmap, saveCacheDir)
                    } else {
                        saveAndSendBitmap(orgBitmap, saveCacheDir)
                    }
                }
            }
        }
    }

    private fun initView() {
        llImageShow = findViewById(R.id.ll_image_show)
        ivImageShow = findViewById(R.id.iv_image_show)
        tvCancel = findViewById(R.id.tv_cancel)
        ivEdit = findViewById(R.id.iv_edit)
        tvDone = findViewById(R.id.tv_done)

        llImageEdit = findViewById(R.id.ll_image_edit)
        imageClip = findViewById(R.id.image_clip)
        ivReset = findViewById(R.id.iv_reset)
        ivRotate = findViewById(R.id.iv_rotate)
        ivCancel = findViewById(R.id.iv_cancel)
        ivDone = findViewById(R.id.iv_done)
        // ivReset's selected state marks a changed crop: rotate and any touch set it, and reset or
        // the editor's cancel clear it.
        ivReset.setOnClickListener {
            imageClip.reset()
            ivReset.isSelected = false
        }
        ivRotate.setOnClickListener {
            imageClip.rotate()
            ivReset.isSelected = true
        }
        imageClip.setOnTouchListener { _, _ ->
            ivReset.isSelected = true
            // Returning false lets the clip view still receive and handle the touch itself.
            return@setOnTouchListener false
        }
    }

    private fun saveAndSendBitmap(editeBitmap: Bitmap, saveCacheDir: String) {
        val intent: Intent
        try {
            intent = Intent()
            val fileName = getFileName()
            // Quality 100 is the highest JPEG setting, so the saved file keeps as much detail as
            // the format allows.
            FileUtils3.saveBitmap(File(saveCacheDir, fileName), editeBitmap, Bitmap.CompressFormat.JPEG, 100)
            intent.putExtra(EXTRA_TEMP_FILE_PATH, "finfile://$fileName")
            setResult(Activity.RESULT_OK, intent)
            finish()
        } catch (e: Exception) {
            FLog.e(TAG, "saveBitmap error", e)
            // A failed save falls back to tvCancel's handler, which is always set when this is
            // reached, so the caller gets RESULT_CANCELED.
            tvCancel.performClick()
        }
    }

    private fun cancelEdite() {
        val intent = Intent()
        // An empty Intent is passed, so a cancelled result carries no extras.
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    private fun configStatusBar(context: Context, window: Window) {
        // The context parameter is unused; the cutout setting and translucent flag are applied to
        // this activity and window.
        enableDisplayCutout(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    private fun getFileName(): String {
        // The name depends only on the current millisecond, so two saves within the same
        // millisecond produce the same file name.
        return "tmp_" + HashUtils.hash("editImage${System.currentTimeMillis()}") + ".jpg"
    }

    companion object {
        const val EXTRA_FILE_PATH = "filePath"
        const val EXTRA_APP_ID = "appId"
        const val EXTRA_IMG_FILE_CACHE_DIR = "imgFileCacheDir"
        const val EXTRA_TEMP_FILE_PATH = "tempFilePath"
        const val EXTRA_IMG_EDITE_MODE = "imgEditeMode"
        const val EXTRA_IMG_CROP_SCALE = "imgCropScale"
        const val EDITE_MODE_FIXED_CROP = "fixedCrop"
        const val EDITE_MODE_UNFIXED_CROP = "unFixedCrop"
        //编辑裁剪比例
        const val EDITE_FIXED_SIZE_3X4 = "3:4"
        const val EDITE_FIXED_SIZE_4X3 = "4:3"
        const val EDITE_FIXED_SIZE_1X1 = "1:1"
        const val EDITE_FIXED_SIZE_16X9 = "16:9"
        const val EDITE_FIXED_SIZE_9X16 = "9:16"
        const val EDITE_FIXED_SIZE_5X4 = "5:4"
        const val EDITE_FIXED_SIZE_4X5 = "4:5"
        //支持的裁剪比例
        val supportFixedSize = listOf(
            EDITE_FIXED_SIZE_16X9,
            EDITE_FIXED_SIZE_9X16,
            EDITE_FIXED_SIZE_4X3,
            EDITE_FIXED_SIZE_3X4,
            EDITE_FIXED_SIZE_5X4,
            EDITE_FIXED_SIZE_4X5,
            EDITE_FIXED_SIZE_1X1
        )

        /**
         * cropScale only matters when editeMode is "fixedCrop" and should be one of the ratio
         * strings above.
         */
        fun start(
            activity: Activity,
            requestCode: Int,
            appId: String,
            filePath: String,
            cacheDir: String,
            editeMode: String,
            cropScale: String = ""
        ) {
            val intent = Intent(activity, ImageEditeActivity::class.java)
                .putExtra(EXTRA_APP_ID, appId)
                .putExtra(EXTRA_FILE_PATH, filePath)
                .putExtra(EXTRA_IMG_FILE_CACHE_DIR, cacheDir)
                .putExtra(EXTRA_IMG_EDITE_MODE, editeMode)
                .putExtra(EXTRA_IMG_CROP_SCALE, cropScale)
            // The result, with tempFilePath on success, arrives in the caller's onActivityResult
            // under requestCode.
            activity.startActivityForResult(intent, requestCode)
        }
    }

}
