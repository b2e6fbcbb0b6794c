/*
 * Shows a two-pane category browser: a vertical menu of top-level categories and, beside it, a
 * three-column grid built from the selected category's children. The optional id query parameter
 * goes to BoxCategoryViewModel as the default tab before loading. The activity then observes the
 * view model's category list and selected category to fill the two adapters. Tapping a menu row
 * moves the isSelected flag between rows and asks the view model to change the selection, which
 * rebuilds the content list. Tapping a content cell opens its link through DcRouter.
 */
package cool.dingstock.box.ui.activity.store.category

import cool.dingstock.appbase.router.DcRouter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sankuai.waimai.router.annotation.RouterUri

import cool.dingstock.appbase.constant.BoxConstant.Uri
import cool.dingstock.appbase.entity.bean.box.category.BoxCategoryEntity
import cool.dingstock.appbase.entity.bean.box.category.BoxCategorySecondEntity
import cool.dingstock.appbase.entity.bean.box.category.BoxCategoryThirdEntity
import cool.dingstock.appbase.ext.getCompatColor
import cool.dingstock.appbase.mvvm.activity.VMActivity
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.widget.stateview.StatusView
import cool.dingstock.box.R
import cool.dingstock.box.provider.BoxSearchHintProvider
import cool.dingstock.box.ui.activity.store.category.item.BoxCategoryContentGrid
import cool.dingstock.box.ui.activity.store.category.item.BoxCategoryContentImageBinder
import cool.dingstock.box.ui.activity.store.category.item.BoxCategoryContentTitleBinder
import cool.dingstock.box.ui.activity.store.category.item.BoxCategoryMenuBinder

/**
 * @description: 盒子的分类详情界面
 */
@RouterUri(host = "app.store.example", scheme = "https", path = ["/box/category"])
class BoxCategoryActivity : VMActivity<BoxCategoryViewModel>() {
    /**
     * Both lists are assigned in bindViews, so nothing may touch them before initViewAndEvent has
     * run it.
     */
    private lateinit var rvMenu: RecyclerView
    private lateinit var rvContent: RecyclerView
    private var tvHint: TextView? = null
    private var ivBack: ImageView? = null

    // 搜索框 layout
    private var searchLayout: LinearLayout? = null
    /**
     * Menu rows are BoxCategoryEntity items only; content rows mix String titles,
     * BoxCategorySecondEntity image rows and BoxCategoryThirdEntity grid cells, as registered in
     * setupViews.
     */
    private val menuAdapter by lazy { BaseBinderAdapter() }
    private val contentAdapter by lazy { BaseBinderAdapter() }

    /**
     * 传进来的分类ID，用于默认选中
     */
    private var categoryId: String? = null
    override fun setupStatusBar() {
        StatusBarUtils.setLightStatusBar(this)
        StatusBarUtils.setStatusBarColor(
            window,
            getCompatColor(this, R.color.white)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_box_category
    }

    override fun beforeInitView() {
    }

    override fun initStatusView() {
        // Built only once; it covers just the content container, so the back button, search box
        // and menu stay visible while loading or showing an error.
        if (statusView == null) {
            statusView = StatusView.builder()
                .with(this)
                .target(findViewById<ViewGroup>(R.id.box_category_content)) //这里只覆盖内容部分
                .build()

        }
    }

    override fun initBundleData() {
        super.initBundleData()
        val uri = uri
        // Stays null when the launching uri has no id parameter, in which case the view model
        // falls back to the first category.
        categoryId = uri.getQueryParameter("id")
    }

    /**
     * 初始化控件和事件
     */
    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // The default tab is handed over before loadCategories so the load can mark the matching
        // entry as selected; views are bound before setup, and observers are attached before the
        // load posts its results.
        viewModel.setDefaultTab(categoryId)
        bindViews()
        setupViews()
        observeData()
        viewModel.loadCategories()
    }

