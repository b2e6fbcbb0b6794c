/*
 * Runs a full-height bottom-sheet form for publishing a rated post about a shoe series, with a
 * star rating, text, a chosen goods item and a grid of photos. The form state lives in
 * AuthViewModel: the flows ratioFlow, titleFlow and goodsFlow, plus its selectedImages and
 * photoList. Every input listener writes to that state and then calls canPublish to enable or
 * disable the publish button. Photos come back from the image picker into
 * notifyImageItemsCallBack, which rebuilds the grid through setRvData. Arguments from show4 set
 * the series and score, an id loads an existing post into the same flows, and requestState drives
 * the result dialogs.
 */
package cool.dingstock.shoes.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.BaseBottomSheetDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import config.ConfigManager
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cool.dingstock.appbase.adapter.itembinder.CircleDynamicEditAddItem as AddPhotoItem
import cool.dingstock.appbase.adapter.itembinder.CircleDynamicEditPhotoItem
import cool.dingstock.appbase.base.BaseDcActivity
import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.circle.GoodsBean
import cool.dalrora.appbase.entity.event.shoes.EventCommitRatingScore
import cool.dingstock.appbase.ext.loadRoundedTransformed
import cool.dalrora.appbase.util.showSelectGoodsDialog
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean
import cool.dingstock.appbase.widget.recyclerview.adapter.BaseRVAdapter
import cool.dingstock.appbase.widget.recyclerview.item.BaseItem
import cool.dingstock.ext.requestCameraAndStoragePermission
import cool.dingstock.imagepicker.ImagePicker
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.imagepicker.bean.MimeType
import cool.dingstock.imagepicker.bean.PickerError
import cool.dingstock.imagepicker.bean.selectconfig.MultiSelectConfig
import cool.dingstock.imagepicker.custom.CustomImgPickerPresenter
import cool.dingstock.imagepicker.data.OnImagePickCompleteListener2
import cool.dingstock.lib_base.util.CollectionUtil
import cool.dingstock.lib_base.util.ScreenUtil
import cool.dingstock.lib_base.util.ToastHelper
import cool.dalrora.post.decoration.CircleItemDecoration
import cool.dingstock.shoes.R
import cool.dingstock.shoes.databinding.DialogAuthLayoutBinding
import cool.dingstock.appbase.widget.communityViolationsDialog.CommunityCiolationDialog as ErrorCodeDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AuthDialogFragment : BaseBottomSheetDialogFragment<DialogAuthLayoutBinding>() {
    private val viewModel: AuthViewModel by viewModels()
    /**
     * A single add-photo tile reused on every rebuild of the grid; it is appended at the end
     * whenever fewer than nine photos are shown.
     */
    private val editAddItem = AddPhotoItem("")
    private val pictureAdapter: BaseRVAdapter<BaseItem<*, *>> by lazy {
        BaseRVAdapter<BaseItem<*, *>>().apply {
            // Only items whose viewType is 100 open the picker, and only once the camera and
            // storage permission request runs its callback; taps on photo cells are ignored here.
            this.setOnItemViewClickListener { item, _, _ ->
                if (item.viewType == 100) {
                    this@AuthDialogFragment.requestCameraAndStoragePermission {
                        startPicker()
                    }
                }
            }
        }
    }
    override var canNotScroll = true


    /**
     * Nothing observes the inputs for this, so every input path calls it after a change. The
     * button is enabled only with at least one selected image, a rating above zero, non-empty
     * text and non-null goods; for example, one photo with everything else filled enables it.
     */
    private fun canPublish() {
        binding.publishText.isEnabled =
            viewModel.selectedImages.size > 0 && viewModel.ratioFlow.value > 0 && viewModel.titleFlow.value.isNotEmpty() && viewModel.goodsFlow.value != null
    }

    /**
     * Does nothing when the host activity is not a BaseDcActivity, because both the loading dialog
     * and the publish call go through it.
     */
    private fun publish() {
        (activity as? BaseDcActivity)?.apply {
            // A tap while submitting is set only shows a toast and returns, so no second request
            // is sent.
            if (viewModel.submitting.get()) {
                ToastHelper.get().show(this, "正在发布,请稍后~")
                return
            }
            // The requestState observer in onViewCreated hides this dialog again on any state it
            // receives.
            showLoadingDialog()
            viewModel.publishDynamic(this@apply)
        }
    }

    private fun setRvData() {
        // With nothing selected the grid is left as it is, so the initial lone add tile stays.
        if (CollectionUtil.isEmpty(viewModel.selectedImages)) {
            return
        }
        val items = mutableListOf<BaseItem<*, *>>()
        // photoList is rebuilt from selectedImages on every call, so both lists hold the same
        // photos in the same order.
        viewModel.photoList.clear()
        viewModel.selectedImages.forEach() {
            val photoBean = PhotoBean(it.path, it.displayName ?: "", it.uriPath)
            viewModel.photoList.add(photoBean)
            items.add(CircleDynamicEditPhotoItem(photoBean).apply {
                // size is read before anything is removed, so it tells whether the grid was full.
                // The index is looked up in this rebuild's items list, and -1 means the item is
                // already gone, so nothing is changed.
                this.setActionListener { item ->
                    val size = viewModel.photoList.size
                    val index = items.indexOf(item)
                    if (index == -1) return@setActionListener
                    pictureAdapter.notifyItemRemoved(index)
                    viewModel.photoList.remove(photoBean)
                    viewModel.selectedImages.remove(it)
                    items.removeAt(index)
                    // A full grid of nine has no add tile, so deleting one photo puts the tile
                    // back at the end: nine photos become eight plus the tile. Below nine the tile
                    // is already present.
                    if (size == 9) {
                        items.add(editAddItem)
                        pictureAdapter.notifyItemInserted(items.size - 1)
                    }
                    canPublish()
                }
            })
        }
        // Caps the grid at nine cells: five photos give six cells with the tile last, while nine
        // photos give nine cells and no tile.
        if (items.size < 9) {
            items.add(editAddItem)
        }
        pictureAdapter.setList(items)
        pictureAdapter.notifyDataSetChanged()
    }


    private fun startPicker() {

        // Splits the selection by isLocal. The isLocal items go to the picker as input, and the
        // rest are kept aside and placed back in front of whatever the picker returns.
        val selectedImagesNetwork = ArrayList(viewModel.selectedImages.filter { it.isLocal })
        val deleteImages = ArrayList(viewModel.selectedImages.filter { !it.isLocal })

        // The first argument after the presenter is nine minus the set-aside images; with three
        // set aside it is 6. The other builder arguments are passed as they stand.
        ImagePicker.with(CustomImgPickerPresenter())
            .maxCount(9 - deleteImages.size)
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
            .timeout(2 * 60 * 1000L)
            .delay(5 * 1000L)
            .selectedItems(selectedImagesNetwork)
            .enableSelect(true)
            .customView(null)
            .start(activity, object : OnImagePickCompleteListener2 {
                override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                    // Set-aside images are inserted at index 0, so they stay first in the grid.
                    items.addAll(0, deleteImages)
                    notifyImageItemsCallBack(items)
                }

                // A failed pick is ignored, and the current selection and grid stay as they were.
                override fun onPickFailed(error: PickerError) {
                }
            })
    }

    fun notifyImageItemsCallBack(imageItems: List<ImageItem>) {

        // An empty result leaves the old selection in place and adds nothing. Any non-empty list
        // replaces the selection entirely.
        if (imageItems.isNotEmpty()) {
            viewModel.selectedImages.clear()
        }
        viewModel.selectedImages.addAll(imageItems)

        setRvData()
        canPublish()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context the default dialog from the superclass is used.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        return BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialog
        ).apply {
            window?.also {
                StatusBarUtils.setStatusBarTransparent(it)
                StatusBarUtils.setStatusBarColor(it, ContextCompat.getColor(context, R.color.white))
            }

            // The sheet cannot be hidden by swiping, peeks at the full screen height and starts
            // expanded.
            behavior.isHideable = false
            behavior.peekHeight = ScreenUtil.getScreenHeight(context)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // keep the sheet fully expanded whenever it collapses
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the configured seriesTalkName when it is non-empty, and the built-in hint
        // otherwise.
        binding.talkHint2.text =
            ConfigManager.getInstance().getConfig().seriesTalkName?.takeIf { it.isNotEmpty() } ?: "晒晒球鞋"
        context?.let {
            binding.pictureList.layoutManager = GridLayoutManager(it, 3, RecyclerView.VERTICAL, false)
            binding.pictureList.addItemDecoration(CircleItemDecoration(3, 5, 5, false))
            binding.pictureList.adapter = pictureAdapter
            // The grid starts with only the add tile until setRvData replaces the list.
            pictureAdapter.addItem(editAddItem)
        }

        binding.ratingBar.setOnRatingChangeListener { _, rating, fromUser ->
            if (fromUser) {
                viewModel.ratioFlow.value = rating
                canPublish()
            }
        }

        binding.selectGoodsLayout.setOnClickListener {
            childFragmentManager.showSelectGoodsDialog(
                false,
                seriesId = viewModel.seriesId,
                seriesName = viewModel.dealTag,
                onSelectGoods = {
                    viewModel.goodsFlow.value = it
                }
            )
        }
        binding.contentEdit.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.titleFlow.value = s.toString()
                canPublish()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.cancelIcon.setOnClickListener {
            dismiss()
        }
        binding.publishText.setOnClickListener {
            publish()
        }

        lifecycleScope.launchWhenResumed {
            // Runs while the fragment is resumed and fills the form from a loaded post once
            // dynamicFlow emits a non-null value.
            viewModel.dynamicFlow.filterNotNull().collect {
                it.content?.let { viewModel.titleFlow.value = it }
                it.score?.let { score ->
                    viewModel.ratioFlow.value = score.toInt().toFloat()
                    binding.ratingGroup.visibility = View.GONE
                }
                it.product?.let { product ->
                    viewModel.goodsFlow.value = GoodsBean(product.objectId ?: "", product.name, product.sku, product.imageUrl, null)
                }
                it.images?.let {
                    val list = it.map { imageBean ->
                        ImageItem().apply {
                            // Only path is set on these items, so they reach setRvData with no uri
                            // or display name.
                            this.path = imageBean.url
                        }
                    }
                    notifyImageItemsCallBack(list)
                }
                it.seriesMap?.let { seriesMap ->
                    viewModel.seriesId = seriesMap.id
                    viewModel.dealTag = seriesMap.name
                }
            }
        }
        lifecycleScope.launch {
            viewModel.goodsFlow.collect {
                // An empty id counts as no selection, so the goods card is hidden and the select
                // prompt is shown.
                binding.goodsGroup.isVisible = it != null && it.id.isNotEmpty()
                binding.selectGoodsText.isVisible = it == null || it.id.isEmpty()
                if (it != null && it.id.isNotEmpty()) {
                    binding.goodsIcon.loadRoundedTransformed(it.imageUrl, 4F, transformation = CenterInside())
                    binding.goodsTitleText.text = it.name
                    binding.goodsCodeText.text = it.sku
                }
                canPublish()
            }
        }

        lifecycleScope.launch {
            viewModel.titleFlow.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collectLatest {
                // When the value differs from the field, setText replaces the field's content,
                // and setSelection moves the cursor to the end of the new text.
                if (binding.contentEdit.text.toString() != it) {
                    binding.contentEdit.setText(it)
                    binding.contentEdit.setSelection(it.length)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.ratioFlow.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collectLatest {
                binding.ratingBar.rating = it
            }
        }

        // Every state that reaches a BaseDcActivity host first hides the loading dialog shown by
        // publish.
        viewModel.requestState.observe(viewLifecycleOwner) {
            (activity as? BaseDcActivity)?.apply {
                hideLoadingDialog()
                when (it) {
                    is RequestState.Error -> {
                        // An error message equal to "250" opens ErrorCodeDialog. Other errors show
                        // their own message, or the default failure string when the message is
                        // null or empty.
                        if (it.errorMsg == "250") {
                            context?.let {
                                ErrorCodeDialog(it).show()
                            }
                        } else {
                            this.showFailedDialog(
                                msg = if (!it.errorMsg.isNullOrEmpty()) it.errorMsg else getString(
                                    R.string.circle_dynamic_publish_failed
                                )
                            )
                        }

                    }
                    is RequestState.Success -> {
                        this.showSuccessDialog(R.string.circle_dynamic_publish_success)
                        // Sends the series id and the rating as a whole number (3.0 stars sends 3)
                        // before the sheet closes.
                        EventBus.getDefault().post(EventCommitRatingScore(viewModel.seriesId!!, viewModel.ratioFlow.value.toInt()))
                        dismiss()
                    }
                    else -> {}
                }
            }
        }
        // The arguments are read once and then cleared, so a later onViewCreated on this fragment
        // finds none of these keys.
        arguments?.apply {
            viewModel.seriesId = getString("SERIES_ID")
            viewModel.dealTag = getString("SERIES_NAME")
            val score = getFloat("SERIES_SCORE", 0F)
            // A score of zero means none was given and the rating stays editable. Any other score
            // is fixed and the rating row is hidden.
            if (score != 0F) {
                viewModel.ratioFlow.value = score
                binding.ratingGroup.visibility = View.GONE
            }
            val id = getString("id")
            // With an id, the existing post is loaded, and its fields arrive through the
            // dynamicFlow collector above.
            id?.let {
                viewModel.loadDynamicDetail(it)
            }
            clear()
        }
    }

    companion object {

        /**
         * Packs the arguments under the same keys onViewCreated reads and shows the sheet with the
         * tag AuthDialog. A score of 0 lets the user choose a rating, and a null id starts a new
         * post.
         */
        fun show4(
            fragmentManager: FragmentManager, seriesId: String?, seriesName: String?, score: Float, id: String?
        ) {

            val dialog = AuthDialogFragment().apply {
                val bundle = Bundle()
                bundle.putString("SERIES_ID", seriesId)
                bundle.putString("SERIES_NAME", seriesName)
                bundle.putFloat("SERIES_SCORE", score)
                bundle.putString("id", id)
                arguments = bundle
            }
            dialog.show(fragmentManager, "AuthDialog")
        }
    }
}
