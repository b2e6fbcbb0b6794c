/*
 * Shows VIP privileges as a swipeable banner of detail images above a row of tab views, and keeps
 * the two in step. Tapping a tab scrolls the banner. A page change, whether from a swipe or a tap,
 * reaches updateSelection, which moves the selected state across the tabs. selectedPosition
 * records which tab is marked. setupData must run before anything can be marked, because
 * updateSelection does nothing while the row is empty.
 */
package cool.dingstock.mine.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import cool.dingstock.appbase.entity.bean.mine.VipPrivilegeEntity
import cool.dingstock.appbase.ext.clipRoundCorners
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.lib_base.util.ScreenUtil
import cool.dingstock.mine.R
import cool.dingstock.mine.databinding.UserViewLayoutPrivilegeBinding

class VipPrivilegeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val rootView: View = inflate(context, R.layout.user_view_layout_privilege, this)
    private val binding: UserViewLayoutPrivilegeBinding =
        UserViewLayoutPrivilegeBinding.bind(rootView)

    private val adapter = ImageViewPagerAdapter()

    /**
     * Never changed in this class, so setupData always marks the first tab as selected.
     */
    private var initialPosition: Int = 0

    /**
     * Index of the tab currently marked selected. updateSelection compares against it to skip
     * repeated work.
     */
    private var selectedPosition = 0

    init {
        setupBanner()
    }

    private fun setupBanner() {
        val banner = binding.banner
        // Height is 208/335 of the width left after subtracting 40.pxToDp(), truncated to an int.
        // For example, a remaining width of 335 gives a height of 208.
        val layoutParams: ViewGroup.LayoutParams = banner.layoutParams
        // banner keeps a 335:208 aspect ratio
        layoutParams.height = ((ScreenUtil.getScreenWidth(banner.context) - 40.pxToDp()) * 208 / 335F).toInt()
        banner.layoutParams = layoutParams
        banner.clipRoundCorners(8.dpToPx())
        binding.banner.setAdapter(adapter)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Fires both for user swipes and for setCurrentPage, so both routes end in
                // updateSelection.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateSelection(position)
                }
            }).create()
    }

    inner class ImageViewPagerAdapter :
        BaseBannerAdapter<VipPrivilegeEntity>() {
        /**
         * Every page uses the same layout, whatever the viewType.
         */
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.user_item_vip_privilege_detail
        }

        override fun bindData(
            holder: BaseViewHolder<VipPrivilegeEntity>?,
            data: VipPrivilegeEntity?,
            position: Int,
            pageSize: Int
        ) {
            // Loads detailUrl into the page's image. A null holder or a missing view leaves the
            // page unchanged.
            holder?.findViewById<AppCompatImageView?>(R.id.iv)?.apply {
                loadWithPlaceholder(data?.detailUrl)
            }
        }
    }

    fun setupData(list: ArrayList<VipPrivilegeEntity>) {
        binding.banner.refreshData(list)

        // Each tab is one third of the width left after 40.pxToDp() and two pxToDp(10) gaps. For
        // example, a remainder of 330 gives tabs 110 wide.
        val minWidthFor3Columns =
            ((ScreenUtil.getScreenWidth(context) - 40.pxToDp() - (2 * 10.pxToDp())) / 3).toInt()
        val rvRights = binding.rvRights
        // Clearing the row first means repeated calls rebuild it instead of appending duplicate
        // tabs.
        rvRights.removeAllViews()
        list.forEachIndexed { index, item ->
            val checkView = VipPrivilegeItemView(rvRights.context)
            if (index == initialPosition) {
                selectedPosition = index
                checkView.isSelected = true
            } else {
                checkView.isSelected = false
            }
            rvRights.addView(
                checkView,
                LinearLayout.LayoutParams(minWidthFor3Columns, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
            checkView.setupData(item)
            // updateSelection runs before the page change, so the onPageSelected callback that
            // follows finds selectedPosition already equal and returns early.
            checkView.setOnClickListener {
                updateSelection(index)
                setCurrentPage(index)
            }
        }
    }

    fun setCurrentPage(position: Int) {
        binding.banner.setCurrentItem(position, true)
    }

    private fun updateSelection(position: Int) {

        // Page callbacks can arrive before setupData has added any tabs, and there is nothing to
        // mark then.
        if (binding.rvRights.childCount == 0){
            return
        }

        if (selectedPosition == position) {
            return
        }

        binding.rvRights.children.forEachIndexed { index, view ->
            view.isSelected = index == position
        }
        selectedPosition = position
    }

}
