/*
 * Serves the downloadFile and operateDownloadTask bridge calls for a page's app. downloadFile
 * sends a value not starting with "http" to saveBase64Image, which decodes it as an image and
 * writes it as a PNG into the app's temp cache. It sends any other URL to downloadFromUrl, which
 * first tries tryUseCachedFile and otherwise streams the response into a temp file while pushing
 * throttled downloadTaskStateChange events to the render. Running downloads are registered by task
 * id in downloadTasks, so operateDownloadTask can raise the cancelled flag that the read loop
 * checks before every chunk. Successful paths answer with tempFilePath and apFilePath, failures
 * with INVALID_PARAM or error 12, and a cancelled download gets no answer.
 */
package com.mpaas.mriver.jsapi.network;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.commonability.file.AOMPFileTinyAppUtils;
import com.alibaba.ariver.commonability.file.FileCache;
import com.alibaba.ariver.commonability.file.H5ResourceHandlerUtil;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingRequest;
import com.alibaba.ariver.engine.api.point.network.WebResourceResponseHandlePoint;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.api.extension.bridge.SimpleBridgeExtension;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.FileUtils;
import com.alibaba.ariver.kernel.common.utils.IOUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.mpaas.mriver.base.util.H5ImageUtil;
import com.mpaas.mriver.base.util.MREngineUtils;
import com.mpaas.mriver.jsapi.storage.ConfigCenter;
import com.mpaas.mriver.jsapi.util.MRCookieUtil;
import com.mpaas.mriver.resource.api.util.MRAccountUtil;
import com.mpaas.mriver.resource.api.util.MRAppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

public class FileDownloadBridgeExtension extends SimpleBridgeExtension {

    /**
     * Running downloads keyed by task id string; the download thread and operateDownloadTask's
     * caller both touch it, hence the concurrent map. A second download with the same id replaces
     * the entry, so a cancel reaches only the latest one, and whichever download finishes first
     * removes the entry.
     */
    private Map<String, DownloadTask> downloadTasks = new ConcurrentHashMap<>();

    /**
     * Per-download state; only the download thread writes the counters, and cancelled is the one
     * field meant to be read across threads.
     */
    private static class DownloadTask {
        public long bytesWritten;
        public long bytesExpected;
        public float progress;
        /**
         * Volatile so a cancel set on another thread is seen by the read loop in downloadFromUrl
         * on its next iteration.
         */
        public volatile boolean cancelled = false;
        public String tempPath;
        public String taskId;

        final void cancel() {
            this.cancelled = true;
        }

        private DownloadTask() {
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.IO)
    public void downloadFile(@BindingParam(required = true, value = "url") String url, @BindingParam(value = "downloadTaskId") int downloadTaskId, @BindingRequest JSONObject params, @BindingCallback BridgeCallback callback, @BindingNode(Page.class) Page page) {
        String taskId = "";
        try {
            // The numeric task id is turned into the string key used by downloadTasks and by the
            // progress events.
            taskId = String.valueOf(downloadTaskId);
        } catch (Throwable e) {
            RVLogger.e("FileDownloadBridgeExten", e);
        }

        RVLogger.d("FileDownloadBridgeExten", "downloadFile, url is " + url);
        RVLogger.d("FileDownloadBridgeExten", "downloadFile, downloadTaskId is " + taskId);

        if (TextUtils.isEmpty(url)) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }

        // Any value with an "http" prefix (so https too) is downloaded; everything else is treated
        // as base64 image data.
        if (!url.startsWith("http")) {
            saveBase64Image(taskId, url, callback, page);
            return;
        }

        downloadFromUrl(taskId, url, page, params, callback);
    }

    @ActionFilter
    @AutoCallback
    public BridgeResponse operateDownloadTask(@BindingParam(required = true, value = "downloadTaskId") String taskId) {
        DownloadTask task = downloadTasks.get(taskId);
        if (task != null)
            task.cancel();
        return BridgeResponse.SUCCESS;
    }

    /**
     * Error 12 is the code every failure path in this class reports; a null callback makes this a
     * no-op.
     */
    private static void sendErrorResponse(BridgeCallback callback, String errorMessage) {
        if (callback != null) {
            JSONObject result = new JSONObject();
            result.put("error", 12);
            if (errorMessage != null) {
                result.put("errorMessage", errorMessage);
            }

            callback.sendJSONResponse(result);
        }
    }

