/*
 * Keeps the banner indicator, the view model's page index and the fragment background in step with
 * the selected ViewPager page; the scroll callbacks do nothing.
 */
package com.dalrora.raffle.ui.recommend

import androidx.viewpager.widget.ViewPager
import com.dalrora.raffle.databinding.FragmentSaleRecommendBinding
import cool.dalrora.appbase.entity.bean.raffle.BannerEntity

class BannerPageChangeListener(
    private val binding: FragmentSaleRecommendBinding,
    private val fragment: SaleRecommendFragment,
    private val list: ArrayList<BannerEntity>
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        binding.saleIndicator.refresh(position)
        fragment.viewModel.pageIndex = position
        // The bounds and empty-URL checks keep a shorter list from being indexed out of range, and
        // any exception from switchBg is caught so page selection continues.
        if (position >= 0 && position < list.size && !list[position].imageUrl.isNullOrEmpty())   {
            try {
                fragment.switchBg(list[position].imageUrl)

            } catch (e: Exception) {
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
