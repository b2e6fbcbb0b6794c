/*
 * Builds the header of a shoe series details screen: it inflates its layout, wires click listeners
 * and several lists, then fills every section from a SeriesDetailsEntity passed to setData.
 * Choosing a product in the gallery pushes its index into a state flow. After 500 ms without a new
 * choice, the latest index fetches that product's info from shoesApi, and bindProductInfo fills in
 * the name, prices, SKU, sale date, story and photo count. The entity and productInfo fields are
 * the state shared by setData, the selection handlers and the score and comment callbacks, which
 * patch single sections after the data has been set.
 */
package cool.dingstock.shoes.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cool.dingstock.appbase.adapter.CommonSpanItemDecoration
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.ShoesConstant
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.appbase.entity.bean.shoes.DealSelectedEntity
import cool.dingstock.appbase.entity.bean.shoes.SeriesDetailsEntity
import cool.dingstock.appbase.entity.bean.shoes.SeriesProductInfo
import cool.dingstock.appbase.entity.bean.shoes.SeriesRankUserEntity
import cool.dingstock.appbase.entity.bean.shoes.ShoesSeriesEntity
import cool.dingstock.appbase.entity.event.circle.EventCommentDel
import cool.dingstock.appbase.ext.formatOneDecimal
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.ClipboardHelper
import cool.dingstock.appbase.util.TextViewUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.post.adapter.DynamicBinderAdapter
import cool.dalrora.post.comment.CommentHelper
import cool.dingstock.post.item.DynamicCommentItemBinder
import cool.dingstock.shoes.dagger.ShoesApiHelper
import cool.dingstock.shoes.databinding.SeriesDetailsHeaderLayoutBinding
import cool.dingstock.shoes.item.GoodsSeriesItemBinder
import cool.dingstock.shoes.item.SelectedDealItemBinder
import cool.dingstock.shoes.ui.dialog.SelectedDealDialog

import router.RouteBuilder

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter

import analytics.AnalyticsTracker

import cool.dingstock.appbase.net.api.shoes.ShoesApi

/**
 * The context must be an AppCompatActivity, because commentAdapter casts it with a plain cast to
 * bind its lifecycle, and the product-info collector needs that activity's lifecycleScope.
 */
class SeriesDetailsHeader(context: Context): FrameLayout(context) {

    @Inject
    lateinit var shoesApi: ShoesApi


    /**
     * Kotlin runs initializers in source order, so this injection fills shoesApi before the second
     * init block calls initBasic, which starts the coroutine that uses it.
     */
    init {
        ShoesApiHelper.getShoesComponent().inject(this)
    }

    /**
     * Disables vertical scrolling for the comment, more-product and trading lists.
     */
    class NoScrollLayoutManager(context: Context): LinearLayoutManager(context) {
        override fun canScrollVertically() = false
    }

    /**
     * Set by setData and read by every handler. While it is null, the click handlers, the gallery
     * guard and the score and comment callbacks fall back to empty ids, zero scores or no action.
     */
    var entity : SeriesDetailsEntity? = null

    /**
     * Holds the last product info returned by the debounced request, even when the gallery has
     * moved on and the view was not rebound with it.
     */
    var productInfo: SeriesProductInfo? = null


    /**
     * Once the story has been expanded, later calls to bindProductInfo keep it at full length
     * instead of folding it back to three lines.
     */
    var isExpand = false

    private val binding: SeriesDetailsHeaderLayoutBinding

    val vb get() = binding

    val tidePlayerAdapter = DcBaseBinderAdapter(arrayListOf()).apply {
        addItemBinder(SeriesRankUserEntity::class.java, TidePlayerItemBinder(context))
    }
    val moreProductAdapter = DcBaseBinderAdapter(arrayListOf<Any>()).apply {
        addItemBinder(ShoesSeriesEntity::class.java, GoodsSeriesItemBinder(isShowGoodsNumber = false))
    }
    val tradingAdapter = DcBaseBinderAdapter(arrayListOf<Any>()).apply {
        addItemBinder(DealSelectedEntity::class.java, SelectedDealItemBinder().apply {
            trackEvent = "ShoeseStoreP_click_TransactionShose"
        })
    }
    val commentItemBinder = DynamicCommentItemBinder().apply {
        setStyle(DynamicCommentItemBinder.Style.seriesStyle())
        clickListener = CommentClickListener(context, this@SeriesDetailsHeader)
    }
    val commentAdapter = DynamicBinderAdapter(arrayListOf()).apply {
        addItemBinder(CircleDynamicDetailCommentsBean::class.java, commentItemBinder)
        bindLifecycle((context as AppCompatActivity).lifecycle)
    }

