/*
 * The raffle detail of one product (link parameter productId), as a release in the calendar opens
 * it: its pictures, name, prices and banner, its like/dislike/comment counts, and its raffles by
 * region (one tab a region; a tab scrolls the list to its region). Like and dislike go to the
 * server and the counts follow; a raffle row joins or leaves the raffle, opens its link, and for
 * a raffle with SMS fields opens the SMS editor.
 */
package cool.dingstock.calendar.sneaker.product

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.home.HomeProductDetail
import cool.dalrora.appbase.entity.bean.home.HomeProductDetailData
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.share.ShareHelper
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.calendar.R
import cool.dingstock.calendar.dagger.CalendarApiHelper
import cool.dingstock.calendar.databinding.HomeActivityProudctDetailBinding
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

@RouterUri(scheme = "https", host = "app.shop.example", path = ["/product/raffle"])
class HomeProductDetailActivity : VMBindingActivity<HomeProductDetailViewModel, HomeActivityProudctDetailBinding>() {

    private var productId: String? = null
    private var product: HomeProduct? = null
    private val raffleAdapter = BaseBinderAdapter()

    /** The regions shown as tabs, in list order. */
    private val regions = ArrayList<HomeProductDetail>()

    override fun moduleTag(): String = "HOME"

    override fun initBundleData() {
        productId = intent.data?.getQueryParameter("productId") ?: intent.getStringExtra("productId")
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        CalendarApiHelper.apiComponent.injectHomeProductDetailViewModel(viewModel)
        viewBinding.homeProductDetailTitleBar.setTitle(R.string.calendar_detail_title)
        raffleAdapter.addItemBinder(HomeRegion::class.java, RaffleRegionBinder())
        raffleAdapter.addItemBinder(HomeRaffle::class.java, RaffleRowBinder({ shareRaffle(it) }, { editSms(it) }))
        viewBinding.homeActivityProductDetailRv.layoutManager = LinearLayoutManager(this)
        viewBinding.homeActivityProductDetailRv.adapter = raffleAdapter
        viewBinding.homeProductDetailIv.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewBinding.imgIndexTv.text = (position + 1).toString()
            }
        })
        load()
    }

    override fun onStatusViewErrorClick() {
        load()
    }

    override fun bindListeners() {
        viewBinding.homeProductDetailBackIcon.setOnClickListener { finish() }
        viewBinding.homeProductDetailShareFra.setOnClickListener { share() }
        viewBinding.productAction.run {
            likeLayer.setOnClickListener { like(true) }
            dislikeLayer.setOnClickListener { like(false) }
            commentLayer.setOnClickListener {
                val id = product?.objectId ?: return@setOnClickListener
                RouteBuilder(this@HomeProductDetailActivity, HomeConstant.Uri.REGION_COMMENT)
                    .putUriParameter("id", id)
                    .putUriParameter("commentType", "product")
                    .needLogin()
                    .start()
            }
            priceLayer.setOnClickListener {
                val url = product?.checkPriceUrl
                if (!url.isNullOrEmpty()) RouteBuilder(this@HomeProductDetailActivity, url).start()
            }
        }
    }

    private fun load() {
        val id = productId
        if (id.isNullOrEmpty()) {
            showErrorView()
            return
        }
        showLoadingView()
        lifecycleScope.launch {
            viewModel.calendarApi.productDetail(id)
                .catch { showErrorView(it.message) }
                .collect {
                    val data = it.res
                    if (!it.err && data != null) {
                        hideLoadingView()
                        setupData(data)
                    } else {
                        showErrorView(it.msg)
                    }
                }
        }
    }

    private fun setupData(data: HomeProductDetailData) {
        val p = data.product ?: return
        product = p
        viewBinding.homeProductDetailTitleBar.setTitle(p.name)
        setupImages(p)
        viewBinding.viewRaffleProduct.setupData(p)
        viewBinding.viewRaffleProduct.setupBanner(data.banner)
        viewBinding.productAction.priceLayer.visibility = if (data.showPriceFab) View.VISIBLE else View.GONE
        setupActions(p)

        regions.clear()
        val rows = ArrayList<Any>()
        data.raffles?.forEach { detail ->
            detail.setupFinishState()
            val raffles = detail.raffles
            if (raffles.isNullOrEmpty()) return@forEach
            regions.add(detail)
            detail.region?.let { rows.add(it) }
            rows.addAll(raffles)
        }
        val count = regions.sumOf { it.raffles?.size ?: 0 }
        viewBinding.homeProductDetailProductRaffleCountTxt.text = getString(R.string.calendar_detail_raffle_count, count)
        viewBinding.storeCountLayer.visibility = if (count > 0) View.VISIBLE else View.GONE
        raffleAdapter.setList(rows)
        setupTabs()
    }

    private fun setupImages(p: HomeProduct) {
        val urls = ArrayList<String>()
        p.imageUrl?.let { urls.add(it) }
        p.extraImageUrls?.let { urls.addAll(it) }
        viewBinding.homeProductDetailIv.adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val iv = ImageView(container.context)
                iv.scaleType = ImageView.ScaleType.FIT_CENTER
                iv.loadImage(urls[position])
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return iv
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        viewBinding.imgIndexTv.text = if (urls.isEmpty()) "0" else "1"
        viewBinding.imgCountTv.text = "/" + urls.size
    }

    private fun setupActions(p: HomeProduct) {
        viewBinding.productAction.run {
            likeTxt.text = getString(R.string.calendar_detail_like, p.likeCount)
            dislikeTxt.text = getString(R.string.calendar_detail_dislike, p.dislikeCount)
            commentTxt.text = getString(R.string.calendar_detail_comment, p.commentCount)
            likeIcon.isSelected = p.isLiked
            dislikeIcon.isSelected = p.isDisliked
        }
    }

    /** Like (or dislike) the product, or take it back when it is already liked (disliked). */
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

    private fun share() {
        val p = product ?: return
        ShareHelper.getInstance()
            .setTitle(p.name)
            .setContent(p.headerName)
            .setImageUrl(p.imageUrl)
            .setUrl(RouterHost.BASE_URI + "/product/raffle?productId=" + p.objectId)
            .share(this)
    }

    private fun setupTabs() {
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = regions.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = regions[index].region?.name
                titleView.setOnClickListener { selectRegion(index) }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        viewBinding.homeActivityProductDetailTab.navigator = navigator
        viewBinding.homeActivityProductDetailTab.visibility = if (regions.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun selectRegion(index: Int) {
        viewBinding.homeActivityProductDetailTab.onPageSelected(index)
        viewBinding.homeActivityProductDetailTab.onPageScrolled(index, 0f, 0)
        val region = regions[index].region ?: return
        val position = raffleAdapter.data.indexOf(region)
        if (position >= 0) {
            (viewBinding.homeActivityProductDetailRv.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, 0)
        }
    }

    private fun shareRaffle(raffle: HomeRaffle) {
        val p = product ?: return
        ShareHelper.getInstance()
            .setTitle(p.name)
            .setContent((raffle.brand?.name ?: "") + " " + (raffle.releaseDateString ?: ""))
            .setImageUrl(p.imageUrl)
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
