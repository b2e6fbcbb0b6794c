/*
 * Handles the recorder commands a mini-program sends through the recorderManager API. invoke reads
 * "method" and "data" and routes start, pause, stop and resume to handlers, and each handler
 * branches on the state of the shared RecordHelper.getInstance(). A start must pass two gates, the
 * applet scope.record grant and then the RECORD_AUDIO runtime permission, before a RecordConfig is
 * built, the helper prepared, frame, state and file listeners attached and recording started.
 * Results go back twice: to the ICallback of the command, and as onStart, onPause, onResume,
 * onStop or onError events pushed through sendEvent. audioFrameManager is created on the first
 * start and reused, and onDestroy stops whatever is still running.
 */
package com.syvonix.mop.plugins.apis.media

import android.Manifest
import android.media.MediaRecorder
import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.disableAuthorizedMsg
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.api.unauthorizedMsg
import com.syvonix.lib.applet.appletdir.AppletTempDirProvider
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.mop.plugins.common.utils.file.FileUtils
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.RecordConfig
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.RecordConfig.AudioFormat
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.RecordHelper
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.OnFileListener
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.OnFrameListener
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.OnStateListener
import com.google.gson.JsonObject
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * 录音管理
 */
class RecordManagerPlugin(private val host: Host) : AppletApi(host.activity) {

    /**
     * Created on the first granted start and kept for later recordings. It is lateinit, so
     * onDestroy checks isInitialized before using it.
     */
    private lateinit var audioFrameManager: AudioFrameRecorder

    /**
     * Identity hash of this plugin instance, used as the key when telling an AppHost that
     * recording is in use or no longer in use.
     */
    private val pluginId = hashCode()

    /**
     * Built on first use. It both asks for scope.record and records the final grant or refusal
     * through authResultCallback.
     */
    private val scopeManager by lazy { AppletScopeManager(context, host.appId) }

    /**
     * Supplies the writable directory that becomes RecordConfig.recordDir for every recording.
     */
    private val tempDirProvider by lazy { AppletTempDirProvider.createByAppConfig(context, host.appConfig) }

    override fun apis(): Array<String> {
        return arrayOf(API_RECORDER_MANAGER)
    }

    /**
     * Only start goes through the scope check here. resume checks the scope itself, while pause
     * and stop run without it. pause receives the whole param because it reads "type" from it. An
     * unknown method fails the callback without sending an onError event.
     */
    override fun invoke(appId: String, event: String, param: JSONObject, callback: ICallback) {
        val method = param.optString("method")
        val data = param.optJSONObject("data")
        when (method) {
            "start" -> {
                requestRecordScope(callback) {
                    startRecord(event, data, callback)
                }
            }
            "pause" -> {
                pauseRecord(param, callback)
            }
            "stop" -> {
                stopRecord(callback)
            }
            "resume" -> {
                resumeRecord(callback)
            }
            else -> {
                callback.onFail()
            }
        }
    }

    /**
     * Stops the helper unless it is IDLE, so a recording or paused session does not outlive the
     * plugin. It then stops the frame recorder if one was ever created and clears the in-use mark
     * on an AppHost.
     */
    override fun onDestroy() {
        super.onDestroy()
        val recordHelper = RecordHelper.getInstance()
        if (recordHelper.state != RecordHelper.RecordState.IDLE) {
            RecordHelper.getInstance().stop()
        }
        recordHelper.setOnFrameListener(null)
        recordHelper.setOnStateListener(null)
        recordHelper.setOnFileListener(null)
        if (::audioFrameManager.isInitialized) audioFrameManager.stop()
        if (host is AppHost) host.cancelUsing(pluginId, true)
    }

    /**
     * Only RECORDING or PAUSE can be stopped, and the onStop event comes later from the file
     * listener set in startRecord. Stopping a FINISH recorder reports that it is already stopped.
     * Any other state, such as IDLE, gives a generic failure.
     */
    private fun stopRecord(callback: ICallback) {
        val recordHelper = RecordHelper.getInstance()
        when (recordHelper.state) {
            RecordHelper.RecordState.RECORDING, RecordHelper.RecordState.PAUSE -> {
                recordHelper.stop()
                callback.onSuccess(JSONObject())
            }
            RecordHelper.RecordState.FINISH -> {
                fail(callback, "audio is stop, don't stop record again")
                sendEvent("onError", JsonObject().apply {
                    addProperty("errMsg", "operateRecorder:fail audio is stop, don't stop record again")
                })
            }
            else -> {
                callback.onFail()
                sendEvent("onError", JsonObject().apply {
                    addProperty("errMsg", "operateRecorder:fail stop record fail")
                })
            }
        }
    }

