/*
 * Hosts a one-to-one or group chat screen around the RongCloud conversation fragment, adding a
 * follow button, block/unblock actions and extra input-panel controls. The intent supplies the
 * target id and conversation type, and handleIntent builds the title bar and attaches a fresh
 * ConversationFragment. Each time that fragment starts, setupInputPanel finds its input panel and
 * adds a fast-reply list, an express button and a mask that blocks input until the relationship
 * allows chatting. ViewModel LiveData and EventBus events reload the target user's info, which
 * drives the follow button and the title. EventBus registration starts in initViewAndEvent and
 * ends in onPause when the activity is finishing, or otherwise in onDestroy.
 */
package cool.dingstock.im.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import config.ConfigManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.constant.MineConstant
import cool.dalrora.appbase.entity.bean.config.FastReplay
import cool.dingstock.appbase.entity.event.circle.EventFollowerChange
import cool.dingstock.appbase.entity.event.circle.EventRemoveDynamicOfAccount
import cool.dingstock.appbase.entity.event.im.RelationshipChangeEvent
import cool.dingstock.appbase.entity.event.im.UnreadCountEvent
import cool.dalrora.appbase.entity.event.relation.EventShieldChange
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.getDrawable
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.appbase.helper.TimeTagHelper
import cool.dingstock.appbase.mvvm.activity.ECloudUrl
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.im.R
import cool.dingstock.im.databinding.ActivityConversationBinding
import cool.dingstock.im.dialog.UserMoreOperationDialog
import cool.dingstock.im.viewmodel.ConversationViewModel
import cool.dingstock.lib_base.util.SizeUtils
import app.dialog.ConfirmDialog
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation
import router.RouteBuilder
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import cool.dingstock.im.adapter.item.WordsItemBinder as FastReplayBinder
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RouterUri(host = "host.example",path = ["/im/conversation"], scheme = "https")
class ConversationActivity : VMBindingActivity<ConversationViewModel, ActivityConversationBinding>() {
    /**
     * Id of the chat partner or group, read from the "targetId" extra; every reload, follow and
     * block call is skipped while it is null.
     */
    private var targetId: String? = null
    /**
     * Null when the intent has no "ConversationType" extra, which makes setTitle look up user info
     * rather than group info.
     */
    private var conversationType: Conversation.ConversationType? = null
    /**
     * Created in setTitle only if the title bar's first child is a FrameLayout; the user-info
     * observer reads it afterwards.
     */
    private lateinit var followButton:TextView
    private var conversationFragment:ConversationFragment?=null
    private var inputAddButton : ImageView?=null
    /**
     * Transparent overlay placed in the input panel's row so that taps hit it instead of the input
     * while chatting is not yet allowed.
     */
    private var inviteMask : View?=null
    private var wordsRecyclerView:RecyclerView?=null
    private var inputEditText:EditText?=null
    private var commonWordsGroup:Group? = null

