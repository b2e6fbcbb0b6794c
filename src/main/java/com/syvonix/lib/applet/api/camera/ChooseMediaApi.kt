/*
 * Serves the mini-program "chooseMedia" call. It reads the request options, then lets the user
 * pick from the album or capture with the camera: directly when one source is given, through a
 * bottom sheet otherwise. Selected items come back through onActivityResult and are handed to a
 * single-thread executor, which starts an AsyncTaskRunner task that turns each item into a JSON
 * entry while a loading dialog shows. Videos are copied into the applet temp directory with a
 * scaled PNG thumbnail; images are copied and optionally compressed. maxCount and compressImage
 * are fields written by handleChooseMedia and read later when results arrive, so results use the
 * options of the most recent request.
 */
package com.syvonix.lib.applet.api.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.MenuItem

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.appletdir.AppletTempDirProvider
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem
import com.syvonix.lib.applet.feature.camera.capture.CameraLauncher
import com.syvonix.lib.applet.feature.camera.capture.result.CameraResultParser
import com.syvonix.lib.applet.file.copy.CopyFileTask
import com.syvonix.lib.applet.file.copy.CopyStrategies
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.model.FileInfo
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.ext.compressImageToTargetSize
import com.syvonix.lib.applet.modules.ext.createDirIfMissing
import com.syvonix.lib.applet.modules.ext.fixImageOrientation
import com.syvonix.lib.applet.modules.ext.getExifRotation
import com.syvonix.lib.applet.modules.ext.getFileExt
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.utils.FileUtils3
import com.syvonix.lib.applet.utils.HashUtils
import com.syvonix.lib.applet.utils.AsyncTaskRunner
import com.syvonix.lib.applet.utils.PermissionRequester
import com.syvonix.lib.applet.utils.ThemeModeUtil
import com.syvonix.lib.applet.widget.LoadingDialog

import java.io.File
import java.util.concurrent.Executors

import org.json.JSONArray
import org.json.JSONObject

/**
 * Takes the activity, appConfig, appId and finAppConfig it needs from host; the activity doubles
 * as the BaseApi context.
 */
class ChooseMediaApi(private val host: Host) : BaseApi(host.activity) {

    private val activity = host.activity
    /**
     * compressAndReturn is queued here so result handling leaves the caller's thread and runs in
     * submission order.
     */
    private val executor = Executors.newSingleThreadExecutor()

    private val contentResolver: ContentResolver by lazy { activity.contentResolver }
    private val tempDirProvider: AppletTempDirProvider by lazy {
        AppletTempDirProvider.createByAppConfig(activity, host.appConfig)
    }

    /**
     * One retriever is shared by every video result; buildVideoResult resets its data source on
     * each call, so two video builds must not overlap.
     */
    private val retriever = MediaMetadataRetriever()

    /**
     * Set only on the camera path, just before being wrapped in a list for compressAndReturn.
     */
    private lateinit var selectedFile: FileInfo
    /**
     * True unless sizeType is exactly ["original"]; it decides image compression, the video copy
     * method and the loading message.
     */
    private var compressImage = false
    /**
     * Limit on processed items, from "count" (default 9); zero or negative keeps every selected
     * item.
     */
    private var maxCount = 0
    private var loadingDialog: LoadingDialog? = null

