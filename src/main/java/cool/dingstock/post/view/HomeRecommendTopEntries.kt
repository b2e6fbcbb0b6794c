/*
 * Builds a home header block from HomeData: a horizontal card strip, a three-column grid of
 * function entries and an image banner. The grid adapter and its spacing are set up once in init,
 * using a ratio derived from screen width, while setData pushes new content on every call.
 * homeItem keeps the latest items so that banner clicks, which come later, can find the tapped
 * entry by position, record an analytics event and open its route.
 */
package cool.dingstock.post.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import cool.dingstock.appbase.entity.bean.home.FuncItemEntity
import cool.dingstock.lib_base.entity.bean.home.HomeData
import cool.dingstock.lib_base.entity.bean.home.HomeItem
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.widget.recyclerview.decotation.GridSpacingItemDecoration
import cool.dingstock.lib_base.util.SizeUtils
import cool.dalrora.post.HomeEntriesItemBinder
import cool.dalrora.post.databinding.HomeHeadNewItemBinding
import router.RouteBuilder
import analytics.AnalyticsTracker

class HomeRecommendTopEntries(context: Context, attributeSet: AttributeSet?) :
  FrameLayout(context, attributeSet) {


  val viewBinding = HomeHeadNewItemBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * Items are drawn by a binder registered per item class; only FuncItemEntity is registered here.
   */
  private val adapter = BaseBinderAdapter()

  /**
   * Kept so onBannerClick can resolve a banner position after setData has returned.
   */
  private var homeItem: HomeItem? = null


  init {

    // The ratio of screen width to pxToDp of 375 (integer 1125 / 3) sizes each entry through the
    // binder and also scales the 6dp grid gap, so a ratio of 2 gives a gap of dpToPx(6) * 2.
    val scaleRatio = SizeUtils.getScreenWidth() / (1125 / 3).pxToDp()
    adapter.addItemBinder(FuncItemEntity::class.java, HomeEntriesItemBinder(scaleRatio.toFloat()))
    viewBinding.rvEntries.apply {

      adapter = this@HomeRecommendTopEntries.adapter
      layoutManager = GridLayoutManager(context, 3)
      addItemDecoration(
        GridSpacingItemDecoration(
          (dpToPx(6) * scaleRatio).toInt(), false
        )
      )
    }
  }

  fun setData(homeData: HomeData) {
    Log.d("3.7.0", "设置数据")
    homeItem = homeData.items
    if (homeItem?.cardItems == null) {
      viewBinding.transverseCardView.setGoneIf(true)
    } else {
      viewBinding.transverseCardView.setGoneIf(false)
    }
    viewBinding.transverseCardView.setData(homeItem?.cardItems)

    // The right-side data is set only when boxItem is present; otherwise the strip keeps whatever
    // it had before.
    homeData.boxItem?.let {
      viewBinding.transverseCardView.setRightData(it)
    }
    val itemFuncs = homeData.itemFuncs
    // An empty list hides the grid rather than showing an empty area; setList replaces any earlier
    // entries.
    if (itemFuncs.isEmpty()) {
      viewBinding.rvEntries.visibility = View.GONE
    } else {
      viewBinding.rvEntries.visibility = View.VISIBLE
      adapter.setList(itemFuncs)
    }
    // A null or empty banner list hides the banner card and returns early, so no loader or
    // listener is set up and the banner is not started.
    if (homeItem?.bannerItems == null || homeItem?.bannerItems?.size == 0) {
      viewBinding.homeAdvCard.setGoneIf(true)
      return
    }
    viewBinding.homeAdvCard.setGoneIf(false)

    val imageLoader = object : BannerImageAdapter<String?>(homeItem?.bannerItems?.map { it.imageUrl } ?: emptyList()) {
      override fun onBindView(holder: BannerImageHolder, path: String?, position: Int, size: Int) {
        // The Glide request is bound to this view rather than to an activity.
        Glide.with(this@HomeRecommendTopEntries).load(path).into(holder.imageView)
      }


      override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {

        val imageView = ShapeableImageView(parent.context)
        imageView.apply {
          // Corner family 0 is Material's rounded family, so every corner gets an 8dp rounded
          // radius.
          shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(0, dpToPx(8)).build()
          layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return BannerImageHolder(imageView)
      }
    }

    viewBinding.homeAdvBanner.apply {

      // Image order follows bannerItems, so banner position i matches list index i in
      // onBannerClick.
      setAdapter(imageLoader)
      setOnBannerListener { _: Any?, position: Int ->
        onBannerClick(this, position)
      }
      // start runs on every setData that has banners.
      start()
    }

  }


  private fun onBannerClick(bannerView: Banner<*, *>, i: Int) {
    // Each missing piece (item, list, entry or target URL) ends the method silently, before
    // tracking or navigation.
    val item = homeItem ?: return
    item.bannerItems ?: return
    val routeBean = item.bannerItems?.get(i) ?: return
    val targetUrl = routeBean.link ?: return

    // The event name includes the position, and the item id is sent as an empty string when it is
    // absent.
    AnalyticsTracker.track("HomeP_click_Banner_${i}", "route", homeItem?.bannerItems?.get(i)?.link ?: "")
    // The route is opened with the banner view's own context.
    bannerView.context?.let { RouteBuilder(it, targetUrl).open() }
  }


}
