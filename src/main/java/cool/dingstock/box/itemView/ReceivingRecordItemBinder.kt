/*
 * Binds a claim record row and forwards taps to a ClickListener set by the host. Tapping the copy
 * icon or the order number reports the record id through onCopyClick; tapping the state button
 * reports the whole entity through onItemClick. Each handler reads the listener at tap time, so
 * one set or cleared after binding still takes effect.
 */
package cool.dingstock.box.itemView

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.box.ReceiveRecordEntity
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.databinding.ReceivingRecordItemBinding

/**
 * desc : 领取记录列表
 */
class ReceivingRecordItemBinder : BaseViewBindingItemBinder<ReceiveRecordEntity, ReceivingRecordItemBinding>() {

    /**
     * Nullable; while null, all three tap targets do nothing.
     */
    private var itemClickListener: ClickListener? = null
    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int)
            = ReceivingRecordItemBinding.inflate(LayoutInflater.from(context), parent, false)

    fun setClickListener(itemClickListener: ClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun getClickListener() = itemClickListener

    override fun onConvert(vb: ReceivingRecordItemBinding, data: ReceiveRecordEntity) {
        vb.tvOrderNumber.text = "单号: " + data.id

        vb.ivCopy.setOnShakeProofClickListener {
            getClickListener()?.onCopyClick(data.id)
        }

       vb.tvOrderNumber.setOnShakeProofClickListener {
           getClickListener()?.onCopyClick(data.id)
       }

        vb.ivGood.load(data.icon)
        vb.tvName.text = data.name
        // Joins property and count, e.g. property "42" and count 1 give "42 | 数量:1".
        vb.tvMsg.text = data.property + " | 数量:" + data.count
        vb.tvDate.text = data.date
        vb.tvButton.text = data.stateName

        vb.tvButton.setOnShakeProofClickListener {
            getClickListener()?.onItemClick(data)
        }
    }

    interface ClickListener {
        /**
         * 按钮状态文字点击
         */
        fun onItemClick(entity: ReceiveRecordEntity)

        /**
         * Receives the record id, from either the copy icon or the order number text.
         */
        fun onCopyClick(number: String)
    }



}