    override fun moduleTag(): String {
        return "SHOP"
    }

    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        // Re-runs the whole category request, so the selection again follows the default tab or
        // the first entry.
        viewModel.reload()
    }

    private fun setupViews() {
        searchLayout?.setOnClickListener { onSearchClick(it) }
        ivBack?.setOnClickListener { onBackClick(it) }

        menuAdapter.addItemBinder(BoxCategoryEntity::class.java, BoxCategoryMenuBinder())
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            onMenuItemClick(adapter, view, position)
        }
        contentAdapter.addItemBinder(
            BoxCategoryThirdEntity::class.java,
            BoxCategoryContentGrid()
        )
        contentAdapter.addItemBinder(
            String::class.java,
            BoxCategoryContentTitleBinder()
        )
        contentAdapter.addItemBinder(
            BoxCategorySecondEntity::class.java,
            BoxCategoryContentImageBinder()
        )

        contentAdapter.setOnItemClickListener { adapter, view, position ->
            onContentItemClick(adapter, view, position)
        }

        (rvMenu.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        rvMenu.adapter = menuAdapter
        rvMenu.layoutManager = LinearLayoutManager(this)
        rvContent.adapter = contentAdapter
        val layoutManager = GridLayoutManager(this, 3)
        // Third-level entries take one of the three spans and everything else a full row; a title
        // followed by four third-level cells lays out as the title row, a row of three cells and a
        // row with one.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (contentAdapter.data.get(position) is BoxCategoryThirdEntity) 1 else 3
            }
        }
        rvContent.layoutManager = layoutManager

        //初始化提示词
        tvHint?.hint = BoxSearchHintProvider.hint

    }

    private fun onContentItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // String title rows match neither check, so tapping them does nothing; entries whose link
        // is null are ignored as well.
        val any = adapter.data[position]
        if (any is BoxCategoryThirdEntity) {
            any.link?.let { DcRouter(it).start() }
        } else if (any is BoxCategorySecondEntity) {
            any.link?.let { DcRouter(it).start() }
        }
    }

    private fun onSearchClick(view: View) {
        DcRouter(Uri.SEARCH).start()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onMenuItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val any = adapter.data[position]
        if (any is BoxCategoryEntity) {
            // Tapping the row already flagged as selected, or one whose id matches the current
            // selection, changes nothing and does not rebuild the content.
            if (any.isSelected == true) {
                return
            }
            if (viewModel.getSelectedCategory().value?.id.equals(any.id)) {
                return
            }
            // Falls back to index 0 when no index has been recorded yet, and expects that position
            // to hold a BoxCategoryEntity.
            val lastSelectedIndex = viewModel.getSelectedIndex().value ?: 0
            val lastSelectItem = (adapter.data[lastSelectedIndex] as BoxCategoryEntity)
            //清除上次的选中
            lastSelectItem.isSelected = false
            // With row 0 selected and row 2 tapped, row 0 is cleared and redrawn, row 2 is marked
            // and redrawn, and the view model receives position 2.
            adapter.notifyItemChanged(lastSelectedIndex)
            //设置当前的选中
            any.isSelected = true
            adapter.notifyItemChanged(position)
            // Both values are posted, so the content pane is rebuilt later through the
            // selected-category observer rather than here.
            viewModel.selectCategory(position, any)
        }
    }


    private fun bindViews() {
        rvMenu = findViewById(R.id.box_category_rv_menu)
        rvContent = findViewById(R.id.box_category_rv_content)
        ivBack = findViewById(R.id.box_category_iv_back)
        searchLayout = findViewById(R.id.box_categoty_search_layout)
        tvHint = findViewById(R.id.box_category_tv_hint)
    }

    private fun observeData() {
        // Replaces the whole menu; the selection flags set by the view model travel with the
        // entities.
        viewModel.getCategoryList().observe(this) {
            setMenuList(it)
        }

        // Every new selection, whether from the load or from a menu tap, rebuilds the content
        // pane.
        viewModel.getSelectedCategory().observe(this) {
            populateContentList(it)
        }
    }

    private fun populateContentList(entity: BoxCategoryEntity) {
        val dataList = mutableListOf<Any>()
        // Each second-level child adds a header row followed by its own children as grid cells. A
        // "text" child adds its name as a String title, skipped when the name is null. Any other
        // child is added itself as an image row.
        entity.children?.forEach { item ->
            //填充二级数据
            if (item.appShowType.equals("text")) {
                item.name?.let { dataList.add(it) }
            } else {
                dataList.add(item)
            }

            item.children?.let {
                dataList.addAll(it)
            }
        }
        // setList replaces the previous category's rows; a category with no children leaves the
        // content empty.
        contentAdapter.setList(dataList)
    }

    private fun setMenuList(list: MutableList<BoxCategoryEntity>?) {
        menuAdapter.setList(list)
    }


}
