/*
 * Shows a bottom sheet whose ViewPager2 holds one MonitorPriceFragment per entry in the
 * activity-scoped MonitorPriceViewModel, and keeps the visible page and the view model's selection
 * in step both ways. onViewCreated builds all pages first and only then starts observing, so
 * selection events always find an adapter in place. Swipes report the new position to the view
 * model, while selection events from the view model move the pager.
 */
package cool.dingstock.monitor.ui.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import cool.dingstock.appbase.adapter.ViewPage2FragmentAdapter
import cool.dingstock.monitor.databinding.MonitorFragmentSheetStockBinding
import cool.dingstock.monitor.ui.price.parent.MonitorPriceViewModel
import cool.dingstock.uikit.bottomsheet.common.BottomSheetFragment
import java.util.ArrayList

class MonitorPriceSheetFragment : BottomSheetFragment() {

    companion object {
        const val TAG = "RaffleSheet"
    }

    private var _binding: MonitorFragmentSheetStockBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private val fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Read once in setupViewPager and copied into each page, so it must be assigned before the
     * view is created; later changes do not reach existing pages.
     */
    var closeClick: (() -> Unit)? = null

    /**
     * Shared with the host activity, so other screens of that activity see the same items and
     * selection.
     */
    private val viewModel: MonitorPriceViewModel by activityViewModels()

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
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        observerDataChange()
    }

    private fun observerDataChange() {
        // Moves the pager only when the selected index differs from the current page, so an event
        // for the page already shown does nothing.
        viewModel.selectedIndexEvent.observe(viewLifecycleOwner) {
            val index = binding.viewPager.currentItem
            if (it == null || index != it) {
                binding.viewPager.setCurrentItem(it!!, true)
            }
        }

        // The y field is used as the page index; the same guard prevents a redundant page change.
        viewModel.selectionChange.observe(viewLifecycleOwner, Observer {
            if(binding.viewPager.currentItem != it.y){
                binding.viewPager.setCurrentItem(it.y, true)
            }
        })
    }

    private fun setupViewPager() {
        val adapter = ViewPage2FragmentAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter

        // Pages follow the order of viewModel.items, so page n shows items[n]; missing ids and
        // image urls become empty strings.
        viewModel.items.forEach {//生成所有的fragment
            fragmentList.add(
                MonitorPriceFragment.newInstance(it.productId.orEmpty(), it.imageUrl.orEmpty())
                    .apply {
                        this.closeClick = this@MonitorPriceSheetFragment.closeClick
                    })
        }

        adapter.setFragments(fragmentList)
        // The adapter is told to refresh after the list is set so the pager sees every page.
        adapter.notifyDataSetChanged()
        // Opens on the starting entry the view model took from the host.
        if (viewModel.selectedIndex > 0) binding.viewPager.setCurrentItem(viewModel.selectedIndex, false)
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every selected page, from a swipe or from setCurrentItem, is reported back; the
                // observers' guards keep a resulting event from moving the pager again.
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
