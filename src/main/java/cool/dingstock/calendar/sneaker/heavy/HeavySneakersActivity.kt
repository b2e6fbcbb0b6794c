/*
 * The featured sneakers of today's release calendar, a card each (swipe between them); below the
 * card in view its raffles by region (a tab a region) and its like, dislike and comment counts.
 * Like and dislike go to the server and the counts follow.
 */
package cool.dingstock.calendar.sneaker.heavy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.sankuai.waimai.router.annotation.RouterUri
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
import cool.dingstock.calendar.sneaker.product.ProductRaffleList
import cool.dingstock.calendar.sneaker.product.bindCounts
import cool.dingstock.calendar.sneaker.product.editRaffleSms
import cool.dingstock.calendar.sneaker.product.likeProduct
import cool.dingstock.calendar.sneaker.product.openPriceCheck
import cool.dingstock.calendar.sneaker.product.openProductComments
import cool.dingstock.calendar.sneaker.product.shareRaffle
import cool.dingstock.lib_base.entity.bean.home.HomeProduct
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import router.RouteBuilder
import router.RouterHost

@RouterUri(scheme = "https", host = "app.shop.example", path = ["/calendar/featured"])
class HeavySneakersActivity : VMBindingActivity<HeavySneakersVm, ActivityHeavySneakersBinding>() {

    /**
     * Holds the featured cards in page order, and a pager position is an index into this list. It
     * is cleared and refilled on each loadFeatured.
     */
    private val featured = ArrayList<CalenderProductEntity>()

    /** Each featured sneaker once its detail has loaded. */
    private val products = HashMap<String, HomeProduct>()
    private lateinit var raffleList: ProductRaffleList
    /**
     * Holds the product of the card in view. It is set only when that card's detail arrives while
     * the card is still current. Until then it is null, and share, like and comment do nothing.
     */
    private var product: HomeProduct? = null
    /**
     * Kept so that a reload disposes the earlier request and onDestroy disposes the last one.
     */
    private var featuredDisposable: Disposable? = null

