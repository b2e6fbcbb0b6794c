/*
 * Shows a full-screen bottom sheet with two pages of zone lists, inside and outside, held in a
 * ViewPager2. Swiping is turned off, so the only way to change pages is to tap one of the two text
 * labels. A page-change callback then marks the matching label as selected. After the pager is set
 * up, the view model is asked to load data. When the sheet stops, an optional callback set by the
 * host runs.
 */
package cool.dalrora.calendar.ui.zone

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.BaseBottomSheetDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import cool.dingstock.appbase.adapter.ViewPage2FragmentAdapter
import cool.dingstock.calendar.databinding.RaffleFragmentZoneEditBinding
import cool.dingstock.calendar.ui.zone.RaffleZoneVM
import cool.dingstock.calendar.ui.zone.list.RaffleFragmentZoneList
import cool.dingstock.calendar.ui.zone.list.ZoneType

class RaffleFragmentZone(override var canNotScroll: Boolean = false) :
    BaseBottomSheetDialogFragment<RaffleFragmentZoneEditBinding>() {

    companion object {
        fun newInstance() = RaffleFragmentZone()
    }

    fun initVariables(rootView: View?) {
        binding.tvInside.setOnClickListener {
            binding.raffleZoneVp.setCurrentItem(0, false)
        }
        binding.tvOutside.setOnClickListener {
            binding.raffleZoneVp.setCurrentItem(1, false)
        }
        viewPagerAdapter = ViewPage2FragmentAdapter(this.childFragmentManager, lifecycle)
        val zonePager = binding.raffleZoneVp
        zonePager.adapter = viewPagerAdapter
        // With swiping off, only the two click handlers above move the pager, by calling
        // setCurrentItem on index 0 or 1.
        zonePager.isUserInputEnabled = false
        // This callback is the only code that sets each label's selected state, so the highlight
        // follows the shown page. Position 0 maps to Inside and any other position maps to
        // OutSide.
        zonePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    selectedType(ZoneType.Inside)
                } else {
                    selectedType(ZoneType.OutSide)
                }
            }
        })

        // The order here must match the click handlers: index 0 is Inside and index 1 is OutSide.
        fragments.add(RaffleFragmentZoneList.newInstance(ZoneType.Inside))
        fragments.add(RaffleFragmentZoneList.newInstance(ZoneType.OutSide))

        viewPagerAdapter.setFragments(fragments)
        // The list is set after the adapter is attached, so this notify call makes the pager build
        // both pages.
        viewPagerAdapter.notifyDataSetChanged()
    }

    private fun selectedType(zoneSide: ZoneType) {
        when (zoneSide) {
            ZoneType.Inside -> {
                binding.tvInside.isSelected = true
                binding.tvOutside.isSelected = false

            }
            ZoneType.OutSide -> {
                binding.tvInside.isSelected = false
                binding.tvOutside.isSelected = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Show the sheet at the bottom, filling the screen
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.attributes.gravity = Gravity.BOTTOM
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    override fun onStop() {
        // Null means no host listener, and the call is skipped.
        if (containerClose != null) {
            containerClose!!.invoke()
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views and pager are wired before loadData runs.
        initVariables(view)
        viewModel.loadMonitorMenus()
    }

    /**
     * Set by the host. It runs on every onStop, before the superclass handles the stop.
     */
    var containerClose: (() -> Unit)? = null

    private lateinit var viewPagerAdapter: ViewPage2FragmentAdapter

    val viewModel: RaffleZoneVM by viewModels()

    /**
     * Holds the page fragments in pager order and is passed to the adapter in initVariables.
     */
    private val fragments = ArrayList<Fragment>()
}
