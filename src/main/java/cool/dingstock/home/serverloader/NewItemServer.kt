/*
 * Registers under new_sale_item, so callers reach the new-sale list pieces through
 * INewSaleItemServer. createReloadDelegation wraps a given adapter in a NewSaleReload. getNewSale
 * returns a NewSaleItem binder set up from its arguments.
 */
package cool.dingstock.home.serverloader

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sankuai.waimai.router.annotation.RouterService

import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.delegation.HolderReloadDelegation
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dalrora.appbase.serviceloader.INewSaleItemServer
import cool.dingstock.home.adapter.item.NewSaleItem
import cool.dingstock.home.helper.NewSaleReload

@RouterService(interfaces = [INewSaleItemServer::class], key = ["new_sale_item"])
class NewItemServer : INewSaleItemServer {
    override fun createReloadDelegation(adapter: DcBaseBinderAdapter): HolderReloadDelegation {
        return NewSaleReload(adapter)
    }

    override fun <T, VH : BaseViewHolder> getNewSale(
        needLimit: Boolean, postListener: (() -> Unit)?
    ): DcBaseItemBinder<T, VH> {
        // The cast is unchecked because T and VH are erased, so a caller's types must match what
        // NewSaleItem binds, or it fails only at bind time.
        return NewSaleItem().apply {
            // needLimit false also marks the binder as shown in Detail; the listener is passed on
            // even when null.
            setNeedLimit(needLimit); if (!needLimit) setShowWhere(PostItemShowWhere.Detail);setPostListener(postListener)
        } as DcBaseItemBinder<T, VH>
    }
}
