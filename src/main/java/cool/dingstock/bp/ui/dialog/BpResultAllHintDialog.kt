/*
 * Shows a two-column grid of six fixed result hints in a bottom sheet; tapping one closes this
 * sheet and opens BpResultHintDetailsDialog with that item. The adapter draws HintItem entries
 * through one lazily created binder. An item decoration adds bottom spacing to every row but the
 * last. The never-show button stores a true bpResultHintTag flag in DcConfigStore before closing.
 */
package cool.dingstock.bp.ui.dialog

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.BaseBottomFullViewBindingFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.BpResultHintDialogLayoutBinding
import cool.dingstock.bp.ui.item.BpResultHintItemBinder
import cool.dingstock.bp.ui.item.HintItem
import app.storage.DcConfigStore

class BpResultAllHintDialog: BaseBottomFullViewBindingFragment<BpResultHintDialogLayoutBinding>() {
    val adapter by lazy {
        DcBaseBinderAdapter(arrayListOf())
    }

    val itemBinder by lazy {
        BpResultHintItemBinder()
    }

    override fun initDataEvent() {


        // This writes bpResultHintTag as true and then closes, whereas the confirm button below
        // closes without writing anything.
        viewBinding.neverHintTv.setOnShakeProofClickListener {
            DcConfigStore.getInstance().putBoolean("bpResultHintTag", true)
            dismiss()
        }

        viewBinding.confirmButton.setOnShakeProofClickListener {
            dismiss()
        }

        adapter.addItemBinder(HintItem::class.java,itemBinder,null)

        // The lambda's adapter parameter shadows the property, and the tapped entry is checked to
        // be a HintItem before it is used.
        itemBinder.setOnItemClick { adapter, _, position ->
            val item = adapter.data[position]
            if(item is HintItem) {
                // This sheet is dismissed first, and then the details sheet is shown on the
                // activity's fragment manager, so nothing opens when there is no activity.
                dismiss()
                val fragment = BpResultHintDetailsDialog()
                fragment.hintItem = item
                activity?.supportFragmentManager?.also {
                    fragment.show(it, "BpResultHintDetailsDialog")
                }
            }
        }
        viewBinding.rv.adapter = adapter

        viewBinding.rv.layoutManager = GridLayoutManager(context, 2)


        viewBinding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {


                // Turns the adapter position into a 1-based row of two items: positions 0 and 1
                // give row 1, and positions 4 and 5 give row 3.
                val itemPosition = (parent.getChildAdapterPosition(view) + 1+1) /2     //得到View所在的行
                // Gives the last row's index counted from zero. Six items give (6-1)/2 = 2, so
                // rows 1 and 2 pass the test below and get 27 through pxToDp as bottom spacing,
                // while row 3 gets 0.
                val column = (adapter.data.size - 1)/2
                if (itemPosition < column+1) {
                    super.getItemOffsets(outRect, view, parent, state);
                    //底部添加间距
                    outRect.bottom = 27.pxToDp().toInt()
                }else{
                    super.getItemOffsets(outRect, view, parent, state);


                    outRect.bottom =0

                }
            }
        })


        adapter.setList(
            arrayListOf(
                HintItem(R.drawable.bp_result_qfyj, "前方拥挤", "跳转时间慢了哦！", "下次延迟调整快100ms试试"),
                HintItem(R.drawable.bp_result_xtfm, "系统繁忙", "和你一样时间冲的人太多呢！", "距离成功已经很接近啦，跳转时间再快50ms试试！"),
                HintItem(R.drawable.bp_result_gmsl, "购买数量超过限购数", "提交订单过程中商品已被抢完", "跳转时间可再快50ms，下次抢购几率大"),
                HintItem(
                    R.drawable.bp_result_tysj,
                    "同一时间下单太多",
                    "抢购遇到大部队了，多次出现可能被淘宝记录！",
                    "重新下载安装淘宝，手动抢几次大货量商品刷新记录"
                ),
                HintItem(R.drawable.bp_result_hdhb, "活动火爆，后续关注", "收货信息有极大可能被淘宝风控", "卸载重新安装淘宝或更改收货信息，将减小被盾的几率。"),
                HintItem(R.drawable.bp_result_spbn, "商品不能购买", "跑太快了啦！", "请不要提前于活动开抢时间哦"),
            )
        )
    }
}
