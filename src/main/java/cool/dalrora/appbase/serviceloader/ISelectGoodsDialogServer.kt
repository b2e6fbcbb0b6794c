/*
 * Shows a goods-selection dialog on the given FragmentManager and delivers each picked GoodsBean
 * through the callback.
 */
package cool.dalrora.appbase.serviceloader

import androidx.fragment.app.FragmentManager
import cool.dingstock.appbase.entity.bean.circle.GoodsBean

interface ISelectGoodsDialogServer {
    fun showSelectGoodsDialog(fragmentManager: FragmentManager, multi: Boolean, title:String?, submitText: String?, callback: (GoodsBean) -> Unit)
}
