/*
 * Handles NFC NDEF-discovered intents. It reads the tag's NDEF message and hands the first record
 * whose URI starts with the app's router scheme to UrlRouter. The same handling runs on first
 * launch and when a new intent reaches an existing instance. Every path finishes the activity,
 * including a wrong action, a missing tag or Ndef, no matching record, and an exception, so it
 * never stays on screen.
 */
package com.syvonix.lib.applet.api.nfc

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.os.Bundle
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.urlrouter.UrlRouter

class NfcDispatchActivity : BaseActivity() {

    companion object {}

    private fun handleNdefIntent(intent: Intent?) {
        if (intent == null) {
            finish()
            return
        }
        try {
            if (NfcAdapter.ACTION_NDEF_DISCOVERED != intent.action) {
                finish()
                return
            }
            val tag: Tag? = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)
            if (tag == null) {
                finish()
                return
            }
            // Ndef.get returns null when the tag does not support NDEF.
            val ndef = Ndef.get(tag)
            if (ndef == null) {
                finish()
                return
            }
            // The connection must be open before the message is read. A read failure throws and
            // lands in the catch below, which still finishes.
            ndef.connect()
            val ndefMessage: NdefMessage = ndef.use { it.ndefMessage }
            val shemePrefix: String = getString(R.string.fin_applet_router_url_scheme)
            // Route the first record whose URI uses the applet router scheme
            ndefMessage.records.forEach {
                val schemeData = it.toUri().toString()
                // The comparison ignores case, so a URI whose scheme differs from the resource
                // string only in letter case still matches.
                if (schemeData.startsWith(shemePrefix, ignoreCase = true)) {
                    UrlRouter(this, shemePrefix).route(schemeData)
                    finish()
                    return
                }
            }
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleNdefIntent(intent)
    }

    /**
     * A reused instance handles the new intent the same way, and it finishes again afterwards.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleNdefIntent(intent)
    }
}