    /**
     * Starts as null, and the collector filters null out, so nothing is fetched until the gallery
     * reports a selection.
     */
    val flow = MutableStateFlow<Int?>(null)

    /**
     * Remembers the product requested through selProduct, so that a later setData can select it
     * again once products are known.
     */
    var selProductId = ""


    init {
        // Attaches the inflated layout to this view; binding must be assigned before the init
        // helpers below read it.
        val inflate = SeriesDetailsHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding = inflate
        initBasic()
        initMoreProductList()
        initTradingList()
        initCommentList()
        // The rating display starts visible and the rating input starts hidden. updateMineScore
        // later applies the same defaults again.
        binding.basicInfo.showRatingLayer.setGoneIf(false)
        binding.basicInfo.commentRatingLayer.setGoneIf(true)
        binding.basicInfo.tidePlayerHelpImage.setOnShakeProofClickListener(RatingRuleClickListener(context))
        binding.moreProductTopLayer.setOnShakeProofClickListener(SeriesAllClickListener(context, this))
        binding.lookMoreProductLayer.setOnShakeProofClickListener(ShoesSeriesClickListener(context, this))
        binding.moreTradingLayer.setOnShakeProofClickListener(DealMoreClickListener(context, this))
        binding.commentLayer.setOnShakeProofClickListener(TalkMoreClickListener(context, this))
        // The commit button is changed only when the third argument is true, and it is enabled for
        // any rating above 0.
        binding.basicInfo.commitRatingBar.setOnRatingChangeListener { baseRatingBar, v, b ->
            if(b) {
                binding.basicInfo.commitText.isEnabled = v > 0
            }
        }
        binding.basicInfo.commitText.setOnShakeProofClickListener(RatingSubmitClickListener(context, this))
        // A long press copies the trimmed SKU text, skipping the copy when it is blank, and
        // returns true so the long press is consumed.
        binding.basicInfo.skuText.setOnLongClickListener {
            val content = binding.basicInfo.skuText.text.toString().trim()
            if(!TextUtils.isEmpty(content)) {
                ClipboardHelper.copyText(context, content, binding.basicInfo.skuText)
            }
            return@setOnLongClickListener true
        }

        binding.gallery.vb.allProduct.setOnShakeProofClickListener(ShoesAllClickListener(context, this))
        binding.gallery.vb.shoeCertification.setOnShakeProofClickListener {
            AnalyticsTracker.track("ShoeseStoreP_click_Picture")
            // Uses the gallery's current position to pick the product. When entity or products are
            // null, a null product_id is passed to the route.
            val productId = entity?.products?.get(binding.gallery.selPosition)?.id

            val seriesId = entity?.seriesInfo?.id ?: ""

            val seriesInfoName = entity?.seriesInfo?.name ?: ""
            // An unrated series is sent as score 0.
            val seriesInfoScore = entity?.scoreInfo?.myScore ?: 0f

            RouteBuilder(context, ShoesConstant.Uri.SHOES_PICTURE)
                .withString("product_id", productId)
                .withString("seriesId", seriesId)
                .withString("seriesInfoName", seriesInfoName)
                .withFloat("seriesInfoScore", seriesInfoScore)
                .start()
        }
    }

    val dealDialog by lazy {
        SelectedDealDialog()
    }

