/*
 * The trade page of the post editor (CircleDynamicEditActivity's second tab). The seller picks the
 * goods (the goods picker sheet), its deal type (from the config's deal types; the goods' own type
 * is chosen for it), the condition, the sizes with a price row per size, pictures, the shipping
 * city and a description. canPublish enables the editor's publish button when the form is complete
 * (pictures are not needed for brand-new goods, whose post carries the goods picture); publish
 * hands the selections to TransactionEditViewModel, the same as the trade sheet does.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.chad.library.adapter.base.BaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.CircleDynamicEditAddItem as AddPhotoItem
import cool.dingstock.appbase.adapter.itembinder.CircleDynamicEditPhotoItem
import cool.dingstock.appbase.adapter.itembinder.SizeItemBinder
import cool.dingstock.appbase.base.BaseDcActivity
import cool.dingstock.appbase.constant.CircleConstant
import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dingstock.appbase.entity.bean.config.Type
import cool.dingstock.appbase.entity.bean.sku.Condition
import cool.dingstock.appbase.entity.bean.sku.Price
import cool.dingstock.appbase.entity.bean.sku.Size
import cool.dingstock.appbase.entity.event.circle.EventCircleChange
import cool.dingstock.appbase.ext.loadRoundedTransformed
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean
import cool.dingstock.appbase.widget.recyclerview.adapter.BaseRVAdapter
import cool.dingstock.appbase.widget.recyclerview.item.BaseItem
import cool.dingstock.ext.requestCameraAndStoragePermission
import cool.dingstock.find.R
import cool.dingstock.find.adapter.EditPriceAdapter
import cool.dingstock.find.adapter.item.ConditionItemBinder
import cool.dingstock.find.adapter.item.TypeItemBinder
import cool.dingstock.find.databinding.FragmentTransactionEditBinding
import cool.dingstock.find.ui.talk.publish.goods.SelectGoodsDialogFragment
import cool.dingstock.imagepicker.ImagePicker
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.imagepicker.bean.MimeType
import cool.dingstock.imagepicker.bean.PickerError
import cool.dingstock.imagepicker.custom.CustomImgPickerPresenter
import cool.dingstock.imagepicker.data.OnImagePickCompleteListener2
import cool.dingstock.lib_base.util.ToastHelper
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteBuilder

/**
 * The form state is split: goods, city, content, photos and deal types live in
 * TransactionEditViewModel, while the chosen condition, sizes and price rows live only in the
 * adapters' data, and canPublish and publish read both.
 */
class TransactionEditFragment : Fragment() {

    private var _binding: FragmentTransactionEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; code that may run outside that window
     * checks _binding first.
     */
    private val binding get() = _binding!!

    private val viewModel: TransactionEditViewModel by viewModels()

    /**
     * One shared add tile, appended by setRvData after the photos whenever fewer than nine are
     * shown.
     */
    private val editAddItem = AddPhotoItem("")

    /**
     * Its item list is rebuilt from viewModel.selectedImages by setRvData; the click listener acts
     * only on items of view type 100.
     */
    private val pictureAdapter = BaseRVAdapter<BaseItem<*, *>>().apply {
        setOnItemViewClickListener { item, _, _ ->
            if (item.viewType == 100) {
                this@TransactionEditFragment.requestCameraAndStoragePermission { startPicker() }
            }
        }
    }

    /**
     * The adapters belong to the fragment rather than its view, so onViewCreated reattaches them,
     * and the condition, size and price selections stay in their data.
     */
    private val typeBinder = TypeItemBinder()
    private val typeAdapter = BaseBinderAdapter().apply { addItemBinder(Type::class.java, typeBinder) }
    private val conditionBinder = ConditionItemBinder()
    private val conditionAdapter = BaseBinderAdapter().apply { addItemBinder(Condition::class.java, conditionBinder) }
    private val sizeBinder = SizeItemBinder()
    private val sizeAdapter = BaseBinderAdapter().apply { addItemBinder(Size::class.java, sizeBinder) }
    private val priceAdapter = EditPriceAdapter(arrayListOf())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTransactionEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so city events arrive only while the view
        // exists and a recreated view does not register twice, which EventBus rejects.
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        val ctx = requireContext()

        // Stays hidden until the selectedGoods collector below receives goods.
        binding.goodsGroup.isVisible = false
        binding.selectGoods.setOnClickListener {
            // The picked goods is only stored in the view model; the collector in onViewCreated
            // fills the header and selects the deal type.
            SelectGoodsDialogFragment.show(childFragmentManager, showNoGoods = false) { goods ->
                viewModel.selectedGoods.value = goods
            }
        }

