/*
 * Captures camera frames on a dedicated looper thread and hands them to the JavaScript side. With
 * the async engine, frames go straight into the engine. Otherwise they are appended to a temporary
 * cache file. start() prepares the file, records free space and starts the thread. pushFrame()
 * posts each frame as a message carrying width, height and screen orientation. The handler writes
 * the bytes and queues a resource URL, which requestNextFrame() takes and dispatches as a
 * cameraFrameListener event. stopRecording() sends a finish message that closes the stream and
 * quits the looper, then deletes the file a second later.
 */
package com.syvonix.lib.applet.camera4

import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.StatFs

import com.syvonix.lib.applet.api.CameraApi
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.screenOrientation
import com.syvonix.lib.applet.service.j2v8.J2V8AsyncEngine
import com.syvonix.lib.applet.service.j2v8.J2V8Engine
import com.syvonix.lib.applet.utils.FinFileResourceUtil
import com.syvonix.lib.applet.utils.ThreadUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

import kotlin.concurrent.thread

import org.json.JSONObject

/**
 * host supplies the activity, JS engine and bridge; event is the prefix used in the fail message
 * and is passed along in each frame URL.
 */
class CameraFrameCache(private val host: Host, private val event: String) {
    private val activity = host.activity
    /**
     * Each entry is a frame URL with its width and height; filled on the frame thread and drained
     * on requestNextFrame threads, so it needs a blocking thread-safe deque.
     */
    private val frameQueue = LinkedBlockingDeque<Triple<String, Int, Int>>()
    private var useJsEngine = false
    private var cachedWidth = 0
    private var cachedHeight = 0
    private var handler: Handler? = null

    /**
     * Free bytes on the data partition measured in start(); caching is refused once the file
     * reaches half of this.
     */
    private var availableBytes = 0L

    @Volatile
    private var recording = false

    /**
     * Opened in start() and cleared on the frame thread when the finish message arrives.
     */
    @Volatile
    private var outputStream: FileOutputStream? = null

    private var cacheFile: File? = null

    companion object {
        /**
         * Marks the finish message in arg1; frame messages leave arg1 at its default of 0.
         */
        private const val FLAG_FINISHED = -1
        private const val ARG_DEVICE_ORIENTATION = "deviceOrientation"
        private const val ARG_WIDTH = "width"
        private const val ARG_HEIGHT = "height"
    }

    private fun startFrameThread() {
        thread {
            Looper.prepare()
            Looper.myLooper()?.let {
                handler = object : Handler(it) {

                    override fun handleMessage(msg: Message) {
                        if (msg.arg1 == FLAG_FINISHED) {
                            if (host.runtime().engineSettings().useAsyncEngine()) {
                                (host.getJSEngine() as J2V8AsyncEngine).stopCameraFrames()
                            }
                            outputStream?.apply {
                                outputStream = null
                                close()
                            }
                            // Quitting the looper lets Looper.loop() return so the thread ends;
                            // nulling handler turns later pushFrame and stopRecording calls into
                            // no-ops.
                            handler?.apply {
                                handler = null
                                looper.quit()
                            }
                            return
                        }
                        val frame = msg.obj as? ByteArray
                        val deviceOrientation = msg.data.getInt(ARG_DEVICE_ORIENTATION)
                        val width = msg.data.getInt(ARG_WIDTH)
                        val height = msg.data.getInt(ARG_HEIGHT)

                        if (host.runtime().engineSettings().useAsyncEngine()) {
                            frame?.let {
                                pushFrameToEngine(it, width, height)
                            }
                        } else {

                            // Example: with 8 GB free, a frame is refused once the file holds 4
                            // GB, and the listener gets a fail errMsg instead of a URL.
                            if ((cacheFile?.length() ?: 0L) >= availableBytes / 2) {
                                dispatchFrameEvent(JSONObject().apply {
                                    put("errMsg", "$event:fail frame cache is up to limit")
                                })
                                return
                            }
                            frame?.let {
                                outputStream?.write(it)
                                outputStream?.flush()
                                cacheFile?.also { tempFile ->
                                    val skip = tempFile.length() - it.size
                                    // The URL carries that offset and the frame length, so this
                                    // one frame can be located inside the shared file.
                                    val frameResUrl = FinFileResourceUtil.createTempUrl(tempFile,
                                            "skip" to skip.toString(),
                                            "length" to it.size.toString(),
                                            "deviceOrientation" to deviceOrientation.toString(),
                                            "originWidth" to width.toString(),
                                            "originHeight" to height.toString(),
                                            "width" to width.toString(),
                                            "height" to height.toString(),
                                            "event" to event
                                    )
                                    frameQueue.put(Triple(frameResUrl, width, height))
                                    // The first frame written to the cache is delivered right away
                                    if (skip == 0L) {
                                        requestNextFrame(null)
                                    }
                                }
                            }

                        }
                    }

                }
                Looper.loop()
            }
        }
    }