    /**
     * Sets up the ranking grid of three columns, the story expander and the debounced product-info
     * loading.
     */
    fun initBasic() {
        binding.basicInfo.tidePlayerRecycler.adapter = tidePlayerAdapter
        binding.basicInfo.tidePlayerRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.basicInfo.tidePlayerRecycler.addItemDecoration(CommonSpanItemDecoration(3, 20, 0, false))
        // Expanding removes the three-line limit, records it in isExpand and hides the expander
        // itself.
        binding.basicInfo.expandBackgroundStoryLayer.setOnShakeProofClickListener {
            vb.basicInfo.backgroundStoryText.maxLines = Int.MAX_VALUE
            isExpand = true
            binding.basicInfo.expandBackgroundStoryLayer.setGoneIf(true)
        }
        binding.gallery.setOnSel {
            // Ignores positions beyond the current product list, which also covers a null entity,
            // since the size then counts as 0.
            if(it < (entity?.products?.size ?: 0)) {
                flow.value = it
            }
        }
        (this.context as? AppCompatActivity)?.lifecycleScope?.launchWhenResumed {
            // Fast swiping, for example positions 1, 2 and 3 within 500 ms, yields one request for
            // 3. collectLatest cancels the block still running for an older value when a newer one
            // arrives.
            flow.debounce(500).filter { it != null }.collectLatest { index ->
                val id = entity?.products?.get(index!!)?.id ?: ""
                shoesApi.getSeriesProductInfo(id)
                    .let {
                        it.res?.let { info ->
                            productInfo = info
                            // The response is drawn only if the gallery still shows the index it
                            // was requested for, so a late answer cannot overwrite a newer
                            // selection.
                            if(index == binding.gallery.selPosition) {
                                bindProductInfo(info)
                            }
                        }
                    }
            }
        }
    }

    fun initCommentList() {
        binding.commentRv.adapter = commentAdapter
        binding.commentRv.layoutManager = NoScrollLayoutManager(context)
    }

    fun initMoreProductList() {
        binding.moreProductRv.isEnabled = false
        binding.moreProductRv.adapter = moreProductAdapter
        binding.moreProductRv.layoutManager = NoScrollLayoutManager(context)
    }
    fun initTradingList() {
        binding.tradingSelectRv.adapter = tradingAdapter
        binding.tradingSelectRv.layoutManager = NoScrollLayoutManager(context)


    }

    /**
     * A count of 0 hides the certification entry and leaves its text as it was. Any other count
     * shows the entry with the count in its label.
     */
    @SuppressLint("SetTextI18n")
    fun updateCertification(count: Int) {
        binding.gallery.vb.shoeCertification.setGoneIf(count == 0)
        if(count == 0) {
            return
        }
        binding.gallery.vb.picDesc.text = "${count}张穿搭实拍"
    }

    /**
     * The score section is hidden when there is no scoreInfo. A myScore of 0 is treated as not yet
     * rated.
     */
    fun updateMineScore() {
        binding.basicInfo.scoreLayer.setGoneIf(entity?.scoreInfo == null)
        val entity = entity ?: return
        binding.basicInfo.let {
            it.showRatingLayer.setGoneIf(false)
            it.commentRatingLayer.setGoneIf(true)
        }

        val score = entity.scoreInfo?.myScore ?: 0f
        if(score == 0f) {
            // For an unrated series, tapping swaps the display layer for the rating input, where
            // the commit button waits for a rating above 0.
            binding.basicInfo.scoreRatingLayer.setOnShakeProofClickListener {
                AnalyticsTracker.track("ShoeseStoreP_click_Score")
                binding.basicInfo.showRatingLayer.setGoneIf(true)
                binding.basicInfo.commentRatingLayer.setGoneIf(false)
            }
            binding.basicInfo.scoreMineText.text = "点击评分"
            binding.basicInfo.scoreMineRatingBar.setGoneIf(true)
        } else {
            binding.basicInfo.showRatingLayer.setGoneIf(false)
            binding.basicInfo.commentRatingLayer.setGoneIf(true)

            // Once rated, the tap listener is replaced, and the user's own score is shown in the
            // rating bar.
            binding.basicInfo.scoreRatingLayer.setOnShakeProofClickListener(NoOpViewClick)
            binding.basicInfo.scoreMineText.text = "我的评分"
            binding.basicInfo.scoreMineRatingBar.setGoneIf(false)
            binding.basicInfo.scoreMineRatingBar.setRating(score)
        }
    }

