/*
 * Wraps an Android MediaMuxer that writes an MPEG-4 file to outputFile, where encoders register
 * one video and one audio track. Muxing begins only after both tracks have been added and start is
 * called. Any samples written before that are dropped. The expected call order is add both tracks,
 * start, write samples, stop, then release.
 */
package com.syvonix.lib.applet.media.encoder

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer

import java.io.File
import java.nio.ByteBuffer

internal class MuxerProxy(val outputFile: File) {
    /**
     * The muxer is created, and the output path opened, as soon as the proxy is constructed.
     */
    private val muxer = MediaMuxer(outputFile.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    private var trackCount: Int = 0
    private var videoTrackAdded = false
    private var audioTrackAdded = false
    private var started = false

    /**
     * Returns the muxer's track index, which callers must pass back to writeSampleData for this
     * track's samples.
     */
    fun addVideoTrack(format: MediaFormat): Int {
        videoTrackAdded = true
        return addTrack(format)
    }

    private fun addTrack(format: MediaFormat): Int {
        trackCount++
        return muxer.addTrack(format)
    }

    fun addAudioTrack(format: MediaFormat): Int {
        audioTrackAdded = true
        return addTrack(format)
    }

    /**
     * This does nothing until both tracks are registered, because MediaMuxer accepts no new tracks
     * after it starts.
     */
    fun start() {
        if (videoTrackAdded && audioTrackAdded) {
            muxer.start()
            started = true
        }
    }

    /**
     * Samples that arrive before start succeeds are discarded rather than buffered, so early
     * encoder output is lost.
     */
    fun writeSampleData(trackIndex: Int, byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
        // 如果存在多个视轨道，那么必须最后一个视频轨道添加了，混合器才可以开始，所以在这里要进行判断
        if (!started) {
            return
        }
        muxer.writeSampleData(trackIndex, byteBuf, bufferInfo)
    }

    /**
     * Clearing started makes later writes no-ops, and release must still follow to free the muxer.
     */
    fun stop() {
        if (!started) {
            return
        }
        muxer.stop()
        started = false
    }

    fun release() {
        muxer.release()
    }

}
