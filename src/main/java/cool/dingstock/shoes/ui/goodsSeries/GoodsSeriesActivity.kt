/*
 * Shows a series' goods in a vertical list with pull-to-refresh, load-more paging, and a seek bar
 * turned on its side to act as a drag scroller. The series id comes from the route's seriesId
 * query parameter and is given to the view model before the first page is requested. seriesList
 * replaces the adapter's data, while moreSeries appends a page or ends paging. The list and the
 * seek bar drive each other through isScrollingRv: while the user holds the thumb, progress
 * scrolls the list; otherwise list scrolling sets the progress.
 */
package cool.dingstock.shoes.ui.goodsSeries

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.LoadMoreBinderAdapter
import cool.dingstock.appbase.entity.bean.shoes.ShoesSeriesEntity
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.shoes.R
import cool.dingstock.shoes.databinding.ActivityGoodsSeriesBinding
import cool.dingstock.shoes.item.GoodsSeriesItemBinder

@RouterUri(path = ["/shoes/goodsSeries"] ,scheme = "https",host = "app.dalrora.net")
class GoodsSeriesActivity : VMBindingActivity<GoodsSeriesViewModel, ActivityGoodsSeriesBinding>() {

    val dataAdapter by lazy { LoadMoreBinderAdapter() }
    /**
     * True unless the user is dragging the seek bar thumb. It decides whether the list or the seek
     * bar leads, so the two listeners don't feed changes back into each other.
     */
    var isScrollingRv = true

    override fun moduleTag(): String = "shoes"

    fun initRecyclerView() {
        dataAdapter.setEmptyView(R.layout.common_empty_layout)
        dataAdapter.loadMoreModule.isAutoLoadMore = true
        dataAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        // The next page loads when the list comes within 5 items of its end, and it may load even
        // when the first page doesn't fill the screen.
        dataAdapter.loadMoreModule.preLoadNumber = 5
        dataAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        // The binder takes seriesId at this point, so seriesId must already be set when
        // initRecyclerView runs.
        dataAdapter.addItemBinder(ShoesSeriesEntity::class.java, GoodsSeriesItemBinder(viewModel.seriesId))

        viewBinding.goodsRecycler.run {
            adapter = dataAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            dataAdapter.setEmptyView(R.layout.common_empty_layout)
        }
    }

    override fun setSystemStatusBar() {
        super.setSystemStatusBar()
        StatusBarUtils.setLightStatusBar(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {
        viewBinding.run {
            goodsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (isScrollingRv) {
                        val offset = goodsRecycler.computeVerticalScrollRange()
                        val height = goodsRecycler.computeVerticalScrollExtent()
                        val scrollY = goodsRecycler.computeVerticalScrollOffset()

                        // Maps the scroll position to 0–100. offset is the total scroll range and
                        // height is the visible extent, so offset − height is the farthest
                        // possible scroll. Example: range 3000, extent 1000 and scroll offset 500
                        // give 500 / 2000 * 100 = 25.
                        viewBinding.dragSeekBar.progress = (scrollY / (offset.toFloat() - height) * 100).toInt()
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
            dragSeekBar.thumb = AppCompatResources.getDrawable(context, R.drawable.icon_drag)
            dragSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (!isScrollingRv) {
                        val offset = goodsRecycler.computeVerticalScrollRange()
                        val height = goodsRecycler.computeVerticalScrollExtent()
                        val scrollY = goodsRecycler.computeVerticalScrollOffset()

                        // Scrolls by the gap between the target offset for this progress and the
                        // current offset. Example: range 3000, extent 1000 and progress 40 target
                        // 2000 / 100 * 40 = 800; at offset 500 the list scrolls by 300.
                        goodsRecycler.smoothScrollBy(0, (((offset - height) / 100.toFloat() * progress) - scrollY).toInt())
                    }
                }

                // Holding the thumb hands control to the seek bar, and releasing it in
                // onStopTrackingTouch hands control back to the list.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    isScrollingRv = false
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    isScrollingRv = true
                }

            })
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Uses an empty id when the route has no seriesId. This runs before initRecyclerView
        // because the item binder captures the id.
        viewModel.seriesId = uri?.getQueryParameter("seriesId") ?: ""
        initRecyclerView()
        setupVerticalSeekBar()

        viewBinding.refreshLayout.setOnRefreshListener {
            viewModel.loadFirstPage()
        }
        // The seriesList observer hides this loading view. The view model posts a list on failure
        // as well as on success, so the view is hidden either way.
        showLoadingView()
        viewModel.loadFirstPage()
    }

    /**
     * 将拖动条旋转90度，竖向放在屏幕右侧
     */
    fun setupVerticalSeekBar() {
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)

        val width = dm.widthPixels
        val height = dm.heightPixels

        viewBinding.run {
            val params = dragSeekBar.layoutParams as ConstraintLayout.LayoutParams
            // The bar is rotated 90 degrees, so its width becomes its on-screen height: the screen
            // height minus 50 dp. Its 50 dp height becomes its on-screen thickness.
            params.width = height - SizeUtils.dpToPx(50f)
            params.height = SizeUtils.dpToPx(50f)
            dragSeekBar.layoutParams = params

            dragSeekBar.rotation = 90f
            // Rotation turns around the view's centre. If the bar starts at x = 0, its centre is
            // at L/2, where L is the screen height minus 50 dp. Shifting by width − L/2 − 25 dp
            // moves the centre to width − 25 dp, so the 50 dp bar sits against the right edge.
            // Example: width 1080, L 2000 and 25 dp = 75 px give a shift of 5.
            dragSeekBar.translationX = (width - (height - SizeUtils.dpToPx(50f)) / 2 - SizeUtils.dpToPx(25f)).toFloat()
        }
    }

    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        viewModel.run {
            title.observe(this@GoodsSeriesActivity) {
                viewBinding.titleBar.setTitle(it)
            }
            seriesList.observe(this@GoodsSeriesActivity) {
                hideLoadingView()
                // Stops the pull-to-refresh spinner whatever the result, since failed loads also
                // post a list.
                viewBinding.refreshLayout.finishRefresh()
                dataAdapter.setList(it)
            }
            moreSeries.observe(this@GoodsSeriesActivity) {
                // A null or empty page ends paging; otherwise the page is appended and the adapter
                // is told this load finished.
                if (it.isNullOrEmpty()) {
                    dataAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    dataAdapter.addData(it)
                    dataAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }
}