    fun isRecording() = recording

    /**
     * Posting the finish message instead of closing directly lets frames queued ahead of it be
     * handled first.
     */
    fun stopRecording() {
        handler?.apply {
            obtainMessage().apply {
                arg1 = FLAG_FINISHED
                sendToTarget()
            }
        }
        recording = false
        ThreadUtils.mainHandler().postDelayed({
            cacheFile?.delete()
        }, 1000L)
    }

    private fun dispatchFrameEvent(payload: JSONObject) {
        host.sendToServiceJSBridge("cameraFrameListener", payload.toString(), 0, null)
    }

    private fun pushFrameToEngine(frame: ByteArray, width: Int, height: Int) {
        val engine = host.getJSEngine() as J2V8AsyncEngine
        frame?.let {
            engine.sendFrameData("camera", it, width, height)
        }
    }

    @Throws(FileNotFoundException::class)
    fun start() {

        if (recording) {
            return
        }

        // Fixed here for pushFrame; the frame thread re-reads the setting for each message.
        useJsEngine = host.runtime().engineSettings().useAsyncEngine()

        if (!useJsEngine) {
            // A leftover file is removed so offsets start at zero, which makes the first frame
            // trigger delivery.
            val tempFile = FinFileResourceUtil.getTempFinFile(activity, host.appConfig, "cameraframe.tmp")
            if (tempFile.exists()) {
                tempFile.delete()
            }

            outputStream = FileOutputStream(tempFile, true)
            cacheFile = tempFile
            val stats = StatFs(Environment.getDataDirectory().absolutePath)
            availableBytes = stats.availableBytes
            frameQueue.clear()
        }

        startFrameThread()
        recording = true
    }

    /**
     * Called per camera frame; before start() there is no handler and the frame is dropped.
     */
    fun pushFrame(frame: ByteArray, width: Int, height: Int) {
        if (useJsEngine) {
            val engine = host.getJSEngine() as J2V8Engine
            // The buffer only grows: 640x480 reserves 1,228,800 bytes at 4 per pixel, and a later
            // 320x240 frame reuses it.
            if (width > cachedWidth || height > cachedHeight) {
                engine.ensureFrameBufferSize(width * height * 4)
                cachedWidth = width
                cachedHeight = height
            }
        }

        handler?.apply {
            obtainMessage().apply {
                obj = frame
                data = Bundle().apply {
                    putInt(ARG_WIDTH, width)
                    putInt(ARG_HEIGHT, height)
                    putInt(ARG_DEVICE_ORIENTATION, activity.screenOrientation())
                }
                sendToTarget()
            }
        }
    }

    /**
     * Runs on a new thread: polls in up to ten 200 ms sleeps, then waits until a frame exists or
     * recording stops, sends its URL to the bridge, and completes the callback on the UI thread only if not
     * already invoked.
     */
    fun requestNextFrame(callback: ICallback?) {
        thread {

            for (i in 0 until 10) {
                if (frameQueue.isEmpty()) {
                    Thread.sleep(200L)
                }
            }

            var queueItem = frameQueue.poll(200L, TimeUnit.MILLISECONDS)
            while (queueItem == null && recording) {
                queueItem = frameQueue.poll(200L, TimeUnit.MILLISECONDS)
            }
            if (queueItem == null) {
                return@thread
            }

            dispatchFrameEvent(JSONObject().apply {
                put("url", queueItem.first)
                put("width", queueItem.second)
                put("height", queueItem.third)
            })

            activity.runOnUiThread {
                if (callback != null) {
                    if (callback is CameraApi.ApiCallback) {
                        if (!callback.isInvoked()) {
                            callback.onSuccess(apiOk("cameraFrameListenerRemove"))
                        }
                    }
                }
            }

        }

    }

}
