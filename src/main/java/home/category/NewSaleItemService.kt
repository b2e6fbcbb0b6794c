/*
 * Router service that hands out the new-sale list item binder and its reload delegation, so other
 * modules can show new-sale posts through INewSaleItemServer.
 */
package home.category

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sankuai.waimai.router.annotation.RouterService
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.delegation.HolderReloadDelegation
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dalrora.appbase.serviceloader.INewSaleItemServer
import cool.dingstock.home.adapter.item.NewSaleItem
import cool.dingstock.home.helper.NewSaleReload

@RouterService(key = ["new_sale_item"], interfaces = [INewSaleItemServer::class])
class NewSaleItemService : INewSaleItemServer {
    override fun createReloadDelegation(adapter: DcBaseBinderAdapter): HolderReloadDelegation {
        return NewSaleReload(adapter)
    }

    /**
     * T and VH come from the caller, and erasure leaves the closing cast unchecked, so a type
     * mismatch shows up only where the binder is used.
     */
    override fun <T, VH : BaseViewHolder> getNewSale(
        isCompactModel: Boolean,
        postDeleteCallback: (() -> Unit)?
    ): DcBaseItemBinder<T, VH> {
        // Non-compact items are set to Detail, and compact ones keep NewSaleItem's initial
        // show-where value. The delete callback is set even when it is null.
        return NewSaleItem().also {
            it.setCompactMode(isCompactModel)
            if (!isCompactModel) {
                it.setShowWhere(PostItemShowWhere.Detail)
            }
            it.setDeletePostCallback(postDeleteCallback)
        } as DcBaseItemBinder<T, VH>
    }
}