    @SuppressLint("SetTextI18n")
    fun onCommitRatingScore(score: Int) {
        entity?.scoreInfo?.let {
            it.myScore = score.toFloat()
        }
        updateMineScore()
    }

    @SuppressLint("SetTextI18n")
    fun onCommentSuccess(bean: CircleDynamicDetailCommentsBean) {
        entity?.let {
            // A null count becomes 1, and a count of 3 becomes 4.
            it.commentCount = it.commentCount?.plus(1) ?: 1
        }
        binding.commentCount.text = "随便说说(${entity?.commentCount ?: 0})"
        CommentHelper.insertComment(entity?.seriesInfo?.id ?: "", commentAdapter, DynamicCommentItemBinder.Style.seriesStyle(), bean)
    }

    @SuppressLint("SetTextI18n")
    fun onCommentDel(event: EventCommentDel) {
        entity?.let {
            // A null count gives -1 - 1 = -2, which max clamps to 0. A count of 5 becomes 4, and a
            // count of 0 stays 0.
            it.commentCount = (it.commentCount ?: -1) - 1
            it.commentCount = max(0, (it.commentCount ?: 0))
        }
        binding.commentCount.text = "随便说说(${entity?.commentCount ?: 0})"
        val seriesId = entity?.seriesInfo?.id ?: ""
        CommentHelper.removeComment(event, seriesId, commentAdapter)
    }

    /**
     * Stores the id even when nothing matches, so setData can apply it later. The return inside
     * forEachIndexed leaves selProduct at the first matching product.
     */
    fun selProduct(productId: String) {
        selProductId = productId
        entity?.products?.forEachIndexed { index, shoesProductEntity ->
            if(shoesProductEntity.id == productId) {
                binding.gallery.selItem(index)
                return
            }
        }
    }

    fun setData(entity: SeriesDetailsEntity) {
        this.entity = entity


        // An empty product list clears the gallery and hides it.
        if (entity.products.isNullOrEmpty()) {
            binding.gallery.setData(arrayListOf())
            binding.gallery.setGoneIf(true)
        } else {
            binding.gallery.setData(entity.products ?: arrayListOf())
            binding.gallery.setGoneIf(false)
        }

        val rankInfo = entity.rankInfo ?: arrayListOf()
        // At most three ranked users are shown. With five entries, only indexes 0 to 2 are listed.
        if(rankInfo.size > 3) {
            tidePlayerAdapter.setList(rankInfo.subList(0, 3))
        } else {
            tidePlayerAdapter.setList(rankInfo)
        }
        binding.basicInfo.tidePlayerLayer.setGoneIf(rankInfo.isEmpty())

        // Selection order: a requested product id wins. Otherwise a gallery position above 0 is
        // selected again, and otherwise the entity's own productInfo is bound.
        if(selProductId.isNotEmpty()) {
            entity.productInfo?.apply {
                bindProductInfo(this)
            }
            // The labelled run lets the return end only the search loop, so setData goes on
            // binding the remaining sections.
            run loop@{
                entity.products?.forEachIndexed { index, shoesProductEntity ->
                    if(shoesProductEntity.id == selProductId) {
                        binding.gallery.selItem(index)
                        return@loop
                    }
                }
            }
        } else if(binding.gallery.selPosition > 0) {
            binding.gallery.selItem(binding.gallery.selPosition)
        } else {
            entity.productInfo?.apply {
                bindProductInfo(this)
            }
        }


        updateMineScore()

        val avgScore = entity.scoreInfo?.avgScore ?: 0f
        binding.basicInfo.scoreCountText.text = avgScore.formatOneDecimal()
        // The rating bar gets half the average. An average of 8.6 shows as 4.3 on the bar, while
        // the text keeps the full value.
        binding.basicInfo.scoreRatingBar.setRating(avgScore / 2)

        // Bars are filled from scores in reverse, so index 4 feeds bar 1 and index 0 feeds bar 5.
        // With fewer than five scores, the exception is caught and the bars not yet reached keep
        // their previous values.
        entity.scoreInfo?.scores?.apply {
            try {
                bindScoreBar(this, binding.basicInfo.scorePb1, binding.basicInfo.scorePercentText1, 4)
                bindScoreBar(this, binding.basicInfo.scorePb2, binding.basicInfo.scorePercentText2, 3)
                bindScoreBar(this, binding.basicInfo.scorePb3, binding.basicInfo.scorePercentText3, 2)
                bindScoreBar(this, binding.basicInfo.scorePb4, binding.basicInfo.scorePercentText4, 1)
                bindScoreBar(this, binding.basicInfo.scorePb5, binding.basicInfo.scorePercentText5, 0)
            } catch (e: Exception) {

            }
        }

        // Each "more" entry appears only when its flag is exactly true, so a null flag hides it.
        binding.gallery.vb.allProduct.setGoneIf(entity.haveMoreSeries != true)
        binding.lookMoreProductLayer.setGoneIf(entity.haveMoreSeries != true)
        binding.moreTradingLayer.setGoneIf(entity.haveMoreDeal != true)
        binding.commentLayer.setGoneIf(entity.haveMoreComment != true)

        binding.commentCount.text = "随便说说(${entity.commentCount ?: 0})"

        binding.moreProductLayer.setGoneIf(entity.moreSeries.isNullOrEmpty())
        moreProductAdapter.setList(entity.moreSeries)

        binding.tradingAllLayer.setGoneIf(entity.deals.isNullOrEmpty())
        tradingAdapter.setList(entity.deals)

        binding.commentGroup.setGoneIf(entity.comments.isNullOrEmpty())
        commentAdapter.setList(entity.comments)

        binding.postAllLayer.setGoneIf(entity.posts?.list.isNullOrEmpty())
    }