        binding.skuTypeRv.adapter = typeAdapter
        binding.skuTypeRv.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
        // These are the view model's own Type objects; selectType writes their selected flags, and
        // the adapter shows them after notifyDataSetChanged.
        typeAdapter.setList(viewModel.dealTypes)
        typeBinder.setOnItemClick { _, _, position ->
            (typeAdapter.data[position] as? Type)?.let { selectType(it) }
        }

        binding.skuConditionRv.adapter = conditionAdapter
        binding.skuConditionRv.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
        conditionBinder.setOnItemClick { _, _, position -> selectCondition(position) }

        binding.skuSizeRv.adapter = sizeAdapter
        // Sizes are laid out in a six-column grid.
        binding.skuSizeRv.layoutManager = GridLayoutManager(ctx, 6, RecyclerView.VERTICAL, false)
        sizeBinder.setOnItemClick { _, _, position -> sizeSelect(position) }

        binding.skuPriceRv.adapter = priceAdapter
        binding.skuPriceRv.layoutManager = LinearLayoutManager(ctx)
        // Toggles the price rows; the arrow turns to 180 degrees when they are open and back to 0
        // when they are closed.
        binding.skuPriceTv.setOnClickListener {
            if (binding.skuPriceRv.isVisible) {
                binding.skuPriceRv.isGone = true
                binding.priceExtendIv.animate().rotation(0F).start()
            } else {
                binding.skuPriceRv.isVisible = true
                binding.priceExtendIv.animate().rotation(180F).start()
            }
        }

        binding.pictureRv.layoutManager = GridLayoutManager(ctx, 3, RecyclerView.VERTICAL, false)
        binding.pictureRv.adapter = pictureAdapter
        // Built from viewModel.selectedImages, so a recreated view shows the images already
        // picked.
        setRvData()

        binding.goodsContentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is kept for publish, but canPublish reads the trimmed field itself, so
                // text made only of spaces does not enable the button.
                viewModel.content = s.toString()
                canPublish()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.locationTv.setOnClickListener {
            // The city page's choice comes back as a CityBean event handled by onCity, not as a
            // result of this call.
            RouteBuilder(ctx, CircleConstant.Uri.SELECT_CITY).start()
        }
        lifecycleScope.launch {
            viewModel.cityFlow.collect {
                val city = it.city
                // With no city the label is "发货地" alone; with city X it becomes "发货地 X".
                binding.locationTv.text = if (city.isNullOrEmpty()) "发货地" else "发货地 $city"
            }
        }

        // launchWhenResumed suspends the block while the fragment is not resumed, and
        // filterNotNull skips the state where no goods has been picked.
        lifecycleScope.launchWhenResumed {
            viewModel.selectedGoods.filterNotNull().collect { goods ->
                binding.goodsGroup.isVisible = true
                binding.goodsIv.loadRoundedTransformed(goods.imageUrl, 4F, transformation = CenterInside())
                binding.goodsTitleTv.text = goods.name ?: ""
                binding.goodsCodeTv.text = goods.sku ?: ""
                // The deal type named like goods.goodsType is picked for it, which resets
                // condition, sizes and prices; with no matching name the current type stays.
                viewModel.dealTypes.firstOrNull { it.name == goods.goodsType }?.let { selectType(it) }
                canPublish()
            }
        }