    /**
     * Runs onGranted only when scope.record is granted. A refusal is recorded with
     * authResultCallback, fails the callback with "auth deny" and sends onError with errno 103. A
     * grant is not recorded here; startRecord records it only after the OS permission is also
     * granted.
     */
    private fun requestRecordScope(callback: ICallback, onGranted: () -> Unit) {
        val request = ScopeRequest().apply {
            addScope(SCOPE_RECORD)
        }
        scopeManager.requestScope(host, request) { granted ->
            if (granted) {
                onGranted()
            } else {
                scopeManager.authResultCallback(SCOPE_RECORD, false)
                fail(callback, "auth deny")
                sendEvent("onError", JsonObject().apply {
                    addProperty("errMsg", "operateRecorder:fail auth deny")
                    addProperty("errno", 103)
                })
            }
        }
    }

    /**
     * A start is accepted only from IDLE; RECORDING and every other state, such as PAUSE or
     * FINISH, are refused. Inputs are checked before any permission prompt: missing data, a
     * duration of 0 or less, and a frameSize above Integer.MAX_VALUE each fail at once.
     */
    private fun startRecord(event: String, data: JSONObject?, callback: ICallback) {
        if (data == null) {
            fail(callback, "start record fail")
            sendEvent("onError", JsonObject().apply {
                addProperty("errMsg", "operateRecorder:fail start record fail")
            })
            return
        }
        val recordHelper = RecordHelper.getInstance()
        when (recordHelper.state) {
            RecordHelper.RecordState.IDLE -> {
                // Defaults to 60000 when absent. A larger value is capped later, so 900000 becomes
                // 600000 through MAX_RECORD_DURATION.
                val duration = data.optInt("duration", 60000)
                if (duration <= 0) {
                    fail(callback, "start record fail")
                    sendEvent("onError", JsonObject().apply {
                        addProperty("errMsg", "operateRecorder:fail start record fail")
                    })
                } else {
                    // sampleRate is passed through unchecked. numberOfChannels matters only as 1
                    // versus any other value.
                    val sampleRate = data.optInt("sampleRate", 8000)
                    val numberOfChannels = data.optInt("numberOfChannels", 2)
                    val formatOption = data.optString("format", "mp3")
                    // frameSize is in KB, per the comment on calculateFrameSize. The default of 0,
                    // or any negative value, turns off frame delivery in onFrame.
                    val frameSize = data.optLong("frameSize", 0)

                    // frameSize is read as a Long so that values beyond the Int range can be
                    // detected and rejected here.
                    if (frameSize > Integer.MAX_VALUE) {
                        fail(callback, "start record fail frameSize is greater than 2147483647")
                        sendEvent("onError", JsonObject().apply {
                            addProperty("errMsg", "operateRecorder:fail frameSize is greater than 2147483647")
                        })
                        return
                    }

                    val audioSourceOption = data.optString("audioSource", "auto")

                    // The OS prompt runs only after the scope grant. Each of the three outcomes
                    // reports its result to scopeManager, so the scope state matches the OS
                    // answer.
                    askForPermissions(host.activity, Manifest.permission.RECORD_AUDIO)
                        .onGranted {
                            scopeManager.authResultCallback(SCOPE_RECORD, true)
                            val config = com.syvonix.mop.plugins.externallibs.recorderlib.recorder.RecordConfig()
                            config.sampleRate = sampleRate
                            // Any other value, including the default "auto", selects
                            // AudioSource.DEFAULT.
                            config.audioSource = when (audioSourceOption) {
                                "mic" -> MediaRecorder.AudioSource.MIC
                                "voice_communication" -> MediaRecorder.AudioSource.VOICE_COMMUNICATION
                                "camcorder" -> MediaRecorder.AudioSource.CAMCORDER
                                "voice_recognition" -> MediaRecorder.AudioSource.VOICE_RECOGNITION
                                else -> MediaRecorder.AudioSource.DEFAULT
                            }
                            config.recordDir = tempDirProvider.getDirForWrite().absolutePath
                            // Both "pcm" and "PCM" map to PCM. Other values are matched exactly,
                            // and an unknown format falls back to MP3.
                            config.format = when (formatOption) {
                                "pcm" -> AudioFormat.PCM
                                "PCM" -> AudioFormat.PCM
                                "wav" -> AudioFormat.WAV
                                "mp3" -> AudioFormat.MP3
                                "aac" -> AudioFormat.AAC
                                else -> AudioFormat.MP3
                            }
                            // Only 1 gives mono; 0, 2 or any other count records in stereo.
                            if (numberOfChannels == 1) {
                                config.channelConfig = android.media.AudioFormat.CHANNEL_IN_MONO
                            } else {
                                config.channelConfig = android.media.AudioFormat.CHANNEL_IN_STEREO
                            }
                            config.duration = min(duration, MAX_RECORD_DURATION).toLong()

                            if (!::audioFrameManager.isInitialized) {
                                audioFrameManager = AudioFrameRecorder(host)
                            }

                            // Started for each recording, before the helper, so it is already
                            // running when the first frame is enqueued.
                            audioFrameManager.start()

                            // prepare must run before calculateFrameSize because the buffer size
                            // it returns sets the frame granularity. For example, frameSize 2 with
                            // bufferSize 1280 gives frameBytes 2560.
                            val bufferSize = RecordHelper.getInstance().prepare(config)
                            val frameBytes = calculateFrameSize(frameSize, bufferSize)

                            RecordHelper.getInstance().setOnFrameListener(object : OnFrameListener {
                                override fun onFrame(bs: ByteArray) {
                                    // With a frameSize of 0 or less, no data frames are queued.
                                    // Only the final enqueue from onStateChange still reaches
                                    // audioFrameManager.
                                    if (frameSize <= 0) {
                                        return
                                    }
                                    // Frames that arrive after the helper reports FINISH are
                                    // dropped, so nothing follows the end marker.
                                    if (RecordHelper.getInstance().state == RecordHelper.RecordState.FINISH) {
                                        return
                                    }
                                    audioFrameManager.enqueueFrame(bs, frameBytes, false)
                                }

                            })

                            RecordHelper.getInstance().setOnStateListener(object : OnStateListener {
                                override fun onStateChange(state: RecordHelper.RecordState?) {
                                    // Any state other than RECORDING, including PAUSE and FINISH,
                                    // clears the in-use mark.
                                    if (host is AppHost) {
                                        if (state == RecordHelper.RecordState.RECORDING)
                                            host.notifyUsingRecord(pluginId)
                                        else
                                            host.cancelUsing(pluginId, true)
                                    }

                                    // FINISH ends the frame stream by queueing a null frame with
                                    // the final flag set to true.
                                    if (state == RecordHelper.RecordState.FINISH) {
                                        audioFrameManager.enqueueFrame(null, frameBytes, true)
                                    }
                                }

                                // Recorder errors become onError with errCode 10001 and the
                                // helper's message, which may be null.
                                override fun onError(error: String?) {
                                    if (host is AppHost)
                                        host.cancelUsing(pluginId, true)

                                    sendEvent("onError", JsonObject().apply {
                                        addProperty("errCode", 10001)
                                        addProperty("errMsg", error)
                                    })
                                }

                            })

                            RecordHelper.getInstance().setOnFileListener(object : OnFileListener {
                                override fun onFileReady(file: File, recordDuration: Long) {
                                    val tempFilePath = "${FIN_FILE_SCHEME}${file.absolutePath.substringAfterLast("/")}"
                                    sendEvent("onStop", JsonObject().apply {
                                        addProperty("tempFilePath", tempFilePath)
                                        addProperty("duration", recordDuration)
                                        addProperty("fileSize", file.length())
                                    })
                                }
                            })

                            // All listeners are attached before start, so they are in place from
                            // the first state change and frame. Success and onStart are sent as
                            // soon as start returns.
                            RecordHelper.getInstance().start(
                                buildRecordPath(
                                    config.recordDir,
                                    config.format
                                ), config
                            )
                            callback.onSuccess(JSONObject())
                            sendEvent("onStart", JsonObject())
                        }
                        .onDenied {
                            // The denied permissions, it, go into both the callback failure and
                            // the onError message.
                            scopeManager.authResultCallback(SCOPE_RECORD, false)
                            unauthorized(callback, event, it)
                            sendEvent("onError", JsonObject().apply {
                                addProperty("errMsg", unauthorizedMsg(API_OPERATE_RECORDER, it))
                            })
                        }
                        .onDisallowByApplet {
                            // Used when the applet itself is not allowed to use the permission. It
                            // is reported like a denial, but with the disableAuthorized messages.
                            scopeManager.authResultCallback(SCOPE_RECORD, false)
                            disableAuthorized(callback, event)
                            sendEvent("onError", JsonObject().apply {
                                addProperty("errMsg", disableAuthorizedMsg(API_OPERATE_RECORDER))
                            })
                        }
                        .go()
                }
            }
            RecordHelper.RecordState.RECORDING -> {
                fail(callback, "audio is recording, don't start record again")
                sendEvent("onError", JsonObject().apply {
                    addProperty("errMsg", "operateRecorder:fail audio is recording, don't start record again")
                })
            }
            else -> {
                fail(callback, "start record fail")
                sendEvent("onError", JsonObject().apply {
                    addProperty("errMsg", "operateRecorder:fail start record fail")
                })
            }
        }
    }