    companion object {
        private const val TAG = "MediaModule"
        private const val REQUEST_CODE_SELECT_MEDIA = 1021
        private const val REQUEST_CODE_RECORD_VIDEO = 1022
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Dismisses any open dialog first so only one is ever referenced; message is a string resource
     * id.
     */
    private fun showLoading(message: Int) {
        dismissLoading()
        loadingDialog = LoadingDialog(activity, host.appConfig)
            .setMessage(message)
        loadingDialog?.show()
    }

    override fun apis(): Array<String> {
        return arrayOf(
            "chooseMedia"
        )
    }

    /**
     * Any event other than "chooseMedia" fails straight away.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke event=$event param=$param callback=$callback")
        when (event) {
            "chooseMedia" -> handleChooseMedia(event, param, callback)
            else -> callback.onFail()
        }
    }

    /**
     * Closes a loading dialog still open from a running task when the API is torn down.
     */
    override fun onDestroy() {
        dismissLoading()
        executor.shutdown()
        retriever.release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?, callback: ICallback) {
        // Every non-OK result, including the user backing out, is reported as a cancel before the
        // request code is even checked.
        if (resultCode != Activity.RESULT_OK) {
            cancelAsFail(callback)
            return
        }
        when (requestCode) {
            REQUEST_CODE_SELECT_MEDIA -> {
                if (intent == null) {
                    callback.onFail()
                    return
                }
                val clipData = intent.clipData
                val selectedFiles: List<FileInfo>
                // A single pick arrives in intent.data, a multiple pick in clipData.
                if (clipData == null) {
                    val uri = intent.data
                    var path = FileUtils3.getPathFromUri(activity, uri)
                    // Later steps infer the type from the path (mp4 suffix, file extension), so a
                    // file name with no dot gets the extension from the uri, e.g. ".../IMG_1" with
                    // "jpg" becomes ".../IMG_1.jpg".
                    if (path != null && !File(path).name.contains('.')) {
                        val ext = FileUtils3.getExtensionFromUri(activity, uri)
                        path = "$path.$ext"
                    }
                    selectedFiles = listOf(FileInfo(uri, path))
                } else {
                    // Items from clipData use the resolved path as is, without that extension
                    // repair.
                    selectedFiles = (0 until clipData.itemCount).map {
                        val data = clipData.getItemAt(it)
                        val uri = data.uri
                        FileInfo(uri, FileUtils3.getPathFromUri(activity, uri))
                    }
                }

                executor.execute { compressAndReturn(selectedFiles, callback) }
            }
            REQUEST_CODE_RECORD_VIDEO -> {
                // A null parse means no captured file could be read from the result, so the call
                // fails.
                val photo = CameraResultParser.parsePhoto(intent) ?: run {
                    callback.onFail()
                    return
                }

                val file = File(photo.path)
                // From API 24 the uri comes from FileUtils3.getUriForFile; older versions use a
                // plain file uri.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils3.getUriForFile(activity, file)
                } else {
                    Uri.fromFile(file)
                }
                selectedFile = FileInfo(uri, file.absolutePath)

                executor.execute { compressAndReturn(listOf(selectedFile), callback) }
            }
            else -> cancelAsFail(callback)
        }
    }

    @SuppressLint("Recycle")
    private fun buildVideoResult(fileInfo: FileInfo): JSONObject? {
        val uri = fileInfo.uri ?: return null
        val filePath = fileInfo.path
        if (filePath.isNullOrEmpty()) return null
        try {
            val json = JSONObject()
            val md5 = HashUtils.md5("chooseVideo_$filePath")
            val targetFileName = "tmp_$md5${FileUtils3.getDotExtension(filePath)}"
            val dirForWrite = tempDirProvider.getDirForWrite()
            val targetFile =
                File(dirForWrite, targetFileName)
            createDirIfMissing(targetFile.parentFile)

            // With compression on, the copy goes through a CopyStrategies strategy; otherwise the
            // raw stream is copied unchanged.
            val copied = if (compressImage) {
                val strategy = CopyStrategies.create(context, uri, targetFile.absolutePath)
                CopyFileTask.run(context, strategy)
                    .execute()
            } else {
                val inputStream = contentResolver.openInputStream(uri)
                FileUtils3.copyStreamToFile(inputStream, targetFile.absolutePath)
            }

            // A successful copy is addressed by its name under the finfile scheme; otherwise the
            // entry points back at the source path with a file: prefix.
            val tempFilePath = if (copied) {
                "finfile://$targetFileName"
            } else {
                "file:$filePath"
            }

            retriever.setDataSource(if (copied) targetFile.absolutePath else filePath)
            // A negative time lets the retriever return any frame it considers representative;
            // null means no frame was decoded.
            val bitmap = retriever.getFrameAtTime(-1)
            // Width and height are those of the decoded frame, or 0 when there is none.
            val width = bitmap?.width.orZero()
            val height = bitmap?.height.orZero()
            val thumb = bitmap?.let {
                // The thumbnail is a quarter of each side with integer division, e.g. 1920x1080
                // gives 480x270.
                Bitmap.createScaledBitmap(it, width / 4, height / 4, false)
            }
            // Shares the md5 with the video copy, so the two temp files stay paired by name.
            val thumbFileName = "tmp_$md5.png"
            val thumbFile =
                File(dirForWrite, thumbFileName)
            thumb?.let { FileUtils3.saveBitmap(thumbFile, it, Bitmap.CompressFormat.PNG, 50) }
            val thumbTempFilePath = "finfile://$thumbFileName"

            json.put("tempFilePath", tempFilePath)
            json.put("thumbTempFilePath", thumbTempFilePath)
            // Duration metadata is in milliseconds and is cut to whole seconds, e.g. "12500" gives
            // 12; missing metadata gives 0.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt()
                .orZero() / 1000
            json.put("duration", duration)
            json.put("size", FileUtils3.getFileSize(targetFile.absolutePath))
            json.put("width", width)
            json.put("height", height)
            json.put("fileType", "video")
            return json
        } catch (e: Exception) {
            FLog.e(TAG, "chooseVideo assemble result exception!")
            throw e
        }
    }

