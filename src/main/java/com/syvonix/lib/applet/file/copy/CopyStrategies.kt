/*
 * How a media file is copied into the applet's files: from a content Uri or a path to an output
 * path, optionally asking for a smaller video (resolution scale, bitrate in bps, frame rate).
 *
 * The runtime has no video transcoder: a copy that asks for compression writes the original
 * stream unchanged (the requested parameters are kept on the strategy, see CopyFileTask).
 */
package com.syvonix.lib.applet.file.copy

import android.content.Context
import android.net.Uri

object CopyStrategies {

    /** One copy to make. */
    class Strategy internal constructor(
        val context: Context?,
        val sourceUri: Uri?,
        val sourcePath: String?,
        val outputPath: String,
        val compress: Boolean,
        val resolution: Float,
        val bitrate: Int,
        val frameRate: Int
    )

    class Builder internal constructor(private val sourcePath: String, private val compress: Boolean) {
        private var resolution = -1f
        private var bitrate = -1
        private var frameRate = -1
        private var outputPath: String? = null

        /** Scale of the output's width and height (0..1]. */
        fun resolution(scale: Float): Builder = apply { resolution = scale }

        /** Target bitrate in bits per second. */
        fun bitrate(bps: Int): Builder = apply { bitrate = bps }

        fun frameRate(fps: Int): Builder = apply { frameRate = fps }

        fun output(path: String): Builder = apply { outputPath = path }

        fun build(): Strategy = Strategy(
            null, null, sourcePath,
            outputPath ?: throw IllegalStateException("no output path"),
            compress, resolution, bitrate, frameRate
        )
    }

    /** Copies the content at uri to outputPath (default compression). */
    @JvmStatic
    fun create(context: Context, uri: Uri, outputPath: String): Strategy =
        Strategy(context.applicationContext, uri, null, outputPath, true, -1f, -1, -1)

    /** Copies the file at sourcePath to outputPath (default compression). */
    @JvmStatic
    fun of(sourcePath: String, outputPath: String): Strategy =
        Strategy(null, null, sourcePath, outputPath, true, -1f, -1, -1)

    /** A strategy with the caller's own compression parameters. */
    @JvmStatic
    fun customBuilder(sourcePath: String): Builder = Builder(sourcePath, true)

    /** A strategy with a quality preset's parameters. */
    @JvmStatic
    fun compressBuilder(sourcePath: String): Builder = Builder(sourcePath, true)
}
