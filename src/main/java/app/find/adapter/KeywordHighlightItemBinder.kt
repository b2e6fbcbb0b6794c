/*
 * Binds a goods item into a row with a rounded image, a title and the sku code, or "-" when the
 * code is null or empty. When keyword is non-empty, every case-insensitive occurrence of it in the
 * title is colored. keyword is mutable, so changing it affects rows bound afterwards.
 */
package app.find.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CenterInside
import cool.dingstock.appbase.SpanUtils
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.circle.GoodsBean
import cool.dingstock.appbase.ext.loadRoundedTransformed
import cool.dingstock.find.databinding.ItemGoodsBinding
import java.util.regex.Pattern

class KeywordHighlightItemBinder(var keyword: String) :
        BaseViewBindingItemBinder<GoodsBean, ItemGoodsBinding>() {
    override fun bindBinding(vb: ItemGoodsBinding, data: GoodsBean) {
        vb.goodsIv.loadRoundedTransformed(
                data.imageUrl,
                4f,
                transformation = CenterInside()
        )
        //高亮
        if (keyword.isNotEmpty()) {
            // A null name clears the title text here.
            data.name?.let { highlightKeyword(it, vb.goodsTitleTv) } ?: run { vb.goodsTitleTv.text = null }
        } else {
            vb.goodsTitleTv.text = data.name
        }

        //货号
        vb.goodsCodeTv.text = if (data.sku.isNullOrEmpty()) "-" else data.sku
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemGoodsBinding {
        return ItemGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    }

    fun highlightKeyword(text: String, tv: TextView) {
        // Pattern.quote makes the keyword match literally and (?i) ignores case, so keyword "ab"
        // matches both "AB" and "aB".
        val patten: Pattern = Pattern.compile("(?i)${Pattern.quote(keyword)}")
        val matcher = patten.matcher(text)
        var rest = text
        val highlightText = ArrayList<String>()
        while (matcher.find()) {
            try {
                highlightText.add(matcher.group())
            } catch (e: Exception) {
                continue
            }
        }
        if (highlightText.size > 0) {
            val ssb = SpanUtils.with(tv)
            for (key in highlightText) {
                // Each match is found again in the not-yet-consumed rest of text. For text "xAbyab"
                // and matches "Ab", "ab": pos 1 appends "x" and highlights "Ab", leaving "yab";
                // pos 1 again appends "y" and highlights "ab", leaving "".
                var pos = rest.indexOf(key)
                ssb.append(rest.substring(0 until pos))
                rest = rest.substring(pos + key.length)
                ssb.append(key).setForegroundColor(Color.parseColor("#438FFF"))
            }
            // Text after the last match is appended uncolored.
            if (rest.isNotEmpty())
                ssb.append(rest)
            ssb.create()
            // Returning here skips the plain assignment below, so styled output goes only through
            // ssb, which was created with tv.
            return
        }
        // Reached only when nothing matched, so rest is still the unchanged input.
        tv.text = rest
    }
}
