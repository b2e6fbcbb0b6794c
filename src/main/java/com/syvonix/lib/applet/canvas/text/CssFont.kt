/*
 * Parses a canvas-style CSS font string into its parts and turns them into an Android Typeface and
 * a pixel text size. parse splits the string on spaces and sorts each token by regex into style,
 * variant, weight, stretch, size, line height or family. It falls back to a shared default when
 * size or family is missing. The resulting immutable CssFont builds a CanvasTextState.TypefaceFont
 * through makeFont, which combines getTypeface and measureTextSize; both need a Context for assets
 * and display metrics.
 */
package com.syvonix.lib.applet.canvas.text

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import com.syvonix.lib.applet.modules.ext.isDigitsOnly
import com.syvonix.lib.applet.modules.log.FLog

/**
 *
 * font Syntax
 *
 * Specifies the font style, variant, weight, stretch, size, and family of a text drawing style.
 * The font string is split by spaces and each part is matched in this order:
 *
 * ```
 * context.font = "font-style font-variant font-weight font-stretch font-size line-height font-family";
 * ```
 *
 * The components of the string are as follows:
 * font-style
 * normal, italic, or oblique
 * font-variant
 * normal or small-caps
 * font-weight
 * normal, bold, or 100, 200, 300, 400, 500, 600, 700, 800, 900
 * font-stretch
 * normal, ultra-condensed, extra-condensed, condensed, semi-condensed, semi-expanded, expanded, extra-expanded, or ultra-expanded
 * font-size
 * A number with px, em, rem or %.
 * line-height
 *   *  normal
 *   *  px, em, rem or % (same as font-size)
 * font-family
 * Any other part. A name ending with .ttf or .otf is loaded from the assets' fonts folder.
 *
 * @property style String?, 字体风格，有normal、italic、oblique这三种
 * @property variant String?, 字体变体，有normal、small-caps这两种
 * @property weight String?, 字体粗细，有normal、bold以及100、200、300、400、500、600、700、800、900这几种
 * @property stretch String?, 字体拉伸尺寸，有normal、ultra-condensed、extra-condensed、condensed、semi-condensed、
 *                            semi-expanded、expanded、extra-expanded、ultra-expanded这几种
 * @property size String，字体大小
 * @property lineHeight String?，行高
 * @property family String，字体名称
 */
