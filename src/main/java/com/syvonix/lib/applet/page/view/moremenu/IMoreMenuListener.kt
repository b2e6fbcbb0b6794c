package com.syvonix.lib.applet.page.view.moremenu

import android.view.View

/** Told when the more menu opens or closes and which row was tapped (name, kind of action, state). */
interface IMoreMenuListener {
    fun onShow()

    fun onHide()

    fun onMenuButtonClick(view: View, name: String, actionType: String, status: String)
}
