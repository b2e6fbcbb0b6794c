/*
 * The AAC audio track of a recording: the config provider chooses source, sample rate, channels
 * and bit rate within what the device's AAC encoder supports, and the encoder's format is made
 * from that config.
 */
package com.syvonix.lib.applet.media.encoder.audio

import android.media.MediaCodecList
import android.media.MediaFormat

internal class AudioEncoder(private val configProvider: AudioConfigProvider) {

    interface AudioConfigProvider {
        fun createConfig(capabilities: android.media.MediaCodecInfo.AudioCapabilities): AudioConfig
    }

    /** The config for the first AAC encoder of the device, or null when it has none. */
    fun createConfig(): AudioConfig? {
        val codec = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.firstOrNull { info ->
            info.isEncoder && info.supportedTypes.any { it.equals(MIME_TYPE, ignoreCase = true) }
        } ?: return null
        val capabilities = codec.getCapabilitiesForType(MIME_TYPE).audioCapabilities ?: return null
        return configProvider.createConfig(capabilities)
    }

    fun createMediaFormat(): MediaFormat? = createConfig()?.createMediaFormat(MIME_TYPE)

    companion object {
        const val MIME_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC
    }
}
