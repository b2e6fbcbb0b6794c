/*
 * Streams recorded audio frames off the caller's thread to one of two sinks, chosen in start(). On
 * a J2V8 engine, bytes are regrouped into frameSize chunks and injected straight into the engine.
 * Otherwise they are appended to a temp file, and each completed frame is announced over the
 * service JS bridge as a temp URL with an offset and a size. start() spawns a writer thread whose
 * Looper handler does all writing, and enqueueFrame() posts frames to it one call behind through
 * frameQueue. A last frame or stop() sends the arg1 == -1 message, which closes the stream and
 * quits the looper.
 */
package com.syvonix.mop.plugins.apis.media

import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.StatFs
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.service.j2v8.J2V8Engine
import com.syvonix.lib.applet.utils.FinFileResourceUtil
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread

class AudioFrameRecorder(private val host: Host) {

    /**
     * Assigned on the writer thread once its Looper exists and cleared on shutdown; while it is
     * null, enqueueFrame drops frames and stop() posts nothing.
     */
    @Volatile
    private var handler: Handler? = null
    /**
     * Chunk accumulator for the J2V8 path; it is reused while its limit matches the incoming
     * frameSize and replaced otherwise.
     */
    private var frameBuffer: ByteBuffer? = null
    private val frameQueue = LinkedBlockingQueue<ByteArray>()
    private var recording = false
    /**
     * Set in start() from the host's engine type; it selects the sink for every later message.
     */
    private var j2v8Engine = false

    private var tempFile: File? = null
    private var outputStream: FileOutputStream? = null
    /**
     * Free space on the data partition, sampled in start(); the file path stops writing once the
     * temp file reaches half of it.
     */
    private var availableBytes = 0L

    private fun startWriterThread(): Thread {
        val ready = CountDownLatch(1)
        return thread {
            Looper.prepare()
            val looper = Looper.myLooper() ?: return@thread

            // Byte offset in the temp file where the next unannounced frame begins; it is local to
            // one thread run, so each start() begins at 0.
            var currPos = 0L

            handler = object : Handler(looper) {

                override fun handleMessage(msg: Message) {
                    // arg1 == -1 tells the writer thread to shut down
                    if (msg.arg1 == -1) {
                        outputStream?.let {
                            outputStream = null
                            it.close()
                        }
                        handler?.let {
                            handler = null
                            it.looper.quit()
                        }
                    } else {
                        (msg.obj as? ByteArray)?.let { data ->
                            val frameSize = msg.data.getLong("frameSize")
                            val isLastFrame = msg.data.getBoolean("isLastFrame")
                            val chunk = frameBuffer?.takeIf { it.limit() == frameSize.toInt() } ?: run {
                                ByteBuffer.allocate(frameSize.toInt()).also {
                                    frameBuffer = it
                                }
                            }

                            if (j2v8Engine) {
                                if (isLastFrame) {
                                    // Whatever is still held in the buffer is injected first,
                                    // then the last frame as-is.
                                    if (chunk.position() > 0) {
                                        injectAudioData(chunk.array().copyOf(chunk.position()), false)
                                        chunk.clear()
                                    }
                                    injectAudioData(data, true)
                                } else {
                                    // On overflow, the part that fits completes a chunk, which is
                                    // injected, and the rest starts the next chunk. For example,
                                    // with frameSize 4096, 3000 bytes buffered and 2048 arriving,
                                    // 1096 bytes fill the buffer, 4096 bytes are injected and 952
                                    // bytes restart at position 0.
                                    val left = chunk.remaining()
                                    if (left >= data.size) {
                                        chunk.put(data)
                                    } else {
                                        chunk.put(data, 0, left)
                                        injectAudioData(chunk.copyToBytes(), false)
                                        chunk.rewind()
                                        chunk.put(data, left, data.size - left)
                                    }
                                }
                            } else {
                                // Once the file length reaches half of availableBytes, the frame
                                // is discarded and an error is reported instead.
                                if ((tempFile?.length() ?: 0L) >= availableBytes / 2) {

                                    val bridgeData = JSONObject().apply {
                                        put("errMsg", "onFrameRecorded:fail frame cache is up to limit")
                                    }

                                    sendToBridge(bridgeData)
                                    if (isLastFrame) stop()
                                    return@handleMessage
                                }

                                outputStream?.write(data)
                                outputStream?.flush()

                                val file = tempFile ?: return@handleMessage

                                // Counts the bytes written since the last announced frame. A frame
                                // is announced only once a full frameSize is available or the
                                // frame is the last one. For example, with frameSize 4096, currPos
                                // 0 and the file at 5000 bytes, the URL gets offset 0 and size
                                // 4096, and 904 bytes carry over.
                                val written = file.length() - currPos
                                if (written < frameSize && !isLastFrame) return@handleMessage

                                // The last frame reports everything remaining, which may be
                                // shorter or longer than frameSize.
                                val size = if (isLastFrame) written else frameSize

                                val url = FinFileResourceUtil.createTempUrl(
                                    file,
                                    "offset" to currPos.toString(),
                                    "frameSize" to size.toString(),
                                    "event" to "onFrameRecorded"
                                )

                                val bridgeData = JSONObject().apply {

                                    val bridge = JSONObject().apply {
                                        put("url", url)
                                        put("isLastFrame", isLastFrame)
                                    }

                                    put("data", bridge)
                                    put("method", "onFrameRecorded")
                                }

                                sendToBridge(bridgeData)

                                // Advances by frameSize, not by size, so at most one frame is
                                // announced per message.
                                currPos += frameSize
                            }

                            if (isLastFrame) {
                                // Runs on this thread, so the shutdown message is queued behind
                                // the current one.
                                stop()
                            }

                        }
                    }

                }
            }

            ready.countDown()
            Looper.loop()
        }.also { ready.await() }
    }

