/*
 * Binds String items to the box_item_fake layout. onCreateViewHolder inflates the layout into a
 * FakeViewHolder, and convert leaves the view untouched whatever the string holds.
 */
package cool.dingstock.box.ui.fragment.home.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder

import cool.dingstock.box.R

class FakeBinder() : BaseItemBinder<String, FakeViewHolder>() {
    override fun convert(holder: FakeViewHolder, data: String) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FakeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.box_item_fake, parent, false)
        return FakeViewHolder(view)
    }
}
