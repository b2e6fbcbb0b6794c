/*
 * Renders a cover's label as a single TextView: applyCoverParams copies the label's text,
 * wrapping, ellipsis, size, letter spacing, alignment, colour and weight onto it, then sets line
 * spacing. The line height from the label is capped by the height the cover's position box allows
 * per line. That cap depends on the text's current line count at the box width, so it is computed
 * only after text and size are set. The TextView is created lazily and is reached only through the
 * textView getter.
 */
package com.syvonix.lib.applet.cover

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.syvonix.lib.applet.modules.ext.dp2pixels
import com.syvonix.lib.applet.modules.ext.getTextLineCount
import com.syvonix.lib.applet.modules.ext.orElse
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.utils.ColorUtil

internal class TextCoverAdapter @JvmOverloads constructor(
    context: Context, iCover: Cover<TextCoverAdapter>, coverView: FrameLayout
) : CoverAdapter(context, iCover, coverView) {

    /**
     * Built on first use, so the TextView is created only when content or params are first
     * applied.
     */
    private val textViewLazy = lazy { TextView(context) }

    /**
     * Returns the largest line height in pixels that still fits every wrapped line in the box.
     * Example: a height of 100 px, no vertical padding and 4 lines gives 25 px. Returns null
     * without a position, when width or height is under 1 px, when there are no lines, or when
     * padding leaves a negative result.
     */
    private fun getMaxLineHeight(): Int? {
        return iCover.coverParams.position?.let { position ->
            val width = position.width.orZero().dp2pixels(context)
            val height = position.height.orZero().dp2pixels(context)
            if (width < 1 || height < 1) {
                return@let null
            }

            val lineHeight: Int
            val paddingTop = textView.paddingTop
            val paddingBottom = textView.paddingBottom
            val lineCount = textView.getTextLineCount(width)
            FLog.d("CoverViewAdapter", "getMaxLineHeight lineCount: $lineCount")
            if (lineCount < 1) {
                return@let null
            }

            lineHeight = ((height - paddingTop - paddingBottom) / lineCount)
            if (lineHeight < 0) {
                return@let null
            }

            return lineHeight
        }
    }

    /**
     * Fills the content frame with MATCH_PARENT (-1) in both directions; applyCoverParams relies
     * on this, because it casts the resulting FrameLayout params.
     */
    override fun addContent(contentView: FrameLayout) {
        contentView.addView(textView, -1, -1)
    }

    override fun applyCoverParams(coverParams: CoverParams) {
        textView.includeFontPadding = false
        iCover.coverParams.label?.also { label ->
            textView.text = label.content.orEmpty()

            // "nowrap" forces a single line; any other value, including null, allows unlimited
            // lines.
            if (label.whiteSpace == "nowrap") {
                textView.isSingleLine = true
                textView.maxLines = 1
            } else {
                textView.isSingleLine = false
                textView.maxLines = Int.MAX_VALUE
            }

            if ("ellipsis" == label.lineBreak) {
                textView.ellipsize = TextUtils.TruncateAt.END
            } else {
                textView.ellipsize = null
            }

            val fontSize = label.fontSize.orZero()
            // The one-argument setTextSize reads the value as SP, and textSize afterwards is in
            // pixels.
            textView.setTextSize(fontSize.toFloat())
            if (textView.textSize > 0) {
                // TextView letter spacing is in ems, so the label value is divided by the pixel
                // text size; the guard avoids dividing by zero when the font size is 0.
                textView.letterSpacing = label.letterSpacing.orZero().toFloat() / textView.textSize
            }
            val gravity: Int = parseGravity(label.textAlign)
            textView.gravity = gravity
            (textView.layoutParams as FrameLayout.LayoutParams).gravity = gravity
            textView.setTextColor(ColorUtil.parseColor(label.color))
            textView.setTypeface(
                when (label.fontWeight) {
                    "bold" -> Typeface.DEFAULT_BOLD
                    else -> Typeface.DEFAULT
                }
            )
            applyLineSpacing(label.lineHeight)
        }
    }

    /**
     * Unknown or null alignment falls back to START, the same as "left".
     */
    private fun parseGravity(textAlign: String?): Int {
        return when (textAlign) {
            "right" -> Gravity.END
            "center" -> Gravity.CENTER
            "left" -> Gravity.START
            else -> Gravity.START
        }
    }

    private fun applyLineSpacing(lineHeightDp: Double?) {
        val canSetFallbackLineSpacing = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

        if (canSetFallbackLineSpacing) {
            // On API 28 and later, fallback fonts are stopped from making lines taller than the
            // height computed below.
            textView.setFallbackLineSpacing(false)
        }

        // 行间距
        var spacingExtra: Float = textView.lineSpacingExtra
        // 行间距乘数
        val lineSpacingMultiplier: Float = textView.lineSpacingMultiplier

        // Font's recommended line spacing in pixels, used as the base height of one line.
        val paintHeight: Int = textView.paint.getFontMetricsInt(null)

        // 以label.lineHeight为准，不超过定义的最大行高
        // 最大行高计算失败时不限制
        val newlineHeight = lineHeightDp?.dp2pixels(context).orZero()
        // If no cap can be computed, the requested height becomes its own cap, so it is not
        // limited.
        val maxLineHeight = getMaxLineHeight().orElse(newlineHeight)
        val finalLineHeight = if (newlineHeight > maxLineHeight) {
            maxLineHeight
        } else {
            newlineHeight
        }

        FLog.d(
            "CoverViewAdapter",
            "newlineHeight: $finalLineHeight, maxLineHeight: $maxLineHeight spacingExtra: $spacingExtra, lineSpacingMultiplier: $lineSpacingMultiplier, fontHeight: $paintHeight"
        )

        // Example: a 40 px target, a 30 px font height and a multiplier of 1 give 10 px extra. A
        // null label height gives 0, so add is negative and spacing is left unchanged.
        val add = finalLineHeight - paintHeight * lineSpacingMultiplier
        if (add > 0) {
            FLog.d(
                "CoverViewAdapter",
                "setLineSpacing add: $add, lineSpacingMultiplier: $lineSpacingMultiplier"
            )
            textView.setLineSpacing(add, lineSpacingMultiplier)
        }
    }

    private val textView: TextView
        get() = textViewLazy.value

    companion object

}
