/*
 * The featured sneakers of today's release calendar, a card each (swipe between them); below the
 * card in view its raffles by region (a tab a region) and its like, dislike and comment counts.
 * Like and dislike go to the server and the counts follow.
 */
package cool.dingstock.calendar.sneaker.heavy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.home.HomeProductDetail
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.entity.bean.home.CalenderProductEntity
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.share.ShareHelper
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.calendar.R
import cool.dingstock.calendar.dagger.CalendarApiHelper
import cool.dingstock.calendar.databinding.ActivityHeavySneakersBinding
import cool.dingstock.calendar.databinding.HeavySeneakerCardLayoutBinding
import cool.dingstock.calendar.sneaker.product.RaffleRegionBinder
import cool.dingstock.calendar.sneaker.product.RaffleRowBinder
import cool.dingstock.lib_base.entity.bean.home.HomeProduct
import cool.dingstock.lib_base.entity.bean.home.HomeRaffle
import cool.dingstock.lib_base.entity.bean.home.HomeRegion
import io.reactivex.rxjava3.functions.Consumer
import json.JsonUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import router.RouteBuilder
import router.RouterHost

@RouterUri(scheme = "https", host = "app.shop.example", path = ["/calendar/featured"])
class HeavySneakersActivity : VMBindingActivity<HeavySneakersVm, ActivityHeavySneakersBinding>() {

    private val featured = ArrayList<CalenderProductEntity>()

    /** Each featured sneaker once its detail has loaded. */
    private val products = HashMap<String, HomeProduct>()
    private val raffleAdapter = BaseBinderAdapter()
    private val regions = ArrayList<HomeProductDetail>()
    private var product: HomeProduct? = null

