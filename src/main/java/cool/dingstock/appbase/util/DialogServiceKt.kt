/*
 * Extension functions on FragmentManager that look up a dialog implementation by interface and key
 * through ServiceRouter and hand it the FragmentManager plus the caller's arguments. When no
 * service is registered for a key, the safe call skips the dialog without any error or callback.
 */
package cool.dingstock.appbase.util

import androidx.fragment.app.FragmentManager
import cool.dingstock.appbase.entity.bean.circle.GoodsBean
import cool.dalrora.appbase.serviceloader.IAuthDialogServer
import cool.dalrora.appbase.serviceloader.ISelectGoodsDialogServer
import cool.dalrora.appbase.serviceloader.ITransactionEditDialogServer
import router.ServiceRouter

fun FragmentManager.showAuthDialog(
    title: String? = null,
    subtitle: String? = null,
    ratio: Float = 0f,
    source: String? = null
) {
    ServiceRouter.getService(
        IAuthDialogServer::class.java,
        "authDialog"
    )?.showAuthDialog(this, title, subtitle, ratio, source)
}

/**
 * multiple, title and subtitle are forwarded untouched; onSelectGoods is called by the dialog with
 * each chosen GoodsBean.
 */
fun FragmentManager.showSelectGoodsDialog(
    multiple: Boolean,
    title: String?,
    subtitle: String?,
    onSelectGoods: (GoodsBean) -> Unit,
) {
    ServiceRouter.getService(
        ISelectGoodsDialogServer::class.java,
        "selectGoodsDialog"
    )?.showSelectGoodsDialog(this, multiple, title, subtitle, onSelectGoods)
}

fun FragmentManager.showTransactionEditDialog(
    goods: GoodsBean
) {
    ServiceRouter.getService(
        ITransactionEditDialogServer::class.java,
        "transactionEditDialog"
    )?.showTransactionEditDialog(this, goods)
}
