/*
 * The page's description of a cover view (an image, text or scroll view drawn over the web
 * page), as insert/update requests send it in JSON: its ids, where it sits, how it looks and what
 * it shows. Sizes and offsets are in dp.
 */
package com.syvonix.lib.applet.page.components.coverview.model

class CoverParams(
    var viewId: String? = null,
    var parentId: String? = null,
    var fixed: Boolean? = null,
    var inScrollCoverView: Boolean? = null,
    var inKeyboardAccessory: Boolean? = null,
    var position: Position? = null,
    var style: Style? = null,
    var zIndex: Int? = null,
    var label: Label? = null,
    var url: String? = null
) {

    /** Takes every field the newer params carry; absent (null) fields keep their value. */
    fun update(newer: CoverParams) {
        newer.viewId?.let { viewId = it }
        newer.parentId?.let { parentId = it }
        newer.fixed?.let { fixed = it }
        newer.inScrollCoverView?.let { inScrollCoverView = it }
        newer.inKeyboardAccessory?.let { inKeyboardAccessory = it }
        newer.position?.let { position = it }
        newer.style?.let { style = it }
        newer.zIndex?.let { zIndex = it }
        newer.label?.let { label = it }
        newer.url?.let { url = it }
    }

    override fun toString(): String =
        "CoverParams(viewId=$viewId, parentId=$parentId, fixed=$fixed, position=$position, url=$url)"

    /** The look of the cover's frame; padding is top, right, bottom, left. */
    class Style(
        var bgColor: String = "#00000000",
        var borderColor: String? = null,
        var borderWidth: Float? = null,
        var borderRadius: Float? = null,
        var padding: List<Float>? = null,
        var scaleX: Float? = null,
        var scaleY: Float? = null,
        var rotate: Float? = null,
        var opacity: Float? = null
    )

    /** A text cover's content and how it is set. */
    class Label(
        var content: String? = null,
        var color: String? = null,
        var fontSize: Float? = null,
        var fontWeight: String? = null,
        var lineHeight: Double? = null,
        var letterSpacing: Float? = null,
        var textAlign: String? = null,
        var whiteSpace: String? = null,
        var lineBreak: String? = null
    )
}
