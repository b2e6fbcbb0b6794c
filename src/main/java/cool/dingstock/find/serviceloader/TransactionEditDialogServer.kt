/*
 * Exposes the transaction edit dialog as a router service that opens TransactionEditDialogFragment
 * for one GoodsBean.
 */
package cool.dingstock.find.serviceloader

import androidx.fragment.app.FragmentManager
import com.sankuai.waimai.router.annotation.RouterService
import cool.dingstock.appbase.entity.bean.circle.GoodsBean
import cool.dalrora.appbase.serviceloader.ITransactionEditDialogServer
import cool.dingstock.find.ui.talk.publish.dynamic.TransactionEditDialogFragment

/**
 * Registered under key "transactionEditDialog" as a singleton, so callers reach it through
 * ITransactionEditDialogServer.
 */
@RouterService(interfaces = [ITransactionEditDialogServer::class], key = ["transactionEditDialog"], singleton = true)
class TransactionEditDialogServer : ITransactionEditDialogServer {
    override fun showTransactionEditDialog(fragmentManager: FragmentManager, goods: GoodsBean) {
        TransactionEditDialogFragment.show2(fragmentManager, goods)
    }
}
