/*
 * Chooses audio encoder settings from optional JSON options. It reads data.audioBitrate and clamps
 * it to the codec's supported bit rate range. The source, sample rate and channel count are always
 * fixed.
 */
package com.syvonix.lib.applet.media.encoder.audio

import android.media.MediaCodecInfo
import android.media.MediaRecorder
import android.os.Build

import androidx.annotation.RequiresApi

import com.syvonix.lib.applet.modules.log.FLog

import org.json.JSONObject

internal class SimpleAudioConfigProvider(private val options: JSONObject?) : AudioEncoder.AudioConfigProvider {

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun createConfig(capabilities: MediaCodecInfo.AudioCapabilities): AudioConfig {
        val data = options?.optJSONObject("data")
        // If the options, the data object or the key is missing, the bit rate falls back to 64000.
        // For example, a requested 500000 against a supported range of 8000 to 320000 becomes
        // 320000.
        var bitrate = data?.optInt("audioBitrate", DEFAULT_BIT_RATE) ?: DEFAULT_BIT_RATE
        val bitrateRange = capabilities.bitrateRange
        bitrate = bitrateRange.clamp(bitrate)
        FLog.d("SimpleAudioConfig", "onConfig:bitrateRange:$bitrateRange,bitrate:$bitrate")
        // These are always the microphone, 44100 Hz and mono, whatever the options say.
        return AudioConfig(
            MediaRecorder.AudioSource.MIC,
            44100,
            1,
            bitrate
        )
    }

    companion object {
        private const val DEFAULT_BIT_RATE = 64000
    }
}
