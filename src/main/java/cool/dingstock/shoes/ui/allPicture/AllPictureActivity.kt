/*
 * Shows a shoe's photo gallery as a vertical list of titled sections, each holding a three-column
 * image grid, with a comment bar at the bottom. initViewAndEvent copies the intent extras into the
 * view model, sets up paging on the outer adapter and starts the first load. The observers
 * registered in initBaseViewModelObserver then fill the list and append later pages to the last
 * section. Tapping an image opens a full-screen preview built from the view model's URL and
 * user-name lists. The bottom bar handles login-gated rating, routing to the comment page and
 * sending comments.
 */
package cool.dingstock.shoes.ui.allPicture

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.constant.ShoesConstant
import cool.dingstock.appbase.entity.bean.shoes.AllPicEntity
import cool.dingstock.appbase.entity.bean.shoes.RealPicEntity
import cool.dingstock.appbase.ext.loadUrlTransformed
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.KeyboardUtils
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.util.showAuthDialog
import cool.dingstock.imagepre.ImagePreview
import cool.dingstock.shoes.R
import cool.dingstock.shoes.databinding.ActivityAllPictureBinding
import cool.dingstock.shoes.databinding.SeriesAllPictureItemLayoutBinding
import cool.dingstock.shoes.databinding.SeriesAllPictureRvItemLayoutBinding
import router.RouteBuilder

/**
 * Registers this activity with the router under the given scheme, host and path, so links to that
 * route open this screen.
 */
