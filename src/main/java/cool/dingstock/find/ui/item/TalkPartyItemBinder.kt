/*
 * Binds a PartyEntity into a list row that shows its icon with rounded corners, its title and its
 * description. Tapping the row records an analytics event with the title and routes to the
 * party-detail page with the entity's id.
 */
package cool.dingstock.find.ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.entity.bean.topic.party.PartyEntity
import cool.dingstock.appbase.ext.loadShapeCorners
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dalrora.find.databinding.TalkPartyItemLayoutBinding

import router.RouteBuilder

import analytics.AnalyticsTracker

class TalkPartyItemBinder : BaseViewBindingItemBinder<PartyEntity, TalkPartyItemLayoutBinding>() {
    override fun onConvert(vb: TalkPartyItemLayoutBinding, data: PartyEntity) {
        vb.avatar.loadShapeCorners(data.icon)
        vb.descText.text = data.desc
        vb.nameText.text = data.title

        vb.root.setOnShakeProofClickListener {
            AnalyticsTracker.track("Topic_click_Activity", "name", data.title)
            // A missing id is sent as an empty string rather than left out, so the route always
            // carries the parameter.
            RouteBuilder(context, CircleConstant.Uri.FIND_PARTY_DETAIL)
                    .addParam("id", data.id ?: "")
                    .navigate()
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): TalkPartyItemLayoutBinding {
        return TalkPartyItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
