/*
 * Drives the screen for writing a circle post: text, up to nine images or one link, a vote, a
 * topic or hot-rank tag, an optional party and a location. Choices passed in are read once from
 * the host activity's intent into CircleDynamicEditViewModel, which keeps them across recreation,
 * and onViewStateRestored redraws the views from that state. A second PostEditViewModel supplies
 * recommended topics, hot-rank entries and nearby places that fill a horizontal chip strip and the
 * location tag. Images and a link are kept mutually exclusive by toggling the enabled state of the
 * bottom bar buttons, and publish hands the trimmed text to the view model, whose request state
 * then drives the success or error dialogs.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.permissions.XXPermissions

import cool.dingstock.appbase.adapter.itembinder.CircleDynamicEditAddItem as AddPhotoItem
import cool.dingstock.appbase.adapter.itembinder.CircleDynamicEditPhotoItem
import cool.dingstock.appbase.adapter.multiadapter.core.MultiTypeAdapter
import cool.dingstock.appbase.base.BaseDcActivity
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.constant.HomeConstant
import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.circle.CircleLinkBean
import cool.dingstock.appbase.entity.bean.circle.LocationEntity
import cool.dingstock.appbase.entity.bean.home.HotRankItemEntity
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.entity.event.circle.EventCircleChange
import cool.dingstock.appbase.ext.loadShapeCorners
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.appbase.widget.dialog.LinkAddDialog
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean
import cool.dingstock.appbase.widget.recyclerview.adapter.BaseRVAdapter
import cool.dingstock.appbase.widget.recyclerview.item.BaseItem
import cool.dalrora.core.location.LocationHelper
import cool.dingstock.ext.requestCameraAndStoragePermission
import cool.dingstock.find.R
import cool.dalrora.find.databinding.FragmentCircleDynamicEditBinding
import cool.dingstock.find.ui.dialog.choose.ChooseTopicFragment
import cool.dingstock.find.ui.dialog.choose.ChooseTopicListener
import cool.dingstock.find.ui.talk.publish.location.PostLocationActivity
import cool.dingstock.imagepicker.ImagePicker
import cool.dingstock.imagepicker.bean.ImageItem
import cool.dingstock.imagepicker.bean.MimeType
import cool.dingstock.imagepicker.bean.PickerError
import cool.dingstock.imagepicker.bean.selectconfig.MultiSelectConfig
import cool.dingstock.imagepicker.custom.CustomImgPickerPresenter
import cool.dingstock.imagepicker.data.OnImagePickCompleteListener2
import cool.dingstock.lib_base.util.CollectionUtil
import cool.dingstock.lib_base.util.ScreenUtil
import cool.dalrora.post.decoration.CircleItemDecoration
import cool.dingstock.post.dialog.vote.CircleVoteDialog
import cool.dalrora.post.dialog.vote.PublishVoteListener

import app.storage.DcConfigStore
import app.vote.VoteEntity

import runtime.AppContext
import analytics.AnalyticsTracker
import cool.dingstock.appbase.widget.communityViolationsDialog.CommunityCiolationDialog as ErrorCodeDialog

import org.greenrobot.eventbus.EventBus

import java.util.concurrent.TimeUnit

/**
 * The suppression covers the whole-list refreshes used when the image grid and the vote list are
 * rebuilt.
 */
@SuppressLint("NotifyDataSetChanged")
class CircleDynamicEditFragment : VmBindingLazyFragment<CircleDynamicEditViewModel, FragmentCircleDynamicEditBinding>() {

    /**
     * Backs the three-column image grid; setRvData replaces its item list wholesale, and the
     * remove callbacks then edit that list in place.
     */
    private val rvAdapter = BaseRVAdapter<BaseItem<*, *>>()
    /**
     * The single add-photo tile, created lazily and reused so it can be found and removed by
     * identity; it is null whenever the grid holds no photos.
     */
    private var editAddItem: AddPhotoItem? = null
    private var linkAddDialog: LinkAddDialog? = null
    private var circleVoteDialog: CircleVoteDialog? = null
    private var voteAdapter: MultiTypeAdapter? = null
    /**
     * Holds either DYNAMIC_TYPE_TOPIC or DYNAMIC_TYPE_NOTHING; switchTopicAndCircleState reads it
     * to decide which tag rows to show.
     */
    private var currentDynamicType = DYNAMIC_TYPE_NOTHING
    private lateinit var layoutDynamicImage: LinearLayout
    private lateinit var layoutDynamicLink: LinearLayout
    private lateinit var layoutRecommendTalk: HorizontalScrollView
    private lateinit var topicTagLayout: ViewGroup
    private lateinit var tvTalkTitle: TextView
    private lateinit var ivTalkArrow: AppCompatImageView
    private lateinit var tvPostLocation: TextView
    private lateinit var rvCircleTopicFlag: RelativeLayout
    private lateinit var ivDynamicImage: ImageView
    private lateinit var ivDynamicLink: ImageView
    private lateinit var tvDynamicImage: TextView
    private lateinit var tvDynamicLink: TextView
    private lateinit var linkIconIv: View
    private lateinit var editText: EditText
    private lateinit var editLayer: LinearLayout
    private lateinit var rv: RecyclerView
    private lateinit var tagTxt: TextView
    private lateinit var titleTxt: TextView
    private lateinit var delIcon: ImageView
    private lateinit var linkContentLayer: ViewGroup
    private lateinit var layoutLocation: ConstraintLayout
    private lateinit var loadingView: ImageView

