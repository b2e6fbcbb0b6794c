/*
 * Implements the image APIs an applet host exposes: reading a local image as a base64 data URL,
 * building source lists for the media viewer, picking photos from the album or camera, opening the
 * crop editor, compressing images and saving an image to the public album. Picking is split across
 * calls. chooseImage records compressOnChoose and chooseCount and launches the album or camera,
 * and the activity result later comes back through onActivityResult. For album and camera results,
 * onActivityResult hands the photos to assembleResult on a single-thread executor, and the
 * callback is posted back on the UI thread. Because of that shared state, chooseImage must run
 * before the matching onActivityResult. onDestroy stops the executor and sets destroyed, which
 * compressImage checks before calling back.
 */
package com.syvonix.lib.applet.api.camera

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.CameraApi.ApiCallback
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.appletdir.AbsAppletDirProvider
import com.syvonix.lib.applet.appletdir.AppletStoreDirProvider
import com.syvonix.lib.applet.appletdir.AppletTempDirProvider
import com.syvonix.lib.applet.appletdir.AppletUsrDirProvider
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem
import com.syvonix.lib.applet.feature.camera.capture.CameraLauncher
import com.syvonix.lib.applet.feature.camera.capture.result.CameraResultParser
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.model.FileInfo
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.ext.compressImageToTargetSize
import com.syvonix.lib.applet.modules.ext.fileToBase64
import com.syvonix.lib.applet.modules.ext.fixImageOrientation
import com.syvonix.lib.applet.modules.ext.getExifRotation
import com.syvonix.lib.applet.modules.ext.getFileExt
import com.syvonix.lib.applet.modules.ext.isEmpty
import com.syvonix.lib.applet.modules.ext.isValidUrl
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.ext.submitTask
import com.syvonix.lib.applet.modules.ext.withWriteStoragePermissionsCompat
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.mediaviewer.ImageEditeActivity
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerActivity
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerData
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.utils.BitmapCompressor
import com.syvonix.lib.applet.utils.DownloadUtils
import com.syvonix.lib.applet.utils.FileUtils3
import com.syvonix.lib.applet.utils.HashUtils
import com.syvonix.lib.applet.utils.MediaSaver
import com.syvonix.lib.applet.utils.MediaType2
import com.syvonix.lib.applet.utils.PermissionRequester
import com.syvonix.lib.applet.utils.StreamLoadUtil
import com.syvonix.lib.applet.utils.ThemeModeUtil
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.math.ceil
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONObject

/**
 * @Description: 图片模块Handler
 */