    /**
     * Registration has to come before any event can arrive; handleIntent must run before loadData
     * so that targetId is set.
     */
    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        handleIntent(intent)
        val viewModel= this.viewModel
        viewModel.userInfo.observe(this){ user->
            if (user!=null){
                // The follow button shows only when the user is not followed yet and neither side
                // has blocked the other; any one of these flags hides it.
                followButton.isVisible=!user.followed&&!user.isBlock&&!user.isBeBlocked
                viewBinding.titleBar.setTitle(user.nickName)
            }
        }
        viewModel.followedUserId.observe(this){
            showSuccessDialog("关注成功")
        }
        // After a successful block, reloading the user info refreshes the block flags, which hides
        // the follow button and changes the option shown in the more-operations dialog.
        viewModel.shieldState.observe(this){shielded->
            if (shielded){
                showSuccessDialog("已屏蔽")
                EventBus.getDefault().post(EventShieldChange())
                targetId?.let {
                    viewModel.loadUserInfo(it)
                }
            }
        }
        viewModel.cancelShieldState.observe(this){shielded->
            if (shielded){
                showSuccessDialog("已取消屏蔽")
                targetId?.let {
                    viewModel.loadUserInfo(it)
                }
            }
        }
        loadData()
    }

    override fun initListeners() {
        // The menu opens only once user info has loaded; the user's isBlock flag is passed in so
        // the dialog can offer unblock or block.
        viewBinding.titleBar.setOnRightIconClickListener {
            viewModel.userInfo.value?.let { user->
                UserMoreOperationDialog(this, user.isBlock,{
                    openHomepage()
                },{
                    toggleBlock(it)
                },{
                    reportUser()
                }).show()
            }
        }

        viewBinding.checkInfo.setOnClickListener {
            AnalyticsTracker.track("MessageWindow_click_tips")
            viewModel.getCloudUrl(ECloudUrl.MessageTips)
        }
    }
    private fun reportUser(){
        AnalyticsTracker.trackWithValue("MessageWindow_click_more","举报")
        showToastShort("举报成功")
    }

    /**
     * When unBlock is true the shield is cancelled at once; blocking first needs the user to
     * confirm in a dialog, and only the confirm listener tracks the action and calls shieldUser.
     */
    private fun toggleBlock(unBlock:Boolean){
        if (unBlock){
            AnalyticsTracker.trackWithValue("MessageWindow_click_more","取消屏蔽")
            targetId?.let { user->
                viewModel.cancelShield(user)
            }
        }else{
            ConfirmDialog.Builder(this)
                .withTitle("确定屏蔽用户吗？")
                .withContent("屏蔽后对方无法私信、回复、点赞、关注你，你也无法与对方互动。")
                .withCancelText("取消")
                .withConfirmText("确定")
                .withConfirmListener{
                    AnalyticsTracker.trackWithValue("MessageWindow_click_more","屏蔽")
                    targetId?.let { user->
                        viewModel.shieldUser(user)
                    }
                }
                .build().show()
        }
    }

    private fun openHomepage(){
        targetId?.let{
            AnalyticsTracker.trackWithValue("MessageWindow_click_more","查看个人主页")
            RouteBuilder(this, MineConstant.Uri.DYNAMIC)
                .withParam("id", it)
                .start()
        }
    }
    /**
     * Loads the partner's profile and, on the lifecycle scope, refreshes the IM conversation; it
     * does nothing when targetId is null.
     */
    private fun loadData(){
        targetId?.let {
            viewModel.loadUserInfo(it)
            lifecycleScope.launch {
                IMHelper.refreshConversation(it)
            }
        }
    }

    /**
     * The status view's error retry runs the same loading path as startup.
     */
    override fun onStatusViewErrorClick() {
        loadData()
    }

    override fun moduleTag(): String {
        return "IM"
    }

    /**
     * The conversation fragment is removed before the default back handling runs, and the field is
     * cleared so a second back press does not remove it again.
     */
    override fun onBackPressed() {
        conversationFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            conversationFragment=null
        }
        super.onBackPressed()
    }

    /**
     * Following or unfollowing elsewhere changes the followed flag, so the profile is reloaded to
     * show or hide the follow button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowChange(eventFollowerChange: EventFollowerChange){
        targetId?.let {
            viewModel.loadUserInfo(it)
        }
    }

    /**
     * Runs on first creation and again for each new intent; every call replaces the container's
     * content with a new ConversationFragment.
     */
    private fun handleIntent(intent: Intent){
        targetId = intent.getStringExtra("targetId")
        intent.getStringExtra("ConversationType")?.let {
            // The extra is upper-cased with Locale.US before enum lookup, so "group" becomes
            // GROUP; a name that matches no constant makes valueOf throw IllegalArgumentException.
            conversationType= Conversation.ConversationType.valueOf(it.uppercase(Locale.US))
        }
        setTitle()
        if (conversationFragment != null) {
            conversationFragment = null
            inputAddButton = null
            inviteMask = null
            wordsRecyclerView = null
            inputEditText = null
            commonWordsGroup = null
        }

        conversationFragment = ConversationFragment()
        supportFragmentManager.beginTransaction().replace(R.id.container, conversationFragment!!)
            .commitAllowingStateLoss()

        // The input panel exists only once the fragment's view is built, so its setup waits for
        // the fragment's onStart and runs again on every later start.
        conversationFragment?.lifecycle?.addObserver(object :DefaultLifecycleObserver{
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                setupInputPanel()
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            handleIntent(it)
            loadData()
        }
    }

    /**
     * Work is done here only when the activity is finishing: the unread count is fetched and
     * broadcast so other screens can update their badges, the draft in the input is cleared, and
     * the EventBus subscriber is removed.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing){
            IMHelper.fetchUnreadCount {
                EventBus.getDefault().post(UnreadCountEvent(it))
            }
            inputEditText?.setText(null)
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    private fun setTitle(){
        //中间标题改为黑色
        viewBinding.titleBar.middleView.setTextColor(getCompatColor(R.color.color_25262a))
        //右侧扩大点击区域
        viewBinding.titleBar.rightView.apply {
            // The extra horizontal padding enlarges the touch area of the right icon without
            // changing the icon itself.
            setPadding(SizeUtils.dp2px(10f),0,SizeUtils.dp2px(17f),0)
            TextViewCompat.setCompoundDrawableTintList(this, getColorStateList(R.color.color_25262a))
        }
        //左侧扩大点击区域
        viewBinding.titleBar.leftView.apply {
            setPadding(SizeUtils.dp2px(17f),0,SizeUtils.dp2px(10f),0)
            TextViewCompat.setCompoundDrawableTintList(this, getColorStateList(R.color.color_25262a))
        }
        //添加『关注他』按钮
        if (viewBinding.titleBar.childCount>0&&viewBinding.titleBar[0] is FrameLayout){
            val titleContentLayout=viewBinding.titleBar[0] as FrameLayout
            if (::followButton.isInitialized) (followButton.parent as? ViewGroup)?.removeView(followButton)
            followButton = TextView(this).apply {
                layoutParams= FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,SizeUtils.dp2px(26f)
                ).apply {
                    gravity=Gravity.CENTER_VERTICAL or Gravity.END
                    // The end margin keeps the button left of the more icon: 21dp plus the icon's
                    // minimum width, or 24dp if the drawable is missing, so with a 24dp icon the
                    // margin is 45dp.
                    marginEnd=SizeUtils.dp2px(21f)+(this@ConversationActivity.getDrawable(R.drawable.rc_title_bar_more)?.minimumWidth?:SizeUtils.dp2px(24f))
                }
                setPadding(SizeUtils.dp2px(14f),0,SizeUtils.dp2px(14f),0)
                gravity=Gravity.CENTER_VERTICAL
                text="关注TA"
                textSize=12f
                setTextColor(getCompatColor(R.color.color_25262a))
                setBackgroundResource(R.drawable.follow_btn_bg)
                setOnClickListener {
                    targetId?.let {
                        AnalyticsTracker.track("MessageWindow_click_Attention")
                        viewModel.followUser(it)
                    }
                }
                // Starts hidden; the user-info observer shows it once the relationship is known.
                visibility=View.GONE
            }
            titleContentLayout.addView(followButton)
        }
        //替换左侧返回箭头
        viewBinding.titleBar.leftView.apply {
            val leftArrowDrawable=getCompatDrawable(R.drawable.rc_title_bar_back)
            leftArrowDrawable?.let {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set from its intrinsic minimum size.
                it.setBounds(0,0,it.minimumWidth,it.minimumHeight)
            }
            setCompoundDrawables(leftArrowDrawable,null,null,null)
        }
        //标题赋值名字
        if (!TextUtils.isEmpty(targetId)&&conversationType==Conversation.ConversationType.GROUP) {
            val groupInfo= RongUserInfoManager.getInstance().getGroupInfo(targetId)
            viewBinding.titleBar.setTitle(if (groupInfo==null) targetId else groupInfo.name)
        }else{
            val userInfo= RongUserInfoManager.getInstance().getUserInfo(targetId)
            viewBinding.titleBar.setTitle(if (userInfo==null) targetId else userInfo.name)
        }
        //客服和聊天室隐藏右侧的“...”
        if (conversationType==Conversation.ConversationType.CUSTOMER_SERVICE||conversationType==Conversation.ConversationType.CHATROOM){
            viewBinding.titleBar.setRightVisible(false)
        }
    }

    /**
     * Removing an account's posts comes with a shield change, so the profile is reloaded to
     * refresh the block flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shieldResult(removeDynamicOfAccount: EventRemoveDynamicOfAccount){
        targetId?.let {
            viewModel.loadUserInfo(it)
        }
    }

    /**
     * Tapping a fast reply appends its text to the current draft and puts the cursor at the end;
     * for example, draft "hi" plus reply "ok" gives "hiok" with the cursor at 4.
     */
    private val wordsBinder by lazy{
        FastReplayBinder().apply {
            setOnItemClick { adapter, _, position ->
                inputEditText?.run {
                    (adapter.data[position] as? FastReplay)?.let { txt->
                        val value = txt.value
                        AnalyticsTracker.trackWithParam("MessageWindow_click_Speech","title",value)
                        val content = text.toString() + value
                        setText(content)
                        setSelection(content.length)
                        // The tapped reply is marked as used and its row is redrawn, so each
                        // phrase can show as spent after one use.
                        txt.enable=false
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    private val adapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(FastReplay::class.java,wordsBinder)
        }
    }

    /**
     * Places the express button just left of the emoji button and re-anchors the text field to end
     * at the new button, so the field shrinks instead of overlapping it.
     */
    private fun addExpressButton(rootLayout: ConstraintLayout){
        val expressBtn= ImageView(context).apply {
            id=R.id.input_panel_express_btn
            setImageResource(R.drawable.rc_ext_input_panel_express)
            imageTintList=ColorStateList.valueOf(getCompatColor(R.color.color_25262a))
            layoutParams=ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                endToStart=R.id.input_panel_emoji_btn
                topToTop=R.id.input_panel_emoji_btn
                bottomToBottom=R.id.input_panel_emoji_btn
                marginEnd=10.dpToPx().toInt()
            }
            setOnClickListener {
                // The express page is requested only after requireLogin returns true.
                if (DcAccountManager.requireLogin(this@ConversationActivity)){
                    viewModel.getCloudUrl(ECloudUrl.DcExpress)
                    AnalyticsTracker.trackWithValue("ExpressP_click_Ent","私信页")
                }
            }
        }
        rootLayout.addView(expressBtn)
        rootLayout.findViewById<EditText>(R.id.edit_btn)?.run {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                endToStart=R.id.input_panel_express_btn
                marginEnd=12.dpToPx().toInt()
            }.also {
                layoutParams=it
            }
        }
        // The bubble tip appears at most once a day: the time is recorded as soon as the check
        // passes, so later calls on the same day skip it.
        if (ConfigManager.getInstance().getConfig().expressEntryList?.messageEntry?.enabled==true){
            if (!TimeTagHelper.checkTimeTag(TimeTagHelper.getVipBubKey(),TimeTagHelper.TimeTag.ONCE_DAY)) {
                TimeTagHelper.saveTimeTag(TimeTagHelper.getVipBubKey(), System.currentTimeMillis())
                TextView(context).apply {
                    setBackgroundResource(R.drawable.ic_red_bubble)
                    textSize=11f
                    setTextColor(getCompatColor(R.color.color_text_absolutely_white))
                    // Signed-in users who are not VIP get the tip text; VIP users and signed-out
                    // users get vipTip.
                    text=if (DcAccountManager.getCurrentUser()!=null&&DcAccountManager.getCurrentUser()?.isVip!=true){ConfigManager.getInstance().getConfig().expressEntryList?.messageEntry?.tip}else{ConfigManager.getInstance().getConfig().expressEntryList?.messageEntry?.vipTip}
                    setPadding(6.dpToPx().toInt(),1.dpToPx().toInt(),6.dpToPx().toInt(),2.dpToPx().toInt())
                    layoutParams=FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }.also {bubbleView->
                    this@ConversationActivity.findViewById<FrameLayout>(android.R.id.content)
                        ?.addView(bubbleView)
                    // Window coordinates are known only after layout, so the bubble is placed
                    // again on every global layout pass.
                    expressBtn.viewTreeObserver.addOnGlobalLayoutListener {
                        val pos= IntArray(2)
                        expressBtn.getLocationInWindow(pos)
                        bubbleView.updateLayoutParams<FrameLayout.LayoutParams> {
                            // Centres the bubble's tail on the button: with the button at x=300px
                            // and 96px wide, at 2x density the start margin is 300+48-15=333px.
                            marginStart=pos[0] + expressBtn.measuredWidth / 2 - 7.5.dpToPx().toInt()
                            // The top margin is the button's window y minus 6.5dp minus the input
                            // panel's height; when the fast-reply row is visible, 44dp is added
                            // back. With y=1800px, a 120px panel and 2x density this gives 1667px,
                            // or 1755px with the row.
                            topMargin=if (commonWordsGroup?.isVisible==true){pos[1] - 6.5.dpToPx().toInt() - rootLayout.measuredHeight + 44.dpToPx().toInt()} else pos[1] - 6.5.dpToPx().toInt() - rootLayout.measuredHeight
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty list hides the whole fast-reply group instead of leaving an empty row.
     */
    private fun updateWordsList(list: List<FastReplay>){
        commonWordsGroup?.isVisible = list.isNotEmpty()
        adapter.setList(list)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupInputPanel(){
        // If the fragment, its extension or its input panel is not a ConstraintLayout yet, setup
        // stops here and runs again on the next onStart.
        val inputPanel=(conversationFragment?.rongExtension?.inputPanel?.rootView as? ConstraintLayout)?:return
        // Each block below is guarded by a null check on its cached view, so repeated onStart
        // calls do not add views or listeners twice.
        if (commonWordsGroup == null){
            commonWordsGroup=inputPanel.findViewById<Group>(R.id.common_words_group)
        }
        if (wordsRecyclerView==null){
            wordsRecyclerView= inputPanel.findViewById<RecyclerView>(R.id.words_rv).apply {
                adapter = this@ConversationActivity.adapter
                layoutManager = LinearLayoutManager(this@ConversationActivity,RecyclerView.HORIZONTAL,false)
                // apply changes the configured FastReply objects in place, so every phrase is made
                // usable again when the list is first built.
                ConfigManager.getInstance().getConfig().imConfig?.fastReply?.let { replays->
                    updateWordsList(replays.map {
                        it.apply {
                            enable=true
                        }
                    })
                }
            }
        }
        if (inputAddButton==null){
            val entry=ConfigManager.getInstance().getConfig().expressEntryList?.messageEntry?.enabled==true
            if (entry){
                addExpressButton(inputPanel)
            }
            inputAddButton=inputPanel.findViewById<ImageView>(R.id.input_panel_add_btn)
            // The touch listeners only record analytics on ACTION_DOWN and return false, so the
            // panel's own click handling still runs.
            inputPanel.findViewById<ImageView>(R.id.input_panel_emoji_btn)?.setOnTouchListener { _, event ->
                if (event.action ==MotionEvent.ACTION_DOWN){
                    AnalyticsTracker.track("MessageWindow_click_Emoticons")
                }
                false
            }
            inputAddButton?.run {
                setOnTouchListener { _, event ->
                    if (event.action ==MotionEvent.ACTION_DOWN){
                        AnalyticsTracker.track("MessageWindow_click_MoreFunction")
                    }
                    false
                }
                (this.parent as ViewGroup).also { parent->
                    //关系未满足时覆盖在输入区上的遮罩，点击提示先打招呼
                    if (inviteMask==null&&!parent.children.contains(inviteMask)){
                        val mask= View(this@ConversationActivity).apply {
                            layoutParams=ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,SizeUtils.dp2px(32f)
                            )
                            setOnClickListener {
                                // The toast shows unless both sides have messaged each other or
                                // the target is in the allowed list.
                                if (!(IMHelper.outgoingUserIds().contains(targetId)&&IMHelper.incomingUserIds().contains(targetId))&&!IMHelper.allowedUserIds().contains(targetId))
                                    showToastShort("先打个招呼吧~")
                            }
                        }
                        inviteMask=mask
                        parent.addView(mask)
                    }
                }
            }
            // Sets the add button and mask to match the current relationship as soon as they
            // exist.
            refreshInputState()
        }
        if (inputEditText==null){
            inputEditText= inputPanel.findViewById<EditText>(R.id.edit_btn)
        }
    }

    private fun refreshInputState(){
        // && binds tighter than ||, so input opens when outgoing and incoming both contain the
        // target, or when mutual and allowed both do; a target that is only in outgoing stays
        // locked.
        if (IMHelper.outgoingUserIds().contains(targetId)&&IMHelper.incomingUserIds().contains(targetId) || IMHelper.mutualUserIds().contains(targetId)&&IMHelper.allowedUserIds().contains(targetId)){
            inputAddButton?.run {
                isEnabled=true
                imageTintList=ColorStateList.valueOf(getCompatColor(R.color.color_25262a))
            }
            inviteMask?.isVisible=false
        }else{
            inputAddButton?.run {
                isEnabled=false
                // While locked, the add button is disabled and greyed, and the mask stays visible
                // over the input row.
                imageTintList=ColorStateList.valueOf(getCompatColor(R.color.common_image_gray))
            }
            inviteMask?.isVisible=true
        }
    }

    /**
     * Relationship updates from the IM layer re-evaluate the lock while the screen is open, for
     * example when the partner replies for the first time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun relationshipChange(changerEvent: RelationshipChangeEvent){
        refreshInputState()
    }
}
