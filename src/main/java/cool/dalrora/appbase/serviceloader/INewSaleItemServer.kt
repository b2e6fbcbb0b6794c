/*
 * Supplies list-adapter parts for new-sale entries: an item binder and a reload delegation tied to
 * a given adapter.
 */
package cool.dalrora.appbase.serviceloader

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.delegation.HolderReloadDelegation
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder

interface INewSaleItemServer {
    /**
     * 获取新售时间binder
     */
    fun <T, VH: BaseViewHolder> getNewSale(newLine: Boolean, onClick: (() -> Unit)? = null): DcBaseItemBinder<T, VH>

    /**
     * 获取热更新代理
     */
    fun createReloadDelegation(mAdapter: DcBaseBinderAdapter): HolderReloadDelegation
}
