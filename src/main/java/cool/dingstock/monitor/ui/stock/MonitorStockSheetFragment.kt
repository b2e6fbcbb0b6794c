/*
 * Bottom sheet that pages through one MonitorStockFragment per item of an activity-scoped
 * MonitorStockViewModel, so its selection stays in step with other screens sharing that view
 * model. Once the view exists, setupViewPager builds the pages and reports each swipe to
 * selectIndex. observerDataChange then moves the pager when selectedIndexEvent or selectionPoint
 * changes. Both directions skip a move to the page already shown, which keeps a swipe from echoing
 * back as another scroll.
 */
package cool.dingstock.monitor.ui.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import cool.dingstock.appbase.adapter.ViewPage2FragmentAdapter
import cool.dingstock.monitor.databinding.MonitorFragmentSheetStockBinding
import cool.dingstock.monitor.ui.stock.parent.MonitorStockViewModel
import cool.dingstock.uikit.bottomsheet.common.BottomSheetFragment

class MonitorStockSheetFragment : BottomSheetFragment() {

    companion object {
        const val TAG = "RaffleSheet"
    }

    private var _binding: MonitorFragmentSheetStockBinding? = null

    private val binding get() = _binding!!

    /**
     * Copied into every page fragment in setupViewPager. Assign it before the view is created,
     * because later assignments do not reach pages already built.
     */
    var closeClick: (() -> Unit)? = null

    private val viewModel: MonitorStockViewModel by activityViewModels()

    private val fragmentList: MutableList<Fragment> = mutableListOf()

    private fun observerDataChange() = viewModel.run {
        selectedIndexEvent.observe(viewLifecycleOwner) { index ->
            val currentIndex = binding.viewPager.currentItem
            if (currentIndex != index) {
                // The !! throws if a null value is posted to selectedIndexEvent.
                binding.viewPager.setCurrentItem(index!!, true)
            }
        }

        selectionPoint.observe(viewLifecycleOwner) {
            // selectionPoint carries the page index in its y coordinate. The early return avoids
            // re-scrolling to the page already shown.
            if (binding.viewPager.currentItem == it.y) return@observe
            binding.viewPager.setCurrentItem(it.y, true)
        }
    }

    private fun setupViewPager() {
        val pagerAdapter = ViewPage2FragmentAdapter(childFragmentManager, lifecycle)
        binding.viewPager.run {
            adapter = pagerAdapter
            viewModel.items.forEach {
                // A null stock or image URL reaches the page as an empty string.
                val fragment = MonitorStockFragment.newInstance(it.stock.orEmpty(), it.imageUrl.orEmpty())
                fragment.closeClick = closeClick
                fragmentList.add(fragment)
            }
            pagerAdapter.setFragments(fragmentList)
            pagerAdapter.notifyDataSetChanged()
            // Opens on the starting entry the view model took from the host.
            if (viewModel.selectedIndex > 0) setCurrentItem(viewModel.selectedIndex, false)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.selectIndex(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = MonitorFragmentSheetStockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared only here, so it must not be read after this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages are added before observing, so an index the LiveData already holds is applied to a
        // populated pager.
        setupViewPager()
        observerDataChange()
    }
}
