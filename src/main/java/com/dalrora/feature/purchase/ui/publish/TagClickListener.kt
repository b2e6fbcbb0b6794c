/*
 * Forwards a tag click to PurchasePublishActivity.onFlexboxItemClick. It passes the tag's state as
 * captured at construction and the clicked view. selectedRef is a mutable holder the handler can
 * read or replace.
 */
package com.dalrora.feature.purchase.ui.publish

import android.view.View
import com.google.android.flexbox.FlexboxLayout
import cool.dalrora.appbase.entity.bean.purchase.SelectedInfo
import kotlin.jvm.internal.Ref

class TagClickListener(val selected: Boolean, val selectedRef: Ref.ObjectRef<*>, val info: SelectedInfo, val position: Int, val activity: PurchasePublishActivity, val tagName: String, val flexLayout: FlexboxLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        flexLayout.getChildAt(position)?.performClick()
    }
}
