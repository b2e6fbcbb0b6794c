/*
 * The keyboard accessories of a page (views the page shows on top of the keyboard for an input):
 * inserting, updating and removing them from the page's JSON requests, showing and hiding the one
 * of an input, and answering the requests.
 */
package com.syvonix.lib.applet.page.view.keyboard

import com.syvonix.lib.applet.model.KeyboardAccessoryParams

interface KeyboardAccessoryApi {

    fun findAccessory(params: KeyboardAccessoryParams): KeyboardAccessoryView?

    fun getAccessoryByInputId(inputId: Long): KeyboardAccessoryView?

    /** The height of the accessory shown now, 0 for none. */
    fun getAccessoryHeight(): Int

    /** Shows the accessory of inputId bottomMargin pixels above the bottom; false: it has none. */
    fun showAccessory(inputId: Long, bottomMargin: Int): Boolean

    fun hideAccessory(inputId: Long)

    fun insertKeyboardAccessory(bottomMargin: Int, params: String?, callbackId: String?)

    fun updateKeyboardAccessory(params: String?, callbackId: String?)

    fun removeKeyboardAccessory(params: String?, callbackId: String?)

    fun onDestroy()

    fun notifyFailure(callbackId: String?, apiName: String, errMsg: String?)

    fun notifySuccess(callbackId: String?, apiName: String)
}
