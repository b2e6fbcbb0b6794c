/*
 * Binds a ProbEntity into a level row showing its probability and level text on a background
 * coloured from the entity.
 */
package cool.dingstock.box.itemView

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.box.ProbEntity
import cool.dingstock.box.databinding.BoxItemDetailTypeGoodBinding

class BoxLevelItemBinder : BaseViewBindingItemBinder<ProbEntity, BoxItemDetailTypeGoodBinding>() {

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): BoxItemDetailTypeGoodBinding {
        return BoxItemDetailTypeGoodBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onBindView(vb: BoxItemDetailTypeGoodBinding, data: ProbEntity) {
        vb.tvProb.text = data.prob
        vb.tvTitle.text = data.level
        try {
            // A null color uses the fixed blue. A string that Color.parseColor cannot parse
            // throws, and the catch below applies the same blue.
            vb.ivBg.setBackgroundColor(Color.parseColor(data.color ?: "#438FFF"))
        } catch (e: Exception) {
            vb.ivBg.setBackgroundColor(Color.parseColor("#438FFF"))
        }
    }
}
