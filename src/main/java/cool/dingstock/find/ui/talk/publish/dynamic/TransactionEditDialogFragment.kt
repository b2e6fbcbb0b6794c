/*
 * Implements a bottom-sheet form for posting a transaction for one goods item, with a deal type, a
 * condition, sizes, prices, photos and a shipping city. onViewCreated reads the goods argument
 * into the view model, and when resumed it matches the goods type against viewModel.dealTypes and
 * calls selectType, which fills the condition and size lists and empties the price list.
 * selectCondition and sizeSelect keep the selection flags on those adapters' items and
 * priceAdapter.items in step, and each change calls canPublish to enable or disable the publish
 * button. publish reads the same selection state back out of the adapters and hands it to
 * viewModel.publish. The outcome comes back through requestState, and the city arrives through
 * cityFlow, fed by location lookup or by a CityBean event.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import android.Manifest
import android.annotation.SuppressLint
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.BaseBottomSheetDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.chad.library.adapter.base.BaseBinderAdapter
import cool.dingstock.appbase.adapter.CommonSpanItemDecoration
import cool.dingstock.appbase.adapter.itembinder.CircleDynamicEditAddItem as AddPhotoItem
import cool.dingstock.appbase.adapter.itembinder.CircleDynamicEditPhotoItem
import cool.dingstock.appbase.adapter.itembinder.SizeItemBinder
import cool.dingstock.appbase.base.BaseDcActivity
import cool.dingstock.appbase.constant.CircleConstant
import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dingstock.appbase.entity.bean.circle.GoodsBean
import cool.dingstock.appbase.entity.bean.config.Type
import cool.dingstock.appbase.entity.bean.sku.Condition
import cool.dingstock.appbase.entity.bean.sku.Price
import cool.dingstock.appbase.entity.bean.sku.Size
import cool.dingstock.appbase.entity.event.circle.EventCircleChange
import cool.dingstock.appbase.ext.loadRoundedTransformed
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean
import cool.dingstock.appbase.widget.recyclerview.adapter.BaseRVAdapter
import cool.dingstock.appbase.widget.recyclerview.item.BaseItem
import cool.dalrora.core.location.LocationHelper
import cool.dingstock.ext.requestCameraAndStoragePermission
import cool.dingstock.find.R
import cool.dingstock.find.adapter.EditPriceAdapter
import cool.dalrora.find.databinding.DialogTransactionEditBinding
import cool.dingstock.imagepicker.ImagePicker
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.imagepicker.bean.MimeType
import cool.dingstock.imagepicker.bean.PickerError
import cool.dingstock.imagepicker.bean.selectconfig.MultiSelectConfig
import cool.dingstock.imagepicker.custom.CustomImgPickerPresenter
import cool.dingstock.imagepicker.data.OnImagePickCompleteListener2
import cool.dalrora.location.LocationErr
import cool.dalrora.location.OnLocationResultListener
import cool.dingstock.lib_base.util.ToastHelper
import cool.dalrora.post.decoration.CircleItemDecoration
import app.find.adapter.ConditionItemBinder
import router.RouteBuilder
import analytics.AnalyticsTracker
import cool.dingstock.appbase.widget.communityViolationsDialog.CommunityCiolationDialog as ErrorCodeDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Several adapters are refreshed wholesale with notifyDataSetChanged after their item flags are
 * changed in place, which this suppression allows.
 */