    private lateinit var voteLayer: LinearLayout
    private lateinit var voteContent: LinearLayout
    private lateinit var rvPublishVote: RecyclerView
    private lateinit var ivDeleteVote: ImageView
    private lateinit var ivEditVote: ImageView
    /**
     * Row holding the recommended topic and hot-rank chips; it is created in setupView and
     * attached as the only child of layoutRecommendTalk the first time chips are added.
     */
    private var talkLl: LinearLayout? = null
    /**
     * Source of recommended topics, hot ranks and nearby places; it is created in initVariables
     * before observerDataChange subscribes to it.
     */
    private var postEditViewModel: PostEditViewModel? = null
    /**
     * Rebuilds the grid from viewModel.images and regenerates viewModel.photos to match; it does
     * nothing when there are no images. Each photo item gets a remove callback that looks itself
     * up in the local list built here, so that list must stay the one the adapter was given. For
     * example, four images give four photo items plus the add tile, while nine images give no add
     * tile.
     */
    private fun setRvData() {
        if (CollectionUtil.isEmpty(viewModel.images)) return
        // With photos present, the image button is enabled and the link button is disabled.
        setImagePublishInvalid(false)
        val anyList = ArrayList<BaseItem<*, *>>()
        // Photos are rebuilt from images on every call, so the two lists hold the same items in
        // the same order.
        viewModel.photos.clear()
        viewModel.images.forEach { item: ImageItem ->
            val bean = PhotoBean(item.path, item.displayName ?: "", item.uriPath)
            viewModel.photos.add(bean)
            val photoItem = CircleDynamicEditPhotoItem(bean)
            photoItem.setActionListener { baseItem ->
                val oldSize = viewModel.photos.size
                // The position comes from the list captured by this rebuild; an item that is no
                // longer in it is ignored.
                val pos = anyList.indexOf(baseItem)
                if (pos == -1) {
                    return@setActionListener
                }
                rvAdapter.notifyItemRemoved(pos)
                viewModel.photos.remove(bean)
                viewModel.images.remove(item)
                anyList.removeAt(pos)
                // Removing the last photo also drops the add tile and re-enables both the image
                // and the link buttons.
                if (viewModel.photos.size == 0) {
                    editAddItem?.let { rvAdapter.removeItem(it) }
                    clearUnable()
                    editAddItem = null
                    return@setActionListener
                }
                // Going from nine photos to eight brings back the add tile that was left out while
                // the grid was full.
                if (oldSize == 9) {
                    addInsertItem(anyList)
                }
            }
            anyList.add(photoItem)
        }
        rvAdapter.setItems(anyList)
        rvAdapter.notifyDataSetChanged()
        // The add tile only appears while fewer than nine photos are shown.
        if (anyList.size < 9) {
            addInsertItem(anyList)
        }
    }

    /**
     * Draws the tag row from the current state and prefers a topic over a hot-rank entry. A
     * hot-rank entry is highlighted without a delete icon, and with neither set the default
     * choose-topic prompt is shown.
     */
    private fun initDynamicType() {
        rvCircleTopicFlag.visibility = View.GONE
        topicTagLayout.visibility = View.VISIBLE
        if (viewModel.topic == null) {
            if (viewModel.hotRank == null) {
                val title = resources.getString(R.string.choose_topic)
                clearSelected(tvTalkTitle, viewBinding.talkDeleteIv, viewBinding.talkCl, title)
            } else {
                tvTalkTitle.text = viewModel.hotRank!!.title
                viewSelected(tvTalkTitle, viewBinding.talkDeleteIv, viewBinding.talkCl, false)
            }
        } else {
            tvTalkTitle.text = viewModel.topic!!.name
            viewSelected(tvTalkTitle, viewBinding.talkDeleteIv, viewBinding.talkCl)
        }
        // A pinned post keeps its tag fixed, so tapping the row does not open the topic chooser.
        topicTagLayout.setOnClickListener {
            if (viewModel.pinnedToTop) return@setOnClickListener
            navigationToChooseTalk()
        }
    }

    /**
     * Keeps images and a link mutually exclusive. Passing true disables the image controls and
     * enables the link controls, and false does the reverse; clearUnable enables both.
     */
    private fun setImagePublishInvalid(invalid: Boolean) {
        tvDynamicImage.isEnabled = !invalid
        ivDynamicImage.isEnabled = !invalid
        layoutDynamicImage.isEnabled = !invalid
        ivDynamicLink.isEnabled = invalid
        tvDynamicLink.isEnabled = invalid
        layoutDynamicLink.isEnabled = invalid
    }

