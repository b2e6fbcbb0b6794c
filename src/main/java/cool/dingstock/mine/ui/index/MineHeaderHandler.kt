/*
 * Turns taps on the profile header view into navigation, dialogs and analytics events for
 * MineFragment. Both follow-list taps open the same follow screen, differing only in follow_type,
 * and go ahead only when DcAccountManager.requireLogin returns true. The other taps log an event
 * and navigate without that check. Most routes start from the fragment's router, while the medal
 * list and the product dialog use the header view's context.
 */
package cool.dingstock.mine.ui.index

import config.ConfigManager
import cool.dingstock.appbase.constant.AccountConstant
import cool.dingstock.appbase.constant.MineConstant
import cool.dingstock.appbase.mvvm.activity.ECloudUrl
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.mine.itemView.MineHeaderClickListener
import cool.dingstock.mine.itemView.MinePostHeaderView
import cool.dingstock.uicommon.product.dialog.ClickUpDialog as ProductNameDialog
import router.RouteBuilder
import analytics.AnalyticsTracker

class MineHeaderHandler(
    private val view: MinePostHeaderView,
    private val fragment: MineFragment,
) : MineHeaderClickListener {

    override fun onMenuClick(id: String) {
        if (DcAccountManager.requireLogin(
                fragment.requireContext()
            )
        ) {
            fragment.DcRouter(MineConstant.Uri.FOLLOW).appendParams(
                hashMapOf(
                    "follow_type" to "star",
                    "id" to id
                )
            ).start()
        }
    }

    override fun onTabClick(id: String) {
        // The event name compares the viewed user's id with the current account id. With nobody
        // logged in the right side is null, so "MyP_click_Medal" is logged only if getUserId is
        // null too.
        AnalyticsTracker.onEvent(if (fragment.viewModel.getUserId() == DcAccountManager.getCurrentUser()?.id) "MyP_click_Medal" else "OthersP_click_Medal")
        RouteBuilder(view.context, MineConstant.Uri.METAL_LIST).withParam("id", id).start()
    }

    override fun onLinkClick(id: String) {
        if (DcAccountManager.requireLogin(
                fragment.requireContext()
            )
        ) {
            fragment.DcRouter(MineConstant.Uri.FOLLOW).appendParams(
                hashMapOf(
                    "follow_type" to "followed",
                    "id" to id
                )
            ).start()
        }
    }

    override fun onMoreClick() {
        fragment.DcRouter(AccountConstant.Uri.INDEX).start()
    }

    override fun onSignClick() {
        // Missing score info counts the same as nothing to receive, so only unReceive == true logs
        // the first value.
        val scoreInfo = fragment.homeIndexViewModel.getScoreInfo()

        AnalyticsTracker.onEventWithParam("IntegralP_MyPPageEntry",
            "subscrip",
            if (scoreInfo?.unReceive == true) "有待领取角标" else "无待领取"
        )
        //积分首页
        fragment.DcRouter(MineConstant.Uri.SCORE_INDEX).start()
    }

    override fun onItemClick(name: String, size: Int) {
        AnalyticsTracker.onEvent("MyP_click_Like")

        // The dialog is shown only while the header view still has a context.
        view.context?.let {
            ProductNameDialog(it).apply {
                showClickUpInfo(name, size)
            }.show()
        }
    }

    override fun onAvatarClick() {
        val user = DcAccountManager.getCurrentUser()
        // Only logged-in users reach the VIP center, but the click event below is logged either
        // way, as "normal" when there is no user or no vipValidity.
        if (user != null) {
            fragment.requireContext().apply {
                ConfigManager.getInstance().openCloudUrl(this, ECloudUrl.VipCenter)
            }
        }
        AnalyticsTracker.onVipCenterClick(
            if (user?.vipValidity == null) "normal" else "vip"
        )
    }
}