    /**
     * The temp path is derived from the whole data string, so the same data maps to the same cache
     * path.
     */
    private static void saveBase64Image(String taskId, String value, BridgeCallback callback, Page page) {
        RVLogger.d("FileDownloadBridgeExten", "url type is base64");
        JSONObject result = new JSONObject();
        String extensionName = "png";
        Bitmap bitmap = null;

        try {
            // Either call may throw on malformed input; the exception is only logged, and the null
            // bitmap below turns it into INVALID_PARAM.
            extensionName = H5ImageUtil.getExtensionFromBase64(value);
            bitmap = H5ImageUtil.base64ToBitmap(value);
        } catch (Exception e) {
            RVLogger.e("FileDownloadBridgeExten", e);
        }

        if (bitmap == null) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }

        FileCache fileCache = new FileCache(MRAppUtil.getAppContext(), page.getApp().getAppId(), MRAccountUtil.getUserId());

        String localPath = fileCache.getTempPath(MRAppUtil.getAppContext(), value, extensionName);

        try {
            if (FileUtils.create(localPath, true)) {
                // The image is always re-encoded as PNG, whatever extension was detected from the
                // data.
                H5ImageUtil.writeImage(bitmap, Bitmap.CompressFormat.PNG, localPath);

                // Progress uses the uncompressed pixel size, not the file size, e.g. a 100x50
                // bitmap with 400-byte rows gives 20000, sent once as 20000 of 20000, i.e. 100%.
                long totalByteCount = bitmap.getRowBytes() * bitmap.getHeight();
                notifyProgress(taskId, page, totalByteCount, totalByteCount);

                String type = "image";
                String tempFilePath = AOMPFileTinyAppUtils.encodeToLocalId(localPath);
                String apFilePath = H5ResourceHandlerUtil.localIdToUrl(tempFilePath, type);
                // Unlike the URL path's apFilePath, tempFilePath here is the raw local path rather
                // than the encoded local id.
                result.put("tempFilePath", localPath);
                result.put("apFilePath", apFilePath);
            }
        } catch (Throwable e) {
            RVLogger.e("FileDownloadBridgeExten", e);
        }

        // An empty result means file creation failed or writing threw, since both keys are put
        // only after a successful write.
        if (result.size() == 0) {
            result.put("error", 12);
            result.put("errorMessage", "保存失败");
        }

