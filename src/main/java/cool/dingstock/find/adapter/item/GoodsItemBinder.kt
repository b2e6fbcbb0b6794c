/*
 * Binds a GoodsBean into a goods row, showing a rounded image, the name and the sku, and tinting
 * every case-insensitive occurrence of the current keyword in the name. The keyword is a mutable
 * property, so rows bound after it changes pick up the new highlight.
 */
package cool.dingstock.find.adapter.item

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

class GoodsItemBinder(var keyword: String) : BaseViewBindingItemBinder<GoodsBean, ItemGoodsBinding>() {

    private fun highlightKeyword(text: String, textView: TextView) {
        // Pattern.quote makes the keyword match literally, so characters such as "+" or "." are
        // not treated as regex syntax, and (?i) ignores case.
        val pattern = Pattern.compile("(?i)${Pattern.quote(keyword)}")
        val matcher = pattern.matcher(text)

        // 高亮的字符串
        val hilightList = mutableListOf<String>()
        // Collects the actual matched text, keeping its original case, in the order the matches
        // appear.
        while (matcher.find()) {
            try {
                hilightList.add(matcher.group())
            } catch (e: Exception) {
            }
        }

        if (hilightList.size > 0) {
            // 有匹配到关键字
            var tempText = text
            val spanUtils = SpanUtils.with(textView)

            // Each match is searched for in the text left after the previous match, so repeats
            // line up; for "Nike Air nike" with keyword "nike", pass one appends "" then "Nike",
            // pass two appends " Air " then "nike".
            hilightList.forEach {
                val startIndex = tempText.indexOf(it)
                val content = tempText.substring(0 until startIndex)
                tempText = tempText.substring(startIndex + it.length)

                spanUtils
                        .append(content)
                        .append(it)
                        .setForegroundColor(Color.parseColor("#438FFF"))
            }

            // Appends any text after the last match untinted.
            if (tempText.isNotEmpty()) {
                spanUtils.append(tempText)
            }

            spanUtils.create()

        } else {
            // 没有匹配到关键字
            textView.text = text
        }
    }

    override fun onConvert(vb: ItemGoodsBinding, data: GoodsBean) {
            vb.goodsIv.loadRoundedTransformed(data.imageUrl, radius = 4f, transformation = CenterInside())

        // An empty keyword skips highlighting and shows the name as is; with a keyword, a null
        // name clears the title.
        if (keyword.isNotEmpty()) {
            data.name?.let {
                highlightKeyword(it, vb.goodsTitleTv)
            } ?: run { vb.goodsTitleTv.text = null }
        } else {
            vb.goodsTitleTv.text = data.name
        }

        // A null or empty sku shows as "-".
        vb.goodsCodeTv.text = data.sku.let {
            if (it.isNullOrEmpty()) "-" else it
        }
    }

    override fun provideViewBinding(parent: ViewGroup, viewType: Int): ItemGoodsBinding {
        return ItemGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
