/*
 * Gives an ILivePusher.Callback with empty handlers for state, network, volume, background music
 * and error events, for pushers whose events need no reaction.
 */
package com.syvonix.lib.applet.media.video.live.pip

import com.syvonix.lib.applet.interfaces.ILivePusher

class PusherCallbackAdapter : ILivePusher.Callback {
    override fun onStateChange(params: Map<String, Any?>) {
    }

    override fun onNetStatus(params: Map<String, Any?>) {
    }

    override fun onAudioVolumeNotify(params: Map<String, Any?>) {
    }

    override fun onBgmStart() {
    }

    override fun onBgmProgress(params: Map<String, Any?>) {
    }

    override fun onBgmComplete() {
    }

    override fun onError(params: Map<String, Any?>) {
    }
}