    /**
     * Appends the shared add tile to the given list, which must be the list the adapter holds, and
     * notifies the insert at its last position.
     */
    private fun addInsertItem(anyList: MutableList<BaseItem<*, *>>) {
        if (editAddItem == null) {
            editAddItem = AddPhotoItem("")
        }
        anyList.add(editAddItem!!)
        rvAdapter.notifyItemInserted(anyList.size - 1)
    }

    /**
     * Caches the binding's views into the lateinit fields. It must run before any other method
     * here touches them, which is why initVariables calls it first.
     */
    private fun setupView() {
        val bottom = viewBinding.publishBottom
        layoutDynamicLink = bottom.layoutDynamicLink
        ivDynamicImage = bottom.ivDynamicImage
        tvDynamicImage = bottom.tvDynamicImage
        ivDynamicLink = bottom.ivDynamicLink
        tvDynamicLink = bottom.tvDynamicLink
        linkIconIv = viewBinding.linkLayer.linkIconIv
        layoutDynamicImage = bottom.layoutDynamicImage
        editText = viewBinding.circleActivityDynamicEditEdit
        rv = viewBinding.circleActivityDynamicEditRv
        editLayer = bottom.contentLayout
        tagTxt = viewBinding.circleActivityDynamicEditTagTxt
        loadingView = viewBinding.linkLayer.loadingIv
        delIcon = viewBinding.linkLayer.deleteIv
        titleTxt = viewBinding.linkLayer.titleTv
        linkContentLayer = viewBinding.linkLayer.root
        voteLayer = bottom.layoutDynamicVote
        voteContent = viewBinding.voteLayer.root
        rvPublishVote = viewBinding.voteLayer.rvPublishVote
        ivDeleteVote = viewBinding.voteLayer.ivVoteDelete
        ivEditVote = viewBinding.voteLayer.ivVoteEdit
        topicTagLayout = viewBinding.layoutTalk

        tvTalkTitle = viewBinding.tvTalkTitle
        rvCircleTopicFlag = viewBinding.layoutCircleTopicFlag

        layoutLocation = viewBinding.postLayoutLocation
        tvPostLocation = viewBinding.postLayoutLocationTitle

        layoutRecommendTalk = viewBinding.layoutRecommendTalk
        ivTalkArrow = viewBinding.ivTalkArrow
        talkLl = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    }

