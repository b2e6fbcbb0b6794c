/*
 * What the raffle detail, the featured sneakers and the heavy releases share: a product's raffle list
 * by region with its region tabs and raffle count, the like/dislike counts and the server actions that
 * change them, and the links a product or a raffle row opens.
 */
package cool.dingstock.calendar.sneaker.product

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import cool.dalrora.appbase.entity.bean.home.HomeProductDetail
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.appbase.share.ShareHelper
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.calendar.R
import cool.dingstock.calendar.databinding.HomeLayerProductActionBinding
import cool.dingstock.lib_base.entity.bean.home.HomeProduct
import cool.dingstock.lib_base.entity.bean.home.HomeRaffle
import cool.dingstock.lib_base.entity.bean.home.HomeRegion
import io.reactivex.rxjava3.functions.Consumer
import json.JsonUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import router.RouteBuilder
import router.RouterHost

/**
 * A product's raffles in list: a region's name above its raffles (a region without raffles left
 * out), a tab a region above the list (a tab scrolls the list to its region) and the raffle count
 * (its layer hidden at none). onShare and onSms get the raffle of the tapped row.
 */
class ProductRaffleList(
    private val list: RecyclerView,
    private val tabs: MagicIndicator,
    private val countTxt: TextView,
    private val countLayer: View,
    onShare: (HomeRaffle) -> Unit,
    onSms: (HomeRaffle) -> Unit,
) {
    val adapter = BaseBinderAdapter()

    /** The regions shown as tabs, in list order. */
    private val regions = ArrayList<HomeProductDetail>()

    init {
        adapter.addItemBinder(HomeRegion::class.java, RaffleRegionBinder())
        adapter.addItemBinder(HomeRaffle::class.java, RaffleRowBinder(onShare, onSms))
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
    }

    fun setData(details: List<HomeProductDetail>?) {
        regions.clear()
        val rows = ArrayList<Any>()
        details?.forEach { detail ->
            val raffles = detail.raffles
            if (raffles.isNullOrEmpty()) return@forEach
            regions.add(detail)
            detail.region?.let { rows.add(it) }
            rows.addAll(raffles)
        }
        val count = regions.sumOf { it.raffles?.size ?: 0 }
        countTxt.text = countTxt.context.getString(R.string.calendar_detail_raffle_count, count)
        countLayer.visibility = if (count > 0) View.VISIBLE else View.GONE
        adapter.setList(rows)
        setupTabs()
    }

    private fun setupTabs() {
        val navigator = CommonNavigator(tabs.context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = regions.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = regions[index].region?.name
                titleView.normalColor = context.getColor(R.color.common_gray)
                titleView.selectedColor = context.getColor(R.color.common_dc_theme_color)
                titleView.setOnClickListener {
                    tabs.onPageSelected(index)
                    tabs.onPageScrolled(index, 0f, 0)
                    val position = adapter.data.indexOf(regions[index].region ?: return@setOnClickListener)
                    if (position >= 0) {
                        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                    }
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        tabs.navigator = navigator
        tabs.visibility = if (regions.isEmpty()) View.GONE else View.VISIBLE
    }
}

/** The like, dislike and comment counts of p, and whether it is liked or disliked. */
fun HomeLayerProductActionBinding.bindCounts(p: HomeProduct) {
    likeTxt.text = root.context.getString(R.string.calendar_detail_like, p.likeCount)
    dislikeTxt.text = root.context.getString(R.string.calendar_detail_dislike, p.dislikeCount)
    commentTxt.text = root.context.getString(R.string.calendar_detail_comment, p.commentCount)
    likeIcon.isSelected = p.isLiked
    dislikeIcon.isSelected = p.isDisliked
}

/** The action a tap on like (or dislike) sends: its undo when the product is already liked (disliked). */
fun HomeProduct.likeAction(like: Boolean): String = when {
    like && isLiked -> "retrieveLike"
    like -> "like"
    isDisliked -> "retrieveDislike"
    else -> "dislike"
}

/** The counts after a like/dislike action (or its undo) went to the server. */
fun HomeProduct.applyLikeAction(action: String) {
    when (action) {
        "like" -> {
            if (isDisliked) dislikeCount = dislikeCount - 1
            isDisliked = false
            likeCount = likeCount + 1
            isLiked = true
        }
        "retrieveLike" -> {
            likeCount = likeCount - 1
            isLiked = false
        }
        "dislike" -> {
            if (isLiked) likeCount = likeCount - 1
            isLiked = false
            dislikeCount = dislikeCount + 1
            isDisliked = true
        }
        "retrieveDislike" -> {
            dislikeCount = dislikeCount - 1
            isDisliked = false
        }
    }
}

/**
 * Likes (or dislikes) p, or takes it back when it is already liked (disliked); once the server took
 * it the counts follow and onDone runs. A refusal or a failure gives onError its message.
 */
fun CalendarApi.likeProduct(p: HomeProduct, like: Boolean, onDone: () -> Unit, onError: (String?) -> Unit) {
    val action = p.likeAction(like)
    requestString(action, p.objectId).subscribe(Consumer {
        if (it.err) {
            onError(it.msg)
            return@Consumer
        }
        p.applyLikeAction(action)
        onDone()
    }, Consumer {
        onError(it.message)
    })
}

/** The comments of a product (login first), under its card (productBean). */
fun openProductComments(context: Context, product: HomeProduct) {
    RouteBuilder(context, HomeConstant.Uri.REGION_COMMENT)
        .putUriParameter("id", product.objectId)
        .putUriParameter("commentType", "product")
        .putExtra("productBean", JsonUtils.toJson(product))
        .needLogin()
        .start()
}

/** A product's price check page, when it has one and the user is (or gets) logged in. */
fun openPriceCheck(context: Context, url: String?) {
    if (!url.isNullOrEmpty() && DcAccountManager.requireLogin(context)) {
        RouteBuilder(context, url).start()
    }
}

/** Shares a raffle: its brand and release date, its way, its link. */
fun shareRaffle(context: Context, raffle: HomeRaffle) {
    ShareHelper.getInstance()
        .setTitle((raffle.brand?.name ?: "") + " " + (raffle.releaseDateString ?: ""))
        .setContent(raffle.method)
        .setUrl(raffle.link)
        .share(context)
}

/** The SMS editor of a raffle. */
fun editRaffleSms(context: Context, raffle: HomeRaffle) {
    RouteBuilder(context, RouterHost.BASE_URI + "/product/raffle/sms")
        .putUriParameter("raffleId", raffle.objectId)
        .putExtra("raffle", JsonUtils.toJson(raffle))
        .start()
}
