/*
 * Implements an applet host's video bridge calls: choosing a video from the album or camera,
 * previewing, saving to the public Downloads directory, compressing, reading metadata and leaving
 * picture-in-picture mode. invoke sends each event name from apis() to a private handler, and
 * every handler answers through the given ICallback with onSuccess, onFail or one of the
 * authorization failure helpers. Choosing runs in two steps: pickFromAlbum or chooseFromCamera
 * starts another screen with request code 1019 or 1020, and onActivityResult later builds a
 * FileInfo and queues buildChosenVideo on the single-thread executor. The compressed flag is
 * written at launch and read when the result is copied, so the launch must come first. Copy and
 * compress jobs show a LoadingDialog, which each new tip replaces and which is dismissed when the
 * job ends or the host is destroyed.
 */
package com.syvonix.lib.applet.api.camera

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.MenuItem
import android.webkit.URLUtil

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.api.file.FileApi
import com.syvonix.lib.applet.appletdir.AbsAppletDirProvider
import com.syvonix.lib.applet.appletdir.AppletStoreDirProvider
import com.syvonix.lib.applet.appletdir.AppletTempDirProvider
import com.syvonix.lib.applet.feature.camera.capture.CameraLauncher
import com.syvonix.lib.applet.feature.camera.capture.result.CameraResultParser
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.FileInfo
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.ext.isEmpty
import com.syvonix.lib.applet.modules.ext.isValidUrl
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.ext.runWithStoragePerm
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerActivity
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerData
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.file.copy.CopyFileTask
import com.syvonix.lib.applet.file.copy.CopyStrategies
import com.syvonix.lib.applet.utils.AsyncTaskRunner
import com.syvonix.lib.applet.utils.FileUtil
import com.syvonix.lib.applet.utils.HashUtils
import com.syvonix.lib.applet.utils.PermissionRequester
import com.syvonix.lib.applet.widget.LoadingDialog

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executors

import kotlin.math.roundToInt

import org.json.JSONObject

/**
 * 视频相关接口
 */
internal class VideoApi(private val host: Host) : BaseApi(host.activity) {
    private val activity: FragmentActivity = host.activity
    private val contentResolver = activity.contentResolver
    /**
     * Runs buildChosenVideo jobs one at a time, off the thread that delivers onActivityResult.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * One retriever shared by every buildChosenVideo call and created on first use. getVideoInfo
     * makes its own instance instead.
     */
    private val retriever by lazy { MediaMetadataRetriever() }

    /**
     * Written from the "compressed" parameter when the album or camera is launched.
     * buildChosenVideo reads it later to choose between a transcoding copy and a plain stream
     * copy, and to pick the loading text.
     */
    private var compressed = false

    /**
     * Maps rotation metadata, given as degree strings, to direction names. Only "90" and "270"
     * (right and left) make getVideoInfo swap width and height. Any other value, such as "45",
     * maps to null and keeps the upright order.
     */
    private val orientationMap by lazy {
        mapOf(
            "0" to "up",
            "90" to "right",
            "180" to "down",
            "270" to "left"
        )
    }

    /**
     * Event names this class answers. They must match the branches in invoke, which has no else
     * branch.
     */
    override fun apis(): Array<String> {
        return arrayOf(
            "chooseVideo",
            "previewVideo",
            "saveVideoToPhotosAlbum",
            "compressVideo",
            "exitPictureInPicture",
            "getVideoInfo"
        )
    }

    /**
     * Read from host on first use and shared by all path conversions below.
     */
    private val appConfig by lazy { host.appConfig }

    private val tempDirProvider: AppletTempDirProvider by lazy {
        AppletTempDirProvider.createByAppConfig(activity, appConfig)
    }

    /**
     * Store directory. It is passed to the media viewer and also counts as an allowed root in
     * isInsideAppletDirs.
     */
    private val storeDirProvider: AppletStoreDirProvider by lazy {
        AppletStoreDirProvider.createByAppConfig(activity, appConfig)
    }