@RouterUri(
    host = "app.dalrora.net", path = arrayOf("/shoes/allPicture"), scheme = "https"
)
class AllPictureActivity :
    VMBindingActivity<AllPictureViewModel, ActivityAllPictureBinding>() {
    /**
     * Outer adapter with one row per section; it starts empty and is only filled by the view-model
     * observers.
     */
    private val allPicAdapter =
        DcBaseBinderAdapter(arrayListOf<Any>()).also {
            it.addItemBinder(
                AllPicEntity::class.java,
                object : BaseViewBindingItemBinder<AllPicEntity,
                    SeriesAllPictureRvItemLayoutBinding>() {
                    @SuppressLint("SetTextI18n")
                    override fun onConvert(
                        vb: SeriesAllPictureRvItemLayoutBinding, data: AllPicEntity
                    ) {
                        vb.run {
                            // A new inner adapter is built on every bind, so a recycled row never
                            // keeps the previous section's images or nickname setting; a null
                            // showNickname counts as false.
                            val adapter = getOnePicAdapter(data.showNickname ?: false)
                            text.text = data.title
                            recyclerView.run {
                                this.adapter = adapter
                                // Three vertical columns, not reversed: for example, 7 images lay
                                // out as rows of 3, 3 and 1.
                                layoutManager =
                                    GridLayoutManager(
                                        context,
                                        3,
                                        GridLayoutManager.VERTICAL,
                                        false
                                    )
                            }
                            adapter.setList(data.images)
                        }
                    }

                    override fun createBinding(
                        parent: ViewGroup, viewType: Int
                    ): SeriesAllPictureRvItemLayoutBinding {
                        return SeriesAllPictureRvItemLayoutBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    }

                },
                null
            )
        }

    /**
     * Builds the adapter for one section's grid; showNickname is captured by the item binder and
     * applies to every cell of that grid.
     */
    private fun getOnePicAdapter(showNickname: Boolean) =
        DcBaseBinderAdapter(arrayListOf<Any>()).apply {
            addItemBinder(RealPicEntity::class.java,
                object : BaseViewBindingItemBinder<RealPicEntity,
                    SeriesAllPictureItemLayoutBinding>() {
                    @SuppressLint("SetTextI18n")
                    override fun onConvert(
                        vb: SeriesAllPictureItemLayoutBinding, data: RealPicEntity
                    ) {
                        vb.run {
                            // The label is hidden when nicknames are off, and its text is only set
                            // when it is shown; a missing user or nickname leaves it blank.
                            text.setGoneIf(!showNickname)
                            if (showNickname) text.text = "${data.user?.nickName ?: ""}"
                            image.loadUrlTransformed(data.url)
                            root.setOnShakeProofClickListener {
                                AnalyticsTracker.trackEvent("ShoeseStoreP_click_MorePicture")
                                // The preview gets the view model's flat picUrls and userNames
                                // lists plus this image's index, so it can page across all loaded
                                // pictures, not only this section's.
                                ImagePreview.getInstance()
                                    .setContext(context).setProductId(viewModel.shoeId).setInitialPosition(viewModel.nextKey)
                                    .setShowDownButton(true).setShowIndicator(true)
                                    .setFolderName("ShoeGallery").setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto).setEnableDragClose(true)
                                    .setErrorPlaceHolder(R.drawable.default_avatar).setIndex(data.index)
                                    .setImageUrls(viewModel.picUrls).setUserNames(viewModel.userNames).start()
                            }
                        }

                    }

                    override fun createBinding(
                        parent: ViewGroup, viewType: Int
                    ): SeriesAllPictureItemLayoutBinding {
                        return SeriesAllPictureItemLayoutBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), parent, false
                        )
                    }

                },
                null
            )
        }

    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        // A null or empty first result leaves the list unchanged.
        viewModel.allPictures.observe(this) {
            if (it.isNullOrEmpty().not()) allPicAdapter.setList(it)
        }
        // Each further page is added to the images of the last section at itemCount - 1, so the
        // view model's itemCount must equal the number of sections shown; a null or empty page
        // ends paging.
        viewModel.morePics.observe(this) {
            if (it.isNullOrEmpty().not()) {
                (allPicAdapter.data[viewModel.itemCount - 1] as AllPicEntity).images?.addAll(it)
                // Rebinding the row builds a fresh grid adapter over the grown image list.
                allPicAdapter.notifyItemChangedAt(viewModel.itemCount - 1)
                allPicAdapter.loadMoreModule.loadMoreComplete()
            } else {
                allPicAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        // After a comment is posted, the input is cleared and the keyboard closed.
        viewModel.commentPosted.observe(this) {
            viewBinding.bottomInput.commentEdit.setText("")
            KeyboardUtils.hideKeyboard(this@AllPictureActivity, viewBinding.bottomInput.commentEdit)
        }
    }

    override fun initListeners() {
        viewBinding.bottomInput.iHaveButton.setOnShakeProofClickListener {
            // When requireLogin returns false, the handler stops before the dialog opens.
            if (!DcAccountManager.requireLogin(context)) return@setOnShakeProofClickListener
            // Opens the rating dialog for this series, passing its style name and score.
            supportFragmentManager.showAuthDialog(
                viewModel.dynamicId,
                viewModel.styleId,
                viewModel.scale
            )
        }
        viewBinding.bottomInput.editLayer.setOnShakeProofClickListener {
            // Tapping the placeholder input opens the full comment screen for this series and asks
            // it to show the keyboard.
            RouteBuilder(
                context,
                ShoesConstant.Uri.SHOES_COMMENT
            )
                .withDefaultOptions()
                .withString("show_keyboard", "true")
                .withString("id", viewModel.dynamicId)
                .start()
        }
        viewBinding.bottomInput.sendCommentText.setOnShakeProofClickListener {
            if (!DcAccountManager.requireLogin(context)) return@setOnShakeProofClickListener
            val commentLength = viewBinding.bottomInput.commentEdit.text.toString().trim().length
        }
        viewBinding.bottomInput.commentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Send is enabled only when the text has non-whitespace characters; for example, "
                // " keeps it disabled.
                viewBinding.bottomInput.sendCommentText.isEnabled = s?.toString()?.trim()?.isNotEmpty() ?: false
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Any touch on the top area hides the keyboard; returning false lets the touch continue to
        // the views below.
        viewBinding.topTablecloth.setOnTouchListener { _, _ ->
            KeyboardUtils.hideKeyboard(
                this,
                viewBinding.bottomInput.commentEdit
            )
            false
        }
        // Passes the text as typed, without trimming, to the view model.
        viewBinding.bottomInput.sendCommentText.setOnShakeProofClickListener {
            if (!DcAccountManager.requireLogin(context)) return@setOnShakeProofClickListener
            viewBinding.bottomInput.commentEdit.text.toString().let {
                viewModel.sendComment(it)
            }
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Missing extras become empty strings and a score of 0.
        viewModel.shoeId = intent.getStringExtra("product_id") ?: ""
        viewModel.dynamicId = intent.getStringExtra("seriesId") ?: ""
        viewModel.styleId = intent.getStringExtra("seriesInfoName") ?: ""
        viewModel.scale = intent.getFloatExtra("seriesInfoScore", 0f)
        // An empty product id closes the screen.
        if (viewModel.shoeId == "") finish()
        // With auto load-more on, getting within 5 items of the end asks the view model for the
        // next page; this is not triggered when the first page does not fill the screen.
        allPicAdapter.loadMoreModule.apply {
            isEnableLoadMore = true
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = false
            preLoadNumber = 5
            setOnLoadMoreListener { viewModel.loadMorePics() }
        }
        viewBinding.pictureList.adapter = allPicAdapter
        viewBinding.pictureList.layoutManager =
            LinearLayoutManager(viewBinding.pictureList.context)
        // Send starts disabled until the text watcher sees non-blank input.
        viewBinding.bottomInput.sendCommentText.isEnabled = false
        viewModel.loadFirstData()
    }

    override fun setSystemStatusBar() {
        super.setSystemStatusBar()
        // Runs after the base status-bar setup so the transparent status bar is the final state.
        StatusBarUtils.setTranslucentStatus(this)
    }

    /**
     * Reports this screen as part of the shoes module.
     */
    override fun moduleTag(): String = "shoes"
}