class ImageModuleHandler(
    private val host: Host
) {

    private val activity: FragmentActivity = host.activity
    private val appId: String = host.appId
    /**
     * Lazy holders: the config, content resolver and directory providers are built only on first
     * use. Each provider is created from appConfig, so the first use of any provider also resolves
     * appConfig.
     */
    private val appConfigLazy = lazy { host.appConfig }
    private val appConfig: AppConfig by appConfigLazy
    private val contentResolverLazy = lazy { activity.contentResolver }
    private val contentResolver: ContentResolver by contentResolverLazy
    private val tempDirProviderLazy = lazy { AppletTempDirProvider.createByAppConfig(activity, appConfig) }
    private val tempDirProvider: AppletTempDirProvider by tempDirProviderLazy
    private val storeDirProviderLazy = lazy { AppletStoreDirProvider.createByAppConfig(activity, appConfig) }
    private val storeDirProvider: AppletStoreDirProvider by storeDirProviderLazy
    private val usrDirProviderLazy = lazy { AppletUsrDirProvider.createByAppConfig(activity, appConfig) }

    /**
     * Runs assembleResult jobs one at a time off the UI thread. compressImage does not use it; it
     * uses submitTask instead.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Set by chooseImage and read later by assembleResult when the picker or camera result
     * arrives. It is false only when sizeType is exactly ["original"].
     */
    private var compressOnChoose: Boolean = false
    /**
     * Comes from the count parameter, defaulting to 9. The album opens in multi-select when it is
     * above 1. assembleResult keeps only the first chooseCount photos when it is positive, and
     * keeps all of them when it is zero or negative.
     */
    private var chooseCount: Int = 0

    /**
     * Holds the photo from the most recent camera result. assembleResult reads this field when its
     * task runs.
     */
    private var pendingPhoto: FileInfo? = null

    /**
     * Checked in compressImage's UI-thread callbacks so that no result is delivered once onDestroy
     * has run.
     */
    private var destroyed = false

    /**
     * shutdown lets tasks already queued finish. Any later executor.execute call (a pick or photo
     * result arriving after this) throws RejectedExecutionException.
     */
    fun onDestroy() {
        destroyed = true
        executor.shutdown()
    }

    /**
     * 根据路径获取本地图片的 base64 data url 格式数据。格式："data:image/[后缀];base64,图片字符串"
     */
    fun getLocalImageData(param: JSONObject, callback: ICallback) {
        // A missing or blank path fails without an error message.
        val path = param.optString("path")
        if (path.isNullOrBlank()) {
            callback.onFail()
            return
        }

        // appConfig maps the applet-side path to a file on disk; a missing file fails with the
        // path in errMsg.
        val file = appConfig.getLocalFile(activity, path)
        if (!file.exists()) {
            callback.onFail(JSONObject().put("errMsg", "The picture doesn't exist, path:$path"))
            return
        }
        var ext = getFileExt(path)
        if (ext.isNullOrBlank()) {
            ext = "*"
        }
        callback.onSuccess(
            JSONObject().put(
                "localData",
                "data:image/$ext;base64," + fileToBase64(file)
            )
        )
    }

    /**
     * 预览图片
     */
    fun previewImage(param: JSONObject, callback: ICallback) {
        // current is compared against each raw url string, before any path conversion below.
        val current = param.optString("current", "")
        val urlsArray = param.optJSONArray("urls")
        if (urlsArray == null || urlsArray.length() == 0) {
            FLog.w("ImageModuleHandler", "urls is null")
            callback.onFail()
            return
        }

        val showMenu = param.optBoolean("showmenu", true)
        // index is a position in the filtered list, not in urls. Example: urls [a, missing, c]
        // with current c gives a final list [a, c], and index 1.
        var index = 0
        val finalSources = urlsArray.length().let { length ->
            ArrayList<String>(length).apply {
                for (i in 0 until length) {
                    // Empty entries are skipped entirely.
                    var source: String? = urlsArray.optString(i)
                    if (!TextUtils.isEmpty(source)) {
                        var isCurrent = false
                        if (source == current) {
                            isCurrent = true
                        }

                        if (source!!.startsWith("finfile://usr/")) {
                            source = appConfig.getLocalFileAbsolutePath(activity, source)
                        } else if (source.startsWith("finfile://")) {
                            source = AbsAppletDirProvider.convertFinFilePath(
                                activity,
                                appConfig,
                                source
                            )
                        } else if (DownloadUtils.isNetworkUrl(source)) {
                            // A network image is downloaded synchronously into the temp dir, under
                            // a name hashed from "previewImage_" plus the URL, so the same URL
                            // always maps to the same file. A failed download leaves source null,
                            // and the entry is dropped.
                            val tempDir = tempDirProvider.getDirForWrite()
                            val tempFileName = "tmp_" + HashUtils.digest("previewImage_$source")
                            val destFilePath = File(tempDir, tempFileName).absolutePath
                            val resultFile = DownloadUtils.download(DownloadUtils.parseUrl(source), destFilePath)
                            source = resultFile?.absolutePath
                        } else if (!source.isValidUrl()) {
                            var file = appConfig.getMiniAppSourcePendingFile(activity, source)
                            if (file.exists()) {
                                source = file.absolutePath
                            } else {
                                if (AppletCacheChecker.isStreamLoadEnabled(appId)) {
                                    file = StreamLoadUtil.getStreamResFile(host, source)
                                    if (file.exists()) {
                                        source = file.absolutePath
                                    } else {
                                        val oldFile = File(source)
                                        if (oldFile.exists()) {
                                            source = oldFile.absolutePath
                                        }
                                    }
                                } else {
                                    val oldFile = File(source)
                                    if (oldFile.exists()) {
                                        source = oldFile.absolutePath
                                    }
                                }
                            }
                        }

                        // Only entries that pass isValidUrl or point to an existing file are kept.
                        if (source?.isValidUrl() == true || source?.let { File(it).exists() } == true) {
                            if (isCurrent) {
                                // size is read before add, so it equals the new item's position in
                                // the list.
                                index = size
                            }
                            add(source!!)
                        }
                    }
                }
            }
        }

        // Fails when every entry was dropped.
        if (finalSources.isEmpty()) {
            callback.onFail("previewImage".apiFail("No medias, sources may not exist."))
        } else {
            // 1：图片
            val previewSources = finalSources
                .map { MediaViewerData(MediaViewerData.TYPE_IMAGE, it, showMenu) }
            // The viewer gets the store directory path along with the sources and the start index.
            MediaViewerActivity.start(
                activity,
                appId,
                previewSources,
                index,
                storeDirProvider.getDirForWrite().absolutePath
            )

            // Success is reported as soon as the viewer is started, not when it closes.
            callback.onSuccess(null)
        }
    }

    /**
     * 预览音视频
     */
    fun previewMedia(param: JSONObject, callback: ICallback) {
        // A missing or empty sources array fails without an error message.
        val sources = param.optJSONArray("sources")
        if (sources == null) {
            callback.onFail()
            return
        }

        val size = sources.length()
        if (size < 1) {
            callback.onFail()
            return
        }

        val showMenu = param.optBoolean("showmenu", true)
        // Unlike previewImage, current here is an integer position in sources, not a URL string.
        val current = param.optInt("current", 0)
        var index = 0
        val previewSources = ArrayList<MediaViewerData>().apply {
            for (i in (0 until size)) {
                // Entries that are not objects are skipped, but i still advances, so current
                // counts raw positions. Example: sources [x, {a}, {b}] with current 2 selects b,
                // which ends up at index 1.
                val sourceObj = sources[i] as? JSONObject ?: continue
                val url = sourceObj.optString("url")
                val type = sourceObj.optString("type", "image")
                val poster = sourceObj.optString("poster")
                var source: String? = null
                if (url.startsWith("finfile://")) {
                    source = AbsAppletDirProvider.convertFinFilePath(activity, appConfig, url)
                } else if (DownloadUtils.isNetworkUrl(url)) {
                    val tempDir = tempDirProvider.getDirForWrite()
                    val tempFileName = "tmp_" + HashUtils.digest("previewMedia_$url")
                    val destFilePath = File(tempDir, tempFileName).absolutePath
                    val resultFile = DownloadUtils.download(DownloadUtils.parseUrl(url), destFilePath)
                    // A failed download yields "", which is not an existing file and is dropped
                    // below.
                    source = nullToEmpty(resultFile?.absolutePath)
                } else if (url.isNotEmpty()) {
                    if (!url.isValidUrl()) {
                        var file = appConfig.getMiniAppSourcePendingFile(activity, url)
                        // The stream-load resource is tried only when the pending source file is
                        // missing.
                        if (!file.exists() && AppletCacheChecker.isStreamLoadEnabled(appId)) {
                            file = StreamLoadUtil.getStreamResFile(host, url)
                        }

                        if (file.exists()) {
                            source = file.absolutePath
                        } else {
                            val oldFile = File(url)
                            if (oldFile.exists()) {
                                source = oldFile.absolutePath
                            }
                        }
                    } else {
                        // A URL that passes isValidUrl but not isNetworkUrl is passed to the
                        // viewer unchanged.
                        source = url
                    }
                }

                // Same filter as previewImage: only valid URLs and existing files survive.
                if (source?.isValidUrl() == true || source?.let { File(it).exists() } == true) {
                    if (i == current) {
                        // this.size is read before add, so index is the item's position in
                        // previewSources.
                        index = this.size
                    }
                    // 1：图片，2：视频
                    add(
                        MediaViewerData(
                            if (type == "image") MediaViewerData.TYPE_IMAGE else MediaViewerData.TYPE_VIDEO,
                            source!!, poster, showMenu
                        )
                    )
                }
            }
        }

        if (previewSources.isEmpty()) {
            callback.onFail("previewMedia".apiFail("No medias, sources may not exist."))
        } else {
            MediaViewerActivity.start(
                activity, appId, previewSources, index, storeDirProvider.getDirForWrite().absolutePath
            )
            callback.onSuccess(null)
        }
    }

    /**
     * Any non-OK result cancels, whatever the request code, before routing.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        if (resultCode != Activity.RESULT_OK) {
            callback.cancelAsFail()
            return
        }

        when (requestCode) {
            // 选择图片
            REQUEST_CODE_CHOOSE_IMAGE -> {
                if (data == null) {
                    callback.onFail()
                    return
                }

                // clipData is set for multi-select picks; otherwise the single pick is in
                // data.data.
                val clipData = data.clipData
                val photos = if (clipData == null) {
                    val uri = data.data
                    // The resolved path may be null; assembleResult skips entries whose path is
                    // blank.
                    val path = FileUtils3.getPathFromUri(activity, uri)
                    listOf(FileInfo(data.data, path))
                } else {
                    ArrayList<FileInfo>(clipData.itemCount).apply {
                        for (i in 0 until clipData.itemCount) {
                            val clipItem = clipData.getItemAt(i)
                            val uri = clipItem.uri
                            val path = FileUtils3.getPathFromUri(activity, uri)
                            add(FileInfo(uri, path))
                        }
                    }
                }
                // Copying and compressing run on the executor; the callback is posted back to the
                // UI thread.
                executor.execute { assembleResult(photos, callback) }
            }

            // 拍照
            REQUEST_CODE_TAKE_PHOTO -> {
                // CameraResultParser returns null when no photo can be read from the result, which
                // fails the call.
                val photo = CameraResultParser.parsePhoto(data)
                if (photo == null) {
                    callback.onFail()
                    return
                }

                val file = File(photo.path)
                // From Android N (API 24) the URI comes from FileUtils3.getUriForFile; older
                // versions use a plain file URI.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils3.getUriForFile(activity, file)
                } else {
                    Uri.fromFile(file)
                }

                pendingPhoto = FileInfo(uri, file.absolutePath)
                executor.execute { assembleResult(listOf(pendingPhoto), callback) }
            }

            // 裁剪
            REQUEST_CODE_EDIT_IMAGE -> {
                if (data == null) {
                    callback.onFail()
                    return
                }

                // The editor returns its output path in the "tempFilePath" extra; a blank value
                // fails.
                val resultPath = data.getStringExtra("tempFilePath")
                if (resultPath.isNullOrBlank()) {
                    callback.onFail()
                } else {
                    callback.onSuccess(JSONObject().put("tempFilePath", resultPath))
                }
            }

            else -> callback.cancelAsFail()
        }
    }

    /**
     * For each photo, copies the picked content into the temp dir, compresses it when
     * compressOnChoose is set, and collects "tempFilePaths" (strings) and "tempFiles" (objects
     * with path and size). The combined result is posted to the UI thread.
     */
    private fun assembleResult(photos: List<FileInfo?>, callback: ICallback) {
        FLog.d(TAG_IMAGE, "handleResult photos: $photos")
        val tempFilePaths = JSONArray()
        val tempFiles = JSONArray()
        // Example: 12 photos with chooseCount 9 keeps the first 9.
        val chosenPhotos = if (chooseCount > 0) {
            photos.take(chooseCount)
        } else {
            photos
        }
        try {
            chosenPhotos.forEach {
                // Null entries, null URIs and blank paths are skipped silently and add nothing to
                // either array.
                if (it == null) {
                    return@forEach
                }
                val uri = it.uri ?: return@forEach
                val filePath = it.path
                if (filePath.isNullOrBlank()) {
                    return@forEach
                }

                val tempFile = JSONObject()
                // This extension includes its dot, because the MIME fallback below supplies ".png"
                // and similar. An unknown or missing MIME type falls back to ".jpg".
                var ext = FileUtils3.getFileExtension(filePath)
                FLog.d(TAG_IMAGE, "handleResult ext: $ext")
                if (ext.isNullOrBlank()) {
                    val mimeType = FileUtils3.getMimeType(activity, uri)
                    FLog.d(TAG_IMAGE, "handleResult mimeType: $mimeType")
                    ext = when (mimeType) {
                        "image/png" -> ".png"
                        "image/gif" -> ".gif"
                        "image/tiff" -> ".tif"
                        "image/svg+xml" -> ".svg"
                        "image/x-ico" -> ".ico"
                        "image/bmp" -> ".bmp"
                        "image/webp" -> ".webp"
                        else -> ".jpg"
                    }
                }
                // The name is hashed from "chooseImage_" plus the source path. Picking the same
                // path again writes to the same temp file.
                val outFileName = "tmp_" + HashUtils.digest("chooseImage_$filePath") + ext
                val destFile = File(tempDirProvider.getDirForWrite(), outFileName)
                // The content is read through contentResolver, so content URIs work even when the
                // path itself is not readable.
                val result = FileUtils3.copyFile(
                    contentResolver.openInputStream(uri), destFile.absolutePath
                )
                FLog.d(TAG_IMAGE, "handleResult copy result=$result")
                if (result) {
                    // The size before compression is only logged.
                    val size = destFile.length()
                    var dstFile = destFile
                    FLog.d(TAG_IMAGE, "handleResult compressWhenChooseImage : $compressOnChoose")
                    if (compressOnChoose) {
                        // The EXIF rotation is read before compressImageToTargetSize rewrites the
                        // copy in place. fixImageOrientation then reapplies it to the rewritten
                        // file.
                        val orientation = destFile.getExifRotation()
                        dstFile = compressPickedFile(destFile)
                        fixImageOrientation(dstFile.absolutePath, dstFile.absolutePath, orientation)
                    }

                    val dstSize = dstFile.length()
                    FLog.d(
                        TAG_IMAGE,
                        "result: file:${destFile.absolutePath} dstFile:${dstFile.absolutePath}"
                    )
                    FLog.d(TAG_IMAGE, "result: size:${size} dstSize:${dstSize}")

                    FLog.d(
                        TAG_IMAGE,
                        "handleResult tempFilePaths1=$tempFilePaths destFile=$dstFile"
                    )
                    tempFilePaths.put(FILE_SCHEME + dstFile.name)
                    FLog.d(TAG_IMAGE, "handleResult tempFilePaths2=$tempFilePaths")
                    tempFile.put("path", FILE_SCHEME + dstFile.name)
                    tempFile.put(
                        "size",
                        FileUtils3.getFileSize(dstFile.absolutePath)
                    )
                } else {
                    // copy 失败，继续使用原图
                    tempFilePaths.put("file:$filePath")
                    // When the copy fails, the original path is returned with a "file:" prefix,
                    // along with the original file's size.
                    tempFile.put("path", "file:$filePath")
                    tempFile.put(
                        "size",
                        FileUtils3.getFileSize(filePath)
                    )
                }
                // Each photo that was not skipped adds exactly one object here.
                tempFiles.put(tempFile)
            }

            // Both arrays keep the order of chosenPhotos, minus skipped entries.
            val result = JSONObject().apply {
                put("tempFilePaths", tempFilePaths)
                put("tempFiles", tempFiles)
            }
            activity.runOnUiThread {
                callback.onSuccess(result)
            }
        } catch (e: Exception) {
            // Any exception discards the partial arrays and reports a bare failure on the UI
            // thread.
            FLog.e(TAG_IMAGE, "chooseImage assemble result exception!")
            activity.runOnUiThread {
                callback.onFail()
            }
        }
    }

    /**
     * Rewrites PNG and JPG/JPEG files in place toward a target of 512 * 1024 bytes, chosen by
     * case-insensitive extension. Files with other extensions, such as gif or webp, and files
     * without an extension are left untouched. The same File object is always returned.
     */
    private fun compressPickedFile(file: File): File {
        val originName = file.name
        val ext = getFileExt(originName)
        if (ext.isNullOrBlank()) {
            return file
        }

        if (ext.equals("png", true)) {
            compressImageToTargetSize(
                file.absolutePath,
                file.absolutePath,
                Bitmap.CompressFormat.PNG,
                512 * 1024L
            )
        } else if (ext.equals("jpg", true) || ext.equals("jpeg", true)) {
            compressImageToTargetSize(
                file.absolutePath,
                file.absolutePath,
                Bitmap.CompressFormat.JPEG,
                512 * 1024L
            )
        }
        return file
    }

    /**
     * 选择图片/拍摄照片
     */
    fun chooseImage(event: String, param: JSONObject, callback: ApiCallback) {
        // A missing or empty sourceType fails before any state is changed.
        val sourceType = param.optJSONArray("sourceType")
        if (sourceType == null) {
            callback.onFail()
            return
        }

        val size = sourceType.length()
        if (size < 1) {
            callback.onFail()
            return
        }

        val sizeType = param.optJSONArray("sizeType")
        // Examples: sizeType ["original"] gives false; ["compressed"], ["original","compressed"]
        // or no sizeType gives true.
        compressOnChoose = !(sizeType != null && sizeType.length() == 1 && sizeType.get(0) == "original")
        chooseCount = param.optInt("count", 9)
        val camera = param.optString("camera", "back")

        // With a single source, "album" opens the album and any other value, including unknown
        // strings, opens the camera.
        if (size == 1) {
            if (sourceType.optString(0) == ALBUM) {
                chooseFromAlbum(event, callback)
            } else {
                chooseFromCamera(event, camera, callback)
            }
            return
        }

        // Each menu item's id is its index in sourceType, and unknown types get no item. The
        // cancel item takes id size, which is unused by the sources.
        val menuItems = ArrayList<MenuItem>()

        for (i in 0 until size) {
            val sType = sourceType.optString(i)
            if (ALBUM == sType) {
                menuItems.add(
                    BottomSheetMenuItem(
                        activity,
                        i,
                        activity.getString(R.string.fin_applet_album), null
                    )
                )
            } else if (CAMERA == sType) {
                menuItems.add(
                    BottomSheetMenuItem(
                        activity,
                        i,
                        activity.getString(R.string.fin_applet_camera), null
                    )
                )
            }
        }
        menuItems.add(
            BottomSheetMenuItem(
                activity,
                size,
                activity.getString(R.string.fin_applet_cancel), null
            )
        )

        // The sheet style follows the host UI config and the activity's theme mode.
        val bottomSheetStyle = ThemeModeUtil.getBottomSheetStyle(host.finAppConfig.uiConfig, activity)
        BottomSheet.Builder(activity, bottomSheetStyle).setMenuItems(menuItems)
            .setListener(object :
                BottomSheetListener {
                // Makes sure each sheet produces exactly one callback: a selection sets it, so the
                // dismissal that follows does not also cancel.
                private var handled = false

                override fun onSheetShown(
                    bottomSheet: BottomSheet,
                    `object`: Any?
                ) {

                }

                override fun onSheetItemSelected(
                    bottomSheet: BottomSheet,
                    menuItem: MenuItem, `object`: Any?
                ) {
                    if (handled) return

                    // Items are told apart by comparing their localized title strings, not their
                    // ids.
                    val title = menuItem.title.toString()
                    when {
                        title == activity.getString(R.string.fin_applet_album) -> {
                            chooseFromAlbum(event, callback)
                        }
                        title == activity.getString(R.string.fin_applet_camera) -> {
                            chooseFromCamera(event, camera, callback)
                        }
                        else -> {
                            // The cancel item, or any other title, reports a cancel.
                            callback.cancelAsFail()
                        }
                    }
                    handled = true
                }

                override fun onSheetDismissed(
                    bottomSheet: BottomSheet, `object`: Any?, dismissEvent: Int
                ) {
                    // Dismissing the sheet without a selection reports a cancel.
                    if (!handled) {
                        callback.cancelAsFail()
                    }
                }
            }).show()
    }

    private fun chooseFromAlbum(event: String, callback: ApiCallback) {
        // Multi-select is enabled only when chooseCount is above 1. The result returns through
        // onActivityResult with REQUEST_CODE_CHOOSE_IMAGE; the lambda reports a failure for event.
        PermissionRequester.openAlbum(activity, chooseCount > 1, REQUEST_CODE_CHOOSE_IMAGE, null) {
            callback.onFail(event.apiFail())
        }
    }

    private fun chooseFromCamera(event: String, camera: String, callback: ApiCallback) {
        // Authorization has two levels: the applet scope "scope.camera" first, then the runtime
        // CAMERA permission. Every outcome is reported back through authResultCallback.
        val scopeManager = AppletScopeManager(activity, appId)
        val scopeRequest = ScopeRequest()
        scopeRequest.addScope("scope.camera")
        scopeManager.requestScope(host, scopeRequest) { granted ->
            if (granted) {
                activity.askForPermissions(Manifest.permission.CAMERA)
                    .onGranted {
                        scopeManager.authResultCallback("scope.camera", true)
                        val cameraLauncher = CameraLauncher(activity).apply {
                            setMediaType("IMAGE")
                            // Only "front" selects the front camera; any other value uses the back
                            // camera.
                            setUseFrontCamera(camera == "front")
                            // The photo is saved in the temp dir, and the result arrives via
                            // REQUEST_CODE_TAKE_PHOTO.
                            setSaveDir(tempDirProvider.getDirForWrite().absolutePath)
                        }
                        cameraLauncher.start(REQUEST_CODE_TAKE_PHOTO)
                    }
                    .onDenied { deniedPermissions ->
                        scopeManager.authResultCallback("scope.camera", false)
                        callback.unauthorized(event, deniedPermissions)
                    }
                    .onDisallowByApplet {
                        scopeManager.authResultCallback("scope.camera", false)
                        callback.disableAuthorized(event)
                    }
                    .go()
            } else {
                // When the scope is refused, the runtime permission is never asked for.
                scopeManager.authResultCallback("scope.camera", false)
                callback.authDeny(event)
            }
        }
    }

    /**
     * Accepts only local images: an empty src or anything passing isValidUrl fails at once. The
     * edited result comes back later through onActivityResult with REQUEST_CODE_EDIT_IMAGE.
     */
    fun editImage(editeMode: String, param: JSONObject, callback: ICallback) {
        val src = param.optString("src")
        val cropScale = param.optString("cropScale")
        if (src.isEmpty()) {
            callback.onFail(callback.event.name.apiFail("parameter error: parameter.src should be not empty string"))
            return
        } else if (src.isValidUrl()) {
            callback.onFail(callback.event.name.apiFail(":Parse imageUrl fail, maybe imageUrl is illegal?"))
            return
        }

        val filePath = if (src.startsWith("finfile://")) {
            AbsAppletDirProvider.convertFinFilePath(
                activity, appConfig,
                src)
        } else {
            val sourceDir = appConfig.getMiniAppSourcePath(activity)
            val path = sourceDir + src.removePrefix("/")
            // Rejects paths such as "../x" whose canonical form leaves the source dir.
            if (!isInsideDir(sourceDir, path)) {
                callback.onFail(callback.event.name.apiFail(":Parse imageUrl fail, maybe imageUrl is illegal?"))
                return
            }
            path
        }

        var file = File(filePath)
        // Falls back to the stream-load resource only when stream load is enabled and the file is
        // missing.
        if (!file.exists() && AppletCacheChecker.isStreamLoadEnabled(appId)) {
            file = StreamLoadUtil.getStreamResFile(host, filePath)
        }

        if (!file.exists()) {
            callback.onFail(callback.event.name.apiFail(":Parse imageUrl fail, maybe imageUrl is illegal?"))
            return
        }

        // Non-image files fail before the editor opens.
        if (!FileUtils3.isImage(file.absolutePath)) {
            callback.onFail(callback.event.name.apiFail("image invalid"))
            return
        }

        FLog.d(TAG_IMAGE, "editImage filePath:$filePath")
        if (editeMode == "fixedCrop") {
            // fixedCrop defaults to "1:1", and the scale must appear in
            // ImageEditeActivity.supportFixedSize.
            val scale = if (cropScale.isEmpty()) "1:1" else cropScale
            if (!ImageEditeActivity.supportFixedSize.contains(scale)) {
                callback.onFail(callback.event.name.apiFail("invalid cropScale"))
                return
            }
            ImageEditeActivity.start(
                activity,
                REQUEST_CODE_EDIT_IMAGE,
                appId,
                file.absolutePath,
                tempDirProvider.getDirForWrite().absolutePath,
                editeMode,
                scale
            )
        } else {
            // Other modes start the editor without a crop scale.
            ImageEditeActivity.start(
                activity,
                REQUEST_CODE_EDIT_IMAGE,
                appId,
                file.absolutePath,
                tempDirProvider.getDirForWrite().absolutePath,
                editeMode
            )
        }
    }

    /**
     * Resolves src the same way as editImage, but has no empty or URL pre-check. Failures to
     * resolve report "file doesn't exist".
     */
    fun compressImage(param: JSONObject, callback: ICallback) {
        val src = param.optString("src")
        val srcFile = if (src.startsWith("finfile://")) {
            AbsAppletDirProvider.convertFinFilePath(activity, appConfig, src)
        } else {
            val sourceDir = appConfig.getMiniAppSourcePath(activity)
            val path = sourceDir + src.removePrefix("/")
            if (!isInsideDir(sourceDir, path)) {
                val result = JSONObject().apply {
                    put("errMsg", "compressImage:fail:file doesn't exist")
                }
                callback.onFail(result)
                return
            }
            path
        }

        var file = File(srcFile)
        if (!file.exists() && AppletCacheChecker.isStreamLoadEnabled(appId)) {
            file = StreamLoadUtil.getStreamResFile(host, srcFile)
        }

        if (!file.exists()) {
            val result = JSONObject().apply {
                put("errMsg", "compressImage:fail:file doesn't exist")
            }
            callback.onFail(result)
            return
        }

        // inJustDecodeBounds fills in width, height and MIME type without decoding any pixels. A
        // non-positive size means the file could not be decoded as an image.
        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, option)
        val outWidth = option.outWidth
        val outHeight = option.outHeight
        if (outWidth <= 0 || outHeight <= 0) {
            FLog.w(TAG_IMAGE, "compressImage error, image width:$outWidth height:$outHeight")
            callback.fail("decode image fail")
            return
        }

        var dstWidth = outWidth
        var dstHeight = outHeight
        // Negative sizes are clamped to 0, which means "not given".
        val compressedWidth = max(param.optInt("compressedWidth"), 0)
        val compressedHeight = max(param.optInt("compressedHeight"), 0)
        // If neither size is given, the original size is kept. If both are given, they are used
        // exactly, and the aspect ratio may change. If only one is given, the other is scaled to
        // keep the aspect ratio and rounded up. Example: 4000x3000 with compressedWidth 1000 gives
        // height ceil(1000*3000/4000) = 750.
        if (compressedWidth == 0 && compressedHeight == 0) {
            dstWidth = outWidth
            dstHeight = outHeight
        } else if (compressedWidth > 0 && compressedHeight > 0) {
            dstWidth = compressedWidth
            dstHeight = compressedHeight
        } else if (compressedWidth > 0) {
            // 只提供了宽度
            dstWidth = compressedWidth
            dstHeight =
                ceil((dstWidth * outHeight).toFloat() / outWidth).toInt()
        } else if (compressedHeight > 0) {
            // 只提供了高度
            dstHeight = compressedHeight
            dstWidth =
                ceil((dstHeight * outWidth).toFloat() / outHeight).toInt()
        }

        val tempDir = tempDirProvider.getDirForWrite()
        // The timestamp in the hash input makes each call write a new file, unlike chooseImage's
        // stable names.
        val baseName = "tmp_" + HashUtils.digest("compressImage_${srcFile}_${System.currentTimeMillis()}")
        var format: Bitmap.CompressFormat
        val outMimeType = option.outMimeType?.lowercase(Locale.getDefault())
        val tempFileName: String
        // PNG and GIF sources are written as PNG; every other type, WebP included, is written as
        // JPEG.
        if (outMimeType == "image/png" || outMimeType == "image/gif") {
            tempFileName = "$baseName.png"
            format = Bitmap.CompressFormat.PNG
        } else {
            tempFileName = "$baseName.jpg"
            format = Bitmap.CompressFormat.JPEG
        }
        val destFilePath = File(tempDir, tempFileName).absolutePath
        // quality defaults to 80 and is passed to BitmapCompressor unchanged.
        val quality = param.optInt("quality", 80)

        // The compression runs via submitTask. Results are delivered on the UI thread and dropped
        // if onDestroy has already run.
        submitTask {
            var result =
                BitmapCompressor.compress(file.absolutePath, destFilePath, dstWidth, dstHeight, format, quality)
            activity.runOnUiThread {
                if (destroyed) return@runOnUiThread
                if (result) {
                    callback.onSuccess(JSONObject().put("tempFilePath", FILE_SCHEME + tempFileName))
                } else {
                    // 按目标尺寸压缩失败时，按原图尺寸重试
                    submitTask {
                        result = BitmapCompressor.compress(file.absolutePath, destFilePath, outWidth, outHeight, format, quality)
                        activity.runOnUiThread {
                            if (destroyed) return@runOnUiThread
                            if (result) {
                                callback.onSuccess(JSONObject().put("tempFilePath", FILE_SCHEME + tempFileName))
                            } else {
                                callback.fail("decode image fail")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both paths are canonicalized, which resolves ".." and symlinks. The target is inside when it
     * equals the base or starts with the base plus one separator. trimEnd avoids a doubled
     * separator, and the separator suffix stops "/a/src2" from matching base "/a/src". Any
     * exception counts as outside.
     */
    private fun isInsideDir(baseDir: String, path: String): Boolean {
        return runCatching {
            val base = File(baseDir).canonicalFile.path
            val target = File(path).canonicalFile.path
            target == base || target.startsWith(base.trimEnd(File.separatorChar) + File.separator)
        }.getOrDefault(false)
    }

    /**
     * Saves the image at filePath into DCIM/Camera once write-storage permission is granted. The
     * outcome is reported against the first scope in scopeRequest, which must not be empty,
     * because first() throws NoSuchElementException on an empty list.
     */
    fun authorizeAndRun(
        event: String,
        param: JSONObject,
        scopeManager: AppletScopeManager,
        scopeRequest: ScopeRequest,
        callback: ICallback
    ) {
        // Runs only after permission is granted. It fails on an empty param, a blank or missing
        // file, or a MIME type that does not start with "image/".
        val authorized : () -> Unit = {
            val filePath = param.optString("filePath")
            if (param.isEmpty() || filePath.isBlank()) {
                callback.onFail()
            } else {
                val finFilePath = appConfig.getLocalFile(activity, filePath)
                if (finFilePath == null || !finFilePath.exists()) {
                    callback.onFail()
                } else {
                    val mimeType = FileUtils3.getMimeType(activity, Uri.fromFile(finFilePath))
                    if (mimeType.isNullOrBlank() || !mimeType.startsWith("image/")) {
                        callback.onFail()
                    } else {
                        val targetDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM
                        )
                        // The Camera folder under DCIM is created beforehand if it is missing.
                        val targetCameraDir = File(targetDir, "/Camera")
                        if (!targetCameraDir.exists()) {
                            targetCameraDir.mkdirs()
                        }

                        // The album file is named with the current milliseconds plus the source's
                        // dot extension, for example "<millis>.png".
                        val targetUri = MediaSaver.saveToAlbum(
                            finFilePath,
                            activity,
                            MediaType2.IMAGE,
                            System.currentTimeMillis().toString() + FileUtils3.getDotExtension(filePath),
                            Environment.DIRECTORY_DCIM,
                            "Camera")
                        // A null URI from MediaSaver means the save failed.
                        if (null != targetUri) {
                            callback.onSuccess(null)
                        } else {
                            callback.onFail()
                        }
                    }
                }
            }
        }

        // The three lambdas handle granted, denied by the user, and disallowed by the applet, in
        // that order.
        activity.withWriteStoragePermissionsCompat(
            {
                scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, true)
                authorized()
            },
            { deniedPermissions ->
                scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
                callback.unauthorized(event, deniedPermissions)
            }, {
                scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
                callback.disableAuthorized(event)
            }
        )
    }

    /**
     * The request codes let onActivityResult route results from the album, the camera and the
     * editor. FILE_SCHEME prefixes every temp path returned to the applet.
     */
    companion object {
        private const val TAG_IMAGE = "ImageModuleHandler"
        private const val REQUEST_CODE_CHOOSE_IMAGE = 1017
        private const val REQUEST_CODE_TAKE_PHOTO = 1018
        private const val REQUEST_CODE_EDIT_IMAGE = 1019
        private const val ALBUM = "album"
        private const val CAMERA = "camera"
        private const val FILE_SCHEME = "finfile://"
    }

}
