/*
 * A bottom sheet that lets the user pick a goods type, a quality condition, sizes and a sender
 * city, then passes the assembled TradingTopicFilterEntity to a confirm callback. reset rebuilds
 * the type, condition and size lists from the deal config and the address chips from the hot-city
 * list; initDataEvent then replays the last confirmed filterValue through the same select methods
 * a tap uses. Selection lives in the items' own selected flags plus currentType, lastSelectedType
 * and the address strings, and confirm reads those back into filterValue. A city comes from the
 * view model's cityState or from the city picker, and both go through onCitySelected.
 */
package cool.dingstock.find.ui.dialog.filter

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.get
import androidx.fragment.app.BaseBottomFullViewBindingFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.find.adapter.ConditionItemBinder
import app.find.adapter.SelectableTypeItemBinder
import app.permission.PermissionRequester
import config.ConfigManager
import com.chad.library.adapter.base.BaseBinderAdapter
import cool.dingstock.appbase.adapter.CommonSpanItemDecoration
import cool.dingstock.appbase.adapter.itembinder.SizeItemBinder
import cool.dingstock.appbase.entity.bean.circle.TradingTopicFilterEntity
import cool.dingstock.appbase.entity.bean.config.Type
import cool.dingstock.appbase.entity.bean.sku.Condition
import cool.dingstock.appbase.entity.bean.sku.Size
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.find.R
import cool.dalrora.find.databinding.DialogTalkTradingFilterLayoutBinding
import cool.dingstock.find.databinding.ItemFlexSkuBinding
import cool.dingstock.find.ui.talk.publish.city.SelectCityDialogFragment
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch

/**
 * 发现 - 话题 - 交易专区 - 底部弹窗
 *
 */
