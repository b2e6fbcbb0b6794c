/*
 * The rows of a product's raffle list, as the raffle detail and the heavy-release pages show it:
 * a region's name above its raffles, and a raffle row with its shop, time and way, the join toggle
 * with its count, share and (for a raffle with SMS fields) the SMS edit. A tap on the row opens the
 * raffle's link.
 */
package cool.dingstock.calendar.sneaker.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.calendar.R
import cool.dingstock.calendar.databinding.CalendarItemRaffleGroupBinding
import cool.dingstock.lib_base.callback.ApiCallback
import cool.dingstock.lib_base.entity.bean.home.HomeRaffle
import cool.dingstock.lib_base.entity.bean.home.HomeRegion
import cool.dingstock.lib_base.net.RequestManager
import cool.dingstock.uicommon.databinding.HomeItemRegionDetailStyleProductBinding
import router.RouteBuilder

/** The region a group of raffles belongs to. */
class RaffleRegionBinder : BaseViewBindingItemBinder<HomeRegion, CalendarItemRaffleGroupBinding>() {
    override fun provideViewBinding(parent: ViewGroup, viewType: Int): CalendarItemRaffleGroupBinding =
        CalendarItemRaffleGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindView(vb: CalendarItemRaffleGroupBinding, data: HomeRegion) {
        // Only the region's name is drawn, as a header above that region's raffle rows.
        vb.textView.text = data.name
    }
}

/** One raffle; onShare and onSms get the raffle of the tapped row. */
class RaffleRowBinder(
    private val onShare: (HomeRaffle) -> Unit,
    private val onSms: (HomeRaffle) -> Unit,
) : BaseViewBindingItemBinder<HomeRaffle, HomeItemRegionDetailStyleProductBinding>() {

    override fun provideViewBinding(parent: ViewGroup, viewType: Int): HomeItemRegionDetailStyleProductBinding =
        HomeItemRegionDetailStyleProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindView(vb: HomeItemRegionDetailStyleProductBinding, data: HomeRaffle) {
        val brand = data.brand
        // An empty brand image sets the placeholder explicitly, which also replaces an image left
        // from this row's previous raffle.
        if (brand?.imageUrl.isNullOrEmpty()) {
            vb.homeItemRegionDetailIv.setImageResource(R.drawable.calendar_placeholder)
        } else {
            vb.homeItemRegionDetailIv.loadImage(brand?.imageUrl)
        }
        vb.homeItemRegionDetailNameTxt.text = brand?.name ?: ""
        vb.homeItemRegionDetailTimeTxt.text = data.releaseDateString
        vb.homeItemRegionDetailMethodTxt.text = data.method
        bindJoined(vb, data)
        // Listeners are set again at each bind, so they capture this row's binding and raffle.
        vb.homeItemRegionDetailJoinedTxt.setOnClickListener { join(vb, data) }
        vb.homeItemRegionDetailShareIcon.setOnClickListener { onShare(data) }
        val sections = data.sms?.sections
        // The SMS block is shown only when the raffle has at least one SMS section.
        vb.calendarRaffleItemLayerSms.visibility = if (sections.isNullOrEmpty()) View.GONE else View.VISIBLE
        vb.calendarRaffleItemLayerSms.setOnClickListener { onSms(data) }
        vb.homeItemFlashOrSmsActionIcon.setOnClickListener { onSms(data) }
        // A row opens the raffle's link through the router. An empty link does nothing.
        vb.root.setOnClickListener {
            val link = data.link
            if (!link.isNullOrEmpty()) RouteBuilder(vb.root.context, link).start()
        }
    }

    private fun bindJoined(vb: HomeItemRegionDetailStyleProductBinding, data: HomeRaffle) {
        // The label text is chosen by the joined state and formatted with joinedCount. isSelected
        // lets the label's styling follow that state.
        vb.homeItemRegionDetailJoinedTxt.text = vb.root.context.getString(
            if (data.isJoined) R.string.calendar_raffle_joined else R.string.calendar_raffle_join,
            data.joinedCount
        )
        vb.homeItemRegionDetailJoinedTxt.isSelected = data.isJoined
    }

    private fun join(vb: HomeItemRegionDetailStyleProductBinding, data: HomeRaffle) {
        // A user who is not logged in gets a toast and no request is sent.
        if (DcAccountManager.getCurrentUser() == null) {
            showToast(vb.root.context.getString(R.string.calendar_raffle_login))
            return
        }
        // The state is read before the request, and the request asks for the opposite state.
        val joined = data.isJoined
        RequestManager.getInstance().joinRaffle(data.objectId, !joined, object : ApiCallback<String> {
            override fun onSucceed(result: String?) {
                // The count changes only after the server succeeds. A joined raffle with 10 drops
                // to 9, and an unjoined one rises to 11. Changing the raffle object means later
                // binds show the new state.
                data.joinedCount = data.joinedCount + if (joined) -1 else 1
                data.isJoined = !joined
                bindJoined(vb, data)
            }

            override fun onFailed(errorCode: String?, errorMsg: String?) {
                // On failure, the state and count stay as they were, and a toast appears only when
                // there is a message.
                errorMsg?.let { showToast(it) }
            }
        })
    }
}