    /**
     * Returns null for a missing uri or blank path. The temp name uses the md5 of "chooseImage_"
     * and the path, so images and videos with the same path never collide.
     */
    private fun buildImageResult(fileInfo: FileInfo): JSONObject? {
        val uri = fileInfo.uri ?: return null
        val filePath = fileInfo.path
        if (filePath.isNullOrBlank()) {
            return null
        }
        val json = JSONObject()
        val md5 = HashUtils.md5("chooseImage_${filePath}")

        val targetFileName = "tmp_$md5${FileUtils3.getDotExtension(filePath)}"
        var tempFile =
            File(tempDirProvider.getDirForWrite(), targetFileName)
        // Work is done on a copy in the temp directory, so the source file is never rewritten.
        val success = FileUtils3.copyStreamToFile(contentResolver.openInputStream(uri), tempFile.absolutePath)
        if (success) {
            if (compressImage) {
                // Rotation is read from the copy before compression rewrites the file, then
                // re-applied to the compressed result.
                val orientation = getExifRotation(tempFile)
                val compressFile =
                    compressImageFile(tempFile)
                fixImageOrientation(compressFile.absolutePath, compressFile.absolutePath, orientation)
                tempFile = compressFile
            }
            json.put("tempFilePath", "finfile://" + tempFile.name)
            json.put("size", FileUtils3.getFileSize(tempFile.absolutePath))
            json.put("fileType", "image")
        } else {
            json.put("tempFilePath", "file:$filePath")
            json.put("size", FileUtils3.getFileSize(filePath))
            json.put("fileType", "image")
        }
        return json
    }

    /**
     * Compresses in place toward 524288 bytes (512 KiB) for png, jpg and jpeg; other extensions,
     * or none, leave the file untouched. The same File is always returned.
     */
    private fun compressImageFile(file: File): File {
        val fileExt = file.name.getFileExt()
        if (fileExt.isNullOrBlank()) {
            return file
        }
        if (fileExt.equals("png", ignoreCase = true)) {
            compressImageToTargetSize(
                file.absolutePath,
                file.absolutePath,
                Bitmap.CompressFormat.PNG,
                524288L
            )
        } else if (fileExt.equals("jpg", ignoreCase = true)
            || fileExt.equals("jpeg", ignoreCase = true)
        ) {
            compressImageToTargetSize(
                file.absolutePath,
                file.absolutePath,
                Bitmap.CompressFormat.JPEG,
                524288L
            )
        }
        return file
    }

