/*
 * Adds connection tracking to every tag wrapper: connect sets a flag that isConnected reads, and
 * subclasses supply only the tech-specific calls.
 */
package com.syvonix.lib.applet.api.nfc.wrapper

import android.nfc.tech.TagTechnology
import com.syvonix.lib.applet.api.nfc.NfcError

abstract class BaseNfcTech<T : TagTechnology> : NfcTech<T> {

    /**
     * Stays false until a connect succeeds, and is reset to false whenever one fails.
     */
    private var connected: Boolean = false

    final override fun isConnected(): Boolean {
        return connected
    }

    // Tracks the connection state from the result of the default connect.
    override fun connect(callback: NfcTech.TechCallback<Unit>) {
        // Wraps the caller's callback so that the flag is updated before the caller hears the
        // outcome.
        super.connect(object : NfcTech.TechCallback<Unit> {
            override fun onSuccess(data: Unit) {
                connected = true
                callback.onSuccess(data)
            }

            override fun onFail(error: NfcError, message: String?) {
                connected = false
                callback.onFail(error, message)
            }
        })
    }

}