    override fun moduleTag(): String = "HOME"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Injection has to come first, because loadFeatured at the end of this method reads
        // viewModel.homeApi.
        CalendarApiHelper.apiComponent.injectHeavySneakersVm(viewModel)
        viewBinding.titleBar.setTitle(R.string.calendar_featured_title)
        raffleList = viewBinding.run {
            ProductRaffleList(
                raffleRv, magicIndicator, storeCountTv, storeCountLayer,
                { shareRaffle(this@HeavySneakersActivity, it) }, { editRaffleSms(this@HeavySneakersActivity, it) }
            )
        }
        // Each selected page fetches its detail again, even when products already holds it. The
        // fresh answer overwrites the stored entry.
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                loadDetail(position)
            }
        })
        loadFeatured()
    }

    override fun onStatusViewErrorClick() {
        // A retry from the error view repeats the whole load, starting with the list of cards.
        loadFeatured()
    }

    override fun onDestroy() {
        // The subscription is disposed before the activity is torn down, so a late reply no longer
        // reaches its views.
        featuredDisposable?.dispose()
        super.onDestroy()
    }

    override fun bindListeners() {
        viewBinding.homeProductDetailBackIcon.setOnClickListener { finish() }
        viewBinding.homeProductDetailShareFra.setOnClickListener {
            // Shares the last product loaded for the current card. Before any detail arrives, the
            // tap does nothing.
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
                openProductComments(this@HeavySneakersActivity, product ?: return@setOnClickListener)
            }
        }
    }

    private fun loadFeatured() {
        showLoadingView()
        featuredDisposable?.dispose()
        // The request is built with the current time in milliseconds, and the reply is handled by
        // the two consumers below.
        featuredDisposable = viewModel.homeApi.fetchCalendar(System.currentTimeMillis(), null, null).subscribe(Consumer {
            // Ads and entries without an id are dropped, because loadDetail and the products map
            // key on the id. For example, [ad, A, entry with null id, B] becomes [A, B], so pages
            // 0 and 1 are A and B.
            val list = it.res?.featured?.products?.filter { p -> !p.isAD() && !p.id.isNullOrEmpty() }
            // An error flag or a missing list shows the error view. A list that is empty after
            // filtering is not an error and shows the empty view further on.
            if (it.err || list == null) {
                showErrorView(it.msg)
                return@Consumer
            }
            hideLoadingView()
            featured.clear()
            featured.addAll(list)
            // A new adapter is set so the pager rebuilds its pages from the refilled list.
            viewBinding.viewPager.adapter = CardAdapter()
            // Setting an adapter does not call onPageSelected for the first page, so page 0's
            // detail is requested here.
            if (featured.isEmpty()) showEmptyView() else loadDetail(0)
        }, Consumer {
            showErrorView(it.message)
        })
    }

    /** The detail of the card at position: its card, raffles and counts. */
    private fun loadDetail(position: Int) {
        // A position outside the list, or a card without an id, loads nothing.
        val id = featured.getOrNull(position)?.id ?: return
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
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
                    // The detail is stored even if the user has swiped away, so that card can
                    // redraw with its name and prices. notifyDataSetChanged, together with
                    // POSITION_NONE, rebuilds every card.
                    products[id] = p
                    viewBinding.viewPager.adapter?.notifyDataSetChanged()
                    // If the user has swiped since the request, the raffles and counts below the
                    // cards are left alone. Example: page 0 is requested, the user moves to page
                    // 1, and page 0's reply only redraws card 0.
                    if (viewBinding.viewPager.currentItem != position) return@collect
                    product = p
                    setupActions(p)
                    // Each raffle is prepared with setupFinishState before the list shows it.
                    data.raffles?.forEach { detail -> detail.setupFinishState() }
                    raffleList.setData(data.raffles)
                }
        }
    }

    private fun setupActions(p: HomeProduct) {
        viewBinding.bottomActionBar.bindCounts(p)
    }

    /** Like (or dislike) the sneaker in view, or take it back when it is already liked (disliked). */
    private fun like(like: Boolean) {
        val p = product ?: return
        // Nothing is sent unless requireLogin returns true.
        if (!DcAccountManager.requireLogin(this)) return
        // On success the counts are redrawn from p. On failure the message is shown as a toast.
        viewModel.calendarApi.likeProduct(p, like, { setupActions(p) }, { showToastShort(it) })
    }

    private inner class CardAdapter : PagerAdapter() {
        override fun getCount(): Int = featured.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and recreate each card. This is
         * how a card drawn before its detail arrived gets refilled.
         */
        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val card = HeavySeneakerCardLayoutBinding.inflate(LayoutInflater.from(container.context), container, false)
            val good = featured[position]
            // This is null until the card's detail arrives, so the text fields below fall back to
            // empty strings.
            val p = products[good.id]
            // The image comes from the detail's image, then the entry's showingImageUrl, then its
            // imageUrl.
            card.iv.loadImage(p?.imageUrl ?: good.showingImageUrl ?: good.imageUrl)
            card.nameTv.text = p?.name ?: ""
            card.skuTv.text = p?.sku ?: ""
            card.skuLayer.visibility = if (p?.sku.isNullOrEmpty()) View.GONE else View.VISIBLE
            card.priceTv.text = p?.nicePrice() ?: ""
            card.marketPriceTv.text = p?.nicePriceUrl() ?: ""
            card.marketPriceLeftIcon.visibility = if (p?.checkPriceUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            // p is captured at the moment the card is built. A card built before its detail loaded
            // passes a null URL.
            card.onekeySearchPriceLayer.setOnClickListener { openPriceCheck(this@HeavySneakersActivity, p?.checkPriceUrl) }
            val deals = p?.dealCount ?: 0
            // A count of 0, or no detail yet, hides the deal layer. A count of 12 shows "12条".
            card.dealNumberLayer.visibility = if (deals == 0) View.GONE else View.VISIBLE
            card.dealTv.text = deals.toString() + "条"
            card.root.setOnClickListener {
                // The card opens the full product detail page with the featured entry's id.
                RouteBuilder(this@HeavySneakersActivity, HomeConstant.Uri.DETAIL).withParam("productId", good.id).start()
            }
            // The page view is added and returned as the key object, which isViewFromObject
            // compares by identity.
            container.addView(card.root)
            return card.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes exactly the view that instantiateItem returned for this page.
            container.removeView(obj as View)
        }
    }
}
