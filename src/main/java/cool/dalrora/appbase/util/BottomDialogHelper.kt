/*
 * Extension functions on FragmentManager that fetch a dialog service from the Router by interface
 * and string key, then ask it to show the auth, goods-selection or transaction-edit dialog on this
 * manager. If getService returns null for a key, the safe call skips the show and the function
 * does nothing.
 */
package cool.dalrora.appbase.util

import androidx.fragment.app.FragmentManager

import com.sankuai.waimai.router.Router

import cool.dingstock.appbase.entity.bean.circle.GoodsBean
import cool.dalrora.appbase.serviceloader.IAuthDialogServer
import cool.dalrora.appbase.serviceloader.ISelectGoodsDialogServer
import cool.dalrora.appbase.serviceloader.ITransactionEditDialogServer

fun FragmentManager.showAuthDialog(
    seriesId: String? = null,
    seriesName: String? = null,
    seriesScore: Float = 0.0f,
    id: String? = null
) {
    // The defaults let callers open the dialog with no series data; seriesScore falls back to 0.0f
    // rather than null.
    Router.getService(IAuthDialogServer::class.java, "authDialog")?.showAuthDialog(
        this, seriesId, seriesName, seriesScore, id
    )
}

fun FragmentManager.showSelectGoodsDialog(
    showNoGoods: Boolean,
    seriesId: String?,
    seriesName: String?,
    onSelectGoods: (GoodsBean) -> Unit
) {
    // The selection callback is passed through unchanged; this function never invokes it itself.
    Router.getService(
        ISelectGoodsDialogServer::class.java,
        "selectGoodsDialog"
    )?.showSelectGoodsDialog(this, showNoGoods, seriesId, seriesName, onSelectGoods)
}

fun FragmentManager.showTransactionEditDialog(goods: GoodsBean) {
    Router.getService(
        ITransactionEditDialogServer::class.java,
        "transactionEditDialog"
    )?.showTransactionEditDialog(this, goods)
}
