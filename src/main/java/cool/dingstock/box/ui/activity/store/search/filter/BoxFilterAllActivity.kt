/*
 * Shows the values of one filter category as a selectable list. On confirm it writes the chosen
 * values into BoxSearchFilterDataProvider.selections under the filter id, posts an EventBoxFilter
 * and finishes. initBundleData reads the intent extras and turns the "filter" JSON into
 * selectedFilters, which loadItems needs when it builds rows from the provider's
 * attributesLiveData. Taps and the clear button then flip the selected flags on the row objects in
 * place. Until saveSelection reads the flags back, the adapter's data is the only record of the
 * current choice.
 */
package cool.dingstock.box.ui.activity.store.search.filter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.entity.bean.box.BoxAttributesEntity
import cool.dingstock.appbase.entity.bean.box.BoxSearchFilterEntity
import cool.dalrora.appbase.entity.event.box.EventBoxFilter
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.VMActivity
import cool.dingstock.appbase.widget.TitleBar
import cool.dingstock.box.R
import cool.dingstock.box.helper.LoadMoreBinderAdapter
import cool.dingstock.box.provider.BoxSearchFilterDataProvider
import cool.dingstock.lib_base.json.JSONHelper
import org.greenrobot.eventbus.EventBus

/**
 * 盒子铺筛选全部页面 Activity
 */
@RouterUri(path = ["/box/filter"], scheme = "https", host = "app.dalrora.net")
class BoxFilterAllActivity : VMActivity<BaseViewModel>() {

    private var titleBar: TitleBar? = null
    private var filterName: String? = null
    /**
     * Key of the category in the provider's attribute list and in its selections map;
     * saveSelection stores nothing when it is null.
     */
    private var filterId: String? = null
    private var recyclerView: RecyclerView? = null
    private var confirmView: TextView? = null
    /**
     * Values from the "filter_list" extra that start out selected; unlike values restored from
     * JSON, they can still be toggled off.
     */
    private var filterList: ArrayList<String>? = null
    private val filterAllAdapter: LoadMoreBinderAdapter by lazy {
        LoadMoreBinderAdapter()
    }
    private var filterJson: String? = ""
    private var selectedAttributes: MutableList<BoxAttributesEntity> = mutableListOf()
    /**
     * Category id mapped to the values restored from the "filter" JSON; these rows are shown both
     * selected and locked.
     */
    private var selectedFilters: MutableMap<String, Set<String>> = mutableMapOf()