    /**
     * Last camera result. Only the 1020 branch of onActivityResult writes it.
     */
    private var fileInfo: FileInfo? = null

    /**
     * Closes any loading tip that is still showing so it does not remain after the host goes away.
     */
    override fun onDestroy() {
        dismissDialog()
        executor.shutdown()
        retriever.release()
    }

    /**
     * Any result other than RESULT_OK is reported as a cancel for both request codes before the
     * code is checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        if (resultCode != Activity.RESULT_OK) {
            callback.cancelAsFail()
            return
        }
        // 1020 is the code chooseFromCamera passes to CameraLauncher. The parser returns the
        // recorded file, or null when the result cannot be read.
        if (requestCode == 1020) {
            val photo = CameraResultParser.parse(data)
            if (photo == null) {
                callback.onFail()
                return
            }
            val video = File(photo.path)
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileUtil.getFileUri(activity, video)
            } else {
                Uri.fromFile(video)
            }
            fileInfo = FileInfo(uri, video.absolutePath)
            executor.execute { buildChosenVideo(fileInfo!!, callback) }
        } else if (requestCode == 1019) {
            if (data == null) {
                callback.onFail()
                return
            }

            val uri: Uri?
            val mClipData: ClipData? = data.clipData
            if (mClipData != null) {
                val count = mClipData.itemCount
                if (count < 1) {
                    callback.onFail()
                    return
                }

                var item: ClipData.Item? = null
                for (i in 0 until count) {
                    item = mClipData.getItemAt(i)
                    if (null != item) {
                        break
                    }
                }

                if (null == item) {
                    callback.onFail()
                    return
                }
                uri = item.uri
            } else {
                uri = data.data
            }
            // The Uri is resolved to a path. A null Uri or an empty path fails the call before any
            // copy starts.
            val path: String = FileUtil.getPath(activity, uri)
            if (uri == null || TextUtils.isEmpty(path)) {
                callback.onFail()
                return
            }
            // When the path has no dot, an extension from the Uri is added, for example
            // "/x/video123" plus "mp4" gives "/x/video123.mp4". That lets getSuffix in
            // buildChosenVideo name the temp copy. The check covers only the file name, not the
            // directories.
            val realPath = if (File(path).name.contains('.')) {
                path
            } else {
                path + "." + FileUtil.getExtension(activity, uri)
            }
            val info = FileInfo(uri, realPath)
            executor.execute { buildChosenVideo(info, callback) }

        }
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val log = "VideoModule"

        // Logs every call with its raw parameters before dispatching it.
        FLog.d(log, "invoke event=$event param=$param")

        when (event) {
            "chooseVideo" -> {
                showSourceSheet(event, param, callback)
            }
            "previewVideo" -> {
                previewVideo(param, callback)
            }
            "saveVideoToPhotosAlbum" -> {
                // Saving needs two gates: the applet scope scope.writePhotosAlbum here, then the
                // storage permission inside authorizeAndRun. A scope refusal is recorded with the
                // manager and reported as authDeny.
                val manager = AppletScopeManager(context, host.appId)
                val request = ScopeRequest()
                request.addScope("scope.writePhotosAlbum")
                manager.requestScope(host, request) {
                    if (it) {
                        authorizeAndRun(event, param, manager, request, callback)
                    } else {
                        manager.authResultCallback("scope.writePhotosAlbum", false)
                        callback.authDeny(event)
                    }
                }
            }
            "compressVideo" -> {
                compressVideo(param, callback)
            }
            "getVideoInfo" -> {
                getVideoInfo(param, callback)
            }
            "exitPictureInPicture" -> {
                exitPictureInPicture(callback)
            }
        }

    }

    /**
     * 退出画中画模式
     */
    private fun exitPictureInPicture(callback: ICallback) {
        // Answers with errno 0 only when picture-in-picture was active and has been closed.
        // Otherwise it fails with its own errno and message.
        val res = JSONObject()
        if (PlayerWindowManager.isInPipMode(host)) {
            PlayerWindowManager.closeAllPipMode(host)
            res.put("errMsg", "exitPictureInPicture:ok")
            res.put("errno", 0)
            callback.onSuccess(res)
        } else {
            res.put("errMsg", "exitPictureInPicture:fail:not in picture in picture mode now")
            res.put("errno", 1107007)
            callback.onFail(res)
        }
    }

