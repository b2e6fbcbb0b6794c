/*
 * Binds one selectable goods attribute group: a title, an optional tip row that opens the tip
 * link, and a flexbox filled with one TextView per option. Tapping an option stores its value
 * under the group's key in selectedMap, which every group bound by this binder shares, and hands
 * the whole map to the listener. The tap itself changes no option's selected flag and does not
 * rebind the row.
 */
package cool.dingstock.box.ui.activity.store.goods.details.item

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.box.BoxGoodsAttributesEntity
import cool.dingstock.appbase.ext.dp
import cool.dingstock.appbase.ext.setGone
import cool.dingstock.appbase.router.DcUriRequest
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.R
import cool.dingstock.lib_base.util.Logger

/**
 *  Description:商品选择参数
 */
class BoxSelParameterItemBinder: DcBaseItemBinder<BoxGoodsAttributesEntity, SelParameterVH>() {

    /**
     * Maps attribute key to the last tapped option value; a later tap in the same group overwrites
     * the earlier choice.
     */
    val selectedMap = hashMapOf<String, String>()

    var selListener: ParameterSelListener? = null
        private set

    override fun convert(holder: SelParameterVH, data: BoxGoodsAttributesEntity) {
        holder.nameTv.text = data.title
        // The tip row is hidden when the tip is null or empty; tapping it does nothing when
        // tipLink is null.
        holder.hintLayer.setGone(TextUtils.isEmpty(data.tip))
        holder.hintLayer.setOnShakeProofClickListener {
            data.tipLink?.let { uri ->
                DcUriRequest(context, uri).start()
            }
        }
        holder.hintTv.text = data.tip
        // Clears the old chips first, since a recycled holder would otherwise keep another group's
        // options alongside the new ones.
        holder.historyLayout.removeAllViews()
        data.options.forEachIndexed { _, entity ->
            val tv = TextView(context)
            tv.text = entity.value
            // These flags drive the state-list text colour and background, so selected and
            // unavailable options look different.
            tv.isSelected = entity.selected
            tv.isEnabled = entity.available
            Logger.e("options,${entity.value},${entity.selected}")
            tv.paint.isFakeBoldText = entity.selected
            tv.setTextColor(
                ContextCompat.getColorStateList(context, R.color.box_sel_parameter_txt_color)
            )
            tv.setBackgroundResource(R.drawable.box_sel_parameter_item_bg)
            tv.setPadding(7.dp.toInt(), 7.dp.toInt(), 7.dp.toInt(), 7.dp.toInt())
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.marginEnd = 10.dp.toInt()
            params.bottomMargin = 10.dp.toInt()
            holder.historyLayout.addView(tv, params)
            tv.setOnShakeProofClickListener {
                // The listener receives this same map, not a copy, so it sees later selections
                // too.
                selectedMap[data.key] = entity.value
                selListener?.onParameterSelected(selectedMap)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelParameterVH {

        val view = LayoutInflater.from(context).inflate(
            R.layout.box_sel_parameter_item_layout,
            parent,
            false
        )
        return SelParameterVH(view)
    }

    fun setParameterSelListener(listener: ParameterSelListener?) {
        this.selListener = listener
    }

    interface ParameterSelListener {
        fun onParameterSelected(selMap: Map<String, String>)
    }

}
