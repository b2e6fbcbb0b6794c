/*
 * Click listener that dismisses the held dialog, whichever view is clicked.
 */
package com.syvonix.lib.applet.main.host

import android.app.Dialog
import android.view.View

internal class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
