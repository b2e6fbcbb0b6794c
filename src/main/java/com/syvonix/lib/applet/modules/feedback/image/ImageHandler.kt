/*
 * Lets the user pick images from the album or the camera, copies each picked image into an applet
 * temp directory, optionally compresses it, and reports JSON paths to a callback. chooseImage must
 * run first, because it sets maxCount and compressEnabled, which assembleResult reads later. The
 * host activity forwards its results to onActivityResult, which collects URIs and hands them to a
 * single-thread executor. assembleResult does the file work off the UI thread and posts success or
 * failure back to the UI thread. The camera path first checks the applet scope, then the runtime
 * CAMERA permission, and only then launches CameraLauncher.
 */
package com.syvonix.lib.applet.modules.feedback.image

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.MenuItem
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.CameraApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.appletdir.AppletTempDirProvider
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem
import com.syvonix.lib.applet.feature.camera.capture.CameraLauncher
import com.syvonix.lib.applet.feature.camera.capture.result.CameraResultParser
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinContext
import com.syvonix.lib.applet.model.FileInfo
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.ext.compressImageToTargetSize
import com.syvonix.lib.applet.modules.ext.fixImageOrientation
import com.syvonix.lib.applet.modules.ext.getExifRotation
import com.syvonix.lib.applet.modules.ext.getFileExt
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.utils.FileUtil
import com.syvonix.lib.applet.utils.HashUtils
import com.syvonix.lib.applet.utils.PermissionRequester
import com.syvonix.lib.applet.utils.ThemeModeUtil
import java.io.File
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * mActivity starts the picker and camera, shows the bottom sheet, opens streams and posts
 * callbacks back to the UI thread.
 */
class ImageHandler(private val mActivity: Activity, private val finContext: FinContext, appConfig: AppConfig) {

    companion object {
        private const val TAG = "ImageHandler"
        /**
         * These request codes are passed to PermissionRequester and CameraLauncher, and
         * onActivityResult matches results against them; any other code is reported as a cancel
         * failure.
         */
        private const val REQ_ALBUM = 1017
        private const val REQ_CAMERA = 1018
    }

    /**
     * With one worker thread, copy batches run off the UI thread, one at a time, in the order they
     * were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Set from the "count" parameter (default 9); a value of 0 or less means assembleResult
     * processes every photo without a cap.
     */
    private var maxCount = 0
    private var compressEnabled = false
    /**
     * Holds the last camera capture so it can be handed to assembleResult as a single-item list.
     */
    private var capturedFile: FileInfo? = null
    private val contentResolver: ContentResolver by lazy {
        mActivity.contentResolver
    }
    /**
     * Built lazily on first use, which is either the camera output directory or the destination of
     * a copy.
     */
    private val tempDirProvider: AppletTempDirProvider by lazy {
        AppletTempDirProvider.createByAppConfig(mActivity, appConfig)
    }