        // The loading dialog shown by publish is hidden for every state; an error shows its
        // message or the default failure text, and success posts EventCircleChange to its
        // subscribers and closes the editor.
        viewModel.requestState.observe(viewLifecycleOwner) {
            val host = activity as? BaseDcActivity ?: return@observe
            host.hideLoadingDialog()
            when (it) {
                is RequestState.Error -> host.showFailedDialog(
                    it.errorMsg.takeIf { msg -> !msg.isNullOrEmpty() } ?: getString(R.string.circle_dynamic_publish_failed)
                )
                is RequestState.Success -> {
                    host.showSuccessDialog(R.string.circle_dynamic_publish_success)
                    EventBus.getDefault().post(EventCircleChange())
                    host.finish()
                }
                else -> {}
            }
        }
    }

    /** The page shown (the pager resumes only its current page) sets the publish button from its form. */
    override fun onResume() {
        super.onResume()
        canPublish()
    }

    /** A city chosen on the city page (or located) becomes the shipping city. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCity(city: CityBean) {
        // Setting the flow's value updates the shipping-city label through the collector in
        // onViewCreated.
        viewModel.cityFlow.value = city
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectType(type: Type) {
        // Identity comparison leaves exactly one type flagged, which publish finds again with
        // firstOrNull.
        viewModel.dealTypes.forEach { it.selected = it === type }
        typeAdapter.notifyDataSetChanged()
        viewModel.title = type.name
        binding.skuConditionTv.text = type.qualityName
        binding.skuSizeTv.text = type.sizeName
        // Conditions are rebuilt with the first one selected; for example the list [A, B] starts
        // with A chosen.
        conditionAdapter.setList(type.qualityList.mapIndexed { index, s -> Condition(index == 0, s) })
        // Because the first condition is the preselected one, the picture grid is hidden when it
        // is NEW_CONDITION.
        binding.pictureRv.isVisible = type.qualityList.firstOrNull() != NEW_CONDITION
        // Sizes start unselected and the old price rows are dropped, since they belonged to the
        // previous type's sizes.
        sizeAdapter.setList(type.sizeList.map { Size(false, it) })
        binding.skuSizeGroup.isVisible = type.hideSizeSegment != true
        priceAdapter.items.clear()
        priceAdapter.showTitle = type.hideSizeSegment != true
        priceAdapter.notifyDataSetChanged()
        // When the type hides its sizes, the first size is chosen automatically, so the form still
        // has one size and one price row, shown without the size title.
        if (type.hideSizeSegment == true && sizeAdapter.data.isNotEmpty()) sizeSelect(0)
        canPublish()
    }

    /**
     * The selected condition's text, or null when none is selected, for example before any type
     * has been chosen.
     */
    private fun currentCondition(): String? =
        conditionAdapter.data.firstOrNull { it is Condition && it.selected }?.let { (it as Condition).condition }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectCondition(position: Int) {
        val clicked = conditionAdapter.data[position] as? Condition ?: return
        // Clicking the condition that is already selected does nothing, so the photos, sizes and
        // prices are not wiped.
        if (clicked.selected) return
        conditionAdapter.data.forEach { if (it is Condition) it.selected = it === clicked }
        conditionAdapter.notifyDataSetChanged()
        binding.pictureRv.isVisible = clicked.condition != NEW_CONDITION
        // A new condition clears the picked photos, the size selection and the price rows, because
        // the condition decides between one size and several and whether pictures are needed.
        notifyImageItemsCallBack(arrayListOf())
        sizeAdapter.data.forEach { if (it is Size) it.selected = false }
        sizeAdapter.notifyDataSetChanged()
        priceAdapter.items.clear()
        priceAdapter.notifyDataSetChanged()
        // As in selectType, a type without a size segment gets its first size selected again.
        if (viewModel.dealTypes.firstOrNull { it.selected }?.hideSizeSegment == true && sizeAdapter.data.isNotEmpty()) sizeSelect(0)
        canPublish()
    }

    /**
     * With the size header "尺码", size "42" becomes "42码" and "均码" stays as it is; under any other
     * header sizes pass unchanged.
     */
    private fun sizeLabel(size: String): String =
        if (binding.skuSizeTv.text == "尺码" && size != "均码") size + "码" else size

    @SuppressLint("NotifyDataSetChanged")
    private fun sizeSelect(position: Int) {
        val item = sizeAdapter.data[position] as? Size ?: return
        if (currentCondition() == NEW_CONDITION) {
            // Brand-new goods: several sizes, one price row each, in the sizes' order.
            item.selected = !item.selected
            // Prices already typed are kept by size label, so toggling one size does not erase the
            // others.
            val entered = priceAdapter.items.associate { it.size to it.price }
            priceAdapter.items.clear()
            // Rows follow the sizes' grid order: with 40 and 42 selected and 42 priced 500,
            // selecting 41 gives rows 40 (empty), 41 (empty) and 42 (500).
            sizeAdapter.data.forEach { if (it is Size && it.selected) priceAdapter.items.add(Price(sizeLabel(it.size), entered[sizeLabel(it.size)] ?: "")) }
        } else {
            // Used goods: one size.
            sizeAdapter.data.forEach { if (it is Size) it.selected = it.size == item.size }
            // A single row replaces any earlier one, and its price starts empty even when the same
            // size is clicked again.
            priceAdapter.items.clear()
            priceAdapter.items.add(Price(sizeLabel(item.size), ""))
        }
        sizeAdapter.notifyDataSetChanged()
        priceAdapter.notifyDataSetChanged()
        canPublish()
    }

    /**
     * Rebuilds viewModel.photos from selectedImages on every call so the two lists stay in step;
     * each thumbnail's remove action takes its image out of both lists and rebuilds the grid.
     */
    private fun setRvData() {
        val list = arrayListOf<BaseItem<*, *>>()
        viewModel.photos.clear()
        viewModel.selectedImages.forEach { imageItem ->
            val photoBean = PhotoBean(imageItem.path, imageItem.displayName ?: "", imageItem.uriPath)
            viewModel.photos.add(photoBean)
            val photoItem = CircleDynamicEditPhotoItem(photoBean)
            photoItem.setActionListener {
                viewModel.photos.remove(photoBean)
                viewModel.selectedImages.remove(imageItem)
                setRvData()
                canPublish()
            }
            list.add(photoItem)
        }
        // The add tile appears only while fewer than nine photos are shown, the same limit as the
        // picker's maxCount.
        if (list.size < 9) list.add(editAddItem)
        pictureAdapter.setList(list)
        pictureAdapter.notifyDataSetChanged()
    }

    private fun startPicker() {
        // The current images are passed in as the preselection, and the result replaces the whole
        // selection through notifyImageItemsCallBack; a failed pick changes nothing.
        ImagePicker.with(CustomImgPickerPresenter())
            .maxCount(9)
            .columnCount(4)
            .showCamera(true)
            .mimeTypes(MimeType.ofImage())
            .selectMode(1)
            .enablePreview(false)
            .enableCrop(false)
            .selectedItems(viewModel.selectedImages)
            .start(activity, object : OnImagePickCompleteListener2 {
                override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                    notifyImageItemsCallBack(items)
                }

                override fun onPickFailed(error: PickerError) {}
            })
    }

    private fun notifyImageItemsCallBack(imageItems: ArrayList<ImageItem>) {
        // Replaces the selection rather than adding to it, so an empty list removes every picked
        // image.
        viewModel.selectedImages.clear()
        viewModel.selectedImages.addAll(imageItems)
        setRvData()
        canPublish()
    }

    /** Enables the editor's publish button when the trade form is complete. */
    fun canPublish() {
        // Does nothing outside CircleDynamicEditActivity or after the view is gone, because it may
        // be called from the activity at those times.
        val host = activity as? CircleDynamicEditActivity ?: return
        if (_binding == null) return
        val hasGoods = viewModel.selectedGoods.value != null
        val hasContent = binding.goodsContentEt.text?.trim()?.isNotEmpty() ?: false
        val condition = currentCondition()
        val hasSize = sizeAdapter.data.any { it is Size && it.selected }
        val hasImage = viewModel.selectedImages.isNotEmpty()
        // For example, used goods with everything filled in but no picture leaves the button
        // disabled, while NEW_CONDITION goods without pictures enable it.
        host.tvPublish.isEnabled = hasGoods && hasContent && condition != null && hasSize &&
            (condition == NEW_CONDITION || hasImage)
    }

    /** Publishes the trade post with the page's selections (the editor's publish button). */
    fun publish() {
        val host = activity as? BaseDcActivity ?: return
        // While a publish is in flight a second tap only shows a toast.
        if (viewModel.submitting.get()) {
            ToastHelper.getInstance().show(host, "正在发布,请稍后~")
            return
        }
        val type = viewModel.dealTypes.firstOrNull { it.selected }
        val condition = currentCondition() ?: ""
        val priceList = priceAdapter.items.map { price ->
            val size = if (binding.skuSizeTv.text == "尺码" && price.size != "均码") price.size.removeSuffix("码") else price.size
            // An empty price, or one that parses to zero, is sent as null.
            Pair(size, price.price.takeIf { it.isNotEmpty() && it.toDoubleOrNull() != 0.0 })
        }
        // Brand-new goods use the goods picture as the post image, added to the selection unless a
        // selected image already has that path.
        if (condition == NEW_CONDITION) {
            viewModel.selectedGoods.value?.imageUrl?.let { url ->
                if (viewModel.selectedImages.none { it.path == url }) viewModel.selectedImages.add(ImageItem().apply { path = url })
            }
        }
        host.showLoadingDialog()
        // The loading dialog shown here is hidden by the requestState observer; openTrade passes
        // the type's hideSizeSegment as it is, including null.
        viewModel.publish(
            activity = host,
            goodsType = type?.name ?: "",
            goodsQuality = condition,
            goodsSizeList = priceList,
            openTrade = type?.hideSizeSegment
        )
    }

    companion object {
        /** The condition whose post needs no pictures of its own. */
        private const val NEW_CONDITION = "全新无瑕"

        fun newInstance(): TransactionEditFragment = TransactionEditFragment()
    }
}