class TalkTradingFilterDialog :
    BaseBottomFullViewBindingFragment<DialogTalkTradingFilterLayoutBinding>() {

    /**
     * Set through setOnConfirm; each confirm passes the same filterValue instance, rebuilt in
     * place.
     */
    private var onConfirmFun: ((TradingTopicFilterEntity) -> Unit)? = null

    private val viewModel: TalkTradingFilterVM by viewModels()

    /**
     * Name of the selected type, or empty when none; expandSize falls back to lastSelectedType when
     * empty, and sizeSelect uses emptiness to auto-select lastSelectedType.
     */
    private var currentType = ""
    //更多发货城市选择
    private var moreSelAddress = ""

    /**
     * 当前选中的地址
     */
    private var currentSenderAddress = ""

    /**
     * 当前确认筛选的地址
     */
    private var currentConfirmSenderAddress = ""

    /**
     * 显示更多的尺码
     */
    private var showMany = false

    // 当前类别选中的类别
    private var lastSelectedType = ""

    /**
     * Returning from the app settings page triggers the permission request again.
     */
    private val settingRoute =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            requestLocation()
        }
    /**
     * Each adapter has a single binder, and its items are mutable entities whose selected flag is
     * the selection state.
     */
    private val typeBinder by lazy { SelectableTypeItemBinder() }
    private val typeAdapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(Type::class.java, typeBinder)
        }
    }

    private val conditionBinder by lazy { ConditionItemBinder() }
    private val conditionAdapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(Condition::class.java, conditionBinder)
        }
    }

    private val sizeBinder by lazy { SizeItemBinder() }
    private val sizeAdapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(Size::class.java, sizeBinder)
        }
    }

    //热门发货城市
    private val hotSenderAddress = arrayListOf(
        "北京市",
        "上海市",
        "广州市",
        "深圳市",
        "成都市",
        "杭州市",
        "更多"
    )

    /**
     * Lives as long as the fragment, so reopening the dialog restores the last confirmed filter
     * from it in initDataEvent.
     */
    private val filterValue = TradingTopicFilterEntity()

    /**
     * Order matters: reset clears every flag first, and types are replayed before conditions and
     * sizes because selectType replaces both of those lists; restoring sizes first would lose
     * them.
     */
    override fun initDataEvent() {
        reset()
        typeAdapter.data.forEachIndexed { tIndex, sizeIt ->
            (sizeIt as? Type)?.let {
                // Holds at most one name, since confirm only stores the first selected type.
                if (filterValue.goodsType.list.contains(sizeIt.name)) {
                    selectType(tIndex)
                }
            }
        }
        // Iterates the condition list that selectType has just rebuilt for the restored type.
        conditionAdapter.data.forEachIndexed { tIndex, sizeIt ->
            (sizeIt as? Condition)?.let {
                if (filterValue.goodsQuality.list.contains(it.condition)) {
                    selectCondition(tIndex)
                }
            }
        }
        // Only sizes present in the adapter can match; in a collapsed list that is the first 11
        // entries.
        sizeAdapter.data.forEachIndexed { tIndex, sizeIt ->
            (sizeIt as? Size)?.let {
                if (filterValue.sizeList.list.contains(it.size)) {
                    sizeSelect(tIndex)
                }
            }
        }
    }

    override fun initViews() {
        viewBinding.run {
            // Binders, adapters and layout managers are attached only while a context exists.
            context?.let { ctx ->
                typeBinder.setOnItemClick { _, _, position ->
                    selectType(position)
                }
                skuTypeRv.adapter = typeAdapter
                skuTypeRv.layoutManager = LinearLayoutManager(
                    ctx,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                conditionBinder.setOnItemClick { _, _, position ->
                    selectCondition(position)
                }
                skuConditionRv.adapter = conditionAdapter
                skuConditionRv.layoutManager = LinearLayoutManager(
                    ctx,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                // An item with isMany is the "更多" placeholder; tapping it sets showMany, so later
                // rebuilds show the full size list.
                sizeBinder.setOnItemClick { _, _, position ->
                    val currentItem = sizeAdapter.data[position]
                    if (currentItem is Size) {
                        if (currentItem.isMore) {
                            showMany = true
                            expandSize()
                        } else {
                            sizeSelect(position)
                        }
                    }
                }
                skuSizeRv.adapter = sizeAdapter
                // Six-column grid, matched by the six-span decoration with 8 spacing.
                skuSizeRv.layoutManager = GridLayoutManager(ctx, 6, RecyclerView.VERTICAL, false)
                skuSizeRv.addItemDecoration(CommonSpanItemDecoration(6, 8, 8, false))
            }

            closeIv.setOnShakeProofClickListener {
                dismiss()
            }
            // Clears the committed address as well, so the rebuilt chips show none selected;
            // filterValue itself changes only on confirm.
            resetTv.setOnShakeProofClickListener {
                currentConfirmSenderAddress = ""
                reset()
            }
            // filterValue is cleared and refilled: the first selected type and condition (both
            // single-select), every selected size, and the address only when one is chosen.
            confirmButton.setOnShakeProofClickListener {
                filterValue.reset()
                for (item in typeAdapter.data) {
                    if (item is Type && item.selected) {
                        filterValue.putGoodsType(item.name)
                        break
                    }
                }
                for (item in conditionAdapter.data) {
                    if (item is Condition && item.selected) {
                        filterValue.putGoodsQuality(item.condition)
                        break
                    }
                }
                sizeAdapter.data.forEach {
                    if (it is Size && it.selected) {
                        filterValue.putSizeList(it.size)
                    }
                }
                // Committing the address lets the next reset restore it as the current choice.
                currentConfirmSenderAddress = currentSenderAddress
                if (currentConfirmSenderAddress.isNotEmpty()) {
                    filterValue.putGoodsAddress(currentConfirmSenderAddress)
                }

                onConfirmFun?.invoke(filterValue)
                dismiss()
                AnalyticsTracker.track("TransactionTopicP_Filter_Confirm")
            }
        }
        // The location permission is requested each time the views are set up.
        requestLocation()
        // Collected only while resumed; a located city is applied only if no address is chosen
        // yet, so it never overrides the user's pick.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.cityState.collect {
                    it.city?.let {
                        if (currentSenderAddress.isEmpty()) {
                            onCitySelected(it)
                        }
                    }
                }
            }
        }
    }

    private fun startLocation() {
        context ?: return
    }

    /**
     * 打开APP信息页面
     */
    private fun routeToSetting() {
        try {
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a package URI from the host activity to open this app's details page.
                data = Uri.parse("package:${activity?.packageName}")
                settingRoute.launch(this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 申请定位相关的权限
     */
    private fun requestLocation() {
        // The first callback argument is true when the permissions are granted.
        PermissionRequester.from(this)
            .permission(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
            .request { b, _, _ ->
                if (b) {
                    startLocation()
                }
            }
    }

    /**
     * 重置所有数据
     */
    private fun reset() {
        // Rebuilds every list unselected; lastSelectedType becomes the first type so a size tap
        // with no type still has a type to select.
        currentType = ""
        val tempList = arrayListOf<Type>()
        // The config's own Type objects go into the adapter after their flags are cleared, so
        // later selection writes land on those objects.
        ConfigManager.getInstance().getConfig().dealConfig?.run {
            typeList?.forEach {
                it.selected = false
                tempList.add(it)
            }
        }
        if (tempList.size > 0) lastSelectedType = tempList[0].name
        typeAdapter.setList(tempList)
        if (typeAdapter.data.isNotEmpty()) {
            arrayListOf<Size>().let { newSize ->
                run breaking@{
                    // With more than 20 sizes and showMany false, indexes 0 to 10 are kept and a
                    // placeholder is added at index 11; for example 25 sizes give 12 items, while
                    // 20 or fewer are all shown.
                    tempList[0].sizeList.forEachIndexed { index, size ->
                        if (index == 11 && tempList[0].sizeList.size > 20 && !showMany) {
                            newSize.add(Size(false, "更多", true))
                            return@breaking
                        }
                        newSize.add(Size(false, size))
                    }
                }
                viewBinding.skuSizeTv.text = tempList[0].sizeName
                sizeAdapter.setList(newSize)
            }
            arrayListOf<Condition>().let {

                tempList[0].qualityList.forEach { quality ->
                    it.add(Condition(false, quality))
                }
                conditionAdapter.setList(it)
            }
        }
        // The current choice falls back to the last confirmed address.
        currentSenderAddress = currentConfirmSenderAddress
        viewBinding.senderAddressLayer.removeAllViews()
        // A city chosen through the picker that is not a hot city is put first so it stays visible
        // after a reset.
        if (moreSelAddress.isNotEmpty() && !hotSenderAddress.contains(moreSelAddress)) {
            viewBinding.senderAddressLayer.addView(newAddressItem(moreSelAddress))
        }
        hotSenderAddress.forEach {
            viewBinding.senderAddressLayer.addView(newAddressItem(it))
        }
    }

    /**
     * 扩展尺码
     */
    private fun expandSize() {
        // Depends on the placeholder sitting at index 11: it is removed and entries 11 onward of
        // the type's full list are appended, so 25 sizes go from 12 items to 11 and then to 25,
        // and the first 11 keep their selection.
        val typeName = if (currentType.isEmpty()) {
            lastSelectedType
        } else currentType
        typeAdapter.data.forEach {
            if (it is Type && it.name == typeName) {
                arrayListOf<Size>().let { newSize ->
                    val sizeList = sizeAdapter.data
                    sizeList.removeAt(11)
                    it.sizeList.apply {
                        if (size > 12) {
                            for (c in 11 until size) {
                                newSize.add(Size(false, get(c)))
                            }
                        }
                    }
                    sizeAdapter.addData(newSize)
                }
            }
        }
        sizeAdapter.notifyDataSetChanged()
    }

    /**
     * 选择类型
     */
    private fun selectType(position: Int) {
        (typeAdapter.data[position] as? Type)?.let {
            // Unselecting a type keeps its condition and size lists as they are.
            if (it.selected) {
                currentType = ""
                it.selected = false
                typeAdapter.notifyItemChanged(position)
            } else {
                // Selecting a type changes the labels, clears the other types and rebuilds the
                // condition and size lists unselected, so earlier condition and size choices are
                // dropped.
                AnalyticsTracker.trackWithParam("TransactionTopicP_FilterP", "type", it.name)
                lastSelectedType = it.name
                it.selected = true
                currentType = it.name
                viewBinding.skuConditionTv.text = it.qualityName
                viewBinding.skuSizeTv.text = it.sizeName

                typeAdapter.data.forEachIndexed { index, data ->
                    if (index != position && data is Type) {
                        data.selected = false
                    }
                }
                typeAdapter.notifyDataSetChanged()

                // The new list starts empty, so it is always filled from the type's qualityList.
                arrayListOf<Condition>().apply {
                    if (isEmpty()) {
                        it.qualityList.forEach { quality ->
                            add(Condition(false, quality))
                        }
                    }
                    conditionAdapter.setList(this)
                }

                //尺码
                viewBinding.skuSizeTv.setGoneIf(it.hideSizeSegment == true)
                // A hideSizeSegment of true empties the size list and hides its title; null counts
                // as shown.
                if (it.hideSizeSegment != true) {
                    arrayListOf<Size>().let { newData ->
                        run breaking@{
                            // Same collapse rule as in reset; once showMany is true, every later
                            // type shows its full list.
                            it.sizeList.forEachIndexed { index, s ->
                                if (index == 11 && it.sizeList.size > 20 && !showMany) {
                                    newData.add(Size(false, "更多", true))
                                    return@breaking
                                }
                                newData.add(Size(false, s))
                            }
                        }
                        sizeAdapter.data.apply {
                            sizeAdapter.setList(newData)
                        }
                    }
                } else {
                    sizeAdapter.setList(arrayListOf())
                }
            }

        }
    }

    /**
     * 选择状态
     */
    private fun selectCondition(position: Int) {
        // Single-select toggle: tapping the selected condition clears it, and tapping another
        // selects it and clears the rest.
        val item = conditionAdapter.data[position]
        if (item is Condition) {
            if (item.selected) {
                item.selected = false
                conditionAdapter.notifyItemChanged(position)
            } else {
                AnalyticsTracker.trackWithParam("TransactionTopicP_FilterP", "quality", item.condition)
                item.selected = true
                conditionAdapter.data.forEachIndexed { index, data ->
                    if (position != index && data is Condition) {
                        data.selected = false
                    }
                }
                conditionAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 选择尺寸
     */
    private fun sizeSelect(position: Int) {
        // Multi-select toggle; the event is tracked only when a size becomes selected.
        val item = sizeAdapter.data[position]
        if (item is Size) {
            if (!item.selected) {
                AnalyticsTracker.trackWithParam("TransactionTopicP_FilterP", "size", item.size)
            }
            item.selected = !item.selected
            sizeAdapter.notifyItemChanged(position)

            // Picking a size with no type chosen selects lastSelectedType, the type whose sizes
            // are shown, so confirm also sends a matching type.
            if (currentType == "" && item.selected) {
                typeAdapter.data.forEachIndexed { index, data ->
                    if (data is Type && data.name == lastSelectedType) {
                        currentType = data.name
                        data.selected = true
                        typeAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Inflates one address chip whose selected state is fixed from currentSenderAddress at
     * creation; the "更多" chip opens the city picker instead of selecting itself.
     */
    private fun newAddressItem(name: String) =
        ItemFlexSkuBinding.inflate(LayoutInflater.from(context)).apply {
            this.name.isSelected = name == currentSenderAddress
            this.name.text = name
            // Bottom padding comes from pxToDp applied to 10.
            root.setPadding(0, 0, 0, 10.pxToDp().toInt())
            root.setOnClickListener {
                if(name == "更多") {
                    val sd = SelectCityDialogFragment()
                    sd.onSelectCity = {
                        it.city?.let {
                            onCitySelected(it)//最终返回的城市
                        }
                    }
                    sd.show(childFragmentManager,"selectDialog")
                    AnalyticsTracker.trackWithParam("TransactionTopicP_FilterP", "deliver", name)
                } else {
                    selectAddress(name)
                }
            }
        }.root

    /**
     * Remembers the city for later resets, then selects the matching chip and deselects the
     * others; if none matches, a chip is put at index 0, replacing an earlier custom city there or
     * inserted before the first hot city.
     */
    private fun onCitySelected(city:String) {
        moreSelAddress = city
        var currentSelected = false
        val layer = viewBinding.senderAddressLayer
        for (i in 0 until layer.childCount) {
            val view = layer[i]
            val textView = view.findViewById<TextView>(R.id.name)
            if (textView.text.toString() == city) {
                currentSelected = true
                textView.isSelected = true
                currentSenderAddress = city
            } else {
                textView.isSelected = false
            }
        }
        if (!currentSelected) {
            try {
                // Set before the chip is inflated so the new chip is created already selected.
                currentSenderAddress = city
                val firstName = layer[0].findViewById<TextView>(R.id.name).text
                if (firstName == hotSenderAddress[0]) {
                    currentSenderAddress = city
                    layer.addView(newAddressItem(city), 0)
                } else {
                    layer.removeViewAt(0)
                    layer.addView(newAddressItem(city), 0)
                }
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Tapping a chip toggles it and deselects every other chip, so at most one address is chosen
     * and currentSenderAddress is empty when none is.
     */
    private fun selectAddress(name: String) {

        val layer = viewBinding.senderAddressLayer
        for (i in 0 until layer.childCount) {
            val view = layer[i]
            val textView = view.findViewById<TextView>(R.id.name)
            if (textView.text.toString() == name) {
                if (textView.isSelected) {
                    //取消选中
                    textView.isSelected = false
                    currentSenderAddress = ""
                } else {
                    //选中
                    textView.isSelected = true
                    currentSenderAddress = name
                    AnalyticsTracker.trackWithParam("TransactionTopicP_FilterP", "deliver", name)
                }
            } else {
                textView.isSelected = false
                if (textView.isSelected) {
                    currentSenderAddress = name
                }
            }
        }
    }

    /**
     * Stored until the next call replaces it; call it before the dialog is confirmed.
     */
    fun setOnConfirm(onConfirm: (TradingTopicFilterEntity) -> Unit) {
        onConfirmFun = onConfirm
    }
}