    /**
     * 获取视频文件信息
     * 类型格式为 MAP 给定src 格式为 String
     * MAP数据 包含 type,duration,width,height,
     */
    private fun getVideoInfo(param: JSONObject?, callback: ICallback) {
        // Accepts only local applet paths: usr, temp or store paths that map to an existing file.
        // Network URLs and other paths fail with the same message.
        val apiName = "getVideoInfo"
        if (param != null && !param.has("src")) {
            callback.onFail(
                apiFail(
                    apiName,
                    "$apiName:fail parameter error: parameter.src should be String instead of Undefined"
                )
            )
            return
        }
        // With a null param, the safe call gives null and toString turns it into the text "null".
        val src = param?.opt("src").toString()
        if (TextUtils.isEmpty(src)) {
            callback.onFail(apiFail(apiName, "src path not be supported"))
            return
        }
        if (URLUtil.isNetworkUrl(src)) {
            callback.onFail(apiFail(apiName, "src path not be supported"))
            return
        }
        if (!FileApi.isUsrPath(src) && !FileApi.isTempPath(
                src
            ) && !FileApi.isStorePath(src)
        ) {
            callback.onFail(apiFail(apiName, "src path not be supported"))
            return
        }
        // Converts the applet-visible path to a real file path. An empty result means no mapping
        // exists.
        val rightPath = appConfig.getLocalFileAbsolutePath(context, src)
        if (rightPath.isEmpty()) {
            callback.onFail(apiFail(apiName, "src path not be supported"))
            return
        }

        val video = File(rightPath)
        if (video.parentFile == null || !video.parentFile.exists() || !video.exists()) {
            callback.onFail(apiFail(apiName, "fail can‘t get info from video File"))
            return
        }

        // Uses a separate retriever for each call, so it never touches the shared one used
        // while choosing.
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(rightPath)

            // 此处获取视频的真实宽高（默认获取竖屏下的宽高，全屏播放需要实际宽高需要调换）
            var isUpright = true
            // 获取视频旋转方向
            val degree = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            // For rotation "90" or "270", width and height are read from the opposite keys. A
            // 1920x1080 stream stored with rotation 90 is reported as width 1080 and height 1920.
            if (!TextUtils.isEmpty(degree)) {
                val orient = orientationMap[degree]
                isUpright = !("left" == orient || "right" == orient)
            }

            val json = JSONObject()
            // The orientation field is always "up". Rotation only affects the width and height
            // swap.
            json.put("orientation", "up")
            json.put("type", mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE))
            // Converts milliseconds to seconds with one decimal. Locale.US keeps the dot separator
            // so toFloat can parse the text: 12345 ms becomes "12.3", then 12.3.
            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toFloat()
            duration?.let {
                json.put("duration", String.format(Locale.US, "%.1f", it / 1000).toFloat())
            }

