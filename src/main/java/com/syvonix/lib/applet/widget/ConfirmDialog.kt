/*
 * A yes/no question over the applet screen; the listener hears the dialog's tag and whether the
 * user confirmed.
 */
package com.syvonix.lib.applet.widget

import android.app.AlertDialog
import android.content.Context

class ConfirmDialog(
    context: Context,
    private val tag: String,
    message: String,
    private val listener: OnConfirmListener
) {

    interface OnConfirmListener {
        fun onConfirm(dialog: String, confirm: Boolean)
    }

    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> listener.onConfirm(tag, true) }
        .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onConfirm(tag, false) }
        .create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