    private fun compressAndReturn(
        selectedFiles: List<FileInfo>,
        callback: ICallback
    ) {
        val array = JSONArray()
        // Trims to the first maxCount items, e.g. 12 selected with count 9 keeps the first 9.
        val actualFiles = if (maxCount > 0) selectedFiles.take(maxCount) else selectedFiles
        val mediaTypes = mutableSetOf<String>()
        // The task body builds the whole array; mediaTypes is filled as a side effect for
        // onSuccess.
        AsyncTaskRunner.run {
            actualFiles.forEach { fileInfo ->
                if (fileInfo == null) {
                    return@forEach
                }
                // An item counts as video if its path ends in "mp4" or the resolver's MIME type
                // starts with "video"; anything else is an image. The type is recorded even when
                // the build returns null.
                if (fileInfo.path?.endsWith("mp4") == true
                    || contentResolver.getType(fileInfo.uri!!)?.startsWith("video") == true
                ) {
                    mediaTypes.add("video")
                    buildVideoResult(fileInfo)?.let {
                        array.put(it)
                    }
                } else {
                    mediaTypes.add("image")
                    buildImageResult(fileInfo)?.let {
                        array.put(it)
                    }
                }
            }
            array
        }.also {
            // The loading message depends on compressImage, as set by the last request.
            it.before {
                showLoading(
                    if (compressImage) R.string.fin_applet_compress_video_tip else R.string.fin_applet_loading_tip
                )
            }
            it.onSuccess { result ->
                FLog.d(TAG, "handleResult onSuccess thread=${Thread.currentThread().name}")
                val resultData = JSONObject()
                resultData.put("tempFiles", result)
                // Reports "mix" when both kinds were seen and the single kind otherwise; with no
                // items elementAtOrNull gives null, and org.json drops a key put with null.
                resultData.put("type", if (mediaTypes.size > 1) "mix" else mediaTypes.elementAtOrNull(0))
                Log.v(TAG, "resultData=$resultData")

                callback.onSuccess(resultData)
            }
            // Any exception from building an entry, including one rethrown by buildVideoResult,
            // fails the whole call.
            it.onError { ex ->
                FLog.d(TAG, "handleResult onError thread=${Thread.currentThread().name}")
                ex.printStackTrace()
                FLog.e(TAG, "chooseMedia assemble result exception!")
                callback.onFail()
            }
            // Dismisses the dialog whether the task succeeded or failed.
            it.onComplete {
                dismissLoading()
            }
            // Nothing runs until start, so every handler is registered first.
            it.start()
        }
    }

    private fun pickMedia(
        event: String,
        mediaType: List<String>,
        count: Int,
        callback: ICallback
    ) {
        val acceptMimeTypes = LinkedHashSet<String>()
        mediaType.forEach {
            when (it) {
                "image" -> acceptMimeTypes.add("image/*")
                "video" -> acceptMimeTypes.add("video/*")
                "mix" -> acceptMimeTypes.addAll(listOf("image/*", "video/*"))
            }
        }
        if (acceptMimeTypes.size > 1) {
            PermissionRequester.requestMix(
                activity,
                count > 1,
                REQUEST_CODE_SELECT_MEDIA,
                null
            ) { callback.onFail(apiFail(event)) }
            return
        }
        if (acceptMimeTypes.first() == "image/*") {
            PermissionRequester.requestImage(
                activity,
                count > 1,
                REQUEST_CODE_SELECT_MEDIA,
                null
            ) { callback.onFail(apiFail(event)) }
        } else {
            PermissionRequester.requestVideo(
                activity,
                count > 1,
                REQUEST_CODE_SELECT_MEDIA,
                null
            ) { callback.onFail(apiFail(event)) }
        }
    }

