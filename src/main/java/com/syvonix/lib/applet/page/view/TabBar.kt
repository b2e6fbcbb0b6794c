/*
 * The applet's tab bar, built from app.json's "tabBar" (list of pagePath/text items, color,
 * selectedColor, backgroundColor, borderStyle): one tab per item, the selected one in
 * selectedColor, each with an optional badge text or red dot. Icons are the applet's files.
 */
package com.syvonix.lib.applet.page.view

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.config.AppConfig
import org.json.JSONObject

class TabBar(private val activity: Activity, private val appConfig: AppConfig) : LinearLayout(activity) {

    /**
     * Holds one item's config and its views; the lateinit views are all set in init before the
     * first bind.
     */
    private class Tab(val pagePath: String, var text: String?, var iconPath: String?, var selectedIconPath: String?) {
        lateinit var view: FrameLayout
        lateinit var icon: ImageView
        lateinit var label: TextView
        lateinit var badge: TextView
    }

    /**
     * A missing "tabBar" object gives an empty config, so the bar has no tabs and the defaults
     * below apply.
     */
    private val config: JSONObject = appConfig.optJSONObject("tabBar") ?: JSONObject()
    private val tabs = mutableListOf<Tab>()
    private var color = parseColor(config.optString("color"), Color.DKGRAY)
    private var selectedColor = parseColor(config.optString("selectedColor"), Color.BLACK)
    /**
     * -1 means no tab is selected, so every tab bound in init starts in the unselected color.
     */
    private var selectedIndex = -1

    /** Tapped tab's page path. */
    var onTabClickListener: ((index: Int, pagePath: String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        setBackgroundColor(parseColor(config.optString("backgroundColor"), Color.WHITE))
        val list = config.optJSONArray("list")
        val density = resources.displayMetrics.density
        for (i in 0 until (list?.length() ?: 0)) {
            // The non-null assertion holds because the loop runs only when list is non-null;
            // entries that are not objects are skipped.
            val item = list!!.optJSONObject(i) ?: continue
            // optString returns "" for a missing key, so ifEmpty turns absent text and icons into
            // null; a missing pagePath stays "".
            val tab = Tab(
                item.optString("pagePath"),
                item.optString("text").ifEmpty { null },
                item.optString("iconPath").ifEmpty { null },
                item.optString("selectedIconPath").ifEmpty { null }
            )
            tab.view = FrameLayout(activity)
            val column = LinearLayout(activity).apply { orientation = VERTICAL; gravity = Gravity.CENTER }
            tab.icon = ImageView(activity)
            tab.label = TextView(activity).apply { textSize = 10f; gravity = Gravity.CENTER }
            column.addView(tab.icon, LayoutParams((24 * density).toInt(), (24 * density).toInt()))
            column.addView(tab.label)
            tab.view.addView(column, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // One badge view serves both the text badge and the red dot; it starts hidden.
            tab.badge = TextView(activity).apply {
                textSize = 9f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                background = GradientDrawable().apply { setColor(Color.RED); cornerRadius = 8 * density }
                visibility = View.GONE
            }
            tab.view.addView(tab.badge, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
            // The index is looked up at click time rather than captured.
            tab.view.setOnClickListener { onTabClickListener?.invoke(tabs.indexOf(tab), tab.pagePath) }
            // Width 0 with weight 1 splits the bar equally among the tabs, each 50dp high.
            addView(tab.view, LayoutParams(0, (50 * density).toInt(), 1f))
            tabs.add(tab)
            bind(tabs.size - 1)
        }
    }

    val tabCount: Int get() = tabs.size

    /**
     * A leading "/" is stripped from the query only, so "/pages/home" matches a stored
     * "pages/home". A null query or an unknown path gives -1.
     */
    fun indexOf(pagePath: String?): Int = tabs.indexOfFirst { it.pagePath == pagePath?.removePrefix("/") }

    /**
     * Rebinding both the old and the new tab moves the highlight. An out-of-range index leaves no
     * tab selected.
     */
    fun setSelected(index: Int) {
        val old = selectedIndex
        selectedIndex = index
        if (old in tabs.indices) bind(old)
        if (index in tabs.indices) bind(index)
    }

    /**
     * Null arguments keep the tab's current value; an index outside the tabs returns false and
     * changes nothing.
     */
    fun setItem(index: Int, text: String?, iconPath: String?, selectedIconPath: String?): Boolean {
        val tab = tabs.getOrNull(index) ?: return false
        if (text != null) tab.text = text
        if (iconPath != null) tab.iconPath = iconPath
        if (selectedIconPath != null) tab.selectedIconPath = selectedIconPath
        bind(index)
        return true
    }

    /**
     * Null or empty values keep the current colors; an unparseable text or selected color keeps
     * its current value, while an unparseable background falls back to white. Every tab is then
     * rebound to pick up the colors.
     */
    fun setStyle(color: String?, selectedColor: String?, backgroundColor: String?, borderStyle: String?) {
        if (!color.isNullOrEmpty()) this.color = parseColor(color, this.color)
        if (!selectedColor.isNullOrEmpty()) this.selectedColor = parseColor(selectedColor, this.selectedColor)
        if (!backgroundColor.isNullOrEmpty()) setBackgroundColor(parseColor(backgroundColor, Color.WHITE))
        tabs.indices.forEach { bind(it) }
    }

    /** text null removes the badge. */
    fun setBadge(index: Int, text: String?): Boolean {
        val tab = tabs.getOrNull(index) ?: return false
        // The badge shows text whenever it is non-null, even when that text is empty.
        tab.badge.text = text ?: ""
        tab.badge.visibility = if (text == null) View.GONE else View.VISIBLE
        return true
    }

    fun setRedDot(index: Int, visible: Boolean): Boolean {
        val tab = tabs.getOrNull(index) ?: return false
        // A red dot is the badge shown with empty text, so it replaces any badge text.
        tab.badge.text = ""
        tab.badge.visibility = if (visible) View.VISIBLE else View.GONE
        return true
    }

    private fun bind(index: Int) {
        val tab = tabs[index]
        val selected = index == selectedIndex
        tab.label.text = tab.text ?: ""
        tab.label.setTextColor(if (selected) selectedColor else color)
        // A selected tab uses selectedIconPath, falling back to iconPath; with neither, the icon
        // is hidden.
        val path = (if (selected) tab.selectedIconPath else null) ?: tab.iconPath
        tab.icon.visibility = if (path == null) View.GONE else View.VISIBLE
        if (path != null) {
            // The file is resolved through appConfig and decoded on every bind; if it cannot be
            // decoded, decodeFile returns null and the icon is cleared.
            tab.icon.setImageBitmap(BitmapFactory.decodeFile(appConfig.getMiniAppSourcePendingFile(activity, path).absolutePath))
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for unknown colors, which falls back to
     * default.
     */
    private fun parseColor(value: String?, default: Int): Int =
        try {
            if (value.isNullOrEmpty()) default else Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            default
        }
}