    // 将帧大小（KB）向上取整为缓冲区大小的整数倍
    private fun calculateFrameSize(frameSize: Long, bufferSize: Int): Long {
        // A bufferSize of 0 or less is treated as 1, so the division never divides by zero and the
        // result is simply frameSize * 1024. Otherwise the byte count is rounded up: 3 KB with a
        // buffer of 1000 gives ceil(3.072) = 4, so 4000. A frameSize of 0 gives 0.
        val size = max(1, bufferSize)
        return ceil((frameSize * 1024) / size.toDouble()).toLong() * size
    }

    private fun buildRecordPath(
        recordDir: String,
        format: AudioFormat
    ): String? {
        // 创建录音文件的文件夹，确保文件夹存在
        if (!FileUtils.ensureDir(recordDir)) {
            FLog.w(TAG, "文件夹创建失败：$recordDir")
            // A null path is returned when the directory cannot be created, and the caller passes
            // this value to start.
            return null
        }

        // 以录制时间生成文件名
        val fileNamePrefix = String.format(
            Locale.getDefault(),
            "tmp_record_%s",
            FileUtils.formatNow(SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE))
        )

        // The result is recordDir/tmp_record_<yyyyMMdd_HH_mm_ss><extension>. Recordings started
        // within the same second get the same name.
        return String.format(
            Locale.getDefault(),
            "%s/%s%s",
            recordDir,
            fileNamePrefix,
            format.extension
        )

    }

    /**
     * Only RECORDING can be paused. When the recorder is not recording and param.type is
     * onAppEnterBackground, neither the callback nor any event fires, so a background-triggered
     * pause of an idle recorder stays silent.
     */
    private fun pauseRecord(param: JSONObject, callback: ICallback) {
        val recordHelper = RecordHelper.getInstance()
        when (recordHelper.state) {
            RecordHelper.RecordState.RECORDING -> {
                recordHelper.pause()
                callback.onSuccess(JSONObject())
                sendEvent("onPause", JsonObject())
            }
            RecordHelper.RecordState.PAUSE -> {
                fail(callback, "audio is pause, don't pause record again")
                sendEvent("onError", JsonObject().apply {
                    addProperty("errMsg", "operateRecorder:fail audio is pause, don't pause record again")
                })
            }
            else -> {
                if (param.has("type") && param.optString("type") == "onAppEnterBackground") {
                    // 未录制录音，不做操作
                } else {
                    callback.onFail()
                    sendEvent("onError", JsonObject().apply {
                        addProperty("errMsg", "operateRecorder:fail pause record fail")
                    })
                }
            }
        }
    }

    /**
     * Only PAUSE can resume, and the scope is requested again before resuming. A refusal leaves
     * the recorder paused and reports the failure through requestRecordScope.
     */
    private fun resumeRecord(callback: ICallback) {
        val recordHelper = RecordHelper.getInstance()
        when (recordHelper.state) {
            RecordHelper.RecordState.PAUSE -> {
                requestRecordScope(callback) {
                    recordHelper.resume()
                    callback.onSuccess(JSONObject())
                    sendEvent("onResume", JsonObject())
                }
            }
            RecordHelper.RecordState.RECORDING -> {
                fail(callback, "audio is recording, don't resume record again")
                sendEvent("onError", JsonObject().apply {
                    addProperty("errMsg", "operateRecorder:fail audio is recording, don't resume record again")
                })
            }
            else -> {
                callback.onFail()
                sendEvent("onError", JsonObject().apply {
                    addProperty("errMsg", "operateRecorder:fail resume record fail")
                })
            }
        }
    }

    /**
     * Every event is wrapped as {"method": name, "data": payload} and sent as a string to the
     * service JS bridge on the onRecorderManager channel.
     */
    private fun sendEvent(method: String, data: JsonObject) {
        val result = JsonObject()
        result.addProperty(EVENT_KEY_METHOD, method)
        result.add(EVENT_KEY_DATA, data)
        host.sendToServiceJSBridge(EVENT_ON_RECORDER_MANAGER, result.toString())
    }

    companion object {
        private const val TAG = "RecordManagerPlugin"
        private const val API_RECORDER_MANAGER = "recorderManager"
        private const val API_OPERATE_RECORDER = "operateRecorder"

        private const val SCOPE_RECORD = "scope.record"
        /**
         * Upper bound applied to the requested duration in startRecord before it is stored in the
         * config.
         */
        private const val MAX_RECORD_DURATION = 600000
        private const val FIN_FILE_SCHEME = "finfile://"

        private const val EVENT_ON_RECORDER_MANAGER = "onRecorderManager"
        private const val EVENT_KEY_DATA = "data"
        private const val EVENT_KEY_METHOD = "method"

    }
}