    /**
     * Any non-OK result fails at once, before the request code is checked, so a cancelled picker
     * never reaches assembleResult.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        if (resultCode != Activity.RESULT_OK) {
            callback.onFail()
            return
        }
        when (requestCode) {
            REQ_ALBUM -> {
                if (data == null) {
                    callback.onFail()
                    return
                }
                val fileInfos = mutableListOf<FileInfo>()
                // clipData is present when several items were picked; otherwise the single choice
                // arrives in data.data.
                val clipData = data.clipData
                if (clipData == null) {
                    val path = FileUtil.getFilePath(mActivity, data.data)
                    fileInfos.add(FileInfo(data.data, path))
                } else {
                    val len = clipData.itemCount
                    for (i in 0 until len) {
                        val item = clipData.getItemAt(i)
                        val uri = item.uri
                        val path = FileUtil.getFilePath(mActivity, uri)
                        fileInfos.add(FileInfo(uri, path))
                    }
                }
                executor.execute { assembleResult(fileInfos, callback) }
            }
            REQ_CAMERA -> {
                val photo = CameraResultParser.parse(data)
                if (photo == null) {
                    callback.onFail()
                    return
                }
                // On Android N and later the Uri comes from FileUtil.getFileUri; older versions
                // use a plain file Uri. Either way, assembleResult reads it through the content
                // resolver.
                val file = File(photo.path)
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtil.getFileUri(mActivity, file)
                } else {
                    Uri.fromFile(file)
                }
                capturedFile = FileInfo(uri, file.absolutePath)
                executor.execute { assembleResult(listOf(capturedFile), callback) }
            }
            else ->
                cancelAsFail(callback)
        }
    }

    /**
     * Runs on the executor thread. Each source is copied into the temp dir and optionally
     * compressed, then listed in both tempFilePaths and tempFiles (path and size).
     */
    private fun assembleResult(photos: List<FileInfo?>, callback: ICallback) {
        FLog.d(TAG, "handleResult photos: $photos")
        val tempFilePaths = JSONArray()
        val tempFiles = JSONArray()

        // For example, with maxCount 9 and 12 picked photos, isOverChoose is true and only the
        // first 9 are copied.
        val isOverChoose = maxCount > 0 && photos.size > maxCount
        val copyPhotos = if (maxCount > 0) {
            photos.take(maxCount)
        } else {
            photos
        }
        try {
            copyPhotos.forEach { fileInfo ->
                if (fileInfo == null) {
                    return@forEach
                }
                val uri = fileInfo.uri
                val path = fileInfo.path
                if (uri == null || path.isNullOrBlank()) {
                    return@forEach
                }
                val tempFile = JSONObject()
                // The name comes from a hash of the source path plus its suffix, so picking the
                // same path again writes to the same temp file.
                val destFileFullName = "tmp_" + HashUtils.hash("chooseImage_$path") + FileUtil.getFileSuffix(path)
                val destFile = File(tempDirProvider.getDirForWrite(), destFileFullName)
                // The copy reads through the content resolver, so both content and file Uris work.
                val ret = FileUtil.copyStreamToFile(
                    contentResolver.openInputStream(uri),
                    destFile.absolutePath
                )
                FLog.d(TAG, "handleResult copy result=$ret")
                if (ret) {
                    val filePath = destFile.absolutePath
                    val fileSize = destFile.length()
                    FLog.d(TAG, "handleResult compressWhenChooseImage : $compressEnabled")
                    var targetFile = destFile
                    if (compressEnabled) {
                        // The EXIF rotation is read before compressFile rewrites the file in
                        // place, and is then applied to the compressed result.
                        val rotate = destFile.getExifRotation()
                        targetFile = destFile.compressFile()
                        fixImageOrientation(targetFile.absolutePath, targetFile.absolutePath, rotate)
                    }
                    val destPath = targetFile.absolutePath
                    val destSize = targetFile.length()
                    FLog.d(TAG, "result: file:$filePath dstFile:$destPath")
                    FLog.d(TAG, "result: size:$fileSize dstSize:$destSize")
                    FLog.d(TAG, "handleResult tempFilePaths1=$tempFilePaths destFile=$targetFile")
                    tempFilePaths.put("finfile://${targetFile.name}")
                    FLog.d(TAG, "handleResult tempFilePaths2=$tempFilePaths")
                    tempFile.put("path", "finfile://${targetFile.name}")
                    tempFile.put("size", FileUtil.getFileSize(targetFile.absolutePath))
                } else {
                    // 保底措施
                    tempFilePaths.put("file:" + path)
                    tempFile.put("path", "file:" + path)
                    tempFile.put("size", FileUtil.getFileSize(path))
                }
                tempFiles.put(tempFile)
            }
            val result = JSONObject().apply {
                put("tempFilePaths", tempFilePaths)
                put("tempFiles", tempFiles)
                put("isOverChoose", isOverChoose)
            }
            // The callback always runs on the UI thread, on success and on failure.
            mActivity.runOnUiThread {
                callback.onSuccess(result)
            }
        } catch (e: Exception) {
            FLog.e(TAG, "chooseImage assemble result exception!")
            mActivity.runOnUiThread {
                callback.onFail()
            }
        }
    }

    /**
     * Compresses in place toward a 512 × 1024 = 524,288-byte target, choosing the format from the
     * extension. Files without an extension, or with other extensions such as gif, are returned
     * untouched.
     */
    private fun File.compressFile(): File {
        val fileExt = name.getFileExt()
        if (fileExt.isNullOrBlank()) {
            return this
        }
        return when {
            fileExt.endsWith("png", true) -> {
                compressImageToTargetSize(
                    absolutePath, absolutePath, Bitmap.CompressFormat.PNG, 512 * 1024L
                )
                this
            }
            fileExt.endsWith("jpg", true) || fileExt.endsWith("jpeg", true) -> {
                compressImageToTargetSize(
                    absolutePath, absolutePath, Bitmap.CompressFormat.JPEG, 512 * 1024L
                )
                this
            }
            else -> this
        }
    }