            // Size in kilobytes, rounded to the nearest integer: 1536 bytes gives 1.5, then 2.
            val fileSize = video.length() / 1024.0f
            json.put("size", fileSize.roundToInt())
            mmr.extractMetadata(if (isUpright) MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT else MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.let {
                    json.put("height", it.toInt())
                } ?: json.put("height", 0)

            mmr.extractMetadata(if (isUpright) MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH else MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.let {
                    json.put("width", it.toInt())
                } ?: json.put("width", 0)

            // Scans all tracks for a video frame rate, so a later video track overwrites an
            // earlier one. An IOException leaves fps unset, and it then defaults to 0. The
            // extractor is released in every case.
            val extractor = MediaExtractor()
            try {
                extractor.setDataSource(rightPath)
                for (i in 0 until extractor.trackCount) {
                    val format = extractor.getTrackFormat(i)
                    val mime = format.getString(MediaFormat.KEY_MIME)
                    if (mime != null) {
                        if (mime.startsWith("video") && format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                            val fps = format.getInteger(MediaFormat.KEY_FRAME_RATE)
                            json.put("fps", fps)
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                extractor.release()
            }
            if (!json.has("fps")) {
                json.put("fps", 0)
            }

            // Converts bits per second to kilobits with integer division: 2500000 becomes 2500.
            // When the key is missing, no bitrate field is written.
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.let {
                json.put("bitrate", it.toInt() / 1000)
            }

            json.put("errMsg", "getVideoInfo:ok")
            callback.onSuccess(json)
        } catch (e: Throwable) {
            callback.onFail(apiFail(apiName, "can‘t get info from video File"))
        } finally {
            mmr.release()
        }
    }

    /**
     * Runs the save once storage permission is settled. The three lambdas cover granted, denied
     * and blocked-by-applet, and each reports the result for the first scope in the request.
     */
    private fun authorizeAndRun(
        event: String,
        param: JSONObject?,
        manager: AppletScopeManager,
        request: ScopeRequest,
        callback: ICallback
    ) {
        runWithStoragePerm(activity, {
            manager.authResultCallback(request.requestScopeList.first().scope, true)

            if (param != null && !param.isEmpty()) {
                val filePath = param.optString("filePath")
                if (TextUtils.isEmpty(filePath) || !filePath.startsWith("finfile://")) {
                    callback.onFail()
                    return@runWithStoragePerm

                }
                val localFile = appConfig.getLocalFile(activity, filePath)
                if (localFile.exists()) {
                    // The file must exist and have a MIME type starting with "video/". Anything
                    // else fails.
                    val type = FileUtil.getMimeType(activity, Uri.fromFile(localFile))
                    if (!TextUtils.isEmpty(type) && type.startsWith("video/")) {
                        //保存到公开目录
                        val saveDirs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        if (!saveDirs.exists()) {
                            saveDirs.mkdirs()
                        }
                        // The public name is the current time in milliseconds plus the source
                        // suffix, for example a millis value followed by ".mp4".
                        val publicFileName = System.currentTimeMillis().toString() + FileUtil.getSuffix(filePath)
                        // A null return from saveToPublicDirectory means the copy failed, and it
                        // is reported as onFail.
                        val file = FileUtil.saveToPublicDirectory(activity, localFile, saveDirs, publicFileName, type)
                        if (file != null) {
                            callback.onSuccess(null)
                        } else {
                            callback.onFail()
                        }
                    } else {
                        callback.onFail()
                    }
                } else {
                    callback.onFail()
                }

            } else {
                callback.onFail()
            }
        }, {
            manager.authResultCallback(request.requestScopeList.first().scope, false)
            callback.unauthorized(event, it)
        }, {
            manager.authResultCallback(request.requestScopeList.first().scope, false)
            callback.disableAuthorized(event)
        })
    }

    /**
     * Needs a non-empty sourceType array. With one entry, "album" opens the album and any other
     * value opens the camera, so ["video"] also launches the camera. With two or more entries, a
     * bottom sheet lets the user choose.
     */
    private fun showSourceSheet(event: String, param: JSONObject, callback: ICallback) {
        if (param.isEmpty()) {
            callback.onFail()
            return
        }

        val sourceTypeJson = param.optJSONArray("sourceType")
        if (sourceTypeJson == null) {
            callback.onFail()
            return
        }
        val count = sourceTypeJson.length()
        if (count < 1) {
            callback.onFail()
            return
        }
        if (count == 1) {
            val type = sourceTypeJson.optString(0)
            if ("album" == type) {
                pickFromAlbum(event, param, callback)
            } else {
                chooseFromCamera(event, param, callback)
            }
            return
        }

        // Menu ids are array indexes, and Cancel gets id count. Unknown names add no item. The
        // chosen item is matched by its title text, not its id.
        val menuItems = ArrayList<MenuItem>()
        for (i in 0 until count) {
            val scopeName = sourceTypeJson.optString(i)
            if ("album" == scopeName) {
                menuItems.add(BottomSheetMenuItem(context, i, activity.getString(R.string.fin_applet_album), null))
            } else if ("camera" == scopeName) {
                menuItems.add(BottomSheetMenuItem(context, i, activity.getString(R.string.fin_applet_camera), null))
            }

        }
        menuItems.add(BottomSheetMenuItem(context, count, activity.getString(R.string.fin_applet_cancel), null))
        BottomSheet.Builder(context)
            .setMenuItems(menuItems)
            .setListener(object : BottomSheetListener {
                // Ensures the callback is answered only once. After a choice, further selections
                // are ignored and dismissal does not also report a cancel. A dismissal with no
                // choice reports cancelAsFail.
                private var handled = false
                override fun onSheetShown(bottomSheet: BottomSheet, tag: Any?) {}
                override fun onSheetItemSelected(bottomSheet: BottomSheet, item: MenuItem, tag: Any?) {
                    if (handled) {
                        return
                    }
                    val title = item.title.toString()
                    if (title == activity.getString(R.string.fin_applet_album)) {
                        pickFromAlbum(event, param, callback)
                    } else if (title == activity.getString(R.string.fin_applet_camera)) {
                        chooseFromCamera(event, param, callback)
                    } else {
                        callback.cancelAsFail()
                    }
                    handled = true

                }

                override fun onSheetDismissed(bottomSheet: BottomSheet, tag: Any?, dismissEvent: Int) {
                    if (!handled) {
                        callback.cancelAsFail()
                    }
                }
            })
            .show()
    }

    /**
     * Copies the chosen video into the temp directory and builds the response in the background
     * block of AsyncTaskRunner. The block's JSONObject goes to onSuccess, and any exception goes
     * to onError. A null Uri or an empty path fails at once.
     */
    private fun buildChosenVideo(fileInfo: FileInfo, callback: ICallback) {
        val uri = fileInfo.uri
        val path = fileInfo.path
        if (uri == null || TextUtils.isEmpty(path)) {
            callback.onFail()
            return
        }

        AsyncTaskRunner.run {
            // The name comes from a hash of "chooseVideo_" plus the source path, so the same
            // source always maps to the same temp file. The thumbnail uses the same hash with
            // ".png".
            val md5 = HashUtils.hash("chooseVideo_$path")
            val tmpName = "tmp_" + md5 + FileUtil.getSuffix(path)
            val tmpVideoDir = tempDirProvider.getDirForWrite()
            val tmpVideo = File(tmpVideoDir, tmpName)
            val success: Boolean
            try {
                // When compressed is set, CopyFileTask copies through a strategy from
                // CopyStrategies.create. Otherwise the raw stream from the content resolver is
                // copied.
                success = if (compressed) {
                    CopyFileTask.copy(
                        context, CopyStrategies.create(
                            context, uri, tmpVideo.absolutePath
                        )
                    ).execute()
                } else {
                    FileUtil.copyStream(contentResolver.openInputStream(uri), tmpVideo.absolutePath)
                }
            } catch (e: FileNotFoundException) {
                throw IllegalStateException(e)
            }
            val tempFilePath = if (success) "finfile://$tmpName" else "file:$path"
            retriever.setDataSource(if (success) tmpVideo.absolutePath else path!!)
            // Metadata and the frame come from the temp copy, or from the source when the copy
            // failed. A negative time lets the retriever return any frame it considers
            // representative.
            val bitmap = retriever.getFrameAtTime(-1)
            // Width and height are the frame's size, or 0 when no frame was returned. The cover is
            // a quarter of each side: 1920x1080 gives 480x270.
            val width = (bitmap?.width).orZero()
            val height = (bitmap?.height).orZero()
            val cover = if (bitmap != null) {
                Bitmap.createScaledBitmap(bitmap, width / 4, height / 4, false)
            } else {
                bitmap
            }
            val thumbName = "tmp_" + md5 + ".png"
            cover?.let { FileUtil.writeBitmap(File(tmpVideoDir, thumbName), it, Bitmap.CompressFormat.PNG, 50) }
            val tempThumbPath = "finfile://$thumbName"
            val obj = JSONObject()
            try {
                obj.put("tempFilePath", tempFilePath)
                obj.put("coverImagePath", tempThumbPath)
                // Whole seconds, truncated by integer division: 12345 ms gives 12. Missing
                // metadata gives 0.
                obj.put(
                    "duration", (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toInt()).orZero() / 1000
                )
                // Size comes from the temp copy, as reported by FileUtil.getFileSize.
                obj.put("size", FileUtil.getFileSize(tmpVideo.absolutePath))
                obj.put("width", width)
                obj.put("height", height)
            } catch (e: Throwable) {
                throw IllegalStateException(e)
            }
            obj
        }
            .onPreExecute {
                // The tip text shows whether a transcoding or a plain copy is running.
                showLoadingTip(if (compressed) R.string.fin_applet_compress_video_tip else R.string.fin_applet_loading_tip)
            }
            .onSuccess {
                callback.onSuccess(it)
            }
            .onError {
                it.printStackTrace()
                callback.onFail()
            }
            .onFinally {
                dismissDialog()
            }
            .execute()
    }

    private fun compressVideo(param: JSONObject, callback: ICallback) {
        try {
            val src = param.getString("src")
            val quality = param.optString("quality")
            val inputVideo = if (src.startsWith("finfile://")) {
                File(AbsAppletDirProvider.convertFinFilePath(context, appConfig, src))
            } else {
                null
            }

            if (inputVideo == null || !inputVideo.exists()) {
                callback.onFail(apiFail("compressVideo", "src path not be supported"))
                return
            }

            // The output name hashes the input's absolute path and keeps its extension, so
            // compressing the same file again targets the same temp file.
            val md5 = HashUtils.hash(inputVideo.absolutePath)
            val tmpName = "tmp_" + md5 + "." + inputVideo.extension
            val tmpVideoDir = tempDirProvider.getDirForWrite()
            val outputVideo = File(tmpVideoDir, tmpName)

            // Returns a builder, or null when the callback has already been answered (invalid
            // data, or no compression asked).
            fun getCompressParam(): CopyStrategies.Builder? {
                return if (TextUtils.isEmpty(quality)) {
                    // Without quality, bitrate, fps and resolution build a custom strategy.
                    // Missing values read as -1, and non-positive ones are skipped. If all of them
                    // are non-positive, the call fails with "Invalid data".
                    if (param.has("bitrate") || param.has("fps") || param.has("resolution")) {
                        val bitrate = param.optInt("bitrate", -1)
                        val fps = param.optInt("fps", -1)
                        val resolution = param.optDouble("resolution", -1.0).toFloat()
                        if (bitrate > 0 || fps > 0 || resolution > 0f) {
                            CopyStrategies.customBuilder(inputVideo.absolutePath).also {
                                if (bitrate > 0)
                                    // Bitrate is given in kbps and passed in bps: 800 becomes
                                    // 800000.
                                    it.bitrate(bitrate * 1000)
                                if (fps > 0)
                                    it.frameRate(fps)
                                if (resolution > 0)
                                    it.resolution(resolution)
                            }
                        } else {
                            callback.onFail(apiFail("compressVideo", "Invalid data"))
                            null
                        }
                    } else {
                        // 未指定压缩参数时直接返回源文件
                        val obj = JSONObject()
                        obj.put("tempFilePath", "finfile://${inputVideo.name}")
                        obj.put("size", inputVideo.length() / 1024)
                        callback.onSuccess(obj)
                        null
                    }
                } else {
                    // Presets give a resolution scale, a bitrate in bps and 25 fps: low is
                    // 0.3/650000, medium is 0.5/1000000, and high is 0.8/1280000. Any other
                    // quality string uses the high values.
                    when (quality) {
                        "low" ->
                            CopyStrategies.compressBuilder(inputVideo.absolutePath).resolution(0.3f)
                                .bitrate(650000)
                                .frameRate(25)
                        "medium" ->
                            CopyStrategies.compressBuilder(inputVideo.absolutePath).resolution(0.5f)
                                .bitrate(1000000)
                                .frameRate(25)
                        "high" ->
                            CopyStrategies.compressBuilder(inputVideo.absolutePath).resolution(0.8f)
                                .bitrate(1280_000)
                                .frameRate(25)
                        else ->
                            CopyStrategies.compressBuilder(inputVideo.absolutePath).resolution(0.8f)
                                .bitrate(1280_000)
                                .frameRate(25)
                    }
                }
            }

            // A null result returns here because the helper has already called the callback.
            val strategy = getCompressParam() ?: return

            CopyFileTask.run(context, strategy.output(outputVideo.absolutePath).build())
                .onPreExecute {
                    showLoadingTip(R.string.fin_applet_compress_video_tip)
                }
                .onSuccess { compressResult ->
                    val obj = JSONObject()
                    obj.put("tempFilePath", "finfile://${compressResult.file.name}")
                    obj.put("size", compressResult.file.length() / 1024)
                    callback.onSuccess(obj)
                }
                .onError {
                    callback.onFail(apiFail("compressVideo", it))
                }
                .onFinally {
                    dismissDialog()
                }
                .execute()
        } catch (e: Throwable) {
            e.printStackTrace()
            callback.onFail(apiFail("compressVideo", e))
        }
    }

    private fun pickFromAlbum(event: String, param: JSONObject, callback: ICallback) {
        // Asks for media access with request code 1019, so the picked video arrives in
        // onActivityResult. The first lambda stores the compressed flag for that later result, and
        // the second reports a failure for the event.
        PermissionRequester.requestVideo(activity, false, 1019, {
            compressed = param.optBoolean("compressed")
        }, {
            callback.onFail(apiFail(event))
        })
    }

    private fun chooseFromCamera(event: String, param: JSONObject, callback: ICallback) {
        // Needs the applet scope scope.camera and then the CAMERA and RECORD_AUDIO permissions.
        // Every outcome is recorded with the scope manager before the callback is answered.
        val manager = AppletScopeManager(activity, host.appId)
        val request = ScopeRequest()
        request.addScope("scope.camera")
        manager.requestScope(host, request) {
            if (it) {
                // Only "front" selects the front camera, so any other value uses the back camera.
                // maxDuration is in seconds and defaults to 60.
                val camera = param.optString("camera", "back")
                val maxDuration = param.optInt("maxDuration", 60)
                compressed = param.optBoolean("compressed")
                activity.askForPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                    .onGranted {
                        manager.authResultCallback("scope.camera", true)
                        val launcher = CameraLauncher(activity)
                        launcher.mediaType("VIDEO")
                        launcher.useFrontCamera(camera == "front")
                        // The launcher takes milliseconds: 60 becomes 60000.
                        launcher.maxDuration(maxDuration * 1000)
                        val dir = tempDirProvider.getDirForWrite().absolutePath
                        // Recordings go to the temp directory. Request code 1020 routes the result
                        // to the camera branch of onActivityResult.
                        launcher.outputDir(dir)
                        launcher.start(1020)
                    }
                    .onDenied { deniedPermissions ->
                        manager.authResultCallback("scope.camera", false)
                        callback.unauthorized(event, deniedPermissions)
                    }
                    .onDisallowByApplet {
                        manager.authResultCallback("scope.camera", false)
                        callback.disableAuthorized(event)
                    }
                    .go()
            } else {
                manager.authResultCallback("scope.camera", false)
                callback.authDeny(event)
            }
        }
    }

    private fun previewVideo(param: JSONObject?, callback: ICallback) {
        if (param == null || param.isEmpty()) {
            callback.onFail()
            return
        }

        var url = param.optString("url", "")

        if (TextUtils.isEmpty(url)) {
            FLog.w("VideoModule", "urls is null")
            callback.onFail()
        } else {
            val autoplay = param.optBoolean("autoplay", false)

            when {
                url.startsWith("finfile://") -> {
                    // A null result or a missing file fails with "url not exist". Otherwise url is
                    // replaced with the real path.
                    val finPath = AbsAppletDirProvider.convertFinFilePath(activity, appConfig, url, true)

                    if (finPath == null) {
                        callback.onFail(apiFail("previewVideo", "url not exist"))
                        return
                    } else {
                        val imgFile = File(finPath)
                        if (!imgFile.exists()) {
                            FLog.d("VideoModule", "The url($url) is not exists.")
                            callback.onFail(apiFail("previewVideo", "url not exist"))
                            return
                        }
                    }
                    url = finPath
                }
                url.isValidUrl() -> {

                }
                else -> {
                    val pendingFile = appConfig.getMiniAppSourcePendingFile(activity, url)
                    url = if (pendingFile.exists()) {
                        pendingFile.absolutePath
                    } else {
                        val file = File(url)
                        // A plain path is used only if the file exists and lies under the temp or
                        // store directory.
                        if (file.exists() && isInsideAppletDirs(file)) {
                            file.absolutePath
                        } else {
                            null
                        }
                    }

                    if (url == null) {
                        callback.onFail(apiFail("previewVideo", "url not exist"))
                        return
                    }
                }
            }

            // Opens the viewer with a one-item list at index 0 and passes the store directory.
            // Success is reported as soon as the activity is started.
            val mediaDatas = ArrayList<MediaViewerData>()
            val data = MediaViewerData(MediaViewerData.TYPE_VIDEO, url)
            data.isAutoPlay = autoplay
            mediaDatas.add(data)

            MediaViewerActivity.start(
                activity,
                host.appId,
                mediaDatas,
                0,
                storeDirProvider.getDirForWrite().absolutePath
            )

            callback.onSuccess(null)
        }
    }

    /**
     * Compares canonical paths, so ".." segments and links cannot escape the roots. The separator
     * suffix stops sibling matches: with base "/a/tmp", "/a/tmp/x" passes but "/a/tmp2/x" does
     * not. A failure to resolve a path counts as outside.
     */
    private fun isInsideAppletDirs(file: File): Boolean {
        return try {
            val path = file.canonicalPath
            listOf(tempDirProvider.getDirForWrite(), storeDirProvider.getDirForWrite()).any {
                val base = it.canonicalPath
                path == base || path.startsWith(base + File.separator)
            }
        } catch (e: IOException) {
            false
        }
    }

    /**
     * The tip currently showing, or null. Only showLoadingTip and dismissDialog change it.
     */
    private var loadingDialog: LoadingDialog? = null

    private fun dismissDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun showLoadingTip(@StringRes stringId: Int) {
        // Closes any earlier tip first, so at most one loading dialog exists at a time.
        dismissDialog()
        loadingDialog = LoadingDialog(activity, host.appConfig)
            .show(stringId)
        loadingDialog?.show()
    }
}
