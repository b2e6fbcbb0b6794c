/*
 * Serves the page's keyboard-accessory API by turning JSON params into KeyboardAccessoryView
 * children of the shared KeyboardSwipeLayout, and answers each call through pageCore's callback
 * handler with an ok or fail string. Views are kept in a map keyed by input id, so each input has
 * at most one accessory, and calls that name an existing one must match both the input id and the
 * accessory id. insertKeyboardAccessory adds the view, showAccessory hides every other accessory
 * and raises the chosen one by a bottom margin, and hiding or removal collapses the layout.
 * onDestroy empties both the layout and the map.
 */
package com.syvonix.lib.applet.page.view.keyboard

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.model.KeyboardAccessoryParams
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.ext.screenOrientation
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.google.gson.Gson

class KeyboardAccessoryManager(
    private val pageCore: PageCore,
    private val keyboardAccessoryLayout: KeyboardSwipeLayout
) : KeyboardAccessoryApi {

    companion object {
        private const val TAG = "KeyboardAccessory"
    }

    private val gSon: Gson by lazy {
        Gson()
    }

    private val context: Context by lazy { pageCore.context }

    /**
     * Keyed by input id; the layout's children and this map change together on insert, remove and
     * destroy.
     */
    private val keyboardAccessories: MutableMap<Long, KeyboardAccessoryView> by lazy {
        mutableMapOf<Long, KeyboardAccessoryView>()
    }

    override fun findAccessory(params: KeyboardAccessoryParams): KeyboardAccessoryView? {
        val accessoryInDeque = getAccessoryByInputId(params.inputId ?: 0L)

        // A stored accessory with a different id counts as absent: params with inputId 7 and id
        // "b" return null when input 7 holds accessory "a".
        if (accessoryInDeque?.params?.id != params.id) return null

        return accessoryInDeque
    }

    override fun getAccessoryByInputId(inputId: Long): KeyboardAccessoryView? {
        return keyboardAccessories[inputId]
    }

    override fun getAccessoryHeight(): Int {
        // A hidden layout or an empty map counts as zero height, whatever the child sizes are.
        if (keyboardAccessoryLayout.visibility != View.VISIBLE) return 0
        if (keyboardAccessories.isEmpty()) return 0

        // height of the tallest visible accessory
        return keyboardAccessories.maxBy { entry ->
            if (entry.value.visibility == View.VISIBLE) entry.value.height
            else 0
        }?.value?.takeIf { it.visibility == View.VISIBLE }?.height.orZero()
    }

    override fun showAccessory(inputId: Long, bottomMargin: Int): Boolean {
        // Hiding the others first leaves at most one accessory visible.
        keyboardAccessories.filter { it.key != inputId }.forEach {
            it.value.hide()
        }

        keyboardAccessories[inputId]?.apply {
            // Accessories are shown only in portrait; in landscape the call returns false after
            // the others have already been hidden.
            return if (this@KeyboardAccessoryManager.context.screenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                keyboardAccessoryLayout.visibility = View.VISIBLE
                updateBottomMargin(bottomMargin)
                true
            } else {
                false
            }

        } ?: return false
    }

    override fun hideAccessory(inputId: Long) {
        // Collapses the whole layout, not just the given input's accessory.
        keyboardAccessoryLayout.visibility = View.GONE
        keyboardAccessories[inputId]?.hide()
    }

    override fun insertKeyboardAccessory(
        bottomMargin: Int,
        params: String?,
        callbackId: String?
    ) {
        FLog.d(TAG, "insertKeyboardAccessory $bottomMargin, $params, $callbackId")
        if (params.isNullOrBlank()) {
            notifyFailure(callbackId, "insertKeyboardAccessory", "Params is $params")
            return
        }

        // On a parse error the failure is reported, and the null result skips everything below.
        val keyboardAccessoryParams = try {
            gSon.fromJson(params, KeyboardAccessoryParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            notifyFailure(callbackId, "insertKeyboardAccessory", e.localizedMessage)
            null
        }

        keyboardAccessoryParams?.also { _keyboardAccessoryParams ->

            val oldKeyboardAccessoryView = getAccessoryByInputId(_keyboardAccessoryParams.inputId ?: 0L)
            // An accessory held by the same input is removed from both the layout and the map
            // before its replacement is added.
            oldKeyboardAccessoryView?.run {
                keyboardAccessoryLayout.removeView(this)
                keyboardAccessories.remove(_keyboardAccessoryParams.inputId)
            }

            val newKeyboardAccessoryView = KeyboardAccessoryView(context, _keyboardAccessoryParams)

            // Visibility is set before adding, so the view appears only if its input has focus and
            // hide is false.
            updateVisibility(_keyboardAccessoryParams, newKeyboardAccessoryView)

            // Height starts as WRAP_CONTENT and applyStyle replaces it on attach; bottom gravity
            // pins the view to the layout's bottom edge, from which updateBottomMargin lifts it.
            keyboardAccessoryLayout.addView(newKeyboardAccessoryView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.BOTTOM
            })

            keyboardAccessories[_keyboardAccessoryParams.inputId ?: 0L] = newKeyboardAccessoryView

            // Success is reported before any showing, and showAccessory's result is not sent back.
            notifySuccess(callbackId, "insertKeyboardAccessory")

            // With a margin of 0 or less, this call adds the accessory but does not show it.
            if (bottomMargin > 0) {
                showAccessory(_keyboardAccessoryParams.inputId ?: 0L, bottomMargin)
            }
        }
    }

    override fun updateKeyboardAccessory(
        params: String?,
        callbackId: String?
    ) {
        FLog.d(TAG, "updateKeyboardAccessory $params, $callbackId")
        if (params.isNullOrBlank()) {
            notifyFailure(callbackId, "updateKeyboardAccessory", "Params is $params")
            return
        }

        val keyboardAccessoryParams = try {
            gSon.fromJson(params, KeyboardAccessoryParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            notifyFailure(callbackId, "updateKeyboardAccessory", e.localizedMessage)
            null
        }

        keyboardAccessoryParams?.also { _keyboardAccessoryParams ->
            findAccessory(_keyboardAccessoryParams)?.also { accessory ->
                updateVisibility(_keyboardAccessoryParams, accessory)
                // Visibility follows focus first, and update then decides whether to replace
                // params and resize.
                accessory.update(_keyboardAccessoryParams)

                notifySuccess(callbackId, "updateKeyboardAccessory")
            } ?: also {
                notifyFailure(callbackId, "updateKeyboardAccessory", "The keyboard-accessory was not found")
            }
        }
    }

    override fun removeKeyboardAccessory(
        params: String?,
        callbackId: String?
    ) {
        FLog.d(TAG, "removeKeyboardAccessory $params, $callbackId")
        if (params.isNullOrBlank()) {
            notifyFailure(callbackId, "removeKeyboardAccessory", "Params is $params")
            return
        }

        val keyboardAccessoryParams = try {
            gSon.fromJson(params, KeyboardAccessoryParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            notifyFailure(callbackId, "removeKeyboardAccessory", e.localizedMessage)
            null
        }

        keyboardAccessoryParams?.also { _keyboardAccessoryParams ->
            findAccessory(_keyboardAccessoryParams)?.also { accessory ->
                keyboardAccessoryLayout.removeView(accessory)
                keyboardAccessories.remove(_keyboardAccessoryParams.inputId ?: 0L)

                // The layout collapses only after its last accessory is removed.
                if (keyboardAccessories.isEmpty()) {
                    keyboardAccessoryLayout.visibility = View.GONE
                }

                notifySuccess(callbackId, "removeKeyboardAccessory")
            } ?: also {
                notifyFailure(callbackId, "removeKeyboardAccessory", "The keyboard-accessory was not found")
            }
        }
    }

    override fun onDestroy() {
        keyboardAccessoryLayout.visibility = View.GONE
        keyboardAccessoryLayout.removeAllViews()
        keyboardAccessories.clear()
    }

    // an accessory is only shown for the input that currently has focus
    private fun updateVisibility(params: KeyboardAccessoryParams, accessory: KeyboardAccessoryView) {
        // Example: an accessory for inputId 3 with hide false is visible only while
        // pageCore.currentInputId is 3.
        if (params.hide != true && pageCore.currentInputId == params.inputId) {
            accessory.visibility = View.VISIBLE
        } else {
            accessory.visibility = View.GONE
        }
    }

    override fun notifyFailure(callbackId: String?, apiName: String, errMsg: String?) {
        // A null error message is sent as an empty string.
        pageCore.invokeCallbackHandler(callbackId, apiFailString(apiName, errMsg ?: ""))
    }

    override fun notifySuccess(callbackId: String?, apiName: String) {
        pageCore.invokeCallbackHandler(callbackId, apiOkString(apiName))
    }

}
