/*
 * The applet's more menu ("..." on the capsule): a sheet rising from the bottom over a dimmed
 * screen, listing forwarding and feedback (unless the host's UI config hides them), the host
 * app's registered items, and cancel. A tap on a row runs it and closes the sheet; the listener
 * hears each row's name and the opening and closing. AbsMoreMenu.create(host) makes the menu of
 * an applet screen; show() attaches it to the screen when nobody placed it.
 */
package com.syvonix.lib.applet.page.view.moremenu

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.modules.feedback.FeedBackAppletActivity
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import org.json.JSONObject

/**
 * Keeps the listener; subclasses report showing, hiding and row taps through the protected notify
 * methods.
 */
abstract class AbsMoreMenu(context: Context) : FrameLayout(context) {

    private var listener: IMoreMenuListener? = null

    fun setMoreMenuListener(listener: IMoreMenuListener?) {
        this.listener = listener
    }

    /** The sheet keeps the full width in portrait and half the width (centered) in landscape. */
    abstract fun updateOrientation(orientation: Int)

    abstract fun show()

    abstract fun hide()

    protected fun notifyShow() = listener?.onShow()

    protected fun notifyHide() = listener?.onHide()

    /**
     * The listener's fourth argument is always an empty string here.
     */
    protected fun notifyClick(view: View, name: String, actionType: String) =
        listener?.onMenuButtonClick(view, name, actionType, "")

    companion object {
        // SheetMoreMenu is the only implementation returned.
        fun create(host: AppHost): AbsMoreMenu = SheetMoreMenu(host)
    }
}

@SuppressLint("ViewConstructor")
private class SheetMoreMenu(private val host: AppHost) : AbsMoreMenu(host.activity) {

    private val density = resources.displayMetrics.density
    /**
     * The sheet is clickable, so taps on it are consumed and do not reach the backdrop's hide
     * listener.
     */
    private val sheet = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        isClickable = true
    }

    init {
        // A translucent black backdrop fills the screen; the menu stays gone until show, and a tap
        // outside the sheet hides it.
        setBackgroundColor(Color.parseColor("#66000000"))
        visibility = View.GONE
        setOnClickListener { hide() }
        addView(sheet, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    override fun updateOrientation(orientation: Int) {
        val params = sheet.layoutParams as LayoutParams
        // In landscape the sheet takes half the display's pixel width; otherwise it fills the
        // parent.
        params.width = if (orientation == Configuration.ORIENTATION_LANDSCAPE) resources.displayMetrics.widthPixels / 2
        else ViewGroup.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        sheet.layoutParams = params
    }

    override fun show() {
        // The menu attaches itself to the host view only when it has no parent yet, so repeated
        // shows reuse it.
        if (parent == null) {
            host.hostView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Rows are rebuilt on every show, so the UI config and the registered items are read
        // afresh each time.
        buildRows()
        visibility = View.VISIBLE
        bringToFront()
        notifyShow()
    }

    override fun hide() {
        // Hiding an already hidden menu returns early, so onHide is heard once per show.
        if (visibility != View.VISIBLE) return
        visibility = View.GONE
        notifyHide()
    }

    private fun buildRows() {
        sheet.removeAllViews()
        val ui = host.finAppConfig.uiConfig
        // Comparing against true shows the row when the UI config or its flag is null.
        if (ui?.hideForwardMenu != true) {
            addRow(context.getString(R.string.fin_applet_more_menu_forward), "forward", "common") {
                MoreMenuHelper.invokeForwardMenuAction(host, from = "menu")
            }
        }
        val appId = host.finAppInfo.appId
        // There are no registered rows when no applet handler is set; each item's menu type name,
        // lowercased, becomes its action type.
        FinAppClient.appletHandler?.getRegisteredMoreMenuItems(appId)?.forEach { item ->
            addRow(item.title, item.menuItemId, item.menuType.name.lowercase()) {
                // The click is forwarded with the current page path, or "" without a page, and a
                // JSON object carrying appId and appTitle.
                FinAppClient.appletHandler?.onRegisteredMoreMenuItemClicked(
                    appId,
                    host.getCurrentPage()?.pagePath ?: "",
                    item.menuItemId,
                    JSONObject().put("appId", appId).put("appTitle", host.finAppInfo.appTitle).toString(),
                    null,
                    NoAnswer
                )
            }
        }
        if (ui?.hideFeedbackAndComplaints != true) {
            addRow(context.getString(R.string.fin_applet_more_menu_feedback_and_complaint), "feedback", "common") {
                FeedBackAppletActivity.start(host.activity, appId)
            }
        }
        // Cancel only closes the sheet, through the row's click handling.
        addRow(context.getString(R.string.fin_applet_cancel), "cancel", "cancel") {}
    }

    private fun addRow(title: String, name: String, actionType: String, action: () -> Unit) {
        // A divider at least 1px high precedes every row except the first.
        if (sheet.childCount > 0) {
            sheet.addView(View(context).apply { setBackgroundColor(Color.parseColor("#EEEEEE")) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxOf(1, (0.5f * density).toInt())))
        }
        val row = TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.parseColor("#333333"))
        }
        // The listener hears the tap first, then the sheet hides (firing onHide), and only then
        // does the row's action run.
        row.setOnClickListener {
            notifyClick(it, name, actionType)
            hide()
            action()
        }
        sheet.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (52 * density).toInt()))
    }

    /** Registered items answer nothing the menu needs. */
    private object NoAnswer : IAppletHandler.IAppletCallback {
        override fun onSuccess() {}
        override fun onSuccess(result: JSONObject?) {}
        override fun onFailure() {}
        override fun onCancel() {}
    }
}
