/*
 * What casting deals in: a renderer device found on the network, the video sent to it, and the
 * playback position and state it reports.
 */
package com.syvonix.lib.applet.media.video.cast.bean

/** A DLNA device; deviceType "MediaRenderer" can play video. */
data class CastMediaDevice(val id: String, val name: String, val deviceType: String)

/** The video to play on the device: a URL (or local path) and its title. */
data class CastVideo(val path: String, val name: String)

/** Position and length of what the device plays, in milliseconds. */
data class CastPositionInfo(val position: Long, val duration: Long)

enum class CastTransportState {
    PLAYING,
    PAUSED_PLAYBACK,
    STOPPED,
    TRANSITIONING,
    NO_MEDIA_PRESENT
}
