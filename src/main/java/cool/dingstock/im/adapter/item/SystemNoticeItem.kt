/*
 * Fills a system notice row by copying the notice's title, body and time strings into the three
 * text views of an inflated binding.
 */
package cool.dingstock.im.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup

import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.im.SystemNoticeBean
import cool.dingstock.im.databinding.ItemSystemNoticeBinding

class SystemNoticeItem : BaseViewBindingItemBinder<SystemNoticeBean, ItemSystemNoticeBinding>() {

    override fun onConvert(vb: ItemSystemNoticeBinding, data: SystemNoticeBean) {
        vb.title.text = data.title
        vb.body.text = data.body
        vb.time.text = data.time
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemSystemNoticeBinding {
        // attachToRoot is false because the list adds the row to the parent itself.
        return ItemSystemNoticeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    }

}
