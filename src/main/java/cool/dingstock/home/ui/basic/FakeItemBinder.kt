/*
 * Renders a circle post row with only avatar, nickname and text. onCreateViewBinding inflates the
 * row without attaching it. convert loads the avatar, sets the nickname and passes the post to
 * renderContent. renderContent shows the text capped at six lines and applies its link list.
 */
package cool.dingstock.home.ui.basic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

import cool.dingstock.appbase.R
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.ext.dp
import cool.dingstock.appbase.util.TextViewLinesUtil
import cool.dingstock.home.databinding.LayoutItemFakeDynamicBinding
import cool.dingstock.lib_base.util.SizeUtils

import androidx.core.content.ContextCompat

class FakeItemBinder : QuickViewBindingItemBinder<CircleDynamicBean, LayoutItemFakeDynamicBinding>() {


    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup, viewType: Int
    ): LayoutItemFakeDynamicBinding {
        return LayoutItemFakeDynamicBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderVBHolder<LayoutItemFakeDynamicBinding>,
        data: CircleDynamicBean
    ) {

        // A missing user or avatar URL loads an empty string, so the default avatar placeholder or
        // error drawable shows. Skipping the memory cache means each bind loads again instead of
        // reusing an in-memory copy.
        Glide.with(context)
            .load(data.user?.avatarUrl ?: "")
            .placeholder(ContextCompat.getDrawable(context,R.drawable.default_avatar))
            .error(ContextCompat.getDrawable(context,R.drawable.default_avatar))
            .skipMemoryCache(true)
            .into(holder.viewBinding.avatar)

        // A null user sets null text, which TextView shows as empty.
        holder.viewBinding.nickname.text = data.user?.nickName

        renderContent(holder.viewBinding, data)
    }

    private fun renderContent(viewBinding: LayoutItemFakeDynamicBinding, item: CircleDynamicBean) {
        val content = item.content
        val maxLines = 6
        viewBinding.content.run {
            visibility = View.VISIBLE
            text = content

            // maxLines is lifted before getTextViewLines runs with the screen width minus 27dp,
            // then set back to 6. Each bind therefore starts from an uncapped view, even on a
            // recycled row.
            this.maxLines = Int.MAX_VALUE
            TextViewLinesUtil.getTextViewLines(this, (SizeUtils.getScreenWidth() - dp(27)).toInt())
            this.maxLines = maxLines
            // A null contentLink becomes an empty list, so setBetterLink always receives a list.
            setBetterLink(0, item.contentLink ?: ArrayList())
        }
    }

}