    /**
     * Asks for the applet's "scope.camera" scope first, then the CAMERA and RECORD_AUDIO runtime
     * permissions. Each outcome is reported back through authResultCallback so the scope manager
     * records it.
     */
    private fun requestCameraPermission(
        event: String,
        mediaType: List<String>,
        maxDuration: Int,
        camera: String,
        callback: ICallback
    ) {
        val scopeManager = AppletScopeManager(context, host.appId)
        scopeManager.requestScope(host, ScopeRequest().apply {
            addScope("scope.camera")
        }, object : Function1<Boolean, Unit> {
            override fun invoke(success: Boolean) {
                if (success) {
                    askForPermissions(activity, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                        .onGranted {
                            scopeManager.authResultCallback("scope.camera", true)
                            val cameraLauncher = CameraLauncher(activity)
                            when {
                                // Both "image" and "video", or "mix", select ALL; otherwise video
                                // wins over the IMAGE default.
                                mediaType.contains("image") && mediaType.contains("video") ||
                                        mediaType.contains("mix") -> cameraLauncher.setMediaType("ALL")
                                mediaType.contains("video") -> cameraLauncher.setMediaType("VIDEO")
                                else -> cameraLauncher.setMediaType("IMAGE")
                            }
                            // maxDuration is in seconds and the launcher takes milliseconds, e.g.
                            // 10 becomes 10000.
                            cameraLauncher.setMaxDuration(maxDuration * 1000)
                            cameraLauncher.setFrontCamera(camera == "front")
                            // Captures are written straight into the temp directory that later
                            // results are read from.
                            cameraLauncher.setOutputDir(tempDirProvider.getDirForWrite().absolutePath)
                            // Images and videos share this request code, so every camera result
                            // goes through CameraResultParser.parsePhoto in onActivityResult.
                            cameraLauncher.setRequestCode(REQUEST_CODE_RECORD_VIDEO)
                        }
                        .onDenied {
                            scopeManager.authResultCallback("scope.camera", false)
                            unauthorized(callback, event, it)
                        }
                        .onDisallowByApplet {
                            scopeManager.authResultCallback("scope.camera", false)
                            disableAuthorized(callback, event)
                        }
                        .go()
                } else {
                    scopeManager.authResultCallback("scope.camera", false)
                    authDeny(callback, event)
                }
            }
        })
    }

    /**
     * Defaults: count 9, mediaType image and video, sourceType album and camera, maxDuration 10
     * seconds, camera "back".
     */
    private fun handleChooseMedia(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "chooseMedia event=$event param=$param")
        maxCount = param.optInt("count", 9)
        val mediaType = param.optJSONArray("mediaType")?.run {
            MutableList(length()) { optString(it) }
        } ?: listOf("image", "video")
        val sourceType = param.optJSONArray("sourceType")?.run {
            MutableList(length()) { optString(it) }
        } ?: listOf("album", "camera")
        val maxDuration = param.optInt("maxDuration", 10)
        val sizeType = param.optJSONArray("sizeType")?.run {
            ArrayList<String>(length()).also {
                for (i in 0 until length()) {
                    it.add(optString(i))
                }
            }
        }
        // Examples: no sizeType gives true; ["original"] gives false; ["original","compressed"]
        // gives true.
        compressImage = !(sizeType?.size == 1 && sizeType[0] == "original")
        val camera = param.optString("camera", "back")

        // With one source, any value other than "album" goes to the camera.
        if (sourceType.size == 1) {
            if (sourceType[0] == "album") {
                pickMedia(event, mediaType, maxCount, callback)
            } else {
                requestCameraPermission(event, mediaType, maxDuration, camera, callback)
            }
        } else {
            val menuItems = mutableListOf<MenuItem>()
            // The running index becomes each item's id; unknown source names add no item but still
            // use up an index.
            sourceType.foldIndexed(0) { index, _, item ->
                when (item) {
                    "album" -> menuItems.add(
                        BottomSheetMenuItem(
                            activity,
                            index,
                            activity.getString(R.string.fin_applet_album),
                            null
                        )
                    )
                    "camera" -> menuItems.add(
                        BottomSheetMenuItem(
                            activity,
                            index,
                            activity.getString(R.string.fin_applet_camera),
                            null
                        )
                    )
                }

                index + 1
            }
            // Cancel takes id sourceType.size, one past the source items.
            menuItems.add(
                BottomSheetMenuItem(
                    activity,
                    sourceType.size,
                    activity.getString(R.string.fin_applet_cancel),
                    null
                )
            )

            val bottomSheetStyle = ThemeModeUtil.getBottomSheetStyle(
                host.finAppConfig.uiConfig,
                activity
            )
            BottomSheet.Builder(activity, bottomSheetStyle)
                .setMenuItems(menuItems)
                .setListener(object : BottomSheetListener {

                    // Lets only the first tap act, and tells onSheetDismissed whether anything was
                    // chosen.
                    private var hasSelected: Boolean = false

                    override fun onSheetShown(bottomSheet: BottomSheet, `object`: Any?) {}

                    override fun onSheetItemSelected(bottomSheet: BottomSheet, menuItem: MenuItem, `object`: Any?) {
                        if (hasSelected) {
                            return
                        }
                        // Items are matched by title against the same localized strings used to
                        // create them, so the titles and these lookups must stay in step.
                        when (menuItem.title.toString()) {
                            activity.getString(R.string.fin_applet_album) -> {
                                pickMedia(event, mediaType, maxCount, callback)
                            }
                            activity.getString(R.string.fin_applet_camera) -> {
                                requestCameraPermission(event, mediaType, maxDuration, camera, callback)
                            }
                            else -> {
                                cancelAsFail(callback)
                            }
                        }

                        // Set even for Cancel, so a later dismissal does not report a second
                        // cancel.
                        hasSelected = true

                    }

                    // Closing the sheet without choosing anything reports a cancel.
                    override fun onSheetDismissed(bottomSheet: BottomSheet, `object`: Any?, dismissEvent: Int) {
                        if (!hasSelected) {
                            cancelAsFail(callback)
                        }
                    }
                })
                .show()
        }
    }
}
