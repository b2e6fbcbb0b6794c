/*
 * The featured (heavy) releases of the release calendar, as its featured strip opens them with the
 * strip's sneakers (extra "list") and the tapped one (extra "cell"): the covers along the top, and
 * below them a page a sneaker (CalendarFragmentHeavyGoodVM each): its prices, SKU, deals and video,
 * its raffles by region, and like, dislike and comment. A cover turns to its page.
 */
package cool.dingstock.calendar.ui.raffle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.home.HomeProductDetailData
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.constant.CommonConstant
import cool.dingstock.appbase.entity.bean.home.CalenderProductEntity
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.calendar.databinding.BottomSheetHeavyReleaseBinding
import cool.dingstock.calendar.databinding.CalendarFragmentHeavyReleaseBinding
import cool.dingstock.calendar.databinding.CalendarFragmentHeavyReleaseGoodsBinding
import cool.dingstock.calendar.databinding.CalendarItemTopHeavyReleaseBinding
import cool.dingstock.calendar.sneaker.product.ProductRaffleList
import cool.dingstock.calendar.sneaker.product.applyLikeAction
import cool.dingstock.calendar.sneaker.product.editRaffleSms
import cool.dingstock.calendar.sneaker.product.likeAction
import cool.dingstock.calendar.sneaker.product.openPriceCheck
import cool.dingstock.calendar.sneaker.product.openProductComments
import cool.dingstock.calendar.sneaker.product.shareRaffle
import cool.dingstock.calendar.ui.pager.CalendarFragmentHeavyGoodVM
import cool.dingstock.lib_base.entity.bean.home.HomeProduct
import router.RouteBuilder

@RouterUri(scheme = "https", host = "app.shop.example", path = ["/calendar/heavy/release"])
class HeavyReleaseActivity : VMBindingActivity<BaseViewModel, CalendarFragmentHeavyReleaseBinding>() {

    /**
     * The sneakers with one page and one cover each, in the same order; advertisement entries and
     * entries without an id never get in.
     */
    private val goods = ArrayList<CalenderProductEntity>()
    /**
     * Index into goods of the selected sneaker; the cover adapter marks it, and every page change
     * updates it.
     */
    private var current = 0
    /**
     * Holds the pager; it is set in initViewAndEvent before the pager adapter is attached, because
     * page binding and the model observers reach it.
     */
    private lateinit var sheet: BottomSheetHeavyReleaseBinding

    /** Each sneaker's detail once its page model has loaded it. */
    private val details = HashMap<String, HomeProductDetailData>()
    /**
     * One page model per product id, so a page rebound after scrolling reuses its model and loaded
     * detail instead of fetching again.
     */
    private val models = HashMap<String, CalendarFragmentHeavyGoodVM>()

    override fun moduleTag(): String = "HOME"

