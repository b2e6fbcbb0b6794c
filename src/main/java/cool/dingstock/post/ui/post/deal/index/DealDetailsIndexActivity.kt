/*
 * The deals of one product (route /circle/dealDetails?id=<product>): the product's picture, name
 * and article number, its sizes (a tap narrows both tabs to that size, a second tap clears it) and
 * two tabs of deal posts, brand-new and with flaws. Opened from a product's "transaction" button.
 */
package cool.dingstock.post.ui.post.deal.index

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.post.ui.post.deal.index.DealDetailsIndexVM
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.post.databinding.ActivityDealDetailsIndexBinding
import cool.dingstock.post.ui.post.deal.defects.DealDefectsFragment
import cool.dingstock.post.ui.post.deal.newdeal.DealNewFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The product id comes from the route, and both tabs are built from it. The size chosen in the
 * strip is pushed to both tabs through filterSize.
 */
@RouterUri(scheme = "https", host = "app.shop.example", path = ["/circle/dealDetails"])
class DealDetailsIndexActivity : VMBindingActivity<DealDetailsIndexVM, ActivityDealDetailsIndexBinding>() {

    /**
     * Order matches the pages list: index 0 is the brand-new tab, index 1 the flawed tab.
     */
    private val titles = listOf("全新", "瑕疵")

    /**
     * Both fragment references are replaced in instantiateItem, so they point at the instances the
     * pager actually holds.
     */
    private var newFragment: DealNewFragment? = null
    private var defectsFragment: DealDefectsFragment? = null

    /**
     * "" means no size is chosen.
     */
    private var selectedSize = ""

    override fun moduleTag(): String = "CIRCLE"

    override fun initBundleData() {
        // The route's id query wins, then the "id" intent extra, then "".
        viewModel.dealId = uri?.getQueryParameter("id") ?: intent.getStringExtra("id") ?: ""
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("交易")
        viewBinding.commonEmptyView.setGoneIf(true)
        val productId = viewModel.dealId
        newFragment = DealNewFragment.newInstance(productId)
        defectsFragment = DealDefectsFragment.newInstance(productId)
        // Page order must match titles.
        val pages = listOf<Fragment>(newFragment!!, defectsFragment!!)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is resumed.
        viewBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            // FragmentPagerAdapter can hand back a fragment the FragmentManager already holds
            // instead of the one from getItem. Updating the references here keeps filterSize
            // reaching the fragment on screen.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position)
                when (fragment) {
                    is DealNewFragment -> newFragment = fragment
                    is DealDefectsFragment -> defectsFragment = fragment
                }
                return fragment
            }
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the two titles across the full width.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                SimplePagerTitleView(context).apply {
                    text = titles[index]
                    normalColor = Color.GRAY
                    selectedColor = Color.BLACK
                    // Tapping a title switches the pager. Swipes reach the tabs through
                    // ViewPagerHelper.bind below.
                    setOnClickListener { viewBinding.viewPager.currentItem = index }
                }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
        }
        viewBinding.homePostTab.navigator = navigator
        ViewPagerHelper.bind(viewBinding.homePostTab, viewBinding.viewPager)
        viewBinding.sizeRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // A pull reloads the product and re-sends the current size to both tabs, which reloads
        // them too. finishRefresh is called at once, without waiting for any request.
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            viewModel.loadData(false)
            newFragment?.filterSize(selectedSize)
            defectsFragment?.filterSize(selectedSize)
            viewBinding.smartRefreshLayout.finishRefresh()
        }
        // Each product result stores its name on the view model and builds a new SizeAdapter. A
        // missing size list gives an empty strip.
        viewModel.productLiveData.observe(this) { detail ->
            val product = detail.product
            viewModel.productName = product?.name ?: ""
            viewBinding.productNameTv.text = product?.name ?: ""
            viewBinding.skuTv.text = product?.sku ?: ""
            viewBinding.productIv.loadWithPlaceholder(product?.imageUrl)
            viewBinding.sizeRv.adapter = SizeAdapter(detail.shoesSize ?: arrayListOf())
        }
        viewModel.loadData()
    }

    override fun onStatusViewErrorClick() {
        viewModel.loadData()
    }

    /**
     * A second tap on the chosen size clears it. For example, with "42" chosen, tapping "42" gives
     * "" and tapping "43" gives "43". All rows are then redrawn and both tabs reload.
     */
    private fun selectSize(size: String) {
        selectedSize = if (selectedSize == size) "" else size
        viewBinding.sizeRv.adapter?.notifyDataSetChanged()
        newFragment?.filterSize(selectedSize)
        defectsFragment?.filterSize(selectedSize)
    }

    /**
     * Inner class, so rows can read selectedSize and call selectSize.
     */
    private inner class SizeAdapter(val sizes: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val tv = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                // Padding is given in pixels.
                setPadding(24, 8, 24, 8)
            }
            return object : RecyclerView.ViewHolder(tv) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val size = sizes[position]
            val tv = holder.itemView as TextView
            tv.text = size
            // The chosen size is drawn orange, every other size dark grey.
            tv.setTextColor(if (size == selectedSize) Color.parseColor("#FF5A00") else Color.parseColor("#333333"))
            tv.setOnClickListener { selectSize(size) }
        }

        override fun getItemCount(): Int = sizes.size
    }
}
