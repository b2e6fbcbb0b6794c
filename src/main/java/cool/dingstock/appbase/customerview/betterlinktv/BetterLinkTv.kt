/*
 * Text view that makes the web addresses in its text tappable: each http(s) address found when the
 * text is set is drawn as a link and opens through the app's router. Other spans already in the
 * text are kept.
 */
package cool.dingstock.appbase.customerview.betterlinktv

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import cool.dingstock.appbase.entity.bean.circle.CircleLinkBean
import router.RouteBuilder
import java.util.regex.Pattern

class BetterLinkTv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Colour of the address links. */
    var linkColor: Int = Color.parseColor("#4D7CFE")

    override fun setText(text: CharSequence?, type: BufferType?) {
        val urls = if (text.isNullOrEmpty()) emptyList() else findUrls(text)
        if (urls.isEmpty()) {
            super.setText(text, type)
            return
        }
        val sb = SpannableStringBuilder(text)
        for (location in urls) {
            sb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouteBuilder(widget.context, location.url).start()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }
            }, location.start, location.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (movementMethod !is LinkMovementMethod) movementMethod = LinkMovementMethod.getInstance()
        super.setText(sb, BufferType.SPANNABLE)
    }

    /**
     * Makes the titles of links (e.g. a post's topic or product links) in the current text tappable,
     * searching from offset on; each opens its link through the app's router.
     */
    fun setBetterLink(offset: Int, links: List<CircleLinkBean>) {
        val current = text ?: return
        if (links.isEmpty()) return
        val sb = SpannableStringBuilder(current)
        for (bean in links) {
            val title = bean.title
            val url = bean.linkUrl ?: bean.link
            if (title.isNullOrEmpty() || url.isNullOrEmpty()) continue
            val start = sb.indexOf(title, offset.coerceAtLeast(0))
            if (start < 0) continue
            sb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouteBuilder(widget.context, url).start()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }
            }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (movementMethod !is LinkMovementMethod) movementMethod = LinkMovementMethod.getInstance()
        super.setText(sb, BufferType.SPANNABLE)
    }

    companion object {
        private val URL = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]*[\\w\\-~/#@$&*+=%]")

        /** Where the web addresses are in the text. */
        @JvmStatic
        fun findUrls(text: CharSequence): List<UrlLocation> {
            val list = ArrayList<UrlLocation>()
            val m = URL.matcher(text)
            while (m.find()) list.add(UrlLocation(m.group(), m.start(), m.end()))
            return list
        }
    }
}
