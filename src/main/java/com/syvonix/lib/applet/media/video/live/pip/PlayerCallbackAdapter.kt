/*
 * Gives an ILivePlayer.Callback whose every handler is empty, so a player can be created where its
 * state, network, volume, fullscreen, picture-in-picture and fit events are all ignored.
 */
package com.syvonix.lib.applet.media.video.live.pip

import com.syvonix.lib.applet.interfaces.ILivePlayer

class PlayerCallbackAdapter : ILivePlayer.Callback {
    override fun onStateChange(params: Map<String, Any?>) {
    }

    override fun onNetStatus(params: Map<String, Any?>) {
    }

    override fun onAudioVolumeNotify(params: Map<String, Any?>) {
    }

    override fun onFullScreenChange(params: Map<String, Any?>) {
    }

    override fun onEnterPictureInPicture() {
    }

    override fun onLeavePictureInPicture() {
    }

    override fun onObjectFit(params: Map<String, Any?>) {
    }
}