    /**
     * Sets the image grid to three columns and binds the vote list to viewModel.votes through a
     * MultiTypeAdapter. Without a context it returns early and the vote adapter stays null, which
     * showVoteList tolerates through its safe call.
     */
    private fun initRv() {
        if (context == null) {
            return
        }
        rv.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        val decoration = CircleItemDecoration(3, 5, 5, false)
        rv.addItemDecoration(decoration)
        rv.adapter = rvAdapter
        voteAdapter = MultiTypeAdapter(viewModel.votes)
        voteAdapter!!.register(VoteEntity::class.java, PublishVoteDelegate())
        rvPublishVote.adapter = voteAdapter
        rvPublishVote.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Starts or stops the rotation on the link loading icon; the view argument must not be null.
     */
    private fun startAnim(loadingView: ImageView?, start: Boolean) {
        if (context == null) {
            return
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.loading_rotate)
        animation.interpolator = LinearInterpolator()
        if (start) {
            loadingView!!.startAnimation(animation)
        } else {
            loadingView!!.clearAnimation()
        }
    }

    /**
     * Picks a random hint from the list, or returns null for a null or empty list. Math.random is
     * in [0, 1), so the index is always below the size: with three entries and 0.72, 3 × 0.72 =
     * 2.16, which truncates to index 2.
     */
    private fun getPlaceholder(list: List<String>?): String? {
        if (CollectionUtil.isNotEmpty(list)) {
            val random = Math.random()
            return list!![(list.size * random).toInt()]
        }
        return null
    }

    /**
     * Order matters here. Views are cached first, and intent extras are copied into the view model
     * only on a fresh start because the view model keeps them across recreation. The second view
     * model must exist before its LiveData is observed.
     */
    override fun initVariables(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        setupView()
        if (savedInstanceState == null) {
            viewModel.topic = activity?.intent?.getParcelableExtra(KEY_TALK)
            viewModel.party = activity?.intent?.getParcelableExtra("party")
            viewModel.hotRank = activity?.intent?.getParcelableExtra("hot")
        }
        postEditViewModel = ViewModelProvider(this)[PostEditViewModel::class.java]
        observerDataChange()
        // Starts with the location tag in its empty state; a stored location is redrawn later in
        // onViewStateRestored.
        clearSelected(tvPostLocation,
            viewBinding.locationDeleteIv,
            viewBinding.locationCl,
            resources.getString(R.string.add_location))
        if (viewModel.topic != null) {
            currentDynamicType = DYNAMIC_TYPE_TOPIC
            viewModel.allowComments = true
        }
        if (viewModel.hotRank != null) {
            viewModel.fromHotRank = true
        }
        ivTalkArrow.visibility = if (viewModel.pinnedToTop) View.GONE else View.VISIBLE
        // allowForward follows the isTask query flag of the launching URI and is false when the
        // flag is absent; publishSuccess reads it.
        viewModel.allowForward = activity?.intent?.data?.getBooleanQueryParameter("isTask", false) ?: false
        initDynamicType()
        setParty()
        if (savedInstanceState == null) {
            val placeholder = getPlaceholder(activity?.intent?.getStringArrayListExtra(KEY_PLACEHOLDERS))
            if (!TextUtils.isEmpty(placeholder)) {
                editText.setHint(placeholder)
            }
        }
        // The grid is configured before any image from the launch data is shown.
        initRv()
        if (savedInstanceState == null) {
            // A launch URI may carry an image. imageUrl is required, imagePath is used as the
            // local path when present, and the URL is always kept as uriPath.
            val data = activity?.intent?.data
            if (data != null) {
                val imageUrl = data.getQueryParameter("imageUrl")
                val imagePath = data.getQueryParameter("imagePath")
                if (!TextUtils.isEmpty(imageUrl)) {
                    val item = ImageItem()
                    if (TextUtils.isEmpty(imagePath)) {
                        item.path = imageUrl
                    } else {
                        item.path = imagePath
                    }
                    item.uriPath = imageUrl
                    viewModel.images.add(item)
                    setRvData()
                }
            }
        }
        // The no-topic hint is hidden when either a topic or a hot-rank entry is set; the hot icon
        // shows only for a hot-rank entry.
        viewBinding.noTopicHint.setGoneIf((viewModel.topic != null) || (viewModel.hotRank != null))
        viewBinding.hotIcon.setGoneIf(viewModel.hotRank == null)
        // With a party, the party label is capped at half the width left to the right of the topic
        // tag, and measuring waits for layout via post. For example, a screen 1080 wide, talkCl
        // starting at x 200 and a pxToDp(44) term of 30 give 850, so the cap is 425.
        if (viewModel.party != null) {
            val binding = viewBinding
            binding.root.post {
                val location = IntArray(2)
                binding.talkCl.getLocationOnScreen(location)
                val width = ScreenUtil.getScreenWidth(context) - location[0] - 44.pxToDp().toInt()
                val set = ConstraintSet().apply { clone(binding.layoutTalk) }
                val maxWidth = width / 2
                Log.i("EditorLog", "width: $maxWidth")
                set.constrainMaxWidth(R.id.party_layer, maxWidth)
                set.applyTo(binding.layoutTalk)
            }
        }
        // A resolved link replaces the loading placeholder, and an invalid link hides the link
        // card. A removed link (null) changes nothing here.
        viewModel.linkBean.observe(viewLifecycleOwner) { it?.let { this.addLinkItem(it) } }
        viewModel.invalidLink.observe(viewLifecycleOwner) {
            if (it) removeLinkItem()
        }
        // Every publish outcome closes the loading dialog that publish opened.
        viewModel.requestState.observe(viewLifecycleOwner) {
            hideLoadingDialog()
            when (it) {
                is RequestState.Success -> publishSuccess()
                is RequestState.Error -> {
                    // The error message "250" opens ErrorCodeDialog. Any other error shows its own
                    // message, or a generic failure text when the message is empty.
                    if (it.errorMsg == "250") {
                        context?.let {
                            ErrorCodeDialog(it).show()
                        }
                    } else {
                        showFailedDialog(if (it.errorMsg.isNullOrEmpty()) {
                            getString(R.string.circle_dynamic_publish_failed)
                        } else {
                            it.errorMsg
                        })
                    }
                }
                else -> {}
            }
        }
        // Recommendations load only on a fresh start, and only for posts that are neither hidden
        // from recommendations nor pinned; otherwise the strip is hidden.
        if (savedInstanceState == null) {
            if (DcConfigStore.getInstance().getBoolean("post_with_location")) {
                updateLocationInfo()
            }
            when {
                viewModel.isHideRecommend -> {
                    layoutRecommendTalk.visibility = View.GONE
                }
                !viewModel.pinnedToTop -> {
                    postEditViewModel!!.loadTopics()
                    postEditViewModel!!.getHotRankList()
                }
                else -> {
                    layoutRecommendTalk.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Wires the taps of the tag rows, the bottom bar, the image grid and the vote card, and
     * re-evaluates the publish button on every text change.
     */
    override fun initListeners() {
        // The delete icon clears whichever tag is set. After a topic is cleared, hot ranks are
        // fetched again when none are held.
        viewBinding.talkDeleteIv.setOnClickListener {
            if (viewModel.topic != null) {
                resetUnselectedTopic()
                val value = postEditViewModel!!.hotRanks.value
                if (value.isNullOrEmpty()) {
                    postEditViewModel!!.getHotRankList()
                }

            } else if (viewModel.hotRank != null) {
                resetUnselectedHot()
            }
        }
        viewBinding.locationDeleteIv.setOnClickListener { resetUnselectLocation() }
        layoutLocation.setOnClickListener {
            AnalyticsTracker.onEvent("Editor_click_AddLocation")
            navigationToLocationList()
        }
        layoutDynamicLink.setOnClickListener { showLinkDialog() }
        layoutDynamicImage.setOnClickListener {
            requestCameraAndStoragePermission { startPicker() }
        }
        // Only items of view type 100 launch the picker, and only after the camera and storage
        // permission request.
        rvAdapter.setOnItemClickListener { v, _, _ ->
            if (v.viewType == 100) {
                requestCameraAndStoragePermission { startPicker() }
            }
        }
        ivEditVote.setOnClickListener { showVoteDialog() }
        voteLayer.setOnClickListener { showVoteDialog() }
        // Deleting the vote empties the shared list that both the vote adapter and the dialog
        // read.
        ivDeleteVote.setOnClickListener {
            viewModel.votes.clear()
            voteContent.visibility = View.GONE
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                canPublish()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * After recreation the views are redrawn from view model state that survived: images, the
     * chosen tag or else the cached recommendations, party, votes, link, location and the publish
     * button.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            setRvData()
            viewModel.topic?.let { updateTalk(it) }
            if (viewModel.hotRank != null) {
                updateHot(viewModel.hotRank!!)
            }
            if (viewModel.topic == null && viewModel.hotRank == null) {
                postEditViewModel?.let { viewModel ->
                    viewModel.topics.value?.let { updateRecommendTalk(it) }
                    viewModel.hotRanks.value?.let { updateHotRankList(it) }
                }
            }
            setParty()
            if (viewModel.votes.isNotEmpty()) {
                showVoteList()
            }
            viewModel.linkBean.value?.let {
                addLinkItem(it)
            }
            viewModel.location?.let {
                updateLocation(it)
            }
            canPublish()
        }
    }

    /**
     * Shows the party icon and title, or hides the party row when there is no party.
     */
    private fun setParty() {
        if (viewModel.party != null) {
            viewBinding.partyIv.loadShapeCorners(viewModel.party?.icon)
            viewBinding.partyTitleTv.text = viewModel.party?.title
        } else {
            viewBinding.partyLayer.setGoneIf(true)
        }
    }

    /**
     * The dialog is built once and reused. Its publish callback copies the returned votes into
     * viewModel.votes, and the list is set again after show so that a reopened dialog sees the
     * current votes.
     */
    private fun showVoteDialog() {
        if (circleVoteDialog == null) {
            circleVoteDialog = CircleVoteDialog().apply {
                setVoteList(viewModel.votes)
                setOnPublishVoteListener(object : PublishVoteListener {
                    override fun onPublish(votes: MutableList<VoteEntity>) {
                        viewModel.votes.clear()
                        viewModel.votes.addAll(votes)
                        showVoteList()
                    }
                })
                setOnDismissListener { hideInput() }
            }
        }
        circleVoteDialog!!.show(childFragmentManager)
        circleVoteDialog!!.setVoteList(viewModel.votes)
    }


    private fun showLinkDialog() {
        if (linkAddDialog == null) {
            linkAddDialog = LinkAddDialog().apply {
                setOnAddLinkClickListener(object : LinkAddDialog.OnAddLinkClickListener {
                    override fun onAddLinkClick(link: String) {
                        AnalyticsTracker.onEventWithValue("Editor_click_icon_link", "添加")
                        var url = link
                        if (link.contains("http")) url = link.substring(link.indexOf("http"))
                        viewModel.linkUrl = url
                        addLinkItem(null)
                        viewModel.resolveCommunityLink(viewModel.linkUrl)
                    }
                })
            }
        }
        linkAddDialog!!.show(childFragmentManager)
    }

    private fun showVoteList() {
        voteContent.visibility = View.VISIBLE
        voteAdapter?.notifyDataSetChanged()
    }

    /**
     * Called with null to show the loading placeholder, and with a bean once the link is resolved;
     * the bean's title labels the card, or its link when the title is empty. In both cases the
     * dialog is dismissed and dropped, so the next showLinkDialog builds a fresh one, and the
     * image button stays disabled while a link is shown.
     */
    fun addLinkItem(linkBean: CircleLinkBean?) {
        linkAddDialog?.run {
            dismiss()
            linkAddDialog = null
        }
        linkContentLayer.visibility = View.VISIBLE
        if (linkBean == null) {
            titleTxt.text = ""
            titleTxt.text = "链接解析中…"
            loadingView.visibility = View.VISIBLE
            linkIconIv.visibility = View.GONE
            startAnim(loadingView, true)
        } else {
            loadingView.visibility = View.GONE
            linkIconIv.visibility = View.VISIBLE
            startAnim(loadingView, false)
            val title = linkBean.title
            if (!TextUtils.isEmpty(title)) {
                titleTxt.text = title
            } else {
                titleTxt.text = linkBean.link
            }
        }
        setImagePublishInvalid(true)
        // Removing the card drops the link from the draft and re-enables both the image and the
        // link buttons.
        delIcon.setOnClickListener {
            linkContentLayer.visibility = View.GONE
            viewModel.linkUrl = null
            viewModel.linkBean.value = null
            clearUnable()
        }
    }

    private fun removeLinkItem() {
        linkContentLayer.visibility = View.GONE
        clearUnable()
    }

    /**
     * Opens the image picker with viewModel.images as the current selection. A successful pick
     * goes to notifyImageItemsCallBack, and a failure is ignored.
     */
    fun startPicker() {
        AnalyticsTracker.onEvent("Editor_click_icon_image")
        ImagePicker.with(CustomImgPickerPresenter()).maxCount(9)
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
            .timeout(TimeUnit.MINUTES.toMillis(2))
            .delay(TimeUnit.SECONDS.toMillis(5))
            .selectedItems(viewModel.images)
            .enableSelect(true)
            .customView(null)
            .start(activity, object : OnImagePickCompleteListener2 {
                override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                    notifyImageItemsCallBack(items)
                }

                override fun onPickFailed(error: PickerError) {}
            })
    }

    /**
     * A non-empty pick replaces the stored images. An empty pick leaves them as they are, and the
     * grid is rebuilt from what remains.
     */
    fun notifyImageItemsCallBack(imageItems: ArrayList<ImageItem>) {
        if (imageItems.size > 0) {
            viewModel.images.clear()
        }
        viewModel.images.addAll(imageItems)
        setRvData()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppContext.release()
    }

    /**
     * Enables the host activity's publish button only when the text is non-blank after trimming
     * every char up to space, so "  \n " keeps it disabled. Under any other host activity nothing
     * happens.
     */
    fun canPublish() {
        (activity as? CircleDynamicEditActivity)?.apply {
            tvPublish.isEnabled = !TextUtils.isEmpty(
                this@CircleDynamicEditFragment.editText.text.toString().trim { it <= ' ' })
        }
    }

    /**
     * Marks a tag row as chosen with blue text and background, and optionally shows its delete
     * icon.
     */
    private fun viewSelected(view: TextView, iconView: ImageView, group: ConstraintLayout, showDeleteIcon: Boolean = true) {
        view.setTextColor(getCompatColor(R.color.color_blue))
        group.setBackgroundResource(R.drawable.post_shape_tag_blue)
        iconView.visibility = if (showDeleteIcon) View.VISIBLE else View.GONE
    }

    /**
     * Returns a tag row to its unchosen look, with the given prompt and no delete icon.
     */
    private fun clearSelected(view: TextView, iconView: ImageView, group: ConstraintLayout, title: String) {
        view.text = title
        view.setTextColor(getCompatColor(R.color.color_25262a))
        group.setBackgroundResource(R.color.transparent)
        iconView.visibility = View.GONE
    }

    /**
     * A null choice clears both the topic and the hot-rank tag. A real topic switches the type to
     * DYNAMIC_TYPE_TOPIC and highlights that topic.
     */
    private fun navigationToChooseTalk() {
        ChooseTopicFragment().apply {
            chooseTopicListener = object : ChooseTopicListener {
                override fun onTopicChosen(topic: TalkTopicEntity?) {
                    if (topic == null) {
                        resetUnselectedTopic()
                        resetUnselectedHot()
                        return
                    }
                    currentDynamicType = DYNAMIC_TYPE_TOPIC
                    updateTalk(topic)
                    switchTopicAndCircleState()
                    AnalyticsTracker.onEventWithValue("Editor_click_icon_topic", topic.name)
                }
            }
        }.showNow(childFragmentManager, "chooseTopic")
    }

    /**
     * With either location permission already granted, the place list opens directly; otherwise
     * LocationHelper asks for permission first and opens it in its callback.
     */
    private fun navigationToLocationList() {
        if (XXPermissions.isGranted(requireContext(),
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION")) {
            navigationToChooseLocation(viewModel.deviceLocation, viewModel.location)
        } else {
            LocationHelper().checkPermissionThen(requireContext()) {
                navigationToChooseLocation(viewModel.deviceLocation, viewModel.location)
            }
        }
    }

    /**
     * Opens the place list with the device location, or with fixed fallback coordinates when that
     * location is unknown, plus the current choice if there is one. The result comes back in
     * onActivityResult.
     */
    fun navigationToChooseLocation(location: Location?, currentLocation: LocationEntity?) {
        val router = DcRouter(CircleConstant.Uri.POST_LOCATION)
        router.putExtra("locationInfo",
            location ?: Location("").apply {
                latitude = 30.659462
                longitude = 104.065735
            })
        if (currentLocation != null) {
            router.putExtra("current_location", currentLocation)
        }
        router.activityRequestCode(257)
            .start()
    }

    /**
     * 重置[取消选择推荐话题]，显示[选择添加话题]
     */
    private fun resetUnselectedTopic() {
        // Clearing the topic also drops any party and hides its row.
        viewModel.topic = null
        if (viewModel.party != null) {
            viewModel.party = null
            setParty()
        }
        viewBinding.hotIcon.setGoneIf(true)
        viewBinding.noTopicHint.setGoneIf(false)
        currentDynamicType = DYNAMIC_TYPE_NOTHING
        clearSelected(tvTalkTitle,
            viewBinding.talkDeleteIv,
            viewBinding.talkCl,
            resources.getString(R.string.choose_topic))
        switchTopicAndCircleState()
        // An empty scroll view means chips were never attached, so topics are fetched; otherwise
        // the existing strip is shown again.
        if (layoutRecommendTalk.childCount == 0) {
            postEditViewModel!!.loadTopics()
        } else {
            layoutRecommendTalk.visibility = View.VISIBLE
        }
    }

    private fun resetUnselectedHot() {
        // Clears the hot-rank tag and restores the prompt, and fetches hot ranks if the strip was
        // never filled.
        viewModel.hotRank = null
        viewBinding.hotIcon.setGoneIf(true)
        viewBinding.noTopicHint.setGoneIf(false)
        clearSelected(tvTalkTitle, viewBinding.talkDeleteIv, viewBinding.talkCl, resources.getString(R.string.choose_topic))
        if (layoutRecommendTalk.childCount == 0) {
            postEditViewModel!!.getHotRankList()
        } else {
            layoutRecommendTalk.visibility = View.VISIBLE
        }
    }

    private fun resetUnselectLocation() {
        // Also resets the stored post_with_location flag that initVariables checks on a fresh
        // start.
        DcConfigStore.getInstance().putBoolean("post_with_location", false)
        clearSelected(tvPostLocation,
            viewBinding.locationDeleteIv,
            viewBinding.locationCl,
            resources.getString(R.string.add_location))
        viewModel.location = null
    }

    /**
     * 更新UI，显示当前选择话题
     */
    private fun updateTalk(topic: TalkTopicEntity) {
        // Switching to a different topic id drops the party, while choosing the same topic again
        // keeps it. A topic and a hot-rank entry never coexist, so hotRank is cleared.
        if (viewModel.topic?.id != topic.id) {
            viewModel.party = null
            setParty()
        }
        viewModel.hotRank = null
        layoutRecommendTalk.visibility = View.GONE
        viewModel.topic = topic
        tvTalkTitle.text = topic.name
        viewBinding.noTopicHint.setGoneIf(true)
        viewBinding.hotIcon.setGoneIf(true)
        viewSelected(tvTalkTitle, viewBinding.talkDeleteIv, viewBinding.talkCl)
    }

    private fun updateHot(hot: HotRankItemEntity) {
        // Selecting a hot-rank entry clears the topic and hides the recommendation strip; the
        // party is left as it is.
        AnalyticsTracker.onEventWithParam("Editor_click_HotList", "name", hot.title)
        viewModel.topic = null
        viewBinding.hotIcon.setGoneIf(false)
        viewBinding.noTopicHint.setGoneIf(true)
        layoutRecommendTalk.visibility = View.GONE
        viewModel.hotRank = hot
        tvTalkTitle.text = hot.title
        viewSelected(tvTalkTitle, viewBinding.talkDeleteIv, viewBinding.talkCl)
    }

    /**
     * Appends one chip per topic to talkLl, and tapping a chip selects that topic. talkLl is
     * attached to the scroll view only when the scroll view has no child yet, so repeated calls
     * add chips to the same row.
     */
    private fun updateRecommendTalk(result: List<TalkTopicEntity>) {
        if (context == null) return
        layoutRecommendTalk.visibility = View.VISIBLE
        if (talkLl != null) {
            for (talk in result) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_recommend_talk, talkLl, false)
                val title = view.findViewById<TextView>(R.id.tv_recommend_talk).apply {
                    text = talk.name
                    setOnClickListener { updateTalk(talk) }
                }
                talkLl!!.addView(view)
            }
            if (layoutRecommendTalk.childCount == 0) {
                layoutRecommendTalk.addView(talkLl, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /**
     * Hot-rank chips are inserted at the front one by one, so they end up before the topic chips
     * and in reverse order: [A, B, C] becomes C, B, A.
     */
    private fun updateHotRankList(result: List<HotRankItemEntity>) {
        if (context == null) return
        layoutRecommendTalk.visibility = View.VISIBLE
        if (talkLl != null) {
            for (talk in result) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_hot_rank, talkLl, false)
                val title = view.findViewById<TextView>(R.id.tv_hot).apply {
                    text = talk.title
                    setOnClickListener { updateHot(talk) }
                }
                talkLl!!.addView(view, 0)
            }
            if (layoutRecommendTalk.childCount == 0) {
                layoutRecommendTalk.addView(talkLl, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private fun updateLocationInfo() {}

    /**
     * Stores the place in the view model and highlights the location tag with the place's name.
     */
    private fun updateLocation(location: LocationEntity) {
        viewModel.location = location
        tvPostLocation.text = location.name
        viewSelected(tvPostLocation, viewBinding.locationDeleteIv, viewBinding.locationCl)
    }

    private fun clearCircleTopicInfo() {

    }

    /**
     * Both branches leave the circle flag hidden and the topic row visible; only the topic branch
     * also calls clearCircleTopicInfo.
     */
    private fun switchTopicAndCircleState() {
        if (currentDynamicType == DYNAMIC_TYPE_TOPIC) {
            rvCircleTopicFlag.visibility = View.GONE
            clearCircleTopicInfo()
            topicTagLayout.visibility = View.VISIBLE
        } else {
            rvCircleTopicFlag.visibility = View.GONE
            topicTagLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Subscribes to the second view model. An empty topic list hides the strip, an empty hot-rank
     * list is ignored, and the first nearby place becomes the selected location.
     */
    private fun observerDataChange() {
        postEditViewModel?.topics?.observe(viewLifecycleOwner, Observer { result: List<TalkTopicEntity> ->
            if (result.isEmpty()) {
                layoutRecommendTalk.visibility = View.GONE
                return@Observer
            }
            updateRecommendTalk(result)
        })
        postEditViewModel?.hotRanks?.observe(viewLifecycleOwner, Observer { result: List<HotRankItemEntity> ->
            if (result.isEmpty()) {
                return@Observer
            }
            updateHotRankList(result)
        })
        postEditViewModel?.nearbyLocations?.observe(this) {
            if (it.isEmpty()) {
                return@observe
            }
            updateLocation(it[0])
        }
        viewModel.addressInfo.observe(this) { }
    }

    /**
     * Re-enables both the image and the link controls once neither a photo nor a link is attached.
     */
    private fun clearUnable() {
        tvDynamicImage.isEnabled = true
        ivDynamicImage.isEnabled = true
        layoutDynamicImage.isEnabled = true
        ivDynamicLink.isEnabled = true
        tvDynamicLink.isEnabled = true
        layoutDynamicLink.isEnabled = true
    }


    /**
     * 隐藏软键盘
     */
    private fun hideInput() {
        activity?.run {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // peekDecorView returns null before the window's decor exists, and in that case there
            // is no window token to hide the keyboard from.
            val decorView = window.peekDecorView()
            if (decorView != null) {
                imm.hideSoftInputFromWindow(decorView.windowToken, 0)
            }
        }
    }

    /**
     * Ends publishing in the view model, closes the loading UI and announces the change with
     * EventCircleChange. A task post (allowForward) just finishes the activity. Otherwise the home
     * tab is opened on the user center first, unless the post is hidden from recommendations or
     * pinned.
     */
    private fun publishSuccess() {
        viewModel.finishPublishing()
        hideLoadingView()
        hideLoadingDialog()
        showSuccessDialog(R.string.circle_dynamic_publish_success)
        EventBus.getDefault().post(EventCircleChange())
        if (viewModel.allowForward)
            activity?.finish()
        else {
            if (!viewModel.isHideRecommend && !viewModel.pinnedToTop) {
                DcRouter(HomeConstant.Uri.TAB)
                    .putExtra("id", "usercenter")
                    .putExtra("mineIndex", "common")
                    .start()
            }
            activity?.finish()
        }
    }

    /**
     * Ignores repeat taps while a publish is in flight. Otherwise it opens the loading dialog,
     * which the requestState observer closes, and sends the trimmed text with the host activity
     * cast to BaseDcActivity.
     */
    fun publish() {
        if (viewModel.publishing.get()) {
            showToastShort("正在发布,请稍后~")
            return
        }
        showLoadingDialog()
        AnalyticsTracker.onEvent("Editor_click_release")
        var text = editText.text.toString()
        if (!TextUtils.isEmpty(text)) {
            text = text.trim { it <= ' ' }
        }
        activity?.let {
            viewModel.publish(it as BaseDcActivity, text)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result code 257 with data is handled. A returned place is selected and remembered
        // through post_with_location, while data without a place clears the location.
        if (resultCode == PostLocationActivity.RESULT_CODE && data != null) {
            val location = data.getParcelableExtra<LocationEntity>("location_result")
            location?.let {
                DcConfigStore.getInstance().putBoolean("post_with_location", true)
                updateLocation(location)
            } ?: resetUnselectLocation()
        }
    }

    /**
     * Type codes stored in currentDynamicType, and the intent keys read in initVariables.
     */
    companion object {
        //动态类型 - [发帖不含话题]
        private const val DYNAMIC_TYPE_NOTHING = 53

        //动态类型 - [关联话题]
        private const val DYNAMIC_TYPE_TOPIC = 51

        const val KEY_TALK = "talk"
        const val KEY_PLACEHOLDERS = "placeholders"

        /**
         * Takes no arguments; the fragment reads its inputs from the host activity's intent.
         */
        fun newInstance(): CircleDynamicEditFragment {
            val fragment = CircleDynamicEditFragment()
            return fragment
        }
    }
}