@SuppressLint("NotifyDataSetChanged")
class TransactionEditDialogFragment :
    BaseBottomSheetDialogFragment<DialogTransactionEditBinding>() {

    /**
     * Holds the state that outlives the views: selected images and photos, deal types, the
     * selected goods, the city flow, the submit flag and the request state.
     */
    private val viewModel:TransactionEditViewModel by viewModels()

    /**
     * 添加图片
     */
    private val editAddItem = AddPhotoItem("")

    /**
     * 主图区适配器
     */
    private val pictureAdapter: BaseRVAdapter<BaseItem<*, *>> by lazy {
        // Positions in this adapter match the local list built in setRvData, and the removal
        // listener there relies on that to send notifyItemRemoved and notifyItemInserted.
        BaseRVAdapter<BaseItem<*, *>>().apply {
            setOnItemViewClickListener { item, _, _ ->
                when (item.viewType) {
                    // Clicks on items of view type 100 ask for camera and storage permission first
                    // and open the picker only after it is granted.
                    100 -> this@TransactionEditDialogFragment.requestCameraAndStoragePermission {
                        startPicker()
                    }
                }

            }
        }
    }

    /**
     * 选择成色适配器
     */
    private val conditionBinder by lazy {
        // Kept as a field so onViewCreated can attach the click callback that routes to
        // selectCondition.
        ConditionItemBinder()
    }
    private val conditionAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter().apply {
            // Only Condition items are bound, so the selection loops elsewhere skip anything that
            // is not a Condition.
            addItemBinder(Condition::class.java, conditionBinder)
        }
    }

    /**
     * 选择尺码适配器
     */
    private val sizeBinder by lazy {
        SizeItemBinder()
    }
    private val sizeAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter().apply {
            // Only Size items are bound, and the click callback set in onViewCreated routes
            // positions to sizeSelect.
            addItemBinder(Size::class.java, sizeBinder)
        }
    }

    /**
     * 尺码价格编辑器
     */
    private val priceAdapter by lazy {
        // Starts empty and holds one Price row per selected size, in the same order as the
        // selected sizes appear in sizeAdapter.
        EditPriceAdapter(arrayListOf())
    }



    /**
     * 是否可发布
     */
    internal fun canPublish() {
        // Blank or whitespace-only text counts as no content, and a null Editable also gives
        // false.
        val hasContent = binding.goodsContentEt.text?.trim()?.isNotEmpty() ?: false
        val (condition, hasSelectedCondition) = getCurrentCondition()
        val hasImage = viewModel.selectedImages.isNotEmpty()
        val hasSelectedSize = sizeAdapter.data.any {
            it is Size && it.selected
        }

        // Brand-new goods need no photos because publish adds the goods image itself. For example,
        // text entered, a condition chosen and one size picked enables the button for the
        // brand-new condition, but for any other condition it stays disabled until at least one
        // image is selected.
        binding.tvPublish.isEnabled = if (condition == "全新无瑕") {
            // 全新
            hasContent && hasSelectedCondition && hasSelectedSize
        } else {
            // 二手
            hasContent && hasSelectedCondition && hasSelectedSize && hasImage
        }

    }

    /**
     * 获取当前选中的成色
     */
    private fun getCurrentCondition(): Pair<String, Boolean>  {
        // Returns at the first selected Condition, so the flag in the pair is true exactly when
        // the string is a real selection.
        conditionAdapter.data.forEach {
            if (it is Condition && it.selected) {
                return Pair(it.condition, true)
            }

        }
        // No selection gives an empty string with false, which never matches the brand-new
        // condition string.
        return Pair("", false)
    }

    /**
     * Registered as a field, so it exists before the fragment starts, which the Activity Result
     * API needs.
     */
    private val locationPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        val coarse = it[Manifest.permission.ACCESS_COARSE_LOCATION]
        val fine = it[Manifest.permission.ACCESS_FINE_LOCATION]

        // 都同意获取权限 开始
        if (coarse == true && fine == true) {
            // Location starts only when both coarse and fine access are granted; any other result
            // is ignored.
            startLocation()
        }
    }

    /**
     * 请求定位权限
     */
    private fun requestLocation() {
        // Called from a delayed post in onViewCreated and asks for both permissions in one dialog.
        locationPermission.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    /**
     * 选择成色
     */
    private fun selectCondition(position: Int) {
        // The analytics event is sent on every click, including clicks on the condition that is
        // already selected.
        AnalyticsTracker.trackEvent("Editor_transactionP", "type", "成色")

        (conditionAdapter.data[position] as? Condition)?.let { condition ->
            if (condition.selected) {
                // This return leaves selectCondition itself, so clicking the current condition
                // does not clear images, sizes or prices.
                return
            }
            condition.selected = true
            // Photos are hidden for the brand-new condition, whose post uses the goods image
            // instead.
            binding.pictureRv.isVisible = condition.condition != "全新无瑕"
            priceAdapter.needChangeImeOptions = condition.condition == "全新无瑕"

            // Enforces single choice: every other Condition is cleared after the clicked one is
            // set.
            conditionAdapter.data.forEachIndexed { index, any ->
                if (index != position && any is Condition) {
                    any.selected = false
                }
            }
            conditionAdapter.notifyDataSetChanged()
        }
        // Any switch of condition drops all chosen images, which also rebuilds the photo grid with
        // only the add item.
        notifyImageItemsCallBack(arrayListOf()) // 清空图片。包括新增切换二手

        // 选尺码后切换成色！
        sizeAdapter.data.forEach {
            // A size chosen under the old condition would follow the wrong selection rule, so all
            // sizes are cleared along with their price rows.
            if (it is Size) {
                it.selected = false
            }
        }
        sizeAdapter.notifyDataSetChanged()
        priceAdapter.items.clear()
        priceAdapter.notifyDataSetChanged()
        canPublish()
    }

    /**
     * 选择类型
     */
    internal fun selectType(data: Type) {
        // publish later finds the deal type by the first selected entry in viewModel.dealTypes, so
        // this flag is what it reads.
        data.selected = true
        viewModel.title = data.name
        binding.skuConditionTv.text = data.qualityName
        binding.skuSizeTv.text = data.sizeName

        // 成色
        val conditionList = arrayListOf<Condition>()
        // The first quality starts selected, so a condition is always chosen right after a type is
        // applied unless the list is empty.
        data.qualityList.forEachIndexed { index, s ->
            conditionList.add(Condition(index == 0, s))
        }
        conditionAdapter.setList(conditionList)
        conditionAdapter.notifyDataSetChanged()

        // 尺码
        val sizeList = arrayListOf<Size>()
        data.sizeList.forEach {
            // Sizes start unselected and the price list is emptied below, so prices are rebuilt
            // only through sizeSelect.
            sizeList.add(Size(false, it))
        }
        sizeAdapter.setList(sizeList)
        sizeAdapter.notifyDataSetChanged()
        // hideSizeSegment is a nullable flag; only an explicit true hides the size group, and null
        // counts as showing it.
        binding.skuSizeGroup.isVisible = data.hideSizeSegment != true

        // 价格
        val prices = arrayListOf<Price>()
        priceAdapter.items.clear()
        priceAdapter.items.addAll(prices)
        // Price rows show their title only when the size segment is shown.
        priceAdapter.showTitle = data.hideSizeSegment != true
        priceAdapter.notifyDataSetChanged()

        // 无需选择尺码
        if (data.hideSizeSegment == true && sizeList.isNotEmpty()) {
            // With the size segment hidden the user cannot pick a size, so the first size is
            // selected automatically to create a single price row.
            if (priceAdapter.items.size == 0) {
                sizeSelect(0)
            }
        }
        canPublish()
    }

    /**
     * 更新图片列表
     */
    private fun setRvData() {
        // Rebuilds both the adapter list and viewModel.photos from selectedImages, so those three
        // stay in the same order.
        val list = arrayListOf<BaseItem<*, *>>()
        viewModel.photos.clear()
        viewModel.selectedImages.forEach { imageItem ->
            val path = imageItem.path
            val displayName = imageItem.displayName?:""

            val photoBean = PhotoBean(path,displayName, imageItem.uriPath)
            viewModel.photos.add(photoBean)
            val addPictureItem = CircleDynamicEditPhotoItem(photoBean)

            // 移除图片
            addPictureItem.setActionListener {
                // Counted before removal so the check below can tell whether the grid was full,
                // which is the only case where the add item was missing.
                val photoBefore = viewModel.photos.size
                // Finds the listener's argument in the local list; if it is no longer there, for
                // example after a repeated click, nothing is changed.
                val index = list.indexOf(it)
                // item已被移除
                if (index == -1) {
                    return@setActionListener
                }
                // Uses the position in the local list as the adapter position, which holds while
                // this list is the adapter's data.
                pictureAdapter.notifyItemRemoved(index)

                viewModel.photos.remove(photoBean)
                viewModel.selectedImages.remove(imageItem)
                list.removeAt(index)

                // add按钮从无到有出现
                if (photoBefore == 9) {
                    // At 9 photos the add item is left out, so after removing one photo it is
                    // appended at the end to allow adding again.
                    list.add(editAddItem)
                    pictureAdapter.notifyItemInserted(list.size - 1)
                }
                canPublish()
            }
            list.add(addPictureItem)
        }
        // The limit of 9 matches the picker's maxCount; for example 3 photos give 3 photo items
        // plus the add item, while 9 photos give no add item.
        if (list.size < 9) {
            list.add(editAddItem)
        }

        pictureAdapter.setList(list)
        pictureAdapter.notifyDataSetChanged()
    }

    /**
     * 尺码选择
     */
    private fun sizeSelect(position: Int) {
        // Brand-new goods allow several sizes, each with its own price row, while other conditions
        // allow exactly one size.
        AnalyticsTracker.trackEvent("Editor_transactionP", "type", "尺码")
        val item = sizeAdapter.data[position]
        // A position that does not hold a Size changes nothing except refreshing the publish
        // button.
        if (item !is Size) {
            canPublish()
            return
        }
        val isNewGoods = getCurrentCondition().first == "全新无瑕"
        if (isNewGoods) {
            // Clicking a selected size deselects it and removes the price row whose size, with the
            // added suffix stripped, matches it.
            if (item.selected) {
                item.selected = false
                for ((index, price) in priceAdapter.items.withIndex()) {
                    // When the size header reads "尺码", rows store sizes with a "码" suffix, except
                    // "均码"; for example a stored "42码" is compared as "42".
                    val size =
                        if (binding.skuSizeTv.text == "尺码" && price.size != "均码") price.size.removeSuffix(
                            "码"
                        ) else price.size
                    if (size == item.size) {
                        priceAdapter.items.removeAt(index)
                        priceAdapter.notifyItemRemoved(index)
                        // The row that is now last is rebound after a removal, since its position
                        // relative to the end has changed.
                        if (priceAdapter.items.isNotEmpty()) {
                            priceAdapter.notifyItemChanged(priceAdapter.items.lastIndex)
                        }
                        break
                    }
                }
            } else {
                item.selected = true
                // Collects the selected sizes in grid order, including the one just selected, to
                // find where its price row belongs.
                val selectedList = arrayListOf<Any?>()
                sizeAdapter.data.forEach {
                    if (it is Size && it.selected) {
                        selectedList.add(it)
                    }
                }
                // For example with 40 and 43 already selected, selecting 42 gives the list [40,
                // 42, 43] and index 1, so its price row goes between theirs.
                val index = selectedList.indexOf(item)
                // Under the "尺码" header the stored size gets a "码" suffix, so size 42 becomes
                // "42码", while "均码" stays unchanged.
                val suffix =
                    if (binding.skuSizeTv.text == "尺码" && item.size != "均码") "码" else ""
                priceAdapter.items.add(
                    index,
                    Price(
                        size = item.size + suffix,
                        price = ""
                    )
                )
                priceAdapter.notifyItemInserted(index)
                // Rebinds the row just before the last one once there are at least two rows.
                if (priceAdapter.items.size > 1) {
                    priceAdapter.notifyItemChanged(priceAdapter.items.lastIndex - 1)
                }
            }
            sizeAdapter.notifyItemChanged(position)
        } else {
            // Single choice: only sizes equal to the clicked one stay selected, and clicking the
            // selected size again keeps it selected.
            sizeAdapter.data.forEach {
                if (it !is Size) {
                    return@forEach
                }
                it.selected = it.size == item.size
                if (it.selected) {
                    // The price list is replaced by one row for the chosen size, using the same
                    // suffix rule as the multi-size branch.
                    priceAdapter.items.clear()
                    val suffix =
                        if (binding.skuSizeTv.text == "尺码" && item.size != "均码") "码" else ""
                    priceAdapter.items.add(
                        Price(
                            size = item.size + suffix,
                            price = ""
                        )
                    )
                    priceAdapter.notifyDataSetChanged()
                }
            }
            // The whole grid is refreshed because any of the previously selected sizes may have
            // been cleared.
            sizeAdapter.notifyDataSetChanged()
        }
        canPublish()
    }

    /**
     * 启动位置信息
     */
    private fun startLocation() {
        // Stops when the fragment is detached, so requireContext below does not throw.
        context ?: return
        LocationHelper().requestLocation(requireContext(), lifecycle, object : OnLocationResultListener {
            override fun onLocationError(reason: LocationErr) {
                // On error only the label changes; the city in cityFlow is left as it was.
                binding.locationTv.text = "定位失败"
            }

            override fun onLocationRefresh( loc: Location?,address: Address?) {
            }

            override fun onLocationResult( loc: Location?,address: Address?) {
                // A null location is ignored; a valid one asks the view model to resolve a city,
                // which reaches the label through cityFlow.
                loc?.let {
                    viewModel.getCity(it.longitude, it.latitude)
                }
            }

        })
    }

    /**
     * 启动图片选择器
     */
    internal fun startPicker() {
        AnalyticsTracker.trackEvent("Editor_transactionP", "type", "图片")
        // maxCount 9 matches the photo grid limit, and selectedItems passes the current selection
        // so the picker opens with it; the timeout is 2 × 60 × 1000 = 120000 ms and the delay 5000
        // ms.
        ImagePicker.with(CustomImgPickerPresenter())
            .maxCount(9)
            .columnCount(4)
            .showCamera(true)
            .mimeTypes(MimeType.ofImage())
            .selectMode(MultiSelectConfig.SELECT_MODE_MULTI)
            .enablePreview(false)
            .enableCrop(false)
            .enableGif(true)
            .enableOriginal(true)
            .enableVideo(true)
            .enableCompress(false)
            .showProgress(true)
            .showTip(true)
            .timeout((2 * 60 * 1000).toLong())
            .delay((5 * 1000).toLong())
            .selectedItems(viewModel.selectedImages)
            .enableSelect(true)
            .customView(null)
            .start(
                activity,
                object : OnImagePickCompleteListener2 {
                    // The picker result replaces the whole selection rather than adding to it.
                    override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                        notifyImageItemsCallBack(items)
                    }

                    // A failed pick changes nothing and shows no message.
                    override fun onPickFailed( error: PickerError) {
                    }
                })
    }

    /**
     * Receives any CityBean posted on the default EventBus on the main thread while the view
     * exists, and feeds it into the same flow the location lookup uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCity(city: CityBean) {
        viewModel.cityFlow.value = city
    }

    /**
     * Replaces the selected images, rebuilds the grid and rechecks the publish rules;
     * selectCondition calls it with an empty list to clear photos.
     */
    fun notifyImageItemsCallBack(imageItems: ArrayList<ImageItem>) {
        viewModel.selectedImages.clear()
        viewModel.selectedImages.addAll(imageItems)
        setRvData()
        canPublish()
    }

    override var canNotScroll: Boolean = true

    /**
     * Unregistering here pairs with registering in onViewCreated, so the fragment gets bus events
     * only while its view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the rest of setup so a CityBean posted from now on is delivered to
        // getCity.
        EventBus.getDefault().register(this)
        // The goods come from the argument written by show2 under the GOODS key; null is filtered
        // out by the collector below.
        viewModel.selectedGoods.value = arguments?.getParcelable(GOODS)
        // Scrolling clears focus from whatever view in the activity currently holds it.
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            activity?.currentFocus?.clearFocus()
        }

        binding.cancelIv.setOnClickListener {
            dismiss()
        }
        binding.tvPublish.setOnClickListener {
            publish()
        }

        context?.let { context ->



            // 图片列表
            binding.pictureRv.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            // Photos are shown in a three-column vertical grid.
            binding.pictureRv.addItemDecoration(CircleItemDecoration(3, 5, 5, false))
            binding.pictureRv.adapter = pictureAdapter

            // 新增按钮始终存在
            val addDataList = arrayListOf<BaseItem<*, *>>()
            // The grid starts with only the add item, before any image is chosen.
            addDataList.add(editAddItem)
            pictureAdapter.setList(addDataList)
            pictureAdapter.notifyItemInserted(0)

            // 成色
            conditionBinder.setOnItemClick { view, any, position ->
                selectCondition(position)
            }
            // Conditions are shown as one horizontal row.
            binding.skuConditionRv.adapter = conditionAdapter
            binding.skuConditionRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // 尺码
            sizeBinder.setOnItemClick { view, any, position ->
                sizeSelect(position)
            }
            binding.skuSizeRv.adapter = sizeAdapter
            // Sizes are shown six per row with matching spacing from the decoration.
            binding.skuSizeRv.layoutManager = GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
            binding.skuSizeRv.addItemDecoration(CommonSpanItemDecoration(6, 8, 8, false))

            // 尺码价格
            binding.skuPriceRv.adapter = priceAdapter
            binding.skuPriceRv.layoutManager = LinearLayoutManager(context)
            binding.skuPriceRv.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
                ContextCompat.getDrawable(context, R.drawable.transparent_divider_2dp)?.let {
                    setDrawable(it)
                }

            })


            // 编辑框文字监听
            binding.goodsContentEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every keystroke stores the text in the view model and rechecks whether
                    // publishing is allowed.
                    viewModel.content = s.toString()
                    canPublish()
                }

                override fun afterTextChanged(s: Editable?) {}
            })


            // 地点选择
            binding.locationTv.setOnClickListener {
                AnalyticsTracker.trackEvent("Editor_transactionP", "type", "发货地")
                // Opens the city selection page with request code 257.
                RouteBuilder(context, CircleConstant.Uri.SELECT_CITY)
                    .requestCode(257)
                    .start()
            }

            binding.skuPriceTv.setOnClickListener {
                AnalyticsTracker.trackEvent(
                    "Editor_transactionP",
                    "type", "价格（点击展开收起）"
                )
                // Clicking the price header toggles the price list and turns the arrow 180 degrees
                // when open and back to 0 when closed.
                if (binding.skuPriceRv.isVisible) {
                    binding.skuPriceRv.isGone = true
                    binding.priceExtendIv.animate().rotation(0F).start()
                } else {
                    binding.skuPriceRv.isVisible = true
                    binding.priceExtendIv.animate().rotation(180F).start()
                }
            }
        }

        // 地址选择
        lifecycleScope.launch {
            // Collected for as long as the fragment's lifecycle scope lives; a city of null shows
            // the location-failed text.
            viewModel.cityFlow.collect {
                when (val city = it.city) {
                    null -> binding.locationTv.text = "定位失败"
                    else -> {
                        binding.locationTv.text = "发货地 $city"
                    }
                }
            }
        }

        // 外面的球鞋信息
        lifecycleScope.launchWhenResumed {
            // Runs only while resumed; each non-null goods value updates the header and applies
            // the deal type whose name equals the goods type.
            viewModel.selectedGoods.filterNotNull().collect {
                binding.goodsIv.loadRoundedTransformed(it.imageUrl, 4F, transformation = CenterInside())
                binding.goodsTitleTv.text = it.name?:""
                binding.goodsCodeTv.text = it.sku?:""

                // Every matching type is applied in turn, so with duplicate names the last match
                // decides the lists shown.
                viewModel.dealTypes.forEach { type ->
                    if (type.name == it.goodsType) {
                        type.selected = true
                        selectType(type)
                    }
                }
            }
        }

        // The loading dialog is hidden on every state change, but only when the host is a
        // BaseDcActivity.
        viewModel.requestState.observe(viewLifecycleOwner) {
            (activity as? BaseDcActivity)?.let { activity ->
                activity.hideLoadingDialog()

                when (it) {
                    is RequestState.Error -> {
                        // An error message of exactly "250" shows ErrorCodeDialog instead of the
                        // generic failure dialog.
                        if(it.errorMsg =="250"){
                            context?.let {
                                ErrorCodeDialog(it).show()
                            }

                        }else{
                            // A null or empty error message falls back to the publish-failed
                            // string resource.
                            activity.showFailedDialog(
                                it.errorMsg.takeIf {
                                    !it.isNullOrEmpty()
                                } ?: getString(R.string.circle_dynamic_publish_failed)
                            )
                        }
                    }
                    is RequestState.Success -> {
                        activity.showSuccessDialog(R.string.circle_dynamic_publish_success)
                        // On success a circle-change event is posted to the bus before the sheet
                        // closes.
                        EventBus.getDefault().post(EventCircleChange())
                        dismiss()
                    }
                    else -> {}
                }
            }

        }

        // 延迟定位
        binding.locationTv.postDelayed({
            // Permission is requested 500 ms after layout, through the location label's handler.
            requestLocation()
        }, 500)

    }

    /**
     * 发布帖子
     */
    fun publish() {
        (activity as? BaseDcActivity)?.let { activity ->
            if (viewModel.submitting.get()) {
                // A publish already in progress blocks another one and only shows a toast.
                ToastHelper.getInstance().show(activity, "正在发布,请稍后~")
                return
            }
            activity.showLoadingDialog()
            // The deal type and its hideSizeSegment flag come from the first selected entry in
            // viewModel.dealTypes; with none selected they stay empty and null.
            var dealType = ""
            var openSize: Boolean? = null
            for (type in viewModel.dealTypes) {
                if (type.selected) {
                    dealType = type.name
                    openSize = type.hideSizeSegment
                    break
                }
            }
            var condition = ""
            // The condition is read straight from the adapter, in the same way as
            // getCurrentCondition.
            for (any in conditionAdapter.data) {
                if (any is Condition && any.selected) {
                    condition = any.condition
                    break
                }
            }

            val priceList = arrayListOf<Pair<String,String?>>()
            // Each price row is sent as a size and price pair, with the "码" suffix stripped under
            // the "尺码" header, which undoes what sizeSelect added.
            priceAdapter.items.forEach { price ->
                val size =
                    if (binding.skuSizeTv.text == "尺码" && price.size != "均码") price.size.removeSuffix("码") else price.size
                val priceText = price.price.let {
                    // An empty price or one that parses to zero is sent as null; for example
                    // "0.00" becomes null while "199" is sent as is.
                    when (it.isEmpty() || it.toDouble() == 0.0) {
                        true -> null
                        else -> it
                    }
                }
                priceList.add(Pair(size,priceText))
            }

            // For the brand-new condition the goods image URL is added as an extra image, which is
            // why canPublish needs no photos in that case.
            if (condition == "全新无瑕") {  //  全新无瑕的时候将售卖的球鞋图片添加到帖子
                viewModel.selectedGoods.value?.imageUrl?.takeIf { url ->
                    viewModel.selectedImages.none { it.path == url }
                }?.let { imageUrl ->
                    viewModel.selectedImages.add(ImageItem().apply {
                        path = imageUrl
                    })
                }
            }

            // The view model gets the deal type, condition, price pairs and size flag; its result
            // comes back through requestState.
            viewModel.publish(
                activity = activity,
                goodsType = dealType,
                goodsQuality = condition,
                goodsSizeList = priceList,
                openTrade = openSize
            )
        }
    }

    companion object Launcher {

        /**
         * Key shared by show2, which writes the goods, and onViewCreated, which reads them.
         */
        private const val GOODS = "goods"
        /**
         * The only entry point shown: it wraps the goods in the arguments bundle so they can be
         * read again after the fragment is recreated, then shows the sheet.
         */
        fun show2(fragmentManager: FragmentManager, goods: GoodsBean) {
            val fragment = TransactionEditDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(GOODS, goods)
            fragment.arguments = bundle
            fragment.show(fragmentManager, "TransactionEditDialogFragment")
        }

    }

}