    override fun moduleTag(): String = "HOME"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        CalendarApiHelper.apiComponent.injectHeavySneakersVm(viewModel)
        viewBinding.titleBar.setTitle(R.string.calendar_featured_title)
        raffleAdapter.addItemBinder(HomeRegion::class.java, RaffleRegionBinder())
        raffleAdapter.addItemBinder(HomeRaffle::class.java, RaffleRowBinder({ shareRaffle(it) }, { editSms(it) }))
        viewBinding.raffleRv.layoutManager = LinearLayoutManager(this)
        viewBinding.raffleRv.adapter = raffleAdapter
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                loadDetail(position)
            }
        })
        loadFeatured()
    }

    override fun onStatusViewErrorClick() {
        loadFeatured()
    }

    override fun bindListeners() {
        viewBinding.homeProductDetailBackIcon.setOnClickListener { finish() }
        viewBinding.homeProductDetailShareFra.setOnClickListener {
            val p = product ?: return@setOnClickListener
            ShareHelper.getInstance()
                .setTitle(p.name)
                .setImageUrl(p.imageUrl)
                .setUrl(RouterHost.BASE_URI + "/product/raffle?productId=" + p.objectId)
                .share(this)
        }
        viewBinding.bottomActionBar.run {
            likeLayer.setOnClickListener { like(true) }
            dislikeLayer.setOnClickListener { like(false) }
            commentLayer.setOnClickListener {
                val id = product?.objectId ?: return@setOnClickListener
                RouteBuilder(this@HeavySneakersActivity, HomeConstant.Uri.REGION_COMMENT)
                    .putUriParameter("id", id)
                    .putUriParameter("commentType", "product")
                    .needLogin()
                    .start()
            }
        }
    }

    private fun loadFeatured() {
        showLoadingView()
        viewModel.homeApi.fetchCalendar(System.currentTimeMillis(), null, null).subscribe(Consumer {
            val list = it.res?.featured?.products?.filter { p -> !p.isAD() && !p.id.isNullOrEmpty() }
            if (it.err || list == null) {
                showErrorView(it.msg)
                return@Consumer
            }
            hideLoadingView()
            featured.clear()
            featured.addAll(list)
            viewBinding.viewPager.adapter = CardAdapter()
            if (featured.isEmpty()) showEmptyView() else loadDetail(0)
        }, Consumer {
            showErrorView(it.message)
        })
    }

    /** The detail of the card at position: its card, raffles and counts. */
    private fun loadDetail(position: Int) {
        val id = featured.getOrNull(position)?.id ?: return
        lifecycleScope.launch {
            viewModel.calendarApi.productDetail(id)
                .catch { showToastShort(it.message) }
                .collect {
                    val data = it.res
                    val p = data?.product
                    if (it.err || p == null) {
                        showToastShort(it.msg)
                        return@collect
                    }
                    products[id] = p
                    viewBinding.viewPager.adapter?.notifyDataSetChanged()
                    if (viewBinding.viewPager.currentItem != position) return@collect
                    product = p
                    setupActions(p)
                    regions.clear()
                    val rows = ArrayList<Any>()
                    data.raffles?.forEach { detail ->
                        detail.setupFinishState()
                        val raffles = detail.raffles
                        if (raffles.isNullOrEmpty()) return@forEach
                        regions.add(detail)
                        detail.region?.let { r -> rows.add(r) }
                        rows.addAll(raffles)
                    }
                    val count = regions.sumOf { d -> d.raffles?.size ?: 0 }
                    viewBinding.storeCountTv.text = getString(R.string.calendar_detail_raffle_count, count)
                    viewBinding.storeCountLayer.visibility = if (count > 0) View.VISIBLE else View.GONE
                    raffleAdapter.setList(rows)
                    setupTabs()
                }
        }
    }

    private fun setupActions(p: HomeProduct) {
        viewBinding.bottomActionBar.run {
            likeTxt.text = getString(R.string.calendar_detail_like, p.likeCount)
            dislikeTxt.text = getString(R.string.calendar_detail_dislike, p.dislikeCount)
            commentTxt.text = getString(R.string.calendar_detail_comment, p.commentCount)
            likeIcon.isSelected = p.isLiked
            dislikeIcon.isSelected = p.isDisliked
        }
    }

    /** Like (or dislike) the sneaker in view, or take it back when it is already liked (disliked). */
    private fun like(like: Boolean) {
        val p = product ?: return
        if (!DcAccountManager.requireLogin(this)) return
        val undo = if (like) p.isLiked else p.isDisliked
        val action = when {
            like && undo -> "retrieveLike"
            like -> "like"
            undo -> "retrieveDislike"
            else -> "dislike"
        }
        viewModel.calendarApi.requestString(action, p.objectId).subscribe(Consumer {
            if (it.err) {
                showToastShort(it.msg)
                return@Consumer
            }
            if (like) {
                if (p.isDisliked && !undo) p.dislikeCount = p.dislikeCount - 1
                if (!undo) p.isDisliked = false
                p.likeCount = p.likeCount + if (undo) -1 else 1
                p.isLiked = !undo
            } else {
                if (p.isLiked && !undo) p.likeCount = p.likeCount - 1
                if (!undo) p.isLiked = false
                p.dislikeCount = p.dislikeCount + if (undo) -1 else 1
                p.isDisliked = !undo
            }
            setupActions(p)
        }, Consumer {
            showToastShort(it.message)
        })
    }

    private fun setupTabs() {
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = regions.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = regions[index].region?.name
                titleView.setOnClickListener {
                    viewBinding.magicIndicator.onPageSelected(index)
                    viewBinding.magicIndicator.onPageScrolled(index, 0f, 0)
                    val position = raffleAdapter.data.indexOf(regions[index].region ?: return@setOnClickListener)
                    if (position >= 0) {
                        (viewBinding.raffleRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                    }
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        viewBinding.magicIndicator.navigator = navigator
        viewBinding.magicIndicator.visibility = if (regions.isEmpty()) View.GONE else View.VISIBLE
    }

    private inner class CardAdapter : PagerAdapter() {
        override fun getCount(): Int = featured.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val card = HeavySeneakerCardLayoutBinding.inflate(LayoutInflater.from(container.context), container, false)
            val good = featured[position]
            val p = products[good.id]
            card.iv.loadImage(p?.imageUrl ?: good.showingImageUrl ?: good.imageUrl)
            card.nameTv.text = p?.name ?: ""
            card.skuTv.text = p?.sku ?: ""
            card.skuLayer.visibility = if (p?.sku.isNullOrEmpty()) View.GONE else View.VISIBLE
            card.priceTv.text = p?.nicePrice() ?: ""
            card.marketPriceTv.text = p?.nicePriceUrl() ?: ""
            card.marketPriceLeftIcon.visibility = if (p?.checkPriceUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            card.onekeySearchPriceLayer.setOnClickListener {
                val url = p?.checkPriceUrl
                if (!url.isNullOrEmpty() && DcAccountManager.requireLogin(this@HeavySneakersActivity)) {
                    RouteBuilder(this@HeavySneakersActivity, url).start()
                }
            }
            val deals = p?.dealCount ?: 0
            card.dealNumberLayer.visibility = if (deals == 0) View.GONE else View.VISIBLE
            card.dealTv.text = deals.toString() + "条"
            card.root.setOnClickListener {
                RouteBuilder(this@HeavySneakersActivity, HomeConstant.Uri.DETAIL).withParam("productId", good.id).start()
            }
            container.addView(card.root)
            return card.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    private fun shareRaffle(raffle: HomeRaffle) {
        ShareHelper.getInstance()
            .setTitle((raffle.brand?.name ?: "") + " " + (raffle.releaseDateString ?: ""))
            .setContent(raffle.method)
            .setUrl(raffle.link)
            .share(this)
    }

    private fun editSms(raffle: HomeRaffle) {
        RouteBuilder(this, RouterHost.BASE_URI + "/product/raffle/sms")
            .putUriParameter("raffleId", raffle.objectId)
            .putExtra("raffle", JsonUtils.toJson(raffle))
            .start()
    }
}
