/*
 * Shows a horizontal strip of price entries above a bottom-sheet fragment, and closes itself when
 * that sheet is closed or dismissed. The list and the starting entry come from intent extras and
 * go into the view model. The strip's adapter then shows the view model's items. A tap on a cell
 * calls selectIndex. The observed selectionChange Point then clears the old row's flag, sets the
 * new one and snaps the strip to it. loadItems must run before the strip scrolls and before
 * setList, because both read the view model's selectedIndex and items.
 */
package cool.dingstock.monitor.ui.price.parent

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
import cool.dingstock.monitor.databinding.MonitorActivityPriceBinding
import cool.dingstock.monitor.ui.price.MonitorPriceSheetFragment
import cool.dingstock.monitor.ui.stock.parent.MonitorTopGoodCell
import cool.dingstock.uikit.bottomsheet.BottomSheetLayout

@RouterUri(host = "app.example", path = ["/monitor/price"], scheme = "https")
class PriceHomeActivity :
    VMBindingActivity<MonitorPriceViewModel, MonitorActivityPriceBinding>() {
    /**
     * Receives the list from the intent; loadItems copies it into the view model's items, which
     * the adapter displays.
     */
    private val stockList = arrayListOf<CommonCheckPriceEntity>()
    /**
     * The adapter is created on the first getTopAdapter call.
     */
    private val topAdapter: Lazy<DcBaseBinderAdapter> = lazy {
        DcBaseBinderAdapter(arrayListOf())
    }
    lateinit var adapterManager: LinearLayoutManager
    private val snapHelper = AlignSnapHelper(Gravity.CENTER)
    private var sheetFragment: MonitorPriceSheetFragment? = null

    override fun setupOutAnim() {
        overridePendingTransition(0, R.anim.activity_exit_alpha)
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        intent?.extras?.let { bundle ->
            val data: ArrayList<CommonCheckPriceEntity>? =
                bundle.getParcelableArrayList("share_stock_list")
            data?.let {
                stockList.addAll(it)
            }

            // The "share_data" entry picks the starting selection, and it is matched by id against
            // the list.
            viewModel.loadItems(stockList, bundle.getParcelable("share_data"))
        }

        // Registered before the cell click listener is attached, so every selection change reaches
        // updateSelection.
        observeSelection()

        getTopAdapter().addItemBinder(CommonCheckPriceEntity::class.java,
            MonitorTopGoodCell().apply {
                clickListener = {
                    if (it != viewModel.selectedIndex) {
                        viewModel.selectIndex(it)
                    }
                }
            })

        adapterManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTopGoods.apply {
            adapter = getTopAdapter()
            layoutManager = adapterManager
            snapHelper.attachToRecyclerView(this)
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            val d = getCompatDrawable(R.drawable.divider_monitor_sheet)
            // Draws dividers between items and also before the first item and after the last.
            LinearItemDecoration(d!!).apply {
                showHeadDivider(true)
                showFootDivider(true)
            }.also(::addItemDecoration)
        }
        // Scrolls to the starting selection first, then aligns it with the snap helper.
        adapterManager.scrollToPosition(viewModel.selectedIndex)
        snapHelper.snapToTargetExistingView(viewModel.selectedIndex)
        getTopAdapter().setList(viewModel.items)

        if (sheetFragment == null) {
            sheetFragment = (supportFragmentManager.findFragmentByTag(MonitorPriceSheetFragment::class.java.simpleName)
                    as? MonitorPriceSheetFragment)?.apply {
                closeClick = {
                    finish()
                }
            }
        }

        if (sheetFragment == null) {
            sheetFragment = MonitorPriceSheetFragment().apply {
                closeClick = {
                    finish()
                }
            }
            // The sheet fragment is placed into the layout_bottom container; a restored sheet is
            // already there.
            sheetFragment?.show(supportFragmentManager, R.id.layout_bottom)
        }

        // 监听一些弹窗情况
        viewBinding.layoutBottom.apply {
            // The peek translation is the sheet view's own height at this point in setup.
            setPeekSheetTranslation(height)
            addOnSheetDismissedListener(::onSheetDismissed)
            // Uses a transformer that leaves the content view unchanged and adds no dimming while
            // the sheet moves.
            setDefaultViewTransformer(NoopViewTransformer())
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
     * The body is empty and super is not called, so the superclass's instance-state saving is
     * skipped.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * The body is empty, so the superclass's restore logic is skipped as well.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {

    }

    override fun initListeners() {

    }

    override fun moduleTag(): String {
        return "MONITOR"
    }

    private fun getTopAdapter() = topAdapter.value

    private fun observeSelection() {
        viewModel.selectionChange.observe(this) {
            updateSelection(it)
        }
    }

    /**
     * For (2,5), row 2 is cleared and redrawn, then row 5 is flagged, redrawn and snapped to. The
     * hasSelected checks skip redraws that would change nothing. If the new row is already
     * flagged, the method returns before snapping.
     */
    private fun updateSelection(it: Point) {
        if (it.x == it.y) {
            return
        }
        if (it.x > -1) {
            val item = getTopAdapter().getItem(it.x) as CommonCheckPriceEntity
            if (item.hasSelected) {
                item.hasSelected = false
                getTopAdapter().notifyItemChanged(it.x)
            }
        }
        if (it.y > -1) {
            val item = getTopAdapter().getItem(it.y) as CommonCheckPriceEntity
            if (item.hasSelected) {
                return
            }
            item.hasSelected = true
            getTopAdapter().notifyItemChanged(it.y)
            snapHelper.snapToTargetExistingView(it.y)
        }

    }

    /**
     * Dismissing the sheet ends the activity, just as the sheet's close click does.
     */
    private fun onSheetDismissed(it: BottomSheetLayout) {
        finish()
    }
}
