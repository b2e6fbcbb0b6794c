/*
 * A LinearLayout that inflates the raffle detail info layout into itself and shows one
 * HomeProduct: its name, SKU, prices, deal count and video. setupData stores the product and then
 * fills the views. The click listeners are bound once at construction and read the stored product
 * only when tapped, so taps before setupData reach nothing beyond the analytics call. setupBanner
 * works on its own: it shows or hides a rounded banner image that routes to the banner's target
 * when tapped.
 */
package cool.dingstock.calendar.sneaker.product.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.lib_base.entity.bean.home.HomeProduct
import cool.dingstock.appbase.entity.bean.home.RaffleBanner
import cool.dingstock.appbase.ext.loadRounded
import cool.dingstock.appbase.util.ClipboardHelper
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.calendar.R
import cool.dingstock.calendar.databinding.ViewLayoutRaffleDetailInfoBinding
import router.RouteBuilder
import analytics.AnalyticsTracker

class RaffleProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set by setupData and null until then; both click handlers stop early while it is null.
     */
    private var product: HomeProduct? = null

    /**
     * Because this view is passed as the parent, the inflated layout is attached as its children
     * and the returned View is this layout itself, which the binding then wraps.
     */
    private val rootView: View = View.inflate(context, R.layout.view_layout_raffle_detail_info, this)
    private val binding: ViewLayoutRaffleDetailInfoBinding = ViewLayoutRaffleDetailInfoBinding.bind(rootView)

    init {
        // The listeners are bound once and look up product at click time, so later setupData calls
        // need no rebinding.
        bindListeners()
    }

    /**
     * 获取该商品信息
     */
    private fun getPrice() {
        // When this returns false the price lookup is dropped, not deferred.
        if (!DcAccountManager.requireLogin(context)) {
            return
        }
        product?.also {
            val url = it.checkPriceUrl
            // A missing or empty checkPriceUrl means no lookup. setupInfo hides the market price
            // icon in the same case.
            if (url.isNullOrEmpty()) {
                return
            }
            RouteBuilder(context, url).start()
        }
    }

    private fun onDwPriceClick(v: View) {
        AnalyticsTracker.trackEvent("SaleDetailsP_click_DWprice")
        getPrice()
    }

    private fun onDealClick(v: View) {
        AnalyticsTracker.trackEvent("SaleDetailsP_click_transaction")
        // The event is logged even without a product, but navigation needs one for its id
        // parameter.
        product ?: return
        RouteBuilder(context, CircleConstant.Uri.DEAL_DETAILS).withParam("id", product?.objectId).start()
    }

    private fun setupInfo(data: HomeProduct) {

        binding.run {
            layoutProduct.run {

                //名称
                productNameTxt.run {
                    text = data.name
                    // A long press copies the trimmed name and skips blank text. Returning true
                    // consumes the press.
                    setOnLongClickListener { v ->
                        val string: String = productNameTxt.text.toString().trim()
                        if (!TextUtils.isEmpty(string)) {
                            ClipboardHelper.copyText(productNameTxt.context, string, productNameTxt, null)
                        }
                        true
                    }
                }


                skuTxt.run {
                    text = data.sku
                    setOnLongClickListener(OnLongClickListener {
                        val code: String = skuTxt.text.toString().trim()
                        if (!TextUtils.isEmpty(code)) {
                            ClipboardHelper.copyText(skuTxt.context, code, skuTxt, null)
                        }
                        true
                    })
                }

                skuLayer.run {
                    // The SKU row hides when sku is null or empty, but its text is still set
                    // above.
                    visibility = if (data.sku.isNullOrEmpty()) GONE else VISIBLE
                }

                // 市场价
                releasePriceTxt.text = data.nicePrice()
                marketPriceLeftIcon.run {
                    visibility = if (data.checkPriceUrl.isNullOrEmpty()) GONE else VISIBLE
                }
                marketPriceTxt.text = data.nicePriceUrl()

                //成交数量
                dealNumberLayer.run {
                    val dealCount = data.dealCount
                    // A null count and a zero count are treated alike, and both hide the deal row.
                    visibility = if (dealCount == null || dealCount == 0) GONE else VISIBLE
                    // 成交数量不为0时才显示
                    if (dealCount != null && dealCount != 0) {
                        visibility = VISIBLE
                        // With the deal row shown, the four layers share weights 90:70:85:50, so
                        // salePriceLayer gets 90 of 295 parts, about 31 percent.
                        salePriceLayer.layoutParams =
                            LinearLayout.LayoutParams(0, WRAP_CONTENT, 90F)
                        goodIdLayer.layoutParams =
                            LinearLayout.LayoutParams(0, WRAP_CONTENT, 70F)
                        onekeySearchPriceLayer.layoutParams =
                            LinearLayout.LayoutParams(0, WRAP_CONTENT, 85F)
                        dealNumberLayer.layoutParams =
                            LinearLayout.LayoutParams(0, WRAP_CONTENT, 50F)
                        dealCountTxt.run {
                            // For a dealCount of 12 this shows "12条".
                            text = data.dealCount.toString() + "条"
                        }
                        //展示视频
                        productVideo.setupData(data)
                    } else {
                        // Only three layers are reweighted here, at 140:87:103. dealNumberLayer
                        // keeps its previous params while it is hidden.
                        visibility = GONE
                        salePriceLayer.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 140F)
                        goodIdLayer.layoutParams =
                            LinearLayout.LayoutParams(0, WRAP_CONTENT, 87F)
                        onekeySearchPriceLayer.layoutParams =
                            LinearLayout.LayoutParams(0, WRAP_CONTENT, 103F)
                        //展示视频
                        productVideo.setupData(data)
                    }

                }
            }
        }

    }

    fun bindListeners() {
        binding.run {
            //一键比价
            layoutProduct.run {
                onekeySearchPriceLayer.setOnShakeProofClickListener { onDwPriceClick(it) }
                dealNumberLayer.setOnShakeProofClickListener { onDealClick(it) }
            }
        }
    }

    fun setupBanner(banner: RaffleBanner?) {
        // A null banner or an empty image URL hides the banner entirely.
        if (banner == null || banner.imgUrl.isNullOrEmpty()) {
            binding.bannerDetail.visibility = View.GONE
        } else {
            binding.bannerDetail.run {
                visibility = View.VISIBLE
                loadRounded(banner.imgUrl)
                setOnShakeProofClickListener {
                    // A banner without a targetUrl is still shown, but tapping it does nothing.
                    banner.targetUrl?.apply {
                        RouteBuilder(context, this).start()
                    }
                }
            }
        }
    }

    fun setupData(data: HomeProduct) {
        // The product is stored before the views are filled, so the click handlers see this
        // product from then on.
        product = data
        setupInfo(data)
    }

}
