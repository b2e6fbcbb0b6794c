/*
 * Shows a grid of region channels grouped under letter headers, with a side index bar that jumps
 * to a section and highlights the section now at the top. On first visibility the fragment asks
 * for the device location and passes it to the view model, or calls a plain reload when there is
 * no location. The view model's monitorOfflineLiveData then delivers groups, which
 * observerDataChange flattens into header and channel items. While doing so it records each
 * header's adapter position in indexMap and its letter in sectionList, which the index bar
 * listener and the scroll listener both read. EventBus events, registered in onCreate (again in
 * initVariables when the view is recreated) and unregistered in onDestroyView, change subscription
 * or rule flags on items in place and refresh only the affected rows.
 */
package cool.dingstock.calendar.ui.zone.list

import android.graphics.Rect
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import cool.dingstock.appbase.entity.bean.monitor.ChannelHeaderEntity
import cool.dingstock.appbase.entity.bean.monitor.MonitorRecommendChannelEntity
import cool.dingstock.appbase.entity.bean.monitor.RegionChannelBean
import cool.dalrora.appbase.entity.event.monitor.EventChangeMonitorState
import cool.dalrora.appbase.entity.event.monitor.EventMonitorRuleSetting
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.widget.TopSmoothScroller
import cool.dingstock.appbase.widget.index.IndexSideBar
import cool.dingstock.calendar.databinding.RaffleFragmentZoneListBinding
import cool.dingstock.calendar.ui.zone.list.cell.RaffleCityCell
import cool.dingstock.calendar.ui.zone.list.cell.RaffleCityHeaderCell
import cool.dalrora.core.location.LocationHelper
import cool.dalrora.location.LocationErr
import cool.dalrora.location.OnLocationResultListener
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.lib_base.util.SizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap

class RaffleFragmentZoneList : VmBindingLazyFragment<RaffleZoneListVM, RaffleFragmentZoneListBinding>() {

