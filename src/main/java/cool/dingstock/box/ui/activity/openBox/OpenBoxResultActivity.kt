/*
 * Shows the result of opening a box: it plays an opening animation, then lists the main prize and
 * the secondary prizes, and offers buttons for the reopen, multi-choice and size cards. Input
 * arrives as an OpenBoxEntity intent extra, which is stored on the view model. The view model's
 * LiveData results drive the later screens. A multi-choice exchange fills prizeList, starts a
 * countdown and plays a three-card picker. In the picker, currentIndex tracks the chosen card and
 * confirming it (or the timeout) calls chooseFirstPrize. A size exchange opens a size dialog whose
 * pick calls chooseSecondPrize, and both choice results rebind the goods and rebuild the share
 * data.
 */
package cool.dingstock.box.ui.activity.openBox

import cool.dingstock.appbase.router.DcRouter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.sankuai.waimai.router.annotation.RouterUri

import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.BoxConstant
import cool.dingstock.appbase.entity.bean.box.AfterUseCardPrizeEntity
import cool.dingstock.appbase.entity.bean.box.AfterUseCardsPrizeListEntity
import cool.dingstock.appbase.entity.bean.box.BagGoodEntity
import cool.dingstock.appbase.entity.bean.box.OpenBoxEntity
import cool.dingstock.appbase.entity.bean.box.ShareBoxEntity
import cool.dingstock.appbase.entity.bean.setting.PushSoundEnum
import cool.dalrora.appbase.entity.event.box.EventBoxAllOpenFromBoxDetail
import cool.dalrora.appbase.entity.event.box.EventBoxOpenAgain
import cool.dalrora.appbase.entity.event.box.EventUseCardOpenBox
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.ut.UTHelper
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.R
import cool.dingstock.box.databinding.ActivityOpenBoxResultBinding
import cool.dingstock.box.itemView.FirstOpenBoxGoodsItemBinder
import cool.dingstock.box.itemView.OpenBoxGoodsItemBinder
import cool.dingstock.box.ui.dialog.BoxExchangeGoodsDialog
import cool.dingstock.box.ui.dialog.BoxSizeCardDialog
import cool.dingstock.box.ui.dialog.OpenBoxShareViewDialog
import cool.dingstock.uicommon.setting.helper.EasyAuditionHelper

import org.greenrobot.eventbus.EventBus

/**
 * 魔盒抽取结果落地页
 */
@RouterUri(scheme = "https", host = "app.example", path = ["/box/openBoxResult"])
class OpenBoxResultActivity : VMBindingActivity<OpenBoxViewModel, ActivityOpenBoxResultBinding>() {

    //是否播放了动画
    private var animationFinished: Boolean = false

    //选中项是哪个 默认第一个和第四个都算为第一个
    private var currentIndex: Int = 0

    //是否选了奖励
    var prizeChosen: Boolean = false

    //选择数据
    var prizeList: ArrayList<AfterUseCardPrizeEntity> = arrayListOf()

    /**
     * Sku id of the item flagged isMain, used by the main image click to open goods detail;
     * reassigned whenever a goods list is bound.
     */
    private var mainGoodId: String = ""
    /**
     * Size label of the current result, kept so that a later size change can show the old value
     * next to the new one in its toast.
     */
    private var sizeStr: String? = ""

    /**
     * 商品adapter
     */
    private val goodAdapter: DcBaseBinderAdapter by lazy {
        // Serves both BagGoodEntity and AfterUseCardPrizeEntity rows, because setupRecycler
        // registers a binder for each class.
        return@lazy DcBaseBinderAdapter(arrayListOf())
    }

    /**
     * Created in initViewAndEvent and reused; showShareDialog binds shareEntity into it before
     * each show.
     */
    private var shareDialog: OpenBoxShareViewDialog? = null
    /**
     * Rebuilt by buildShareEntity each time a goods list is bound, so sharing reflects the latest
     * main item and orderId.
     */
    private var shareEntity: ShareBoxEntity? = null

    /**
     * Plays the opening sound; stopped before each new sound and in onPause.
     */
    private var auditionHelper: EasyAuditionHelper? = null

