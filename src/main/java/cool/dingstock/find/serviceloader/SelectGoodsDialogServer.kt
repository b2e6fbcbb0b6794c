/*
 * Exposes the goods selection dialog as a router service, forwarding the caller's fragment
 * manager, flags, series data and selection callback to SelectGoodsDialogFragment.show.
 */
package cool.dingstock.find.serviceloader

import androidx.fragment.app.FragmentManager
import com.sankuai.waimai.router.annotation.RouterService
import cool.dingstock.appbase.entity.bean.circle.GoodsBean
import cool.dalrora.appbase.serviceloader.ISelectGoodsDialogServer
import cool.dingstock.find.ui.talk.publish.goods.SelectGoodsDialogFragment

/**
 * Registered under key "selectGoodsDialog" as a singleton, so callers get one shared instance
 * through ISelectGoodsDialogServer.
 */
@RouterService(interfaces = [ISelectGoodsDialogServer::class], key = ["selectGoodsDialog"], singleton = true)
class SelectGoodsDialogServer : ISelectGoodsDialogServer {
    override fun showSelectGoodsDialog(
        fragmentManager: FragmentManager,
        showNoGoods: Boolean,
        seriesId: String?,
        seriesName: String?,
        onSelectGoods: (GoodsBean) -> Unit
    ) {
        // The picked GoodsBean reaches the caller only through onSelectGoods.
        SelectGoodsDialogFragment.show(
            fragmentManager,
            showNoGoods,
            seriesId,
            seriesName,
            onSelectGoods
        )
    }
}
