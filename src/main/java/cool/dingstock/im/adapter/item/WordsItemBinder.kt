/*
 * Shows one quick reply entry as text and renders it enabled or disabled from its enable flag.
 */
package cool.dingstock.im.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup

import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dalrora.appbase.entity.bean.config.FastReplay
import cool.dingstock.im.databinding.ItemWordsBinding

class WordsItemBinder : BaseViewBindingItemBinder<FastReplay, ItemWordsBinding>() {
    override fun onConvert(vb: ItemWordsBinding, data: FastReplay) {
        vb.text.text = data.value
        // Both the row and its text take the flag, so a disabled entry looks disabled on each
        // view.
        vb.root.isEnabled = data.enable
        vb.text.isEnabled = data.enable
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemWordsBinding {
        return ItemWordsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
