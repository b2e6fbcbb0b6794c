/*
 * The raffle detail of one product (link parameter productId), as a release in the calendar opens
 * it: its pictures, name, prices and banner, its like/dislike/comment counts, and its raffles by
 * region (one tab a region; a tab scrolls the list to its region). Like and dislike go to the
 * server and the counts follow; a raffle row joins or leaves the raffle, opens its link, and for
 * a raffle with SMS fields opens the SMS editor.
 */
package cool.dingstock.calendar.sneaker.product

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.home.HomeProductDetailData
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.share.ShareHelper
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.calendar.R
import cool.dingstock.calendar.dagger.CalendarApiHelper
import cool.dingstock.calendar.databinding.HomeActivityProudctDetailBinding
import cool.dingstock.lib_base.entity.bean.home.HomeProduct
import cool.dingstock.lib_base.entity.bean.home.HomeRaffle
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import router.RouteBuilder
import router.RouterHost

@RouterUri(scheme = "https", host = "app.shop.example", path = ["/product/raffle"])
class HomeProductDetailActivity : VMBindingActivity<HomeProductDetailViewModel, HomeActivityProudctDetailBinding>() {

    private var productId: String? = null
    private var product: HomeProduct? = null
    private lateinit var raffleList: ProductRaffleList

    override fun moduleTag(): String = "HOME"

    override fun initBundleData() {
        // The incoming link's productId query parameter is used first, then the "productId" extra.
        // With neither, load shows the error view.
        productId = intent.data?.getQueryParameter("productId") ?: intent.getStringExtra("productId")
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Injection has to come before load, which reads viewModel.calendarApi.
        CalendarApiHelper.apiComponent.injectHomeProductDetailViewModel(viewModel)
        viewBinding.homeProductDetailTitleBar.setTitle(R.string.calendar_detail_title)
        // The share callback is this activity's own shareRaffle, which does nothing until the
        // product is loaded. The SMS callback opens the editor for the tapped raffle.
        raffleList = viewBinding.run {
            ProductRaffleList(
                homeActivityProductDetailRv, homeActivityProductDetailTab, homeProductDetailProductRaffleCountTxt,
                storeCountLayer, { shareRaffle(it) }, { editRaffleSms(this@HomeProductDetailActivity, it) }
            )
        }
        viewBinding.homeProductDetailIv.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The counter is 1-based: page index 0 shows "1" next to the "/N" that setupImages
                // writes.
                viewBinding.imgIndexTv.text = (position + 1).toString()
            }
        })
        load()
    }

    override fun onStatusViewErrorClick() {
        // A retry repeats the whole load, so a page with no id comes straight back to the error
        // view.
        load()
    }

    override fun bindListeners() {
        viewBinding.homeProductDetailBackIcon.setOnClickListener { finish() }
        viewBinding.homeProductDetailShareFra.setOnClickListener { share() }
        viewBinding.productAction.run {
            likeLayer.setOnClickListener { like(true) }
            dislikeLayer.setOnClickListener { like(false) }
            commentLayer.setOnClickListener {
                openProductComments(this@HomeProductDetailActivity, product ?: return@setOnClickListener)
            }
            // Opens the product's price-check link. It does nothing when there is no product or
            // the link is empty. setupData shows this layer only when showPriceFab is set.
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
        // The collection runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.calendarApi.productDetail(id)
                .catch { showErrorView(it.message) }
                .collect {
                    val data = it.res
                    // A reply counts as success only when err is false and res is present.
                    // Anything else shows the server's message in the error view.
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
        // A reply without a product draws nothing, because every step below reads p.
        val p = data.product ?: return
        product = p
        viewBinding.homeProductDetailTitleBar.setTitle(p.name)
        setupImages(p)
        viewBinding.viewRaffleProduct.setupData(p)
        viewBinding.viewRaffleProduct.setupBanner(data.banner)
        viewBinding.productAction.priceLayer.visibility = if (data.showPriceFab) View.VISIBLE else View.GONE
        setupActions(p)
        // Each raffle is prepared with setupFinishState before the region list is built from them.
        data.raffles?.forEach { it.setupFinishState() }
        raffleList.setData(data.raffles)
    }

    private fun setupImages(p: HomeProduct) {
        // The main image comes first, then the extra images. For example, a main image and 3
        // extras give 4 pages, shown as "1" and "/4". With no images the counter reads "0" and
        // "/0".
        val urls = ArrayList<String>()
        p.imageUrl?.let { urls.add(it) }
        p.extraImageUrls?.let { urls.addAll(it) }
        // Each load sets a new adapter, so the pages of an earlier load are replaced.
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
        viewBinding.productAction.bindCounts(p)
    }

    /** Like (or dislike) the product, or take it back when it is already liked (disliked). */
    private fun like(like: Boolean) {
        val p = product ?: return
        // Nothing is sent unless requireLogin returns true. On success the counts are redrawn from
        // p.
        if (!DcAccountManager.requireLogin(this)) return
        viewModel.calendarApi.likeProduct(p, like, { setupActions(p) }, { showToastShort(it) })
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

    /**
     * The shared text is the brand name and the release date joined by a space, with a missing
     * part left empty. The shared link is the raffle's own link.
     */
    private fun shareRaffle(raffle: HomeRaffle) {
        val p = product ?: return
        ShareHelper.getInstance()
            .setTitle(p.name)
            .setContent((raffle.brand?.name ?: "") + " " + (raffle.releaseDateString ?: ""))
            .setImageUrl(p.imageUrl)
            .setUrl(raffle.link)
            .share(this)
    }
}
