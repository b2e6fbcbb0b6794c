/*
 * Binds ranked user entries into item views. Each view shows the user's avatar and a capped
 * owned-count label, and a click opens the user's dynamic page.
 */
package cool.dingstock.shoes.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.constant.MineConstant
import cool.dingstock.appbase.entity.bean.shoes.SeriesRankUserEntity
import cool.dingstock.appbase.ext.loadAvatar
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.shoes.databinding.SeriesDetailsTidePlayerLayoutBinding
import router.RouteBuilder

class TidePlayerItemBinder(context: Context)
    : BaseViewBindingItemBinder<SeriesRankUserEntity, SeriesDetailsTidePlayerLayoutBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): SeriesDetailsTidePlayerLayoutBinding {
        return SeriesDetailsTidePlayerLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onConvert(vb: SeriesDetailsTidePlayerLayoutBinding, data: SeriesRankUserEntity) {
        vb.icon.loadAvatar(data.avatarUrl)

        // A null collect count is shown as 0.
        val count = data.collectCount ?: 0
        // Counts above 99 are capped in the label, so 150 shows 99+ while 99 shows 99. The text
        // sits on two lines.
        if (count > 99) {
            vb.text.text = "拥有\n99+款"
        } else {
            vb.text.text = "拥有\n${count}款"
        }

        // The route passes the user id, or an empty id when it is null, plus the series page
        // marker.
        vb.rootView.setOnShakeProofClickListener {
            RouteBuilder(context, MineConstant.Uri.DYNAMIC)
                .withParam("id", data.id ?: "")
                .withParam("user_dynamic_page", "series")
                .start()
        }
    }
}