class CssFont(
        private val style: String?,
        private val variant: String?,
        private val weight: String?,
        private val stretch: String?,
        private val size: String,
        private val lineHeight: String?,
        private val family: String) {

    companion object FontParser {

        /**
         * Returned whenever parsing finds no size or no family; one instance can be shared because
         * every field is a read-only val.
         */
        private val defaultFont = CssFont("normal", "normal", "normal", null, "10px", null, "sans-serif")

        private val styleRegex = """normal|italic|oblique""".toRegex()
        private val variantRegex = """normal|small-caps""".toRegex()
        private val weightRegex = """normal|bold|100|200|300|400|500|600|700|800|900""".toRegex()
        private val stretchRegex = """normal|ultra-condensed|extra-condensed|condensed|semi-condensed|semi-expanded|expanded|extra-expanded|ultra-expanded""".toRegex()
        /**
         * Whole-token match of an unsigned integer or decimal followed by a unit, e.g. 16px or
         * 1.5em; a leading-dot value such as .5em does not match.
         */
        private val sizeRegex = """\d+(\.\d+)?(px|em|rem|%)""".toRegex() // 10px 或 1.5em ...
        private val sizeOrNormalRegex = """\d+(\.\d+)?(px|em|rem|%)|normal""".toRegex() // 10px 或 1.5em 或 normal ...
        /**
         * Catch-all for the family: any non-empty token. Empty tokens produced by consecutive
         * spaces match nothing and are dropped.
         */
        private val anyRegex = """.+""".toRegex()


        fun getDefault(): CssFont {
            return defaultFont
        }

        /**
         * Each token goes to the first branch whose regex matches the whole token, so branch order
         * decides ambiguous words: a bare normal always becomes style, and a later token of the
         * same kind overwrites an earlier one. Example: "italic bold 16px Arial" gives
         * style=italic, weight=bold, size=16px, family=Arial, while for "12px Times New Roman"
         * only the last word, Roman, is kept as family.
         */
        fun parse(font: String): CssFont {
            val segments = font.split(" ")
            var style: String? = null
            var variant: String? = null
            var weight: String? = null
            var stretch: String? = null
            var size: String? = null
            var lineHeight: String? = null
            var family: String? = null
            segments.forEach {
                when {
                    styleRegex.matches(it) -> {
                        style = it
                    }
                    variantRegex.matches(it) -> {
                        variant = it
                    }
                    weightRegex.matches(it) -> {
                        weight = it
                    }
                    stretchRegex.matches(it) -> {
                        stretch = it
                    }
                    sizeRegex.matches(it) -> {
                        size = it
                    }
                    sizeOrNormalRegex.matches(it) -> {
                        lineHeight = it
                    }
                    anyRegex.matches(it) -> {
                        family = it
                    }
                }
            }
            // Without both a size and a family the default font is returned, e.g. "bold 16px"
            // yields 10px sans-serif. The !! is needed because the vars are captured by the
            // forEach lambda, which rules out smart casts.
            return if (size == null || family == null) CssFont.getDefault()
            else CssFont(style, variant, weight, stretch, size!!, lineHeight, family!!)
        }
    }

    /**
     * Converts the size token to pixels: the leading number is pulled out and the rest is the
     * unit. px is used as-is, and every other unit (em, rem, %) is treated as sp and scaled by the
     * display metrics. Example: "16px" gives 16f, while "1.5em" gives 1.5 sp, so 3f at a scaled
     * density of 2. A NumberFormatException is logged and yields 0.
     */
    fun measureTextSize(context: Context): Float {
        /**
         * 获取 font 字段值里的 fontsize
         */
        return try {
            // If the size holds no number at all, 10 is assumed.
            val sizeNumber = """\d+(\.\d+)?""".toRegex().find(size)?.value ?: "10"
            val sizeValue = sizeNumber.toFloat()
            val unit = size.replace(sizeNumber, "")
            TypedValue.applyDimension(
                    when (unit) {
                        "px" -> TypedValue.COMPLEX_UNIT_PX
                        else -> TypedValue.COMPLEX_UNIT_SP
                    },
                    sizeValue, context.resources.displayMetrics
            )
        } catch (e: NumberFormatException) {
            FLog.d("FontDelegate", "getTextSize(0) size=$size")
            0f
        }
    }

    /**
     * Bundles the typeface and the pixel size into the form CanvasTextState.setFont accepts.
     */
    fun makeFont(context: Context): CanvasTextState.TypefaceFont {
        return CanvasTextState.TypefaceFont(
            getTypeface(context),
            measureTextSize(context)
        )
    }

    /**
     * Family names ending in .ttf or .otf are loaded from the assets fonts/ folder regardless of
     * style and weight. Otherwise the style (italic, normal or absent) is crossed with the weight
     * (digits, bold, normal or absent). A numeric weight wraps the italic or normal base typeface
     * in a second create call with weight.toInt(), and bold maps to the matching Typeface
     * constant. Any other combination, e.g. style oblique, falls through to Typeface.DEFAULT and
     * ignores the family.
     */
    fun getTypeface(context: Context): Typeface {
        return when {
            family.endsWith(".ttf") || family.endsWith(".otf") -> {
                Typeface.createFromAsset(context.assets, "fonts/$family")
            }
            style == "italic" && weight != null && weight.isDigitsOnly() -> {
                return withWeight(Typeface.create(family, Typeface.ITALIC), weight.toInt(), true)
            }
            style == "italic" && weight == "bold" -> {
                return Typeface.create(family, Typeface.BOLD_ITALIC)
            }
            style == "italic" && weight == "normal" -> {
                return Typeface.create(family, Typeface.ITALIC)
            }
            style == "italic" && weight == null -> {
                return Typeface.create(family, Typeface.ITALIC)
            }
            style == "normal" && weight != null && weight.isDigitsOnly() -> {
                return withWeight(Typeface.create(family, Typeface.NORMAL), weight.toInt(), false)
            }
            style == "normal" && weight == "bold" -> {
                return Typeface.create(family, Typeface.BOLD)
            }
            style == "normal" && weight == "normal" -> {
                return Typeface.create(family, Typeface.NORMAL)
            }
            style == "normal" && weight == null -> {
                return Typeface.create(family, Typeface.NORMAL)
            }
            style == null && weight != null && weight.isDigitsOnly() -> {
                return withWeight(Typeface.create(family, Typeface.NORMAL), weight.toInt(), false)
            }
            style == null && weight == "bold" -> {
                return Typeface.create(family, Typeface.BOLD)
            }
            style == null && weight == "normal" -> {
                return Typeface.create(family, Typeface.NORMAL)
            }
            style == null && weight == null -> {
                return Typeface.create(family, Typeface.NORMAL)
            }
            else -> {
                Typeface.DEFAULT
            }
        }
    }

    private fun withWeight(base: Typeface, weightValue: Int, italic: Boolean): Typeface {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(base, weightValue, italic)
        } else {
            base
        }
    }

    /**
     * Compares all seven fields, nullable ones included, so fonts parsed from the same string are
     * equal; hashCode below uses the same fields, treating null as 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CssFont) return false

        if (style != other.style) return false
        if (variant != other.variant) return false
        if (weight != other.weight) return false
        if (stretch != other.stretch) return false
        if (size != other.size) return false
        if (lineHeight != other.lineHeight) return false
        if (family != other.family) return false

        return true
    }

    override fun hashCode(): Int {
        var result = style?.hashCode() ?: 0
        result = 31 * result + (variant?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (stretch?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + (lineHeight?.hashCode() ?: 0)
        result = 31 * result + family.hashCode()
        return result
    }

    override fun toString(): String {
        return "FontDelegate(style=$style, variant=$variant, weight=$weight, stretch=$stretch, size=$size, lineHeight=$lineHeight, family=$family)"
    }

}