    companion object {
        /**
         * Key under which newInstance stores the ZoneType in the arguments; onCreate reads it back
         * from there.
         */
        private const val TYPE = "type"
        const val TYPE_INSIDE = 1
        const val TYPE_OUTSIDE = 2

        fun newInstance(type: ZoneType): RaffleFragmentZoneList {
            val fragment = RaffleFragmentZoneList()
            val bundle = Bundle()
            bundle.putParcelable(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * These hold the letters of non-empty sections in display order, which are handed to the index
     * bar. indexMap maps each letter to the adapter position of its header. Both are rebuilt
     * together, and a later section with the same first letter overwrites the earlier position.
     */
    private val sectionList = ArrayList<String>()
    private val indexMap = HashMap<String, Int>()

    private fun clearScrollTag() {
        indexMap.clear()
        sectionList.clear()
    }


    val cityAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter()
    }

    /**
     * Stays Inside unless the arguments carry a type. initVariables reads it to choose how the
     * index bar is hidden.
     */
    var zoneType = ZoneType.Inside


    /**
     * A null position, meaning the letter is not in indexMap, falls back to 0, the top of the
     * list. scrollToPositionWithOffset with offset 0 puts the header at the top edge.
     */
    private fun scrollToPosition(position: Int?) {
        TopSmoothScroller(requireContext()).targetPosition = position ?: 0
        val layoutManager = viewBinding.monitorEditChannelRv.layoutManager as GridLayoutManager

        layoutManager.scrollToPositionWithOffset(position ?: 0, 0)
    }


    /**
     * True while a finger is on the index bar, so the scroll listener does not overwrite the
     * letter the user is choosing.
     */
    private var isTouchIndexSideBar = false

    private fun setupScroll() {
        viewBinding.monitorIndexBar.setOnSelectIndexItemListener(object :
            IndexSideBar.OnSelectIndexItemListener {
            override fun onSelectIndexItem(word: String?) {
                // A letter unknown to indexMap gives null, which scrollToPosition turns into the
                // top of the list.
                val integer = indexMap[word]
                scrollToPosition(integer)
            }

            override fun onTouchChanged(touch: Boolean) {
                isTouchIndexSideBar = touch
            }

        })
        viewBinding.monitorEditChannelRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Stops the listener from indexing into the data before any list has arrived.
                if (cityAdapter.data.isEmpty()) {
                    return
                }

                val layoutManager = recyclerView.layoutManager ?: return
                // 取得GridLayoutManager的錨點位置
                if (layoutManager is GridLayoutManager) {
                    layoutManager.findLastVisibleItemPosition()
                    val firstVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out yet.
                    if (firstVisibleItemPosition < 0) {
                        return
                    } else {
                        // The top visible row decides which letter is highlighted: a header uses
                        // the first character of its title, and a channel uses the first character
                        // of its sectionName. For example, a top row whose sectionName is
                        // "Beijing" selects "B".
                        val item = cityAdapter.data[firstVisibleItemPosition]
                        if (item is ChannelHeaderEntity) {
                            val title = item.title ?: return
                            val letter = title.first().toString()


                            if (viewBinding.monitorIndexBar.visibility == View.VISIBLE) {


                                if (!isTouchIndexSideBar) {
                                    // 錨點位置改變的時候，設置選中的字母
                                    viewBinding.monitorIndexBar.setSelectedLetter(letter)
                                }
                            }
                        } else if (item is RegionChannelBean) {
                            if (item.sectionName.isEmpty()) {
                                return
                            }
                            val letter = item.sectionName.first().toString()
                            if (viewBinding.monitorIndexBar.visibility == View.VISIBLE) {


                                if (!isTouchIndexSideBar) {
                                    // 錨點位置改變的時候，設置選中的字母
                                    viewBinding.monitorIndexBar.setSelectedLetter(letter)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    override fun initListeners() {

    }

    /**
     * The event's item is cast to the ViewHolder of the tapped row, and its adapterPosition picks
     * the data entry. For a recommended channel, only that row flips and is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeMonitorState(eventChangeMonitorState: EventChangeMonitorState) {
        if (eventChangeMonitorState.item == null) {
            return
        }
        val item = eventChangeMonitorState.item
        val adapterPosition = (item as RecyclerView.ViewHolder).adapterPosition
        if (item.itemView.parent !== viewBinding.monitorEditChannelRv || adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        val data = cityAdapter.data
        when (val any = data[adapterPosition]) {
            is MonitorRecommendChannelEntity -> {
                any.subscribed = !any.subscribed
                cityAdapter.notifyItemChanged(adapterPosition)
            }
            is RegionChannelBean -> {
                // A region channel toggles every RegionChannelBean whose objectId equals the
                // event's channelId, so copies of one channel in several sections stay in step.
                for ((index, d) in data.withIndex()) {
                    if (d is RegionChannelBean) {
                        if (d.objectId == eventChangeMonitorState.channelId) {
                            d.subscribed = !d.subscribed
                            cityAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }


    }

    /**
     * Sets up the index bar, the item binders, a 4-span grid and its spacing, then starts
     * observing data. The binders are registered before observation begins so that setList can
     * render both item classes.
     */
    override fun initVariables(
        rootView: View?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        if (zoneType == ZoneType.Inside) {
            viewBinding.monitorIndexBar.setInvisibleIf()
        } else {
            viewBinding.monitorIndexBar.setGoneIf()
        }
        setupScroll()


        cityAdapter.addItemBinder(RegionChannelBean::class.java, RaffleCityCell())
        cityAdapter.addItemBinder(ChannelHeaderEntity::class.java, RaffleCityHeaderCell())

        // Four spans per row: a channel takes 1 span, so four fit side by side, and any other
        // item, such as a header, takes all 4 and fills its row. While the data is empty the
        // lookup returns 0.
        val layoutManager = GridLayoutManager(requireContext(), 4).apply {
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (cityAdapter.data.isEmpty()) {
                        0
                    } else {
                        return if (cityAdapter.data[position] is RegionChannelBean) {
                            1
                        } else {
                            4
                        }
                    }
                }

            }
        }
        viewBinding.monitorEditChannelRv.apply {
            adapter = cityAdapter
            this.layoutManager = layoutManager
            // Spacing depends on span size. Channel cells get 5dp left and right and 8dp top and
            // bottom, so neighbouring cells are 10dp apart and rows 16dp apart. Full-width items
            // get no offset, and other span sizes leave outRect untouched.
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                val verticalSpacing = SizeUtils.dpToPx(8f)
                val horizontalSpacing = SizeUtils.dpToPx(5f)
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val manager = parent.layoutManager as GridLayoutManager
                    val position = parent.getChildAdapterPosition(view)
                    val spanSize = manager.spanSizeLookup.getSpanSize(position)
                    when (spanSize) {
                        1 -> {
                            outRect.set(
                                horizontalSpacing,
                                verticalSpacing,
                                horizontalSpacing,
                                verticalSpacing
                            )
                        }
                        4 -> {
                            outRect.set(0, 0, 0, 0)
                            LogUtil.debug("decoration", "noDrawCount${1}")
                        }
                    }
                }
            })
        }

        observerDataChange()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without a stored type the Inside default is kept. The chosen type is also copied
            // into the view model so both hold the same zone.
            zoneType = it.getParcelable(TYPE) ?: ZoneType.Inside
            viewModel.zoneType = zoneType
        }

        // Registered here and again in initVariables when the view is recreated, and unregistered
        // in onDestroyView, so the two @Subscribe handlers only receive events while a view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // The location result only selects which view model call runs: updateLocation when a fix
        // exists, otherwise reload. Later refreshes are ignored.
        val helper = LocationHelper()
        helper.requestLocation(requireContext(), lifecycle, object : OnLocationResultListener {
            override fun onLocationResult(location: Location?, address: Address?) {
                if (location == null) {
                    viewModel.reload()
                } else {
                    viewModel.updateLocation(location)
                }
            }

            override fun onLocationError(reason: LocationErr) {
                viewModel.reload()
            }

            override fun onLocationRefresh(location: Location?, address: Address?) {
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateChannel(ruleSetting: EventMonitorRuleSetting) {
        // Stops at the first MonitorRecommendChannelEntity whose id matches. customRuleEffective
        // becomes true when either the keyword setting or the size setting equals 1.
        cityAdapter.data.forEachIndexed { index, any ->
            if (any is MonitorRecommendChannelEntity) {
                if (any.objectId == ruleSetting.channelId) {
                    any.customRuleEffective =
                        ruleSetting.keywordSetting == 1 || ruleSetting.sizeSetting == 1
                    cityAdapter.notifyItemChanged(index)
                    return
                }
            }
        }
    }


    private fun observerDataChange() {
        // The raw list is shown first and then replaced by the flattened list. Groups with no data
        // are skipped, so they get no header and no index letter.
        viewModel.monitorOfflineLiveData.observe(this) {
            cityAdapter.setList(it)
            // A null or empty result leaves sectionList, indexMap and the index bar unchanged.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            val newList =  ArrayList<Any>()
            clearScrollTag()
            // For example, group "A" with 3 items and group "C" with 2 give header A at 0, items 1
            // to 3, header C at 4 and items 5 to 6, so indexMap becomes {A:0, C:4}.
            it.forEach { rh ->
                if (rh.data.isEmpty()) {
                    return@forEach
                }
                val letter = rh.title.first().toString()
                sectionList.add(letter)
                newList.add(ChannelHeaderEntity(rh.title, rh.type))
                // newList.size - 1 is the header just appended, which equals its adapter position
                // in the final list.
                indexMap[letter] = newList.size - 1
                newList.addAll(rh.data)
            }
            viewBinding.monitorIndexBar.setIndexItems(sectionList.toTypedArray())
            cityAdapter.setList(newList)
        }
    }


}