    @Throws(JSONException::class)
    fun chooseImage(event: String, param: JSONObject, callback: CameraApi.ApiCallback) {
        val sourceType = param.optJSONArray("sourceType") ?: run {
            callback.onFail()
            return
        }
        val sourceCount = sourceType.length()
        if (sourceCount < 1) {
            callback.onFail()
            return
        }
        val sizeType = param.optJSONArray("sizeType")
        // Compress unless only "original" is requested
        this.compressEnabled = !(sizeType != null && sizeType.length() == 1 && sizeType.get(0) == "original")
        this.maxCount = param.optInt("count", 9)
        val camera = param.optString("camera", "back")
        val appId = param.optString("appId", "")
        // With one source, any value other than "album" is treated as camera, and no sheet is
        // shown.
        if (sourceCount == 1) {
            if (sourceType.optString(0) == "album") {
                chooseFromAlbum(event, callback)
            } else {
                chooseFromCamera(event, camera, appId, callback)
            }
            return
        }
        val sheetMenuItems = mutableListOf<MenuItem>()
        // index grows for every sourceType entry, recognised or not, so item ids follow array
        // positions and Cancel gets id sourceCount.
        var index = 0
        for (i in 0 until sourceCount) {
            val sourceTypeItem = sourceType.optString(i)
            if ("album" == sourceTypeItem) {
                val menuItem = BottomSheetMenuItem(mActivity, index, mActivity.getString(R.string.fin_applet_album), null)
                sheetMenuItems.add(menuItem)
            }
            if ("camera" == sourceTypeItem) {
                val menuItem = BottomSheetMenuItem(mActivity, index, mActivity.getString(R.string.fin_applet_camera), null)
                sheetMenuItems.add(menuItem)
            }
            index++
        }
        val cancel = BottomSheetMenuItem(mActivity, index, mActivity.getString(R.string.fin_applet_cancel), null)
        sheetMenuItems.add(cancel)
        val bottomSheetStyle = ThemeModeUtil.getBottomSheetStyle(finContext.finAppConfig.uiConfig, mActivity)
        BottomSheet.Builder(mActivity, bottomSheetStyle)
            .setMenuItems(sheetMenuItems)
            .setListener(object : BottomSheetListener {
                // Ignores further taps after the first choice, and tells onSheetDismissed whether
                // a choice was made.
                private var selected = false

                override fun onSheetShown(bottomSheet: BottomSheet, o: Any?) {
                }

                override fun onSheetItemSelected(bottomSheet: BottomSheet, menuItem: MenuItem, o: Any?) {
                    if (selected) {
                        return
                    }
                    // Items are matched by their title text, so the Cancel item falls into the
                    // failure branch.
                    val value = menuItem.title.toString()
                    if (value == mActivity.getString(R.string.fin_applet_album)) {
                        chooseFromAlbum(event, callback)
                    } else if (value == mActivity.getString(R.string.fin_applet_camera)) {
                        chooseFromCamera(event, camera, appId, callback)
                    } else {
                        callback.onFail(apiFail(event))
                    }
                    selected = true
                }

                // Closing the sheet without a choice reports failure, so the caller always gets
                // exactly one outcome from the sheet.
                override fun onSheetDismissed(bottomSheet: BottomSheet, o: Any?, i: Int) {
                    if (!selected) {
                        callback.onFail(apiFail(event))
                    }
                }
            })
            .show()
    }

    private fun chooseFromAlbum(event: String, callback: CameraApi.ApiCallback) {
        // maxCount > 1 is passed as the multi-select flag, and REQ_ALBUM links the later result to
        // onActivityResult. The lambda reports failure.
        PermissionRequester.requestStorage(mActivity, maxCount > 1, REQ_ALBUM, null) {
            callback.onFail(apiFail(event))
        }
    }

    private fun chooseFromCamera(event: String, camera: String, appId: String, callback: CameraApi.ApiCallback) {
        val scopeManager = AppletScopeManager(mActivity, appId)
        val scopeRequest = ScopeRequest().apply {
            addScope("scope.camera")
        }
        // Two gates in order: first the applet-level camera scope, then the Android CAMERA
        // permission; each denial reports its own failure.
        scopeManager.requestScope(mActivity, appId, scopeRequest) { granted ->
            if (granted) {
                mActivity.askForPermissions(Manifest.permission.CAMERA)
                    .onGranted {
                        with(CameraLauncher(mActivity)) {
                            mediaType = "IMAGE"
                            useFrontCamera = camera == "front"
                            // The photo is written into the temp dir, and onActivityResult later
                            // reads it back through CameraResultParser.
                            outputDir = tempDirProvider.getDirForWrite().absolutePath
                            start(REQ_CAMERA)
                        }
                    }
                    .onDenied {
                        unauthorized(callback, event, it)
                    }
                    .onDisallowByApplet {
                        disableAuthorized(callback, event)
                    }
                    .go()
            } else {
                // The refusal is recorded with the scope manager before the caller is told that
                // authorization was denied.
                scopeManager.authResultCallback("scope.camera", false)
                authDeny(callback, event)
            }
        }
    }

}