        callback.sendJSONResponse(result);
    }

    /**
     * Sends a downloadTaskStateChange event to the page's render; the percentage is rounded, e.g.
     * 512 of 2048 bytes gives 25, and an unknown or zero expected size reports 100.
     */
    private static void notifyProgress(String taskId, Page page, long totalBytesWritten, long totalBytesExpectedToWrite) {
        if (TextUtils.isEmpty(taskId)) {
            RVLogger.d("FileDownloadBridgeExten", "empty task id, won't notify progress change.");
            return;
        }

        JSONObject progress = new JSONObject();
        progress.put("downloadTaskId", taskId);
        progress.put("progress", totalBytesExpectedToWrite > 0L ? Math.round((float) totalBytesWritten / totalBytesExpectedToWrite * 100.0F) : 100);
        progress.put("totalBytesWritten", totalBytesWritten);
        progress.put("totalBytesExpectedToWrite", totalBytesExpectedToWrite);
        MREngineUtils.sendToRender(page.getRender(), "downloadTaskStateChange", progress, null);
    }

    private void downloadFromUrl(String taskId, String url, Page page, JSONObject params, BridgeCallback callback) {

        // A cache hit has already answered the callback, so nothing else may run.
        if (tryUseCachedFile(url, callback, page))
            return;

        boolean success = false;
        String tempPath = null;
        String typeArg = "";
        InputStream inputStream = null;
        FileOutputStream fos = null;
        HttpURLConnection connection = null;

        try {
            DownloadTask downloadTask = new DownloadTask();
            // Only a task with an id is registered, so only those can be cancelled; the finally
            // block removes it again.
            if (!TextUtils.isEmpty(taskId)) {
                downloadTask.taskId = taskId;
                downloadTasks.put(taskId, downloadTask);
            }

            URL url2 = new URL(url);
            connection = (HttpURLConnection) url2.openConnection();
            connection.setRequestMethod("GET");
            connection.setReadTimeout(60000);
            addRequestHeaders(url, connection, params);
            connection.connect();
            int statusCode = connection.getResponseCode();
            // With the error check disabled by config, an error page body is saved as the download
            // result.
            if (statusCode >= 400 && ConfigCenter.isDownloadErrorCheckEnabled()) {
                sendErrorResponse(callback, "download failed");
                return;
            }

            // Gzip is detected from Content-Encoding but only unwrapped when config allows it;
            // otherwise the compressed bytes are saved as-is.
            boolean isNeedDecompressed = "gzip".equalsIgnoreCase(connection.getContentEncoding());

            String mimeType = "";

            String mimeTypeReal = connection.getContentType();
            if (!TextUtils.isEmpty(mimeTypeReal)) {
                typeArg = AOMPFileTinyAppUtils.getTypeFromMimeType(mimeTypeReal);
                mimeType = getExtensionFromMimeType(mimeTypeReal);
            }

            // getContentLength returns -1 when the server sends no length.
            long totalBytesExpectedToWrite = connection.getContentLength();
            Map<String, List<String>> headers = connection.getHeaderFields();
            for (String headerName : headers.keySet()) {
                // Response cookies are stored per URL so later requests, including
                // addRequestHeaders, send them back.
                if ("set-cookie".equalsIgnoreCase(headerName)) {
                    List<String> headerValue = headers.get(headerName);
                    for (String val : headerValue) {
                        MRCookieUtil.setCookie(url, val);
                        RVLogger.d("FileDownloadBridgeExten", "insert cookie for " + url);
                    }
                }
            }

            // Falls back to the URL's own extension when the Content-Type gives none, so the temp
            // file name keeps a usable suffix.
            if (TextUtils.isEmpty(mimeType))
                mimeType = FileUtils.getFileExtensionFromUrl(url);

            FileCache fileCache = new FileCache(MRAppUtil.getAppContext(), page.getApp().getAppId(), MRAccountUtil.getUserId());
            tempPath = fileCache.getTempPath(MRAppUtil.getAppContext(), url, mimeType);
            downloadTask.tempPath = tempPath;

            FileUtils.create(tempPath);
            File file = new File(tempPath);
            fos = new FileOutputStream(file);

            inputStream = connection.getInputStream();
            if (isNeedDecompressed && ConfigCenter.isGzipDecodeEnabled()) {
                inputStream = new GZIPInputStream(inputStream);
            }

            // Without a length, available() is only a guess at readable bytes and may be 0, which
            // leaves progress unthrottled.
            if (totalBytesExpectedToWrite <= 0L) {
                totalBytesExpectedToWrite = inputStream.available();
            }

            byte[] buffer = new byte[1024];
            long totalBytesWritten = 0L;
            int byteLen;
            float lastProgress = 0.0F;
            float progress = 0.0F;

            // The cancel flag is checked before each read, so a cancel stops the download within
            // at most one more 1024-byte chunk.
            while (!downloadTask.cancelled && (byteLen = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, byteLen);
                totalBytesWritten += byteLen;

                downloadTask.bytesWritten = totalBytesWritten;
                downloadTask.bytesExpected = totalBytesExpectedToWrite;
                // E.g. with 10240 bytes expected each 1024-byte chunk adds 10%, so every chunk
                // notifies; with 1 MB, one event goes out roughly every ten chunks.
                if (totalBytesExpectedToWrite > 0L) {
                    progress = Math.round((float) totalBytesWritten / totalBytesExpectedToWrite * 100.0F);
                    // only notify when the rounded percentage grows or the download is complete
                    if (!(progress > lastProgress) && downloadTask.bytesWritten != downloadTask.bytesExpected) {
                        continue;
                    }
                    lastProgress = progress;
                }

                downloadTask.progress = progress;
                notifyProgress(taskId, page, totalBytesWritten, totalBytesExpectedToWrite);
            }

            fos.flush();
            // After a cancel no response is sent, and the finally block deletes the partial file.
            if (!downloadTask.cancelled) {
                String id = AOMPFileTinyAppUtils.encodeToLocalId(tempPath);
                // Without a Content-Type, the file type is guessed from the URL's MIME type
                // instead.
                if (TextUtils.isEmpty(typeArg))
                    typeArg = AOMPFileTinyAppUtils.getTypeFromMimeType(FileUtils.getMimeType(url));
                String apFilePath = H5ResourceHandlerUtil.localIdToUrl(id, typeArg);
                JSONObject result = new JSONObject();
                result.put("tempFilePath", tempPath);
                result.put("apFilePath", apFilePath);
                // Set before sending so the finally block keeps the file even if the callback
                // throws.
                success = true;
                callback.sendJSONResponse(result);
                try {
                    RVLogger.d("FileDownloadBridgeExten", "tempPath:" + tempPath + ";apFilePath:" + apFilePath + ";error:" + !(new File(tempPath)).exists());
                } catch (Exception e) {
                    RVLogger.d("FileDownloadBridgeExten", "tempPath:" + tempPath + ";apFilePath:" + apFilePath);
                }
            }
        } catch (Throwable e) {
            RVLogger.e("FileDownloadBridgeExten", e);
            sendErrorResponse(callback, e.toString());
        } finally {
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(fos);
            if (connection != null)
                connection.disconnect();
            // Removed in every outcome, including the early return on an HTTP error.
            DownloadTask downloadTask_ = downloadTasks.remove(taskId);
            if (downloadTask_ != null || !success) {
                try {
                    // The !success check comes first, so an unregistered task with a failed
                    // download never reaches the null task; a failed download's partial file is
                    // always deleted.
                    if ((!success || downloadTask_.cancelled) && !TextUtils.isEmpty(tempPath)) {
                        File file = new File(tempPath);
                        file.delete();
                    }
                } catch (Throwable e) {
                    RVLogger.e("FileDownloadBridgeExten", e);
                }
            }
        }

        // Successful image downloads are also handed to the page's WebResourceResponseHandlePoint
        // with the saved file as the response body.
        if (success && TextUtils.equals(typeArg, "image") && !TextUtils.isEmpty(tempPath)) {
            JSONObject context = new JSONObject();
            WebResourceResponseHandlePoint handlePoint = ExtensionPoint.as(WebResourceResponseHandlePoint.class).node(page).create();
            handlePoint.onHandleResponse(url, false, false, com.mpaas.mriver.jsapi.util.FileUtils.openInputStream(new File(tempPath)), "", context);
        }
    }

    /**
     * Adds stored cookies and then each entry of params.header; addRequestProperty appends rather
     * than replaces, so a caller-given Cookie header is sent alongside the stored one. Any error
     * while reading the header object, including null params, is swallowed and the request goes
     * out with just the cookie.
     */
    private static void addRequestHeaders(String url, HttpURLConnection connection, JSONObject params) {
        String cookie = MRCookieUtil.getCookie(url);
        if (!TextUtils.isEmpty(cookie))
            connection.addRequestProperty("Cookie", cookie);

        try {
            JSONObject headerJson = params.getJSONObject("header");
            if (headerJson != null && headerJson.size() > 0) {
                for (String key : headerJson.keySet()) {
                    connection.addRequestProperty(key, headerJson.getString(key));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when a non-empty cached file exists and the callback has already been
     * answered with its paths.
     */
    private static boolean tryUseCachedFile(String url, BridgeCallback callback, Page page) {
        RVConfigService rvConfigService = RVProxy.get(RVConfigService.class);
        String config = rvConfigService.getConfig("enable_download_file_cache", "");
        // Only the exact value "false" disables the cache; an empty or any other value keeps it
        // on.
        if (TextUtils.equals("false", config))
            return false;

        String extensionFromUrl = FileUtils.getFileExtensionFromUrl(url);
        if (TextUtils.isEmpty(extensionFromUrl))
            extensionFromUrl = "";
        FileCache fileCache = new FileCache(MRAppUtil.getAppContext(), page.getApp().getAppId(), MRAccountUtil.getUserId());

        // The path uses the URL's extension, while downloadFromUrl prefers one derived from the
        // Content-Type, so a file saved under a different extension is not found here.
        String filePath = fileCache.getTempPath(MRAppUtil.getAppContext(), url, extensionFromUrl);
        File file = new File(filePath);

        boolean b1 = FileUtils.exists(file) && file.length() > 0;
        if (!b1) {
            return false;
        }

        String id = AOMPFileTinyAppUtils.encodeToLocalId(filePath);
        String mineType = FileUtils.getMimeType(url);
        mineType = AOMPFileTinyAppUtils.getTypeFromMimeType(mineType);
        String apFilePath = H5ResourceHandlerUtil.localIdToUrl(id, mineType);

        JSONObject result = new JSONObject();
        result.put("tempFilePath", filePath);
        result.put("apFilePath", apFilePath);
        callback.sendJSONResponse(result);
        return true;
    }

    /**
     * Returns null for an empty MIME type and whatever MimeTypeMap returns, null included, for an
     * unknown one.
     */
    public static String getExtensionFromMimeType(final String mimeType) {
        if (TextUtils.isEmpty(mimeType)) return null;
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    }
}
