/*
 * Shows the transaction edit dialog for a single GoodsBean on the supplied FragmentManager.
 */
package cool.dalrora.appbase.serviceloader

import androidx.fragment.app.FragmentManager
import cool.dingstock.appbase.entity.bean.circle.GoodsBean

interface ITransactionEditDialogServer {
    fun showTransactionEditDialog(fragmentManager: FragmentManager, goods: GoodsBean)
}
