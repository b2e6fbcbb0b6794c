/*
 * Pairs the player client and controller client that share one video-player-id, and notifies a
 * listener when a controller is attached.
 */
package com.syvonix.lib.applet.embedded.player

class VideoEmbeddedClients {
    var videoClient: VideoPlayerEmbeddedWidget? = null

    var controllerClient: VideoControllerEmbeddedClient? = null
        set(value) {
            // The listener fires before the field is assigned, so during the callback
            // controllerClient still returns the previous value. Assigning null notifies nobody.
            value?.let {
                listener?.onControllerChanged(value)
            }
            field = value
        }

    var listener: ControllerListener? = null

    interface ControllerListener {
        fun onControllerChanged(client: VideoControllerEmbeddedClient)
    }
}
