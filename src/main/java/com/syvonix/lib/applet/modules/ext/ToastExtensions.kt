/*
 * These helpers create a short or long toast from a string resource or text and show it at once.
 * Each one returns the toast, so a caller can keep it and cancel it later.
 */
package com.syvonix.lib.applet.modules.ext

import android.content.Context
import android.widget.Toast

fun Context.longToast(resId: Int): Toast {
    return Toast.makeText(this, resId, Toast.LENGTH_LONG).apply {
        show()
    }
}

fun Context.toast(resId: Int): Toast {
    return Toast.makeText(this, resId, Toast.LENGTH_SHORT).apply {
        show()
    }
}

fun Context.longToast(message: CharSequence): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
        show()
    }
}

fun Context.toast(message: CharSequence): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
        show()
    }
}
