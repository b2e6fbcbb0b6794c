/*
 * Shows a native text-input bar at the bottom of the screen for a game applet and sends what the
 * user types back to the game as events. Three API handlers drive it: show, update and hide.
 * Showing sets up the EditText from parsed params, adds the bar to the window's decor view, starts
 * the keyboard listener and registers a manager callback. Dismissing undoes each of those steps
 * and sends the final events. Whether the bar counts as showing depends only on whether it is
 * attached to the decor view, so the show and dismiss paths must stay paired.
 */
package com.syvonix.lib.applet.api.game

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.invoke.ApiHandler
import com.syvonix.lib.applet.interfaces.invoke.JsonObjectApi
import com.syvonix.lib.applet.interfaces.invoke.JsonTypedApi
import com.syvonix.lib.applet.interfaces.invoke.NullApi
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.container.WebViewContainer
import com.syvonix.lib.applet.modules.ext.dp2pixels
import com.syvonix.lib.applet.modules.ext.dp2pixelsF
import com.syvonix.lib.applet.utils.ActivityUtils
import com.syvonix.lib.applet.utils.keyboard.DelayedKeyboardListener

import org.json.JSONObject

internal class GameKeyboardModule(
    activity: FinAppHomeActivity
) : GameApiBase(activity) {

    /**
     * Attached in showKeyboard and detached in dismissKeyboard. On an orientation callback, it
     * pads the bar's bottom by the reported height and forwards that height to the game. On a
     * height callback, it closes the bar.
     */
    private val keyboardWatchDog by lazy {
        object : DelayedKeyboardListener() {
            override fun onOrientationChanged(height: Int) {
                inputLayout.setPadding(0, 0, 0, height)
                getGameManager().sendEvent("onKeyboardHeightChange", JSONObject().put("height", height).toString())
            }

            override fun onHeightChanged(height: Int) {
                dismissKeyboard()
            }
        }
    }

    /**
     * Sends the whole current text on every change, but only while the bar is attached. Text set
     * while the bar is detached therefore produces no onKeyboardInput event.
     */
    private val textWatcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isKeyboardShowing()) {
                    getGameManager().sendEvent("onKeyboardInput", JSONObject().put("value", s.toString()).toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
    }

    /**
     * Built on first access. The input and confirmButton lookups rely on the ids that
     * createInputLayout assigns.
     */
    private val inputLayout by lazy { createInputLayout() }
    private val input by lazy { inputLayout.findViewById<EditText>(R.id.fin_game_input) }
    private val confirmButton by lazy { inputLayout.findViewById<TextView>(R.id.fin_game_input_confirm_button) }

    /**
     * Maps confirmType to the button label. Any type missing here falls back to the "done" label
     * when the bar is shown.
     */
    private val confirmLabels: Map<String, Int> = mapOf(
        "done" to R.string.fin_applet_game_input_button_done,
        "next" to R.string.fin_applet_game_input_button_next,
        "search" to R.string.fin_applet_game_input_button_search,
        "go" to R.string.fin_applet_game_input_button_go,
        "send" to R.string.fin_applet_game_input_button_send
    )

    /**
     * Registered with the game manager only while the bar is attached. When it is invoked with
     * true, the bar closes.
     */
    private val keyboardCallback: (Boolean) -> Unit = {
        if (it) {
            dismissKeyboard()
        }
    }

    /**
     * Each handler catches any Throwable and reports it through callback.onFail, so errors never
     * propagate to the caller.
     */
    private val handlers: Map<String, ApiHandler> = mapOf(
        "showGameKeyboard" to object : JsonTypedApi<ShowKeyboardParams>(ShowKeyboardParams::class.java) {
            override fun invokeAsyncParsed(event: String, data: ShowKeyboardParams, callback: ICallback) {
                try {
                    showKeyboard(data)
                    callback.onSuccess(apiOk(event))
                } catch (t: Throwable) {
                    t.printStackTrace()
                    callback.onFail(apiFail(event, t))
                }
            }
        },
        "updateGameKeyboard" to object : JsonObjectApi() {
            override fun invokeAsyncParsed(event: String, data: JSONObject, callback: ICallback) {
                try {
                    // optString gives "" when "value" is missing, which clears the field. While
                    // the bar is showing, this setText also fires textWatcher and sends the new
                    // text back to the game as onKeyboardInput.
                    input.setText(data.optString("value"))
                    input.setSelection(input.text.length)
                    callback.onSuccess(apiOk(event))
                } catch (t: Throwable) {
                    t.printStackTrace()
                    callback.onFail(apiFail(event, t))
                }
            }

        },
        "hideGameKeyboard" to object : NullApi() {
            // Params are ignored. Hiding when nothing is shown only releases the web view hold and
            // detaches the listener, with no events.
            override fun invokeAsync(event: String, params: String, callback: ICallback) {
                try {
                    dismissKeyboard()
                    callback.onSuccess(apiOk(event))
                } catch (t: Throwable) {
                    t.printStackTrace()
                    callback.onFail(apiFail(event, t))
                }
            }
        }
    )

    override fun getApis(): Map<String, ApiHandler> = handlers

    /**
     * Every call reconfigures the input, even when the bar is already showing. The early return
     * further down only skips attaching the bar, registering the callback and opening the soft
     * input.
     */
    private fun showKeyboard(params: ShowKeyboardParams) {
        (getGameManager().getContainer() as? WebViewContainer)?.webView.run {
            this?.setHoldKeyboard(true)
        }
        keyboardWatchDog.attach(activity.getAppletContainer().getContentLayout())
        // Every branch adds IME_FLAG_NO_EXTRACT_UI. Any unrecognised confirmType uses
        // IME_ACTION_DONE; for example, "send" maps to IME_ACTION_SEND.
        input.imeOptions = when (params.confirmType) {
            "go" -> EditorInfo.IME_ACTION_GO or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            "search" -> EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            "send" -> EditorInfo.IME_ACTION_SEND or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            "next" -> EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            else -> EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        }
        input.inputType = InputType.TYPE_CLASS_TEXT
        input.setSingleLine(!params.multiple)
        // Replaces any earlier filters, so only this call's maxLength applies.
        input.filters = arrayOf(InputFilter.LengthFilter(params.maxLength))
        input.maxLines = 3
        input.setText(params.defaultValue)
        confirmButton.setText(confirmLabels[params.confirmType] ?: R.string.fin_applet_game_input_button_done)
        // The button appears only in multi-line mode. There the editor action returns false, so
        // the IME key does not confirm. In single-line mode the IME key confirms instead.
        confirmButton.visibility = if (params.multiple) View.VISIBLE else View.GONE

        input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false in multi-line mode leaves the action to the default editor
                // handling.
                if (!params.multiple) {
                    sendConfirm(params.confirmHold)
                    return true
                }
                return false
            }
        })
        // Removed first, so a repeated show leaves a single watcher for dismissKeyboard to remove.
        input.removeTextChangedListener(textWatcher)
        input.addTextChangedListener(textWatcher)
        confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sendConfirm(params.confirmHold)
            }
        })

        // A repeated show stops here, so the bar is not added twice. The decor view already holds
        // it and the callback is already registered.
        if (isKeyboardShowing()) {
            return
        }

        getGameManager().addCallback(keyboardCallback)

        (activity.window.decorView as ViewGroup).addView(inputLayout)
        ActivityUtils.showSoftInput(input)
    }

    /**
     * Sends onKeyboardConfirm with the current text. If confirmHold is false, the bar then closes,
     * so the game receives onKeyboardConfirm, then onKeyboardHeightChange with 0, then
     * onKeyboardComplete.
     */
    private fun sendConfirm(confirmHold: Boolean) {
        getGameManager().sendEvent("onKeyboardConfirm", JSONObject().put("value", input.text.toString()).toString())
        if (!confirmHold) {
            this@GameKeyboardModule.dismissKeyboard()
        }
    }

    /**
     * The web view release and the listener detach always run. Everything after the showing check
     * runs only once per show, so extra calls send no duplicate events.
     */
    private fun dismissKeyboard() {
        (getGameManager().getContainer() as? WebViewContainer)?.webView.run {
            this?.setHoldKeyboard(null)
        }
        keyboardWatchDog.detach()
        if (!isKeyboardShowing()) {
            return
        }
        // Both events are sent before the text is cleared, so onKeyboardComplete carries the final
        // text.
        getGameManager().sendEvent("onKeyboardHeightChange", JSONObject().put("height", 0).toString())
        getGameManager().sendEvent("onKeyboardComplete", JSONObject().put("value", input.text.toString()).toString())
        getGameManager().removeCallback(keyboardCallback)
        // The watcher is removed before setText(null). The bar is still attached at that point, so
        // clearing the text would otherwise send an empty onKeyboardInput.
        input.removeTextChangedListener(textWatcher)
        input.clearFocus()
        input.setText(null)

        (activity.window.decorView as ViewGroup).removeView(inputLayout)
        ActivityUtils.hideSoftInput(activity, input)
    }

    /**
     * Builds a full-width FrameLayout whose horizontal row is pinned to the bottom. The EditText
     * takes the leftover width through weight 1, and the confirm button starts hidden until
     * showKeyboard decides whether to show it.
     */
    private fun createInputLayout(): FrameLayout {
        return FrameLayout(activity).apply {
            addView(LinearLayout(activity).apply {
                id = R.id.fin_game_input_layout
                setBackgroundColor(context.resources.getColor(R.color.color_eaeaea))
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.BOTTOM
                isBaselineAligned = false
                setVerticalGravity(Gravity.BOTTOM)
                setPadding(16.dp2pixels(context), 8.dp2pixels(context), 8.dp2pixels(context), 8.dp2pixels(context))

                addView(EditText(activity).apply {
                    id = R.id.fin_game_input
                    background = GradientDrawable().apply {
                        setColors(intArrayOf(Color.WHITE, Color.WHITE))
                        cornerRadius = 8.dp2pixelsF(context)
                    }
                    setPadding(
                        8.dp2pixels(context),
                        8.dp2pixels(context),
                        8.dp2pixels(context),
                        8.dp2pixels(context)
                    )
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        weight = 1f
                    })

                addView(TextView(activity).apply {
                    id = R.id.fin_game_input_confirm_button
                    background = GradientDrawable().apply {
                        // The resolved color fills both gradient stops, which gives the button a
                        // solid fill.
                        context.resources.getColor(R.color.color_4285f4).apply {
                            setColors(intArrayOf(this, this))
                        }
                        cornerRadius = 4.dp2pixelsF(context)
                    }
                    setPadding(16.dp2pixels(context), 8.dp2pixels(context), 16.dp2pixels(context), 8.dp2pixels(context))
                    setTextColor(Color.WHITE)
                    visibility = View.GONE
                }, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = 8.dp2pixels(activity)
                    bottomMargin = 4.dp2pixels(activity)
                })
            }, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            ))
        }
    }

    /**
     * Parsed from the show request by JsonTypedApi. Each field feeds one setting in showKeyboard.
     */
    @Keep
    data class ShowKeyboardParams(
        val defaultValue: String?,
        val multiple: Boolean,
        val maxLength: Int,
        val confirmHold: Boolean,
        val confirmType: String
    )

    /**
     * Closes the bar when the activity pauses, so it does not stay attached while the activity is
     * in the background.
     */
    override fun onPause() {
        super.onPause()
        if (isKeyboardShowing()) {
            dismissKeyboard()
        }
    }

    // The input bar counts as showing while it is attached to the window's decor view
    private fun isKeyboardShowing(): Boolean {
        // Accessing inputLayout here builds it if needed. A bar built this way is not yet
        // attached, so the check returns false.
        return (activity.window.decorView as ViewGroup).indexOfChild(inputLayout) >= 0
    }

}
