/*
 * Holds the audio capture and encoding settings, and turns them into a MediaFormat for an encoder
 * of a given MIME type.
 */
package com.syvonix.lib.applet.media.encoder.audio

import android.media.MediaFormat

/**
 * @property audioSource 来源
 */
internal data class AudioConfig(
    val audioSource: Int,
    val sampleRate: Int,
    private val channelCount: Int,
    private val bitRate: Int
) {

    /**
     * Only the sample rate, channel count and bit rate are set here.
     */
    fun createMediaFormat(mimeType: String): MediaFormat {
        val format = MediaFormat.createAudioFormat(
            mimeType,
            sampleRate,
            channelCount
        )
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
        return format
    }
}