    /**
     * Each score is scaled to a whole percentage by truncation, so 0.375 gives progress 37 and the
     * label "37%".
     */
    private fun bindScoreBar(scores: ArrayList<Float>, bar: ProgressBar, text: TextView, index: Int) {
        val percent = (scores[index] * 100).toInt()
        bar.progress = percent
        text.text = "${percent}%"
    }

    @SuppressLint("SetTextI18n")
    fun bindProductInfo(
        productInfo: SeriesProductInfo
    ) {
        // Missing prices show "-", while a missing name or SKU shows an empty string. A missing
        // sale date is formatted from 0.
        binding.basicInfo.nameText.text = productInfo.name ?: ""
        binding.basicInfo.salePriceText.text = productInfo.price ?: "-"
        binding.basicInfo.marketPriceText.text = productInfo.avgPrice ?: "-"
        binding.basicInfo.skuText.text = productInfo.sku ?: ""
        binding.basicInfo.saleTimeText.text =
            DateUtils.formatDate(productInfo.earliestSaleDate ?: 0, "yyyy.MM.dd")

        val story = productInfo.bgStory

        binding.basicInfo.backgroundStoryText.text = story ?: ""

        // This width is passed to getLineCount to measure the story's line count before maxLines
        // is chosen.
        val maxWidth = SizeUtils.getScreenWidth() - 27 * 2.pxToDp()

        val lineCount = TextViewUtils.fitToWidth(binding.basicInfo.backgroundStoryText, maxWidth.toInt())
        // A story longer than three lines is cut to three with the expander shown, unless the user
        // has already expanded it.
        if (lineCount > 3 && !isExpand) {
            binding.basicInfo.backgroundStoryText.maxLines = 3
            binding.basicInfo.expandBackgroundStoryLayer.setGoneIf(false)
        } else {
            binding.basicInfo.backgroundStoryText.maxLines = Int.MAX_VALUE
            binding.basicInfo.expandBackgroundStoryLayer.setGoneIf(true)
        }

        // The story section is hidden when the story is null or empty, whatever the line count
        // gave.
        binding.basicInfo.backgroundStoryLayer.setGoneIf(story.isNullOrEmpty())
        updateCertification(productInfo.postPhotoCount)
    }


}