    /**
     * Set only when a multi-card result arrives; cancelled in onDestroy so its onFinish cannot
     * call the view model after the screen is gone.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initStatusBar() {
        super.initStatusBar()
        // Makes the status bar translucent so the full-screen animation layers can draw behind it.
        StatusBarUtils.setTranslucentStatus(this)
    }

    override fun initListeners() {
        viewBinding.run {
            // Navigation and card actions use the shake-proof listener, while the picker arrows
            // and rotate areas below use plain click listeners.
            backIv.setOnShakeProofClickListener { finish() }
            tvConfirmChoose.setOnShakeProofClickListener { confirmChoose() }
            llShare.setOnShakeProofClickListener {
                // Tracking event for the share button; the dialog is then shown with whatever
                // shareEntity was last built.
                UTHelper.commonEvent("Tidalbox_click_Resultshare")
                showShareDialog(viewModel.entity)
            }
            tvToBag.setOnShakeProofClickListener {
                DcRouter(BoxConstant.Uri.BAG).start()
            }
            // Opens goods detail for the main item; mainGoodId stays empty if no isMain item was
            // bound.
            layoutData.imageView.setOnShakeProofClickListener {
                DcRouter(BoxConstant.Uri.GOODS_DETAIL)
                    .appendQueryParam("sku", mainGoodId)
                    .appendQueryParam("backTagUrl", BoxConstant.Uri.BACK_TAG_URL)
                    .start()
            }
            //根据index进入SKU详情
            layoutShadow.viewGotoGoodsHome.setOnClickListener {
                // Maps the picker position to a prizeList slot: 3 is the full-turn position and
                // shows the same card as 0, and -1 maps to slot 2, so the result always lies in
                // 0..2.
                val index = when (currentIndex) {
                    -1 -> {
                        2
                    }
                    3 -> {
                        0
                    }
                    else -> {
                        currentIndex
                    }
                }
                // Only prizes of type "sku" have a detail page; taps on other prize types do
                // nothing.
                if (prizeList[index].type == "sku") {
                    DcRouter(BoxConstant.Uri.GOODS_DETAIL)
                        .appendQueryParam("sku", prizeList[index].id ?: "")
                        .appendQueryParam("backTagUrl", BoxConstant.Uri.BACK_TAG_URL)
                        .start()
                }
            }
            layoutShadow.viewArrowToLeft.setOnClickListener {
                // The arrows and the rotate areas share selectPrev/selectNext, so each route gets
                // the same guard that ignores input while the picker Lottie is still animating.
                selectPrev()
            }
            layoutShadow.viewArrowToRight.setOnClickListener {
                selectNext()
            }
            layoutShadow.viewRotateToRight.setOnClickListener {
                selectNext()
            }
            layoutShadow.viewRotateToLeft.setOnClickListener {
                selectPrev()
            }
        }
    }

    /**
     * 根据index确认礼品和回调
     */
    private fun confirmChoose() {
        // Uses the same position-to-slot mapping as the goods-detail tap, so the confirmed prize
        // is the card whose title is shown.
        val index = when (currentIndex) {
            -1 -> {
                2
            }
            3 -> {
                0
            }
            else -> {
                currentIndex
            }
        }
        // Returns silently when either record id is missing, so the confirm button then has no
        // effect and prizeChosen stays false.
        val recordId = viewModel.entity.recordId ?: return
        val orderId = prizeList[index].recordId ?: return
        // The result comes back through firstChoosePrize, which sets prizeChosen and stops the
        // countdown from choosing on its own.
        viewModel.chooseFirstPrize(recordId, orderId)
    }


    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Built before the entity check, so the dialog and sound helper exist even when the
        // activity finishes right away for a missing extra.
        shareDialog = OpenBoxShareViewDialog(this, getContext(), true)
        auditionHelper = EasyAuditionHelper()
        val entity = intent.getParcelableExtra<OpenBoxEntity>("openBoxEntity")
        // Without an OpenBoxEntity nothing can be shown, so the activity closes before any view
        // model field is touched.
        if (entity == null) {
            finish()
            return
        }
        // Picks up the main sku id and the coin balance from the raw list; if several coin items
        // exist, the last one's count wins.
        entity.list.forEach {
            if (it.isMain && it.type == "sku") {
                mainGoodId = "${it.id}"
            }
            if (it.type == "coin") {
                viewModel.coinBalance = it.count
            }
        }
        // Observers are attached before any data is loaded, so results that arrive during setup
        // are not missed.
        observeViewModel()
        // The entity and the fields below must be set before bindTryState and bindGoodList, which
        // read viewModel.entity and, through buildShareEntity, the share-related fields.
        viewModel.entity = entity
        // fromWhere decides what the "open again" button does in bindTryState, and it is forwarded
        // on the reopen event.
        viewModel.type = intent.getStringExtra("fromWhere") ?: ""
        viewModel.preRecordId = intent.getStringExtra("box_name") ?: ""
        viewModel.targetId = intent.getStringExtra("box_big_image") ?: ""
        // openBoxCount defaults to 0, which sends "open again" down the branch that leaves the box
        // instead of reopening.
        viewModel.cardIndex = intent.getIntExtra("openBoxCount", 0)
        // These view model fields are only passed on to ShareBoxEntity by buildShareEntity.
        viewModel.orderId = viewModel.entity.shareTitle ?: ""
        viewModel.toastMessage = viewModel.entity.shareImage ?: ""
        viewModel.exchangeFirst = viewModel.entity.shareToMini
        viewModel.newPlayerReward = viewModel.entity.newPlayerReward ?: 0
        sizeStr = viewModel.entity.sizeStr ?: ""
        // The item binders must be registered before bindGoodList calls setList, or the adapter
        // has no binder for BagGoodEntity rows.
        setupRecycler()
        playOpenBoxAnimation()
        bindTryState()
        bindGoodList(entity.list)
        // The picker Lottie plays once per move, so animateProgress can stop it at an exact
        // progress point.
        viewBinding.multipleChooseLottieView.setRepeatCount(0)
        // Swipe gestures on llMove drive the same next/prev selection as the arrow buttons.
        viewBinding.llMove.setAnimationType { isNext ->
            if (isNext) {
                selectNext()
            } else {
                selectPrev()
            }
        }
    }


    /**
     * Switches the bottom area between trial mode (isTry true) and a normal open: trial shows the
     * price, hint and a formal-challenge button, while a normal open shows the card buttons and
     * the bag link. A null isTry counts as a normal open.
     */
    private fun bindTryState() {
        viewBinding.run {
            val rsp = viewModel.entity
            spaceView.hide(rsp.isTry != true)
            tvTryPlayBottomHint.hide(rsp.isTry != true)
            clCardA.hide(rsp.isTry == true)
            llCards.hide(rsp.isTry == true)
            ivMsg.hide(rsp.isTry != true)
            tvTryPlayHint.hide(rsp.isTry != true)
            tvPriceNumber.hide(rsp.isTry != true)
            tvActionBottom.hide(rsp.isTry != true)
            tvToBag.hide(rsp.isTry == true)

            // Called even in trial mode, where clCardA and llCards were just hidden; it can show
            // them again if the entity enables any card.
            refreshCardButtons(rsp)

            if (rsp.isTry == true) {
                // In trial mode only a new player sees the top action, which claims the daily
                // reward; for returning players it is hidden and spaceView fills its place.
                if (rsp.isNew != true) {
                    llActionTop.hide(true)
                    spaceView.hide(false)
                } else {
                    spaceView.hide(true)
                    // Shows the reward amount taken from the entity in initViewAndEvent,
                    // defaulting to 0.
                    tvPriceNumber.text = viewModel.newPlayerReward.toString()
                    tvMsg.text = "领取每日奖励"
                    llActionTop.setOnShakeProofClickListener {
                        UTHelper.commonEventWithParam("Tidalbox_click_Result", "title", "领取每日奖励")
                        // On success claimSuccess hides llActionTop, so the reward can only be
                        // claimed once from this screen.
                        viewModel.claimPrize()
                    }
                }
                tvActionBottom.text = "正式挑战"
                tvActionBottom.setOnShakeProofClickListener {
                    UTHelper.commonEventWithParam("Tidalbox_click_Result", "title", "正式挑战")
                    // Leaves the trial for a formal challenge of the same box on the home screen.
                    DcRouter(BoxConstant.Uri.BOX_HOME)
                        .appendQueryParam("action", "formalChallenges")
                        .appendQueryParam("BoxId", rsp.boxId)
                        .startWithOptionalAnim(false)
                }
            } else {
                tvMsg.text = "再开一次"
                llActionTop.setOnShakeProofClickListener {
                    UTHelper.commonEventWithParam("Tidalbox_click_Result", "title", "再开一次")
                    // A count of 1 or less means no boxes remain: from box detail the screen tells
                    // box detail and closes, and otherwise it routes home with action "noBox".
                    // With a higher count it posts EventBoxOpenAgain carrying the origin type and
                    // closes.
                    if (viewModel.cardIndex <= 1) {
                        if (viewModel.type == "from_box_detail") {
                            EventBus.getDefault().post(EventBoxAllOpenFromBoxDetail())
                            finish()
                        } else {
                            DcRouter(BoxConstant.Uri.BOX_HOME)
                                .appendQueryParam("action", "noBox")
                                .appendQueryParam("BoxId", rsp.boxId)
                                .startWithOptionalAnim(false)
                        }
                    } else {
                        EventBus.getDefault().post(EventBoxOpenAgain().apply {
                            type = viewModel.type
                        })
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Each observer is bound to this activity's lifecycle; exchangeSuccess and errorFlag both
     * close the screen.
     */
    private fun observeViewModel() {
        viewModel.run {
            claimSuccess.observe(this@OpenBoxResultActivity) {
                viewBinding.llActionTop.hide(true)
            }
            exchangeSuccess.observe(this@OpenBoxResultActivity) {
                finish()
            }
            // Replaces the prize choices, then starts the countdown and the three-card animation;
            // prizeList must hold at least three entries because slots 0..2 are read directly.
            multipleExchangeResult.observe(this@OpenBoxResultActivity) {
                prizeList = it.list
                startClock(it.timeLimit)
                playUseMultipleCardAnimation()
            }
            sizeExchangeResult.observe(this@OpenBoxResultActivity) {
                showSizeCardDialog(it)
            }
            firstChoosePrize.observe(this@OpenBoxResultActivity) {
                // Set first so that a timer which finishes after this point does not choose again.
                prizeChosen = true
                viewModel.orderId = it.shareTitle ?: ""
                //数据
                viewModel.entity.run {
                    sizeCard = it.sizeCard
                    showSizeCard = it.showSizeCard
                    canUseSizeCard = it.canUseSizeCard
                    hasSizeCard = it.hasSizeCard
                    sizeStr = it.sizeStr
                    showReopenBtn = false
                    showMultiCard = false
                }
                // The activity keeps its own copy of the size so that a later secondChoosePrize
                // can report the old size next to the new one.
                this@OpenBoxResultActivity.sizeStr = it.sizeStr
                bindAfterUseGoods(it.list, it.sizeStr ?: "")
                playEntranceAnimation()
            }
            secondChoosePrize.observe(this@OpenBoxResultActivity) {
                // Strips the 码 suffix from both sizes before the toast; a null size prints as
                // "null".
                val oldSize = this@OpenBoxResultActivity.sizeStr?.replace("码", "")
                val newSize = it.sizeStr?.replace("码", "")
                showToast("尺码已从${oldSize}改为${newSize}")
                // orderId is updated before bindAfterUseGoods so that the rebuilt share entity
                // carries the new value.
                viewModel.orderId = it.shareTitle ?: ""
                bindAfterUseGoods(it.list, it.sizeStr ?: "")
                // After a size change no further card actions are offered.
                viewBinding.run {
                    llCards.hide(true)
                    clCardA.hide(true)
                }
            }
            errorFlag.observe(this@OpenBoxResultActivity) {
                finish()
            }
        }
    }


    /**
     * Ticks every second, labelling the confirm button with the whole seconds left (integer
     * division, so 9,500 ms shows 9). On finish it picks prize slot 0 unless a choice was already
     * confirmed.
     */
    private fun startClock(time: Long) {
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                if (!prizeChosen) {
                    val recordId = viewModel.entity.recordId ?: return
                    // Slot 0 is the card shown before any move, so the timeout confirms the
                    // initial card whatever the user last browsed to.
                    val orderId = prizeList[0].recordId ?: return
                    viewModel.chooseFirstPrize(recordId, orderId)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                val c = millisUntilFinished / 1000
                viewBinding.tvConfirmChoose.text = "选好了(${c}s)"
            }

        }.start()
    }

    /**
     * 绑定魔盒商品和二等奖数据
     */
    private fun bindGoodList(t: List<BagGoodEntity>) {
        // Splits the list into the isMain item, shown in the header, and the rest. Exactly one
        // other item goes into the single goodsLayout row; any other count, including zero, goes
        // into the two-column grid. For example, three extras fill the grid and one extra fills
        // the row.
        val result = arrayListOf<BagGoodEntity>()
        viewBinding.layoutData.run {
            // Clears the adapter first so a rebind does not add to the previous list.
            goodAdapter.data.clear()
            var name = ""
            var image = ""
            var next = false
            t.forEach {
                if (it.isMain) {
                    mainGoodId = it.id.toString()
                    name = it.name
                    image = it.icon
                    // If more than one item is flagged isMain, each overwrites the header and the
                    // last one wins.
                    imageView.load(it.icon)
                    logoText.hide(false)
                    setGoodLevelBg(it.level, logoText)
                    // Prefixes the size label in corner brackets when the entity has one, for
                    // example 「42码」 followed by the name.
                    goodNameText.text = if (viewModel.entity.sizeStr.isNullOrEmpty()) {
                        it.name
                    } else {
                        "「${viewModel.entity.sizeStr}」 ${it.name}"
                    }
                } else {
                    result.add(it)
                }
            }
            next = result.size == 1
            recyclerView.hide(next)
            goodsLayout.hide(!next)
            if (next) {
                logoImage.load(result[0].icon)
                nameText.text = result[0].name
                numberText.text = "x${result[0].count}"
            } else {
                goodAdapter.setList(result)
            }
            // name and image stay empty when no main item is present, and the share entity is
            // built with those empty values.
            buildShareEntity(name, image)
        }
    }

    /**
     * 绑定魔盒商品和二等奖数据
     */
    private fun bindAfterUseGoods(t: List<AfterUseCardPrizeEntity>, size: String) {
        // Same layout rules as bindGoodList, but for the choice results: the size label comes from
        // the argument instead of the entity, and level, which may be null, only sets a badge when
        // present.
        val result = arrayListOf<AfterUseCardPrizeEntity>()
        viewBinding.layoutData.run {
            // The adapter holds whichever list type was bound last; each bind starts from an empty
            // list.
            goodAdapter.data.clear()
            var name = ""
            var image = ""
            var next = false
            t.forEach {
                if (it.isMain == true) {
                    mainGoodId = "${it.id}"
                    // String templates turn null fields into the text "null" rather than failing.
                    name = "${it.name}"
                    image = "${it.icon}"
                    imageView.load(it.icon)
                    logoText.hide(false)
                    // With no level the badge keeps whatever setGoodLevelBg last gave it, since
                    // logoText was just made visible.
                    it.level?.let { level ->
                        setGoodLevelBg(level, logoText)
                    }
                    goodNameText.text = if (size.isEmpty()) {
                        it.name
                    } else {
                        "「$size」 ${it.name}"
                    }
                } else {
                    result.add(it)
                }
            }
            next = result.size == 1
            recyclerView.hide(next)
            goodsLayout.hide(!next)
            if (next) {
                logoImage.load(result[0].icon)
                nameText.text = result[0].name
                numberText.text = "x${result[0].count}"
            } else {
                goodAdapter.setList(result)
            }
            buildShareEntity(name, image)
        }
    }

    /**
     * 创建二等奖列表
     */
    private fun setupRecycler() {
        // Registers a binder per row class; the adapter chooses by the runtime class of each item.
        goodAdapter.run {
            addItemBinder(AfterUseCardPrizeEntity::class.java, OpenBoxGoodsItemBinder())
            addItemBinder(BagGoodEntity::class.java, FirstOpenBoxGoodsItemBinder())
        }
        viewBinding.layoutData.recyclerView.apply {
            adapter = goodAdapter
            // Two-column vertical grid for the secondary prizes.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        }
    }

    /**
     * 更新水平进度条
     */
    private fun animateProgress(lottieView: LottieAnimationView, startF: Float, endF: Float) {
        // Moves the Lottie from startF to endF and stops it exactly there: the speed sign sets the
        // direction, and an update listener pauses and clamps the progress once it reaches or
        // passes endF. Calls made while it is still animating are ignored.
        if (lottieView.isAnimating) return
        // Drops the listener from the previous move, which would otherwise stop this move at the
        // old target.
        lottieView.removeAllUpdateListeners()
        // Zero distance: the view is set to the start point and left paused, with no listener
        // added.
        if (startF == endF) {
            lottieView.pauseAnimation()
            lottieView.progress = startF
            lottieView.pauseAnimation()
            return
        }
        if (startF < endF) {
            lottieView.speed = 1f
        } else {
            lottieView.speed = -1f
        }
        // Pause, seek, resume, so playback starts from startF rather than from where the last move
        // stopped.
        lottieView.pauseAnimation()
        lottieView.progress = startF
        lottieView.resumeAnimation()
        lottieView.addAnimatorUpdateListener {
            val progress = lottieView.progress
            // Going forward the stop triggers at progress >= endF, going backward at progress <=
            // endF; e.g. 1.0 to 0.667 runs at speed -1 until progress falls to 0.667.
            if (startF < endF) {
                if (progress - endF >= 0) {
                    if (lottieView.isAnimating) {
                        lottieView.pauseAnimation()
                        // Setting the progress exactly removes any overshoot from the last frame
                        // step, so the next move starts from a clean third.
                        lottieView.progress = endF
                        lottieView.pauseAnimation()
                    }
                }
            } else {
                if (progress - endF <= 0) {
                    if (lottieView.isAnimating) {
                        lottieView.pauseAnimation()
                        lottieView.progress = endF
                        lottieView.pauseAnimation()
                    }
                }
            }
        }
    }

    /**
     * 选择下一个礼品
     */
    private fun selectNext() {
        // Moves one card forward. The position runs 0..3 over progress 0..1 in thirds. From 3
        // (progress 1.0, same card as 0) it first snaps to 0, so the fourth move animates 0 to 1/3
        // and the position becomes 1.
        if (viewBinding.multipleChooseLottieView.isAnimating) return
        if (currentIndex == 3) {
            currentIndex = 0
        }
        viewBinding.run {
            // currentIndex is read before the increment, so the animation runs from the old third
            // to the new one, e.g. 1/3 to 2/3 when going from 1 to 2.
            animateProgress(multipleChooseLottieView, currentIndex / 3f, (currentIndex + 1) / 3f)
            currentIndex += 1
        }
        refreshChoosedTitle()
    }

    /**
     * 选择上一个礼品
     */
    private fun selectPrev() {
        if (viewBinding.multipleChooseLottieView.isAnimating) return
        // Moving back from 0 snaps to 3 (progress 1.0, same card) and then animates 1.0 to 2/3, so
        // the position becomes 2 and wraps to the third card.
        if (currentIndex == 0) {
            currentIndex = 3
        }
        viewBinding.run {
            animateProgress(multipleChooseLottieView, currentIndex / 3f, (currentIndex - 1) / 3f)
            currentIndex -= 1
        }
        refreshChoosedTitle()
    }

    private fun refreshChoosedTitle() {
        viewBinding.run {
            // Shows the title of the selected prize using the same mapping as confirmChoose: 3
            // shows slot 0 and -1 shows slot 2. A size label, when present, is put in corner
            // brackets before the name.
            when (currentIndex) {
                -1 -> {
                    tvChoosedTitle.text = if (prizeList[2].sizeStr.isNullOrEmpty()) {
                        prizeList[2].name
                    } else {
                        "「${prizeList[2].sizeStr}」 ${prizeList[2].name}"
                    }
                }
                0, 1, 2 -> {
                    tvChoosedTitle.text = if (prizeList[currentIndex].sizeStr.isNullOrEmpty()) {
                        prizeList[currentIndex].name
                    } else {
                        "「${prizeList[currentIndex].sizeStr}」 ${prizeList[currentIndex].name}"
                    }
                }
                3 -> {
                    tvChoosedTitle.text = if (prizeList[0].sizeStr.isNullOrEmpty()) {
                        prizeList[0].name
                    } else {
                        "「${prizeList[0].sizeStr}」 ${prizeList[0].name}"
                    }
                }
            }
        }
    }

    /**
     * 开盒动画
     */
    private fun playOpenBoxAnimation() {
        // Sound, then layer setup, then the open animation; the result content appears only when
        // the open animation ends.
        playPushSound(PushSoundEnum.getPushSoundWithType(4))
        viewBinding.run {
            // The result background loops until playUseMultipleCardAnimation hides it.
            resultAniView.setRepeatCount(Int.MAX_VALUE)
            resultAniView.hide(true)
            contentLayer.hide(true)
            openAniLayer.hide(false)
            val count = openAniView.repeatCount  //当前的重复次数
            openAniView.playAnimation()
            // When the open animation ends, its layer is hidden, the result is shown and the goods
            // card slides down 40 px into place over 300 ms. Back presses are honoured only from
            // that point.
            openAniView.addAnimatorListener(
                createAnimationListener {
                    openAniLayer.hide()
                    resultAniView.hide(false)
                    contentLayer.hide(false)
                    ObjectAnimator.ofFloat(layoutData.root, "translationY", -40f, 0f).run {
                        duration = 300
                        start()
                    }
                    animationFinished = true
                }
            )
        }
    }

    private fun playPushSound(targetType: PushSoundEnum?) {
        // Any sound still playing is stopped first; a null type only stops it.
        auditionHelper?.stop()
        if (targetType == null) {
            return
        }
        val soundUri = PushSoundEnum.getSoundUri(targetType)
        auditionHelper?.play(this, soundUri)
    }

    /**
     * 出现二等奖列表入场动画
     */
    private fun playEntranceAnimation() {
        // Reverses the multi-card exit: the picker views are hidden, the card buttons are
        // recomputed from the updated entity, and the result panels slide back from the offsets
        // they were moved to.
        viewBinding.run {
            tvTitle.hide(true)
            multipleChooseLottieView.hide(true)
            multipleShowUpView.hide(true)
            tvConfirmChoose.hide(true)
            tvChoosedTitle.hide(true)
            multipleChooseArrowView.hide(true)
            llCards.hide(true)
            refreshCardButtons(viewModel.entity)
            // The offsets match the ones playUseMultipleCardAnimation slides to, so each panel
            // returns to translation 0.
            val anim1 = ObjectAnimator.ofFloat(llTopView, "translationY", -1400f, 0f)
            val anim2 = ObjectAnimator.ofFloat(llMiddleView, "translationY", 1200f, 0f)
            val anim3 = ObjectAnimator.ofFloat(llBottomView, "translationY", 1200f, 0f)
            val anim5 = ObjectAnimator.ofFloat(tvTryPlayBottomHint, "translationY", 1200f, 0f)
            val anim4 = ObjectAnimator.ofFloat(resultAniView, "alpha", 0f, 1f)
            AnimatorSet().apply {
                duration = 700
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                    // The result is fully visible again, so back navigation and the back button
                    // are restored.
                    override fun onAnimationEnd(animation: Animator?) {
                        animationFinished = true
                        backIv.hide(false)
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    // The result background is shown at the start because
                    // playUseMultipleCardAnimation hid it, and it fades in from alpha 0.
                    override fun onAnimationStart(animation: Animator?) {
                        resultAniView.hide(false)
                    }
                })
                // All five animators run together for the set's 700 ms.
                play(anim1).with(anim2).with(anim3).with(anim5).with(anim4)
                start()
            }
        }
    }

    /**
     * 从三个翻卡到选择其中一个
     */
    private fun playUseMultipleCardAnimation() {
        // Fills the three hidden helper cards with the prize icons and level styles, because their
        // rendered pixels are copied into the Lottie animations later; this reads prizeList slots
        // 0..2 directly.
        viewBinding.run {
            viewLoader1.load(prizeList[0].icon)
            viewLoader2.load(prizeList[1].icon)
            viewLoader3.load(prizeList[2].icon)

            prizeList[0].level?.let {
                setGoodLevelBg(it, tvLogo1)
            }
            prizeList[1].level?.let {
                setGoodLevelBg(it, tvLogo2)
            }
            prizeList[2].level?.let {
                setGoodLevelBg(it, tvLogo3)
            }
            prizeList[0].level?.let {
                setCardLevelBg(clViewHelper1, it)
            }
            prizeList[1].level?.let {
                setCardLevelBg(clViewHelper2, it)
            }
            prizeList[2].level?.let {
                setCardLevelBg(clViewHelper3, it)
            }

            // Slides the result panels off screen (top up, the others down) and fades out the
            // result background; playEntranceAnimation later reverses these values.
            val anim1 = ObjectAnimator.ofFloat(llTopView, "translationY", 0f, -1400f)
            val anim2 = ObjectAnimator.ofFloat(llMiddleView, "translationY", 0f, 1200f)
            val anim3 = ObjectAnimator.ofFloat(llBottomView, "translationY", 0f, 1200f)
            val anim5 = ObjectAnimator.ofFloat(tvTryPlayBottomHint, "translationY", 0f, 1200f)
            val anim4 = ObjectAnimator.ofFloat(resultAniView, "alpha", 1f, 0f)
            AnimatorSet().apply {
                duration = 700
                addListener(createAnimationListener {
                    // Back presses are ignored from here until a prize choice has played the
                    // entrance animation.
                    animationFinished = false
                    backIv.hide(true)
                    tvTitle.hide(false)
                    multipleShowUpView.hide(false)
                    resultAniView.hide(true)
                    tvChoosedTitle.hide(false)
                    refreshChoosedTitle()
                    tvConfirmChoose.hide(false)
                    multipleShowUpView.playAnimation()
                    multipleChooseArrowView.setRepeatCount(Int.MAX_VALUE)
                    multipleChooseArrowView.hide(false)
                    multipleChooseArrowView.playAnimation()
                    // Captured after the 700 ms slide so the helper cards have a size to draw
                    // into; each bitmap is put into named image slots of both Lottie views.
                    val bitmap1 = captureView(clViewHelper1)
                    val bitmap2 = captureView(clViewHelper2)
                    val bitmap3 = captureView(clViewHelper3)
                    // The show-up animation uses image slots 0, 3 and 4 for the three cards, while
                    // the picker below uses slots 0, 1 and 2.
                    multipleShowUpView.updateBitmap("image_0", bitmap1)
                    multipleShowUpView.updateBitmap("image_3", bitmap2)
                    multipleShowUpView.updateBitmap("image_4", bitmap3)
                    // This listener is added each time a multi-card result arrives, so the show-up
                    // view can end up holding more than one listener.
                    multipleShowUpView.addAnimatorListener(
                        createAnimationListener {
                            // When the show-up animation ends, it gives way to the picker with the
                            // same three bitmaps, and the swipe area becomes visible.
                            multipleShowUpView.hide(true)
                            multipleChooseLottieView.setRepeatCount(0)
                            multipleChooseLottieView.hide(false)
                            multipleChooseLottieView.updateBitmap("image_0", bitmap1)
                            multipleChooseLottieView.updateBitmap("image_1", bitmap2)
                            multipleChooseLottieView.updateBitmap("image_2", bitmap3)
                            llMove.hide(false)
                        }
                    )

                    // Fades in the title and the confirm button over 500 ms while the show-up
                    // animation plays.
                    val anim6 = ObjectAnimator.ofFloat(tvChoosedTitle, "alpha", 0f, 1f)
                    val anim7 = ObjectAnimator.ofFloat(tvConfirmChoose, "alpha", 0f, 1f)
                    AnimatorSet().apply {
                        duration = 500
                        play(anim6).with(anim7)
                        start()
                    }
                })
                play(anim1).with(anim2).with(anim3).with(anim5).with(anim4)
                start()
            }
        }
    }

    /**
     * 监听事件
     */
    private fun createAnimationListener(animationEnd: () -> Unit): Animator.AnimatorListener {
        // Adapts a lambda to AnimatorListener so callers only handle the end event; cancel, repeat
        // and start do nothing.
        return object : Animator.AnimatorListener {

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                animationEnd.invoke()
            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        }
    }

    /**
     * Renders the view into a new RGB_565 bitmap of its current size; the canvas is shifted by the
     * scroll offset so the scrolled content lands at the bitmap's origin. A null view gives null.
     */
    private fun captureView(v: View?): Bitmap? {
        v ?: return null
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.translate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
        v.draw(canvas)
        return bitmap
    }

    /**
     * Maps level S..D to its badge background; for any other value the badge is hidden, though its
     * text is still set to the level.
     */
    private fun setGoodLevelBg(level: String, view: TextView) {
        view.hide(false)
        when (level) {
            "S" -> view.background = ContextCompat.getDrawable(getContext(), R.drawable.box_good_level_s_bg)
            "A" -> view.background = ContextCompat.getDrawable(getContext(), R.drawable.box_good_level_a_bg)
            "B" -> view.background = ContextCompat.getDrawable(getContext(), R.drawable.box_good_level_b_bg)
            "C" -> view.background = ContextCompat.getDrawable(getContext(), R.drawable.box_good_level_c_bg)
            "D" -> view.background = ContextCompat.getDrawable(getContext(), R.drawable.box_good_level_d_bg)
            else -> view.hide(true)
        }
        view.text = level
    }

    /**
     * Same S..D mapping for the card frame; any other level hides the card view, and it is not
     * made visible again here.
     */
    private fun setCardLevelBg(view: View, level: String) {
        when (level) {
            "S" -> view.background = ContextCompat.getDrawable(getContext(), R.drawable.box_multiple_card_level_s_bg)
            "A" -> view.background = ContextCompat.getDrawable(getContext(), R.drawable.box_multiple_card_level_a_bg)
            "B" -> view.background = ContextCompat.getDrawable(getContext(), R.drawable.box_multiple_card_level_b_bg)
            "C" -> view.background = ContextCompat.getDrawable(getContext(), R.drawable.box_multiple_card_level_c_bg)
            "D" -> view.background = ContextCompat.getDrawable(getContext(), R.drawable.box_multiple_card_level_d_bg)
            else -> view.hide(true)
        }
    }

    /**
     * Arguments are passed by position in ShareBoxEntity's constructor order, taken from the view
     * model fields filled in initViewAndEvent and updated by the choice observers.
     */
    private fun buildShareEntity(name: String, icon: String) {
        shareEntity = ShareBoxEntity(
            viewModel.preRecordId,
            name,
            icon,
            viewModel.targetId,
            viewModel.orderId,
            viewModel.toastMessage,
            viewModel.exchangeFirst
        )
    }

    private fun setSizeHintVisible(isVis: Boolean) {
        // Shown only when canUseSizeCard is exactly false; a null value leaves the hint hidden.
        viewBinding.clSizeCardHint.visibility = if (isVis) View.VISIBLE else View.GONE
    }

    /**
     * Counts the cards to show and picks the layout. With 1 card only slot A is shown. With 2, the
     * llCards row is shown: the first of reopen, multi, size goes to B, the other to C. With 3, A and the row are
     * both shown: reopen goes to A, multi to B, size to C. With 0 both are hidden.
     */
    private fun refreshCardButtons(entity: OpenBoxEntity) {
        // Each flag counts only when it is exactly true, so null counts as off.
        var buttonCount = 0
        if (entity.showReopenBtn == true) {
            buttonCount++
        }
        if (entity.showMultiCard == true) {
            buttonCount++
        }
        if (entity.showSizeCard == true) {
            buttonCount++
        }
        viewBinding.run {
            // Slot A alone serves one card; the B/C row serves two; three cards use both.
            clCardA.hide(buttonCount == 2 || buttonCount == 0)
            llCards.hide(buttonCount == 1 || buttonCount == 0)
        }
        if (entity.showReopenBtn == true) {
            when (buttonCount) {
                1, 3 -> refreshOneBtn(cardType = "again", btnType = "A", imgUrl = entity.reopenCard?.imgUrl ?: "")
                2 -> refreshOneBtn(cardType = "again", btnType = "B", imgUrl = entity.reopenCard?.imgUrl ?: "")
            }
        }
        if (entity.showMultiCard == true) {
            when (buttonCount) {
                1 -> refreshOneBtn(cardType = "multiple", btnType = "A", imgUrl = entity.multiCard?.imgUrl ?: "")
                2 -> refreshOneBtn(cardType = "multiple", btnType = if (entity.showReopenBtn == true) "C" else "B", imgUrl = entity.multiCard?.imgUrl ?: "")
                3 -> refreshOneBtn(cardType = "multiple", btnType = "B", imgUrl = entity.multiCard?.imgUrl ?: "")
            }
        }
        if (entity.showSizeCard == true) {
            when (buttonCount) {
                1 -> refreshOneBtn(cardType = "size", btnType = "A", imgUrl = entity.sizeCard?.imgUrl ?: "")
                2, 3 -> refreshOneBtn(cardType = "size", btnType = "C", imgUrl = entity.sizeCard?.imgUrl ?: "")
            }
        }


    }

    /**
     * Points one button slot (A, B or C) at a card type: it loads the card image, sets the texts
     * and binds the click. Any unknown slot name falls back to A. Only slots A and C have a shadow
     * view, so for B the size-card shadow step is skipped.
     */
    private fun refreshOneBtn(cardType: String, btnType: String, imgUrl: String) {
        val cardBgView: ImageView
        val titleView: TextView
        val countView: TextView
        val btnGroup: ConstraintLayout
        val hintView: View?
        viewBinding.run {
            when (btnType) {
                "A" -> {
                    cardBgView = ivCardA
                    titleView = tvCardA
                    countView = tvCardDescA
                    btnGroup = clCardA
                    hintView = viewCardAShadow
                }
                "B" -> {
                    cardBgView = ivCardB
                    titleView = tvCardB
                    countView = tvCardDescB
                    btnGroup = clCardB
                    hintView = null
                }
                "C" -> {
                    cardBgView = ivCardC
                    titleView = tvCardC
                    countView = tvCardDescC
                    btnGroup = clCardC
                    hintView = viewCardCShadow
                }
                else -> {
                    cardBgView = ivCardA
                    titleView = tvCardA
                    countView = tvCardDescA
                    btnGroup = clCardA
                    hintView = viewCardAShadow
                }
            }
        }

        cardBgView.loadImage(imgUrl)
        when (cardType) {
            "multiple" -> {
                titleView.text = "使用多选卡"
                countView.text = "同级商品3选1"
                // With a card in hand it requests the multi-choice exchange, whose result arrives
                // via multipleExchangeResult; otherwise it offers to buy one at the card's cost,
                // defaulting to 0.
                btnGroup.setOnShakeProofClickListener {
                    viewModel.entity.run {
                        if (hasMultiCard == true) {
                            recordId?.let {
                                viewModel.multipleExchange(it, false)
                            }
                        } else {
                            showBuyCardDialog(multiCard?.cost ?: 0, multiCard?.imgUrl ?: "", multiCard?.level ?: "", multiCard?.name ?: "", "multiple")
                        }
                    }
                }

            }
            "again" -> {
                titleView.text = "使用重抽卡"
                countView.text = "完全重抽一次"
                btnGroup.setOnShakeProofClickListener {
                    viewModel.entity.run {
                        // Using the reopen card hands the reopen to whoever listens for
                        // EventUseCardOpenBox, passing the origin type and this record id, then
                        // closes this screen.
                        if (hasReopenCard == true) {
                            val event = EventUseCardOpenBox()
                            event.type = viewModel.type
                            // The template turns a null recordId into the text "null".
                            event.preRecordId = "$recordId"
                            EventBus.getDefault().post(event)
                            finish()
                        } else {
                            showBuyCardDialog(reopenCard?.cost ?: 0, reopenCard?.imgUrl ?: "", reopenCard?.level ?: "", reopenCard?.name ?: "", "again")
                        }
                    }
                }

            }
            "size" -> {
                titleView.text = "使用尺码卡"
                countView.text = "3个尺码选1"
                // The shadow is hidden when the size card can be used, and the hint is shown when
                // it cannot.
                hintView?.hide(viewModel.entity.canUseSizeCard == true)
                setSizeHintVisible(viewModel.entity.canUseSizeCard == false)
                btnGroup.setOnShakeProofClickListener {
                    viewModel.entity.run {
                        // When canUseSizeCard is not true, tapping the size card does nothing.
                        if (canUseSizeCard == true) {
                            if (hasSizeCard == true) {
                                recordId?.let {
                                    // The result arrives through sizeExchangeResult, which opens
                                    // the size dialog.
                                    viewModel.sizeExchange(it, false)
                                }
                            } else {
                                showBuyCardDialog(sizeCard?.cost ?: 0, sizeCard?.imgUrl ?: "", sizeCard?.level ?: "", sizeCard?.name ?: "", "size")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Module tag reported to the base activity.
     */
    override fun moduleTag(): String {
        return "Box"
    }

    override fun onBackPressed() {
        //动画播放完成后才响应返回事件
        if (animationFinished) {
            // Resets the flag before leaving, so a second press during the close is ignored; while
            // the flag is false (during the opening animation or the picker) back does nothing.
            animationFinished = !animationFinished
            super.onBackPressed()
        }
    }

    private fun showBuyCardDialog(cost: Int, img: String, level: String, name: String, cardType: String) {
        // A confirm dialog for buying a card with coins; confirming calls useCard with the card
        // type and cost, and the dialog text shows the cost.
        BoxExchangeGoodsDialog(getContext()).run {
            setExchangeListener {
                viewModel.useCard(cardType, cost)
            }
            bind("确定使用${cost}盯币兑换？", img, level, name, 1)
            show()
        }
    }

    private fun showShareDialog(entity: OpenBoxEntity?) {
        // shareEntity is only rebound when it exists; otherwise the dialog shows whatever it last
        // held.
        entity ?: return
        shareEntity?.let {
            shareDialog?.bindEntity(it)
        }
        shareDialog?.show()
    }

    private fun showSizeCardDialog(result: AfterUseCardsPrizeListEntity) {
        // Pre-selects the dialog entry whose size equals the entity's current size; entries are
        // compared by exact string, so no entry is selected if none matches.
        result.list.forEach {
            if (it.sizeStr == viewModel.entity.sizeStr) {
                it.isSelected = true
            }
        }
        val dialog = BoxSizeCardDialog(result, { targetId ->
            viewModel.chooseSecondPrize(viewModel.entity.recordId ?: "", targetId)
        })
        // Not cancelable, so the dialog only closes through its own controls.
        dialog.setCancelable(false)
        // The context is cast to AppCompatActivity to reach its fragment manager.
        dialog.show((getContext() as AppCompatActivity).supportFragmentManager, "BoxSelectSizeDialog")
    }


    override fun onPause() {
        super.onPause()
        // Stops the opening sound whenever the screen leaves the foreground.
        auditionHelper?.stop()
    }

    override fun onDestroy() {
        // Cancelled before super so the timer can no longer fire its onFinish choice.
        countDownTimer?.cancel()
        super.onDestroy()
    }

}