    /**
     * Reads the strip's list and the tapped cell. The tapped sneaker's index becomes current; if
     * it is not in the filtered list, for example because the list extra is missing, it is put
     * first and selected. Without a cell that has an id, current stays 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initBundleData() {
        (intent.getSerializableExtra("list") as? ArrayList<CalenderProductEntity>)?.let {
            goods.addAll(it.filter { g -> !g.isAD() && !g.id.isNullOrEmpty() })
        }
        val cell = intent.getSerializableExtra("cell") as? CalenderProductEntity
        if (cell != null && !cell.id.isNullOrEmpty()) {
            current = goods.indexOfFirst { it.id == cell.id }
            if (current < 0) {
                goods.add(0, cell)
                current = 0
            }
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.rvTopRelease.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTopRelease.adapter = CoverAdapter()
        // The bottom sheet is inflated into layoutBottom and attached to it at once; its pager
        // shows one page per entry of goods.
        sheet = BottomSheetHeavyReleaseBinding.inflate(LayoutInflater.from(this), viewBinding.layoutBottom, true)
        sheet.vpHeavyRaffles.adapter = PageAdapter()
        // A page change, by swipe or by a cover tap, moves the selection: every cover is rebound,
        // so only the new one shows its flag, and the strip scrolls to it.
        sheet.vpHeavyRaffles.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                current = position
                viewBinding.rvTopRelease.adapter?.notifyDataSetChanged()
                viewBinding.rvTopRelease.scrollToPosition(position)
            }
        })
        // Opens on the tapped sneaker's page without a scroll animation.
        sheet.vpHeavyRaffles.setCurrentItem(current, false)
        if (goods.isEmpty()) showEmptyView()
    }

    /**
     * Makes a product's model on first use and returns the same one afterwards. The
     * ViewModelProvider keeps each model under its own key, heavy_<id>, so products never share
     * one. The observers live as long as the activity; a loaded detail or a confirmed action
     * rebinds only that product's page, found by id in goods. fetchGoodInfo runs once for each
     * model made here.
     */
    private fun model(id: String): CalendarFragmentHeavyGoodVM = models.getOrPut(id) {
        val vm = ViewModelProvider(this)["heavy_$id", CalendarFragmentHeavyGoodVM::class.java]
        vm.productId = id
        vm.productDetailEvent.observe(this) { data ->
            if (data == null) return@observe
            details[id] = data
            val position = goods.indexOfFirst { it.id == id }
            if (position >= 0) sheet.vpHeavyRaffles.adapter?.notifyItemChanged(position)
        }
        // An action posted on actionData, such as like, is applied to the stored product's counts,
        // and the rebound page shows them. Nothing happens before the detail has loaded.
        vm.actionData.observe(this) { action ->
            val product = details[id]?.product ?: return@observe
            product.applyLikeAction(action ?: return@observe)
            val position = goods.indexOfFirst { it.id == id }
            if (position >= 0) sheet.vpHeavyRaffles.adapter?.notifyItemChanged(position)
        }
        vm.fetchGoodInfo()
        vm
    }

    private inner class CoverAdapter : RecyclerView.Adapter<CoverHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverHolder =
            CoverHolder(CalendarItemTopHeavyReleaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = goods.size

        override fun onBindViewHolder(holder: CoverHolder, position: Int) {
            val good = goods[position]
            holder.binding.topCover.loadImage(good.showingImageUrl ?: good.imageUrl)
            holder.binding.selectedFlag.visibility = if (position == current) View.VISIBLE else View.GONE
            // The position is read at tap time, not at bind time. Setting the pager's item leads
            // to onPageSelected, which moves the selection flag.
            holder.binding.root.setOnClickListener { sheet.vpHeavyRaffles.currentItem = holder.bindingAdapterPosition }
        }
    }

    private class CoverHolder(val binding: CalendarItemTopHeavyReleaseBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val binding = CalendarFragmentHeavyReleaseGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PageHolder(binding)
        }

