/*
 * Serves the applet calls startRecord and stopRecord by driving the shared RecordHelper recorder.
 * startRecord first asks scopeManager for the record scope, then registers a scope listener and
 * asks for the RECORD_AUDIO permission, and each outcome reports its result back to scopeManager.
 * Once granted, it builds a RecordConfig and replaces the recorder's listeners. The file listener
 * later answers the startRecord callback with the file path, so that callback completes only when
 * recording ends. stopRecord, a revoked scope and onDestroy all end a recording by stopping that
 * singleton recorder.
 */
package com.syvonix.mop.plugins.apis.media

import android.Manifest
import android.media.MediaRecorder
import android.util.Log
import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.appletdir.AppletTempDirProvider
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.mop.plugins.common.utils.file.FileUtils
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.RecordConfig
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.RecordHelper
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.OnFileListener
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.OnStateListener
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.min

class AudioRecordPlugin(private val host: Host) : AppletApi(host.activity) {

    /**
     * The plugin's hashCode serves as the key under which an AppHost marks and clears this
     * plugin's microphone use.
     */
    private val instanceId = hashCode()

    private val scopeManager: AppletScopeManager =
        AppletScopeManager(context, host.appId)

    /**
     * Lazy, so the temp directory provider is built from the app config only when a recording
     * first starts.
     */
    private val tempDirProviderLazy = lazy {
        AppletTempDirProvider.createByAppConfig(
            context,
            host.appConfig
        )
    }

    override fun apis(): Array<String> {
        return arrayOf("startRecord", "stopRecord")
    }

