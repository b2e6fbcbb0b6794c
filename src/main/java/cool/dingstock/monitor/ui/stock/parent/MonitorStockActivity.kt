/*
 * Shows a horizontal strip of price entries above a bottom sheet, with one entry marked as
 * selected. The list and an optional chosen entry come from the intent extras and go to the view
 * model, whose items then fill the strip. A tap on a cell goes to viewModel.selectIndex, which
 * posts a Point of (previous, new) index. The activity observes that Point, flips hasSelected on
 * the two entries, refreshes only those rows and snaps to the new one. Closing or dismissing the
 * sheet finishes the activity.
 */
package cool.dingstock.monitor.ui.stock.parent

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.monitor.CommonCheckPriceEntity
import cool.dingstock.appbase.helper.snap.AlignSnapHelper
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.widget.recyclerview.decotation.LinearItemDecoration
import cool.dingstock.monitor.R
import cool.dingstock.monitor.databinding.ActivityMonitorShareBinding
import cool.dingstock.monitor.ui.stock.MonitorStockSheetFragment
import cool.dingstock.uikit.bottomsheet.BottomSheetLayout

@RouterUri(path = ["/monitor/share"], scheme = "https", host = "app.example")
class MonitorStockActivity :
    VMBindingActivity<MonitorStockViewModel, ActivityMonitorShareBinding>() {

    /**
     * Kept in a field so a second pass through initViewAndEvent reuses the same sheet instead of
     * building another.
     */
    var sheetFragment: MonitorStockSheetFragment? = null
    lateinit var adapterManager: LinearLayoutManager
    /**
     * Filled from the extras, then copied by setData into viewModel.items, so later changes to
     * this list do not reach the strip.
     */
    private val shareList = arrayListOf<CommonCheckPriceEntity>()

    /**
     * Starts empty and gets its data only after setData has run.
     */
    private val topAdapter by lazy {
        DcBaseBinderAdapter(arrayListOf())
    }

    /**
     * Center gravity keeps the snapped cell in the middle of the strip.
     */
    private val snapHelper = AlignSnapHelper(Gravity.CENTER)

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // With no extras, setData never runs, so items stays empty and selectedIndex stays -1.
        intent?.extras?.let {
            val list = it.getParcelableArrayList<CommonCheckPriceEntity>("share_stock_list")
            list?.let { data ->
                shareList.addAll(data)
            }
            val entity = it.getParcelable<CommonCheckPriceEntity>("share_data")
            viewModel.setData(shareList, entity)
        }
        // Observing first means no posted selection change is missed once cells become clickable.
        observeSelection()
        topAdapter.apply {
            addItemBinder(
                CommonCheckPriceEntity::class.java, MonitorTopGoodCell().apply {
                    // Receives the tapped layout position; taps on the cell that is already
                    // selected are dropped here.
                    clickListener = {
                        if (it != viewModel.selectedIndex) viewModel.selectIndex(it)
                    }
                })
        }

        adapterManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.topGoodsList.adapter = topAdapter
        viewBinding.topGoodsList.layoutManager = adapterManager

        snapHelper.attachToRecyclerView(viewBinding.topGoodsList)
        ((viewBinding.topGoodsList.itemAnimator) as SimpleItemAnimator).apply {
            supportsChangeAnimations =
                false // by default it is true which fades the items when notified
        }

        // Dividers are also drawn before the first cell and after the last, so the end cells get
        // the same spacing as inner ones.
        viewBinding.topGoodsList.addItemDecoration(
            LinearItemDecoration(getCompatDrawable(R.drawable.divider_monitor_sheet)!!).apply {
                setDrawStartDivider(true)
                setDrawEndDivider(true)
            })
        // Scroll first so the target view exists, then snap it to the center.
        adapterManager.scrollToPosition(viewModel.selectedIndex)
        snapHelper.snapToPosition(viewModel.selectedIndex)
        topAdapter.setList(viewModel.items)

        if (sheetFragment == null) {
            sheetFragment = (supportFragmentManager.findFragmentByTag(MonitorStockSheetFragment::class.java.simpleName)
                    as? MonitorStockSheetFragment)?.apply {
                closeClick = {
                    finish()
                }
            }
        }
        if (sheetFragment == null) {
            sheetFragment = MonitorStockSheetFragment().apply {
                closeClick = {
                    finish()
                }
            }
            // Places the sheet inside the layout_bottom container of this activity; a restored
            // sheet is already there.
            sheetFragment?.show(supportFragmentManager, R.id.layout_bottom)
        }
        viewBinding.run {
            bottomSheet.setPeekSheetTranslation(bottomSheet.height)
            bottomSheet.addOnSheetDismissedListener { onSheetDismissed(it) }
            // This transformer leaves the content untouched and gives no dimming overlay.
            bottomSheet.setDefaultViewTransformer(DefaultViewTransformer())
        }


    }

    override fun setSystemStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(false)
            .init()
    }

    /**
     * x is the previous index and y the new one, with -1 meaning none. For Point(0, 2), entry 0 is
     * cleared and row 0 refreshed, then entry 2 is flagged, refreshed and snapped to center.
     */
    private fun onSelectionChanged(point: Point) {
        if (point.x == point.y) return

        if (point.x > -1) {
            (topAdapter.getItem(point.x) as CommonCheckPriceEntity).apply {
                if (hasSelected) {
                    hasSelected = false
                    topAdapter.notifyItemChanged(point.x)
                }
            }
        }

        if (point.y > -1) {
            (topAdapter.getItem(point.y) as CommonCheckPriceEntity).apply {
                // An entry that is already flagged needs no redraw or snap.
                if (hasSelected) return
                hasSelected = true
                topAdapter.notifyItemChanged(point.y)
                snapHelper.snapToPosition(point.y)
            }
        }
    }

    private fun onSheetDismissed(layout: BottomSheetLayout) {
        finish()
    }

    private fun observeSelection() {
        viewModel.selectionPoint.observe(this) {
            onSelectionChanged(it)
        }
    }

    /**
     * Does not call the default restore, so no saved view state is brought back.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        //空实现
    }

    override fun initListeners() {
    }

    override fun moduleTag() = "MONITOR"

    override fun setupOutAnim() {
        // The incoming screen gets no animation, and this one fades out as it leaves.
        overridePendingTransition(0, R.anim.activity_exit_alpha)
    }

}