    /**
     * 选择或取消选择指定项
     */
    private fun toggleItemSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only BoxSearchFilterEntity rows react, so the trailing String row is ignored.
        val item = adapter.data[position]
        if (item is BoxSearchFilterEntity) {
            if (item.forbidClick) { // 如果点击事件被禁止
                return
            }
            // The flag is changed on the row object itself; notifyItemChanged rebinds the row so
            // the binder redraws its icon.
            item.selected = !item.selected
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * 点击确定
     */
    private fun onConfirmClicked(activity: BoxFilterAllActivity, it: View) {
        activity.saveSelection()
    }

    /**
     * 加载筛选项列表
     */
    private fun loadItems() {
        val items = mutableListOf<Any>()
        val data = BoxSearchFilterDataProvider
        val boxCategories = data.attributesLiveData.value
        val localRecord = filterList
        // Values saved by an earlier confirm for this filter id, so reopening the page preselects
        // them.
        val selection = data.selections[filterId]

        // A missing or empty category list shows the empty view and builds no rows.
        if (boxCategories.isNullOrEmpty()) {
            filterAllAdapter.setEmptyView(R.layout.common_empty_layout)
            return
        }

        // 构建界面数据
        for (category in boxCategories!!) {
            // Only the category whose id equals filterId contributes rows; all other categories
            // are skipped.
            if (category.id.equals(filterId)) {
                category.list?.forEach {
                    // An item starts selected if it is in the "filter_list" extra, in the
                    // provider's saved selection for this filterId, or restored from the "filter"
                    // JSON. It is locked if it was restored from the "filter" JSON.
                    val forbidClick = (selectedFilters[category.id]?.contains(it) == true)
                    // For example, if the JSON restored "red" and filter_list holds "blue", red is
                    // selected and locked, while blue is selected and can be toggled.
                    val selected = (forbidClick || localRecord?.contains(it) == true || selection?.contains(it) == true)
                    items.add(BoxSearchFilterEntity(it, filterId ?: "", selected, forbidClick))
                }
            }
        }

        // The String end marker is bound by FilterLoadComplete; click, clear and save skip it
        // because they only handle BoxSearchFilterEntity.
        items.add("加载完毕")
        filterAllAdapter.setList(items)
    }

    /**
     * 清空选择的item
     */
    private fun clearSelection() {
        // Locked rows stay selected; with locked red and selected blue, only blue is cleared.
        filterAllAdapter.data.forEachIndexed { index, it ->
            if (it is BoxSearchFilterEntity) {
                if (it.forbidClick) { // 如果点击事件被禁止
                    return@forEachIndexed
                }
                it.selected = false
                filterAllAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 确定并保存选中的item
     */
    private fun saveSelection() {
        // Names of all selected rows are collected, locked ones included, so restored values are
        // saved again.
        val selection = mutableSetOf<String>()
        filterAllAdapter.data.forEach {
            if (it is BoxSearchFilterEntity) {
                if (it.selected) {
                    selection.add(it.name)
                }
            }
        }

        val data = BoxSearchFilterDataProvider

        // 初次保存筛选数据
        if (data.selections.isEmpty()) {
            filterId?.let {
                data.selections[it] = selection
            }
        } else {
            // 筛选数据已经存在
            if (data.selections.keys.contains(filterId)) { // 含有id
                data.selections[filterId]?.clear()
                data.selections[filterId]?.addAll(selection)
            } else { // 不含有id
                filterId?.let {
                    data.selections[it] = selection
                }
            }
        }

        // The event is built without arguments; the selection reaches other screens only through
        // the provider.
        EventBus.getDefault().post(EventBoxFilter())

        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.box_activity_fitler_all
    }

    override fun initWidget() {
    }

    /**
     * 初始化初始数据
     */
    override fun initBundleData() {
        super.initBundleData()
        filterName = intent.extras?.getString("filter_name")
        filterId = intent.extras?.getString("filter_id")
        filterList = intent.extras?.getStringArrayList("filter_list")
        filterJson = intent.extras?.getString("filter")

        // loadItems reads selectedFilters, so this must run before the rows are built.
        restoreSelection()
    }

    /**
     * 初始化View事件
     */
    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        initViews()
        setupView()
        loadItems()
    }

    override fun moduleTag(): String {
        return "box"
    }

    /**
     * 初始化View
     */
    private fun initViews() {
        titleBar = findViewById(R.id.box_filter_all_top)
        recyclerView = findViewById(R.id.box_filter_all_rv)
        confirmView = findViewById(R.id.box_tv_filter_all_confirm)
    }

    /**
     * 配置view
     */
    private fun setupView() {
        titleBar?.apply {
            setRightText("清空")
            setTitle("全部$filterName")
            setRightTextColor(R.color.color_blue)
            setRightOnClickListener { onClearClicked(this@BoxFilterAllActivity, it) }
        }

        // Without a name the error view is shown and the adapter, list and confirm button are left
        // unwired.
        if (filterName == null) {
            showErrorView("数据错误")
            return
        }

        // Rows are dispatched by class: filter entities go to BoxFilterAllItemBinder and the
        // String end marker goes to FilterLoadComplete.
        filterAllAdapter.addItemBinder(BoxSearchFilterEntity::class.java, BoxFilterAllItemBinder())
        filterAllAdapter.addItemBinder(String::class.java, FilterLoadComplete())
        filterAllAdapter.setOnItemClickListener(this::toggleItemSelected)


        recyclerView?.apply {
            adapter = filterAllAdapter
            this.layoutManager = LinearLayoutManager(this@BoxFilterAllActivity)
        }
        confirmView?.setOnClickListener { onConfirmClicked(this, it) }

    }

    /**
     * 清空事件
     */
    private fun onClearClicked(activity: BoxFilterAllActivity, it: View) {
        activity.clearSelection()
    }

    /**
     * 还原Selection
     */
    private fun restoreSelection() {
        var records: List<BoxAttributesEntity>? = null
        // An absent or empty "filter" extra restores nothing.
        if (filterJson.isNullOrEmpty()) {
            return
        } else {
            records = JSONHelper.parseArray(filterJson!!, BoxAttributesEntity::class.java)
        }

        if (records.isNullOrEmpty()) {
            return
        } else {
            selectedAttributes.addAll(records)
            records.forEach {
                val id = it.id
                val record = it.list
                // Entries without an id or without values are skipped.
                if (!id.isNullOrEmpty() && !record.isNullOrEmpty()) {
                    val set = mutableSetOf<String>()
                    record.forEach {
                        set.add(it)
                    }
                    selectedFilters[id] = set
                    // The same set object is stored locally and in the provider's savedSelections,
                    // so both maps share one instance.
                    BoxSearchFilterDataProvider.savedSelections[id] = set
                }
            }
        }
    }

}