        override fun getItemCount(): Int = goods.size

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // An entry without an id leaves the page as it was; initBundleData keeps such entries
            // out of goods.
            val id = goods[position].id ?: return
            // Binding a page is what first creates its model and starts the load; until the detail
            // arrives, details[id] is null and the page shows blank.
            val vm = model(id)
            holder.bind(vm, details[id])
        }
    }

    private inner class PageHolder(val binding: CalendarFragmentHeavyReleaseGoodsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each page holder has its own raffle list, tabs and count. A row's share and SMS buttons
         * open the share sheet and the raffle SMS editor.
         */
        private val raffleList = ProductRaffleList(
            binding.rvRaffle, binding.magicIndicator, binding.tvRaffleCounts, binding.storeCountLayer,
            { shareRaffle(this@HeavyReleaseActivity, it) }, { editRaffleSms(this@HeavyReleaseActivity, it) }
        )

        init {
            // The close icon on any page closes the whole screen, not just that page.
            binding.closeIcon.setOnClickListener { finish() }
        }

        fun bind(vm: CalendarFragmentHeavyGoodVM, data: HomeProductDetailData?) {
            val p = data?.product
            // Without a product, the top and bottom layers go INVISIBLE and keep their space. The
            // raffle list is emptied, so a recycled holder shows nothing of its previous sneaker.
            binding.layerTop.visibility = if (p == null) View.INVISIBLE else View.VISIBLE
            binding.layerBottom.root.visibility = if (p == null) View.INVISIBLE else View.VISIBLE
            if (p == null) {
                raffleList.adapter.setList(emptyList())
                return
            }
            binding.tvGoodTitle.text = p.name
            bindInfo(p)
            bindVideo(p)
            bindActions(vm, p)
            raffleList.setData(data.raffles)
        }

        private fun bindInfo(p: HomeProduct) {
            binding.layerGoodExtras.run {
                homeProductDetailProductPriceTxt.text = p.nicePrice()
                marketPriceTv.text = p.nicePriceUrl()
                // The arrow beside the market price shows only when there is a price check link;
                // the row takes taps either way, and openPriceCheck ignores an empty link.
                marketPriceLeftIcon.visibility = if (p.checkPriceUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                rafflePriceLayout.setOnClickListener { openPriceCheck(this@HeavyReleaseActivity, p.checkPriceUrl) }
                homeProductDetailProductSkuTxt.text = p.sku
                homeProductDetailProductSkuLayer.visibility = if (p.sku.isNullOrEmpty()) View.GONE else View.VISIBLE
                // A missing deal count counts as 0, which hides the deal row; a count of 3 shows
                // 3条, and the row opens the product's deal details.
                val deals = p.dealCount ?: 0
                layerDeal.visibility = if (deals == 0) View.GONE else View.VISIBLE
                dealTv.text = deals.toString() + "条"
                layerDeal.setOnClickListener {
                    RouteBuilder(this@HeavyReleaseActivity, CircleConstant.Uri.DEAL_DETAILS).withParam("id", p.objectId).start()
                }
            }
        }

        private fun bindVideo(p: HomeProduct) {
            // Only the first video is shown; moreFra appears when the product has two or more.
            val video = p.videoMaps?.firstOrNull()
            binding.productVideo.root.visibility = if (video == null) View.GONE else View.VISIBLE
            if (video == null) return
            binding.productVideo.videoTitleTv.text = video.title
            binding.productVideo.videoFrameImg.loadImage(video.image)
            binding.productVideo.moreFra.visibility = if ((p.videoMaps?.size ?: 0) > 1) View.VISIBLE else View.GONE
            binding.productVideo.videoPlayerFra.setOnClickListener {
                RouteBuilder(this@HeavyReleaseActivity, CommonConstant.Uri.VIDEO_VIEW)
                    .withParam("circle_video_cover", video.image ?: "")
                    .withParam("circle_video_title", video.title ?: "")
                    .withParam("circle_dynamic_id", video.postId ?: "")
                    .start()
            }
        }

        /**
         * The counts come from the stored product. A tap asks for login first, then sends the
         * action likeAction picks. For example, a product that is liked with 10 likes sends
         * retrieveLike on a like tap; when that action arrives on actionData, applyLikeAction
         * makes it 9 and unliked, and the page rebinds.
         */
        private fun bindActions(vm: CalendarFragmentHeavyGoodVM, p: HomeProduct) {
            binding.layerBottom.run {
                likeText.text = p.likeCount.toString()
                dislikeText.text = p.dislikeCount.toString()
                commentText.text = p.commentCount.toString()
                likeImage.isSelected = p.isLiked
                dislikeImage.isSelected = p.isDisliked
                likeLayer.setOnClickListener {
                    if (DcAccountManager.requireLogin(this@HeavyReleaseActivity)) {
                        vm.trackProductAction(p.likeAction(true))
                    }
                }
                dislikeLayer.setOnClickListener {
                    if (DcAccountManager.requireLogin(this@HeavyReleaseActivity)) {
                        vm.trackProductAction(p.likeAction(false))
                    }
                }
                commentLayout.setOnClickListener { openProductComments(this@HeavyReleaseActivity, p) }
            }
        }
    }
}