    /**
     * Events other than the two listed in apis are ignored and their callback is never answered.
     */
    override fun invoke(appId: String, event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "startRecord" -> {
                ScopeRequest().apply {
                    addScope(ScopeRecord)
                }.let {
                    // If the scope is refused, the permission is never asked for and the caller
                    // gets authDeny.
                    scopeManager.requestScope(host, it) { ret ->
                        if (ret) {
                            registerScopeListener()
                            startRecording(event, callback)
                        } else {
                            scopeManager.authResultCallback(ScopeRecord, false)
                            authDeny(callback, event)
                        }
                    }
                }
            }
            "stopRecord" -> stopRecording(param, callback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The recorder is a process-wide singleton. It is stopped only when it is not IDLE, so
        // destroying a plugin that never recorded leaves it untouched.
        RecordHelper.getInstance().run {
            if (state != RecordHelper.RecordState.IDLE) {
                stop()
            }
        }
        scopeManager.unregisterScopeChange()
    }

    private fun registerScopeListener() {
        scopeManager.registerScopeChange(object : AppletScopeManager.AppletScopeListener {
            override fun onScopeChanged(scopeBean: AppletScopeBean) {
                // Revoking the record scope mid-recording stops the recorder with no callback of
                // its own. The pending startRecord callback still gets its file through the file
                // listener.
                if (scopeBean.scope == ScopeRecord && scopeBean.isDisallow) {
                    stopRecording(JSONObject(), null)
                }
            }
        })
    }

    private fun startRecording(event: String, callback: ICallback) {
        // The handlers are only registered here, and go() runs the request. Each branch tells
        // scopeManager whether the scope was granted.
        askForPermissions(host.activity, Manifest.permission.RECORD_AUDIO)
            .onGranted {
                scopeManager.authResultCallback(ScopeRecord, true)
                val recordConfig = RecordConfig().apply {
                    setSampleRate(8000)
                    val sourceString = "auto"
                    // sourceString is fixed to "auto", which matches no branch, so DEFAULT is
                    // always chosen.
                    setAudioSource(
                        when (sourceString) {
                            "camcorder" -> MediaRecorder.AudioSource.CAMCORDER
                            "voice_communication" -> MediaRecorder.AudioSource.VOICE_COMMUNICATION
                            "voice_recognition" -> MediaRecorder.AudioSource.VOICE_RECOGNITION
                            "mic" -> MediaRecorder.AudioSource.MIC
                            else -> MediaRecorder.AudioSource.DEFAULT
                        }
                    )

                    setRecordDir(tempDirProvider().getDirForWrite().absolutePath)

                    // The fixed "mp3" selects MP3, which in turn makes the channel check below
                    // pick 16.
                    val formatString = "mp3"
                    setFormat(
                        when (formatString) {
                            "pcm" -> RecordConfig.AudioFormat.PCM
                            "mp3" -> RecordConfig.AudioFormat.MP3
                            "aac" -> RecordConfig.AudioFormat.AAC
                            "wav" -> RecordConfig.AudioFormat.WAV
                            "PCM" -> RecordConfig.AudioFormat.PCM
                            else -> RecordConfig.AudioFormat.MP3
                        }
                    )
                    if (format == RecordConfig.AudioFormat.MP3) setChannelConfig(android.media.AudioFormat.CHANNEL_IN_MONO) else setChannelConfig(android.media.AudioFormat.CHANNEL_IN_STEREO)
                    // min(60_000, 600_000) always yields 60_000 (the longest recording, ms).
                    setDuration(min(60_000, 600_000).toLong())
                }

                // Every start replaces the listeners on the singleton, so only the latest caller's
                // callback receives results and errors.
                RecordHelper.getInstance().run {
                    setOnSoundSizeListener { }
                    setOnStateListener(object : OnStateListener {
                        override fun onStateChange(state: RecordHelper.RecordState?) {
                            // Only an AppHost is told: RECORDING marks the recorder in use under
                            // instanceId, and any other state clears that mark.
                            if (host is AppHost) {
                                if (state == RecordHelper.RecordState.RECORDING) {
                                    host.notifyUsingRecord(instanceId)
                                } else {
                                    host.cancelUsing(instanceId,true)
                                }
                            }
                        }

                        override fun onError(message: String?) {
                            if (host is AppHost) {
                                host.cancelUsing(instanceId,true)
                            }
                            callback.onFail(JSONObject().put("errCode", 10001).put("errMsg", message ?: ""))
                        }
                    })
                    setOnFileListener(object : OnFileListener {
                        override fun onResult(file: File, duration: Long) {
                            val tempFilePath = "finfile://" + file.absolutePath.substringAfterLast("/")
                            callback.onSuccess(JSONObject().put("tempFilePath", tempFilePath))
                        }
                    })
                    // createRecordPath returns null when the directory can't be created, and that
                    // null is passed on to start unchanged.
                    start(createRecordPath(recordConfig.recordDir, recordConfig.format), recordConfig)
                }
            }
            .onDenied {
                scopeManager.authResultCallback(ScopeRecord, false)
                unauthorized(callback, event, it)
            }
            .onDisallowByApplet {
                scopeManager.authResultCallback(ScopeRecord, false)
                disableAuthorized(callback, event)
            }
            .go()
    }

    /**
     * Stops the recorder whatever its state and at once answers this call with an empty success.
     * The recorded file goes to the startRecord callback instead.
     */
    private fun stopRecording(param: JSONObject, callback: ICallback?) {
        RecordHelper.getInstance().stop()
        callback?.onSuccess(JSONObject())
    }

    private fun createRecordPath(dir: String, audioFormat: RecordConfig.AudioFormat): String? {
        if (!FileUtils.createOrExistsDir(dir)) {
            Log.w("InnerApi", "文件夹创建失败：$dir")
            return null
        }
        // The name is tmp_record_ plus the current time in the pattern yyyyMMdd_HH_mm_ss, so it is
        // precise to the second.
        val tmpName = String.format(
            Locale.getDefault(), "tmp_record_%s", FileUtils.getNowString(
                SimpleDateFormat(
                    "yyyyMMdd_HH_mm_ss",
                    Locale.SIMPLIFIED_CHINESE
                )
            )
        )
        // The result joins dir, a slash, the name and the format's extension. For example, dir /d
        // gives /d/tmp_record_T followed directly by the extension.
        return String.format(Locale.getDefault(), "%s/%s%s", dir, tmpName, audioFormat.extension)
    }

    private fun tempDirProvider() = tempDirProviderLazy.value

    companion object {
        private const val ScopeRecord = "scope.record"
    }
}