    /**
     * Asks the writer thread to close the stream and quit its looper, then deletes the temp file
     * from the main thread one second later, unless a new session is recording to it.
     */
    fun stop() {
        handler?.obtainMessage()?.apply {
            arg1 = -1
        }?.sendToTarget()
        recording = false

        val file = tempFile
        Handler(Looper.getMainLooper()).postDelayed({
            if (!recording || j2v8Engine || tempFile?.path != file?.path) {
                file?.delete()
            }
        }, 1000)
    }

    fun start() {
        if (recording) return
        j2v8Engine = host.jsEngine is J2V8Engine
        if (!j2v8Engine) {
            val targetFile = FinFileResourceUtil.getTempFinFile(host.activity, host.appConfig, "audioframe.tmp")
            if (targetFile.exists()) {
                targetFile.delete()
            }
            outputStream = FileOutputStream(targetFile, true)
            tempFile = targetFile
            val path = Environment.getDataDirectory().absolutePath
            val stat = StatFs(path)
            availableBytes = stat.availableBytes
        }
        frameQueue.clear()
        recording = true
        startWriterThread()
    }

    private fun ByteBuffer.copyToBytes(): ByteArray {
        // Copies by absolute index from 0 to limit, so the buffer's position is ignored and left
        // unchanged.
        val bytes = ByteArray(limit())
        for (i in 0 until limit()) {
            bytes[i] = this[i]
        }
        return bytes
    }

    private fun injectAudioData(bytes: ByteArray, isLastFrame: Boolean) {
        (host.jsEngine as J2V8Engine).run {
            createAudioDataBuffer(bytes.size)
            injectAudioDataBuffer("recorderManager", bytes, isLastFrame)
        }
    }

    /**
     * Holds each frame back by one call. The first non-null frame is only queued; each later call
     * queues its frame and sends the oldest one, tagged with this call's frameSize and
     * isLastFrame. For example, A, then B, then (null, last) sends A, then B marked last. A null
     * frame with an empty queue sends a null obj, which the handler ignores.
     */
    fun enqueueFrame(frame: ByteArray?, frameSize: Long, isLastFrame: Boolean) {
        handler?.let { handler ->
            if (frameQueue.isEmpty() && frame != null) {
                frameQueue.add(frame)
            } else {
                frame?.let { frameQueue.add(it) }

                handler.obtainMessage().apply {
                    obj = frameQueue.poll()
                    data = Bundle().apply {
                        putLong("frameSize", frameSize)
                        putBoolean("isLastFrame", isLastFrame)
                    }
                }.sendToTarget()
            }
        }
    }

    /**
     * All bridge traffic goes out under the "onRecorderManager" event, with the JSON as a string.
     */
    private fun sendToBridge(payload: JSONObject) {
        host.sendToServiceJSBridge("onRecorderManager", payload.toString())
    }

}
