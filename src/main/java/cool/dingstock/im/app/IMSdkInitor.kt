/*
 * Sets up the RongCloud IM SDK for the app and steers its message traffic through local rules.
 * initSDK registers the push channel callbacks and vendor push config, then starts RongIM with
 * routing, message types, UI providers, a long-press delete popup and a Glide avatar engine. The
 * interceptor passes every send, sent and received event to three private handlers. Those handlers
 * read and update the shared sets and flags in IMHelper (strangerIds, messagedIds, followedIds,
 * forbidStatus, blocked). They may insert local notice or tip messages, timed a little after now
 * so they sort after the triggering message.
 */
package cool.dingstock.im.app

import android.app.Application
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop as n_2
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import cool.dingstock.appbase.app.BaseSDKInitor
import cool.dingstock.appbase.entity.bean.im.ContactBean
import cool.dingstock.appbase.entity.event.circle.EventRemoveDynamicOfAccount
import cool.dingstock.appbase.entity.event.im.EventSystemNotice
import cool.dingstock.appbase.entity.event.im.RelationshipChangeEvent
import cool.dingstock.appbase.entity.event.im.RemoveConversationEvent
import cool.dingstock.appbase.entity.event.im.UnreadCountEvent
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.appbase.helper.UnreadState
import cool.dingstock.im.R
import cool.dingstock.im.activity.ConversationActivity
import cool.dingstock.im.activity.MyConversationListActivity
import cool.dingstock.im.databinding.DeleteConversationLayoutBinding
import cool.dingstock.im.message.TipsMessage
import cool.dalrora.im.push.DcOppoPush as OppoPushProcessor
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.appbase.push.OppoChannelHelper as SdkInitializer
import config.ConfigManager
import io.rong.imkit.GlideKitImageEngine
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.RongIM
import io.rong.imkit.config.ConversationListBehaviorListener
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.feature.forward.ForwardClickActions
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imkit.widget.adapter.ProviderManager
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.ConversationTagInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.Message.SentStatus
import io.rong.imlib.model.MessageConfig
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.CommandNotificationMessage
import io.rong.message.ContactNotificationMessage
import io.rong.message.InformationNotificationMessage
import io.rong.message.TextMessage
import io.rong.push.PushType
import io.rong.push.RongPushClient
import io.rong.push.pushconfig.PushConfig
import io.rong.push.pushconfig.PushFactory
import org.greenrobot.eventbus.EventBus
import cool.dingstock.im.provider.PrivateConversationProvider as ConversationListProvider
import cool.dingstock.im.provider.TipsProvider as ConversationMessageProvider
import cool.dingstock.im.extensionconfig.MyExtensionConfig as ConversationExtensionConfig
import appcontext.AppContextHolder
import io.rong.push.PushManager

/**
 * Singleton initializer, so the interceptor, the behaviour listener and the image engine it
 * installs all share the same IMHelper state.
 */
object IMSdkInitor : BaseSDKInitor {
    /**
     * Passed to RongIM.init in initSDK as the app key.
     */
    const val APP_KEY: String = "YOUR_RONG_APP_KEY"
    /**
     * Read only through getConfigKey; nothing in this object uses it directly.
     */
    private const val CONFIG_KEY: String = "DgYYjilT5yGym"
    fun getConfigKey(): String {
        return CONFIG_KEY
    }

    override fun onPreInit(app: Application) {

    }

    override fun onPostInit(app: Application) {

    }

    /**
     * Everything after the push callback registration runs inside one try block. An exception at
     * any step logs its message and skips every later step, so earlier configuration stays applied
     * while later steps are left out.
     */
    override fun initSDK(app: Application, enableDebug: Boolean) {
        // The first lambda receives the push token. A non-empty token is handed to PushManager as
        // an OPPO token; an empty one is reported as an OPPO "request_token" error with code
        // -1000. The second lambda ignores the code and message it receives.
        SdkInitializer.setTokenCallbacks({ token ->
            Log.d("rong", "OppoChannelHelper register :${token}")
            if (token.isNotEmpty()) {
                PushManager.getInstance()
                    .onReceiveToken(AppContextHolder.getInstance().context, PushType.OPPO, token)
            } else {
                PushManager.getInstance()
                    .onErrorResponse(AppContextHolder.getInstance().context, PushType.OPPO, "request_token", -1000)

            }
        }, { code, message ->

        })


        try {

            // Installs the custom OPPO processor for PushType.OPPO before the push config and
            // RongIM.init run.
            PushFactory.setPushProcessor(PushType.OPPO, OppoPushProcessor())
            // Enables the Mi, Huawei, Vivo, Meizu and OPPO channels in one PushConfig, set before
            // RongIM.init is called below.
            RongPushClient.setPushConfig(
                PushConfig.Builder()
                    .enableMiPush("YOUR_MI_APP_ID","YOUR_MI_APP_KEY")
                    .enableHWPush(true)
                    .enableVivoPush(true)
                    .enableMeiZuPush("YOUR_MEIZU_APP_ID","YOUR_MEIZU_APP_KEY")
                    .enableOppoPush("YOUR_OPPO_APP_KEY","YOUR_OPPO_APP_SECRET")
                    .build())
            RongIM.init(app, APP_KEY, true)
            // Makes outgoing messages carry the sender's UserInfo, which interceptReceivedMessage
            // later copies into the user info cache.
            RongUserInfoManager.getInstance().setMessageAttachedUserInfo(true)
            // Routes the kit's conversation and conversation-list screens to this module's own
            // activities.
            RouteUtils.registerActivity(
                RouteUtils.RongActivityType.ConversationActivity,
                ConversationActivity::class.java
            )
            RouteUtils.registerActivity(
                RouteUtils.RongActivityType.ConversationListActivity,
                MyConversationListActivity::class.java
            )
            // TipsMessage must be registered as a message type before TipsMessage.obtain results
            // can be inserted by the interceptors below.
            RongIMClient.registerMessageType(listOf(TipsMessage::class.java))
            RongConfigCenter.conversationConfig().addMessageProvider(ConversationMessageProvider())
            val providerManager: ProviderManager<BaseUiConversation> = RongConfigCenter.conversationListConfig().providerManager
            // Removes the provider at index 0 and appends ConversationListProvider, so the custom
            // provider goes at the end of the list rather than at that index.
            providerManager.removeProvider(0)
            providerManager.addProvider(ConversationListProvider())

// 【可选】关闭新消息提示框
            RongIM.getInstance().enableNewComingMessageIcon(false)
            // Along with the line above, turns off the kit's new-message and unread-message
            // floating icons in conversations.
            RongIM.getInstance().enableUnreadMessageIcon(false)
            RongExtensionManager.getInstance()
                .setExtensionConfig(ConversationExtensionConfig());
            // Installs the interceptor that carries send, sent and receive events to the private
            // handlers below.
            registerMessageInterceptor(app)
            // Only the long click is customised. Every other callback returns false, so the kit
            // keeps its default behaviour for them.
            RongConfigCenter.conversationListConfig().setBehaviorListener(object :
                ConversationListBehaviorListener {
                override fun onConversationPortraitClick(
                    context: Context?,
                    conversationType: Conversation.ConversationType?,
                    targetId: String?
                ): Boolean {
                    return false
                }

                override fun onConversationPortraitLongClick(
                    context: Context?,
                    conversationType: Conversation.ConversationType?,
                    targetId: String?
                ): Boolean {
                    return false
                }

                override fun onConversationLongClick(
                    context: Context?,
                    view: View?,
                    uiConversation: BaseUiConversation?
                ): Boolean {
                    // If any argument is null, it returns false and the kit shows its own
                    // long-press menu.
                    if (context != null && view != null && uiConversation != null) {
                        // 直接在这里创建并显示弹窗
                        var pop: PopupWindow? = createDeletePopup(context, view, uiConversation)
                        // Clears the local reference on dismiss. The popup itself stays shown
                        // until it is dismissed.
                        pop?.setOnDismissListener {
                            pop = null
                        }
                        // A y offset of minus the row height anchors the popup at the row's top
                        // edge. With deleteLayout sized to view.height in createDeletePopup, the
                        // popup covers the pressed row.
                        pop?.showAsDropDown(view, 0, -view.height)
                        return true // 拦截默认行为，不显示融云弹窗
                    }
                    return false
                }

                override fun onConversationClick(
                    context: Context?,
                    view: View?,
                    uiConversation: BaseUiConversation?
                ): Boolean {
                    return false
                }
            })




            // Swaps in GlideImageEngine so conversation and list avatars use the default_avatar
            // fallback.
            RongConfigCenter.featureConfig().setKitImageEngine(GlideImageEngine())

            val instance = RongConfigCenter.conversationConfig()
            // Live list of the "more" panel actions; removing from it changes what the panel
            // offers.
            val actions = instance.moreClickActions

            // 移除转发操作
            for (action in actions) {
                // Only the first ForwardClickActions entry is removed.
                if (action is ForwardClickActions) {
                    RongConfigCenter.conversationConfig().moreClickActions.remove(action)
                    // Leaving the for-each loop right after remove avoids a
                    // ConcurrentModificationException on the next iteration over the modified
                    // list.
                    break
                }
            }
            // All three callbacks are registered as no-ops.
            IMHelper.setupCallbacks(
                onReceiveMessage = { },
                onSendMessage = { },
                onSentMessage = { }
            )
        } catch (e: Exception) {
            LogUtil.e(e.localizedMessage)
        }
    }

    /**
     * Each intercept method returns the handler's Boolean. True means the event was handled here;
     * false lets the SDK go on with its normal processing. The two insert hooks always return
     * false.
     */
    fun registerMessageInterceptor(application: Application) {
        IMCenter.getInstance().setMessageInterceptor(object : MessageInterceptor {

            override fun interceptOnInsertIncomingMessage(
                conversationType: Conversation.ConversationType?,
                targetId: String?,
                senderUserId: String?,
                receivedStatus: Message.ReceivedStatus?,
                content: MessageContent?,
                sentTime: Long
            ): Boolean = false

            override fun interceptOnInsertOutgoingMessage(
                conversationType: Conversation.ConversationType?,
                targetId: String?,
                sentStatus: Message.SentStatus?,
                content: MessageContent?,
                sentTime: Long
            ): Boolean = false


            // Runs before a message leaves the device. A true result from interceptSendMessage
            // stops the SDK's own send.
            override fun interceptOnSendMessage(message: Message?): Boolean {
                return interceptSendMessage(message, application)
            }

            // Runs after the send has gone through. interceptSentMessage always returns false and
            // only adds local tips and bookkeeping.
            override fun interceptOnSentMessage(message: Message?): Boolean {
                return interceptSentMessage(message, application)
            }


            override fun interceptReceivedMessage(
                message: Message?,
                left: Int,
                hasPackage: Boolean,
                offline: Boolean
            ): Boolean {

                // The left, hasPackage and offline flags are ignored; only the message and the
                // application are passed on.
                return interceptReceivedMessage(message, application)
            }


        })
    }

    /**
     * Returns true only for ContactNotificationMessage, which is consumed here. Every other
     * message, including null, returns false so the SDK shows it normally.
     */
    private fun interceptReceivedMessage(
        message: Message?,
        application: Application
    ): Boolean {
        if (message != null) {
            // The unread count is refreshed for every non-null incoming message, before its type
            // is checked.
            IMHelper.updateUnreadCount { EventBus.getDefault().post(UnreadCountEvent(it)) }

            // Contact notifications carry a JSON ContactBean in extra. Its operation field updates
            // the relationship state in IMHelper.
            if (message.content is ContactNotificationMessage) {
                val contactNotificationMessage = (message.content as ContactNotificationMessage)
                val data = contactNotificationMessage.extra
                if (data != null) {
                    var bean: ContactBean? = null
                    try {
                        // If the JSON is malformed, bean stays null and no operation runs. The
                        // conversation is still saved below.
                        bean = Gson().fromJson(data, ContactBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    bean?.apply {

                        // Unknown operations fall through with no effect. "block" and
                        // "blockCancel" both post EventRemoveDynamicOfAccount for the sender's
                        // targetId.
                        when (operation) {
                            "follow" -> {//从不关注到关注
                                IMHelper.followedIds.add(sourceUserId)
                                EventBus.getDefault().post(RelationshipChangeEvent())
                            }


                            "forbid" -> {
                                IMHelper.forbidStatus = "forbid"
                            }

                            "forbidCancel" -> {
                                IMHelper.forbidStatus = "N"
                            }

                            "block" -> {
                                IMHelper.blocked = true
                                EventBus.getDefault().post(
                                    EventRemoveDynamicOfAccount(
                                        targetId = message.targetId
                                    )
                                )
                            }

                            "blockCancel" -> {
                                IMHelper.blocked = false
                                EventBus.getDefault().post(
                                    EventRemoveDynamicOfAccount(
                                        targetId = message.targetId
                                    )
                                )
                            }

                            "followCancel" -> {//从关注到取消关注
                                IMHelper.followedIds.remove(sourceUserId)

                                EventBus.getDefault().post(RelationshipChangeEvent())
                            }

                        }
                    }

                    // Always saved as PRIVATE, whatever the notification's own conversation type
                    // is.
                    IMHelper.saveConversation(
                        message.targetId,
                        Conversation.ConversationType.PRIVATE.value
                    )
                }

                // Returned even when extra is null, so contact notifications never reach the
                // normal display path.
                return true
            } else if (message.content is CommandNotificationMessage) {
                // 标记系统通知未读
                UnreadState.tabIndex = message.messageId

                // UnreadState.tabIndex is overwritten with the notice's messageId before it is
                // passed to EventSystemNotice.
                EventBus.getDefault().post(EventSystemNotice(UnreadState.tabIndex))
                return false;
            }

            // The sender's info attached to the message (enabled in initSDK) is copied into a
            // fresh UserInfo, so the cache holds the latest name and portrait.
            val userInfo = message.content.userInfo
            if (userInfo != null) {

                RongUserInfoManager.getInstance().refreshUserInfoCache(
                    UserInfo(
                        userInfo.userId,
                        userInfo.name,
                        userInfo.portraitUri
                    )
                )
            }

            // The tip applies unless the target is ignored or is both a friend and followed. The
            // "isFirst" extra is set by interceptSendMessage on the first message to a target that
            // is in neither strangerIds nor messagedIds.
            if (!IMHelper.isIgnored(message.targetId) &&
                (IMHelper.friendIds.contains(message.targetId).not() ||
                        IMHelper.followedIds.contains(message.targetId).not())
            ) {
                // Timed 1000 ms ahead of now so the first-receive notice sorts after the incoming
                // message.
                if (message.content.extra == "isFirst") {
                    IMCenter.getInstance().insertOutgoingMessage(
                        message.conversationType,
                        message.targetId,
                        SentStatus.SENT,
                        InformationNotificationMessage(application.getString(R.string.first_receive_tips)),
                        System.currentTimeMillis() + 1000, null
                    )
                }
            }
            // messagedIds holds every target a message has been received from.
            // interceptSendMessage uses it to tell whether a stranger has ever written back.
            if (!IMHelper.messagedIds.contains(message.targetId)) {
                IMHelper.messagedIds.add(message.targetId)

                EventBus.getDefault().post(RelationshipChangeEvent())
            }

            IMHelper.saveConversation(
                message.targetId,
                message.conversationType.value
            )
        }
        // Non-contact messages fall through to false, so the SDK still stores and shows them.
        return false
    }

    /**
     * Runs after a send and always returns false. It adds the target to strangerIds, inserts
     * onboarding tips, and checks TextMessage content against forbidden words.
     */
    private fun interceptSentMessage(
        message: Message?,
        application: Application
    ): Boolean {
        if (message != null) {
            // The onboarding tips below are inserted only while isConnectionReady() is false.
            if (IMHelper.isConnectionReady.not()) {
                // The info notice goes only to a target that is not both friend and followed, and
                // that has no history yet in either strangerIds or messagedIds.
                if (!IMHelper.friendIds.contains(message.targetId) ||
                    !IMHelper.followedIds.contains(message.targetId)
                ) {
                    if (!IMHelper.strangerIds.contains(message.targetId) &&
                        !IMHelper.messagedIds.contains(message.targetId)
                    ) {
                        IMCenter.getInstance().insertOutgoingMessage(
                            message.conversationType,
                            message.targetId,
                            SentStatus.SENT,
                            InformationNotificationMessage(application.getString(R.string.first_send_message_info)),
                            System.currentTimeMillis() + 1000, null
                        )
                    }
                }
                // This check runs before strangerIds.add below, so for a target messaged for the
                // first time both notices are inserted. They are timed +1000 and +1100 ms, so the
                // info notice comes before the tip.
                if (!IMHelper.strangerIds.contains(message.targetId)) {
                    IMCenter.getInstance().insertOutgoingMessage(
                        message.conversationType,
                        message.targetId,
                        SentStatus.SENT,
                        TipsMessage.obtain(application.getString(R.string.first_send_message_tips)),
                        System.currentTimeMillis() + 1100, null
                    )
                       EventBus.getDefault().post(RelationshipChangeEvent())
                }

            }

            // From here on the target counts as messaged by us. interceptSendMessage compares this
            // set with messagedIds to find strangers who never replied.
            if (!IMHelper.strangerIds.contains(message.targetId)) {
                IMHelper.strangerIds.add(message.targetId)
                IMHelper.markStranger(message.targetId)


            }

            // Example: with forbidWord ["abc"], the text "xabcx" matches by substring and a
            // reminder is inserted at +1200 ms, after any onboarding tips. Null text never
            // matches, and a missing imConfig skips the check.
            val messageContent = message.content
            if (messageContent is TextMessage) {
                val imConfig = ConfigManager.getInstance().configData?.imConfig
                if (imConfig != null) {
                    // 命中违禁词时插入提醒
                    val isForbid =
                        imConfig.forbidWord.any { word -> messageContent.content?.contains(word) == true }
                    // The reminder is always inserted into a PRIVATE conversation, whatever the
                    // message's own type is.
                    if (isForbid) {
                        IMCenter.getInstance().insertOutgoingMessage(
                            Conversation.ConversationType.PRIVATE,
                            message.targetId,
                            SentStatus.SENT,
                            TipsMessage.obtain(imConfig.remindContent),
                            System.currentTimeMillis() + 1200, null
                        )
                    }
                }
            }

            // Every non-null sent message saves its conversation with the message's own type.
            IMHelper.saveConversation(
                message.targetId,
                message.conversationType.value
            )
        }
        return false
    }

    /**
     * Checks run in a fixed order: blocking, blocked-by, stranger without reply, forbid status,
     * login state, stranger limit. The first match returns true. Most rejections insert the
     * message locally as FAILED plus a notice 1000 ms later, so the user sees why it was not sent.
     */
    private fun interceptSendMessage(
        message: Message?,
        application: Application
    ): Boolean {
        if (message != null) {

            val targetId = message.targetId
            // With a null targetId the block, stranger and forbid checks are all skipped; only the
            // login and stranger-limit checks run.
            if (targetId != null) {
                // 1. 检查 locallyBlocked
                if (IMHelper.isBlockingTarget()) {
                    // The original content is kept in the local history with FAILED status, since
                    // returning true stops the real send.
                    IMCenter.getInstance().insertOutgoingMessage(
                        message.conversationType,
                        targetId,
                        SentStatus.FAILED,
                        message.content,
                        System.currentTimeMillis(),
                        null
                    )
                    IMCenter.getInstance().insertOutgoingMessage(
                        message.conversationType,
                        targetId,
                        SentStatus.SENT,
                        InformationNotificationMessage.obtain(application.getString(R.string.block_tips)),
                        1000 + System.currentTimeMillis(), null
                    )
                    // The blocked-by check below is reached only when this user is not blocking
                    // the target.
                    return true
                }

                // 2. 检查 blockedByTarget
                if (IMHelper.isBlockedByTarget()) {
                    IMCenter.getInstance().insertOutgoingMessage(
                        message.conversationType,
                        targetId,
                        SentStatus.FAILED,
                        message.content,
                        System.currentTimeMillis(),
                        null
                    )
                    IMCenter.getInstance().insertOutgoingMessage(
                        message.conversationType,
                        targetId,
                        SentStatus.SENT,
                        InformationNotificationMessage.obtain(application.getString(R.string.beblock_tips)),
                        1000 + System.currentTimeMillis(), null
                    )
                    return true
                }

                // 3. 仅当非好友时，检查 IM 连接状态
                if (IMHelper.isConnectionReady.not() &&
                    (IMHelper.friendIds.contains(targetId).not() ||
                            IMHelper.followedIds.contains(targetId).not())
                ) {
                    // 陌生人检查
                    if (IMHelper.strangerIds.contains(targetId) && !IMHelper.messagedIds.contains(
                            targetId
                        )
                    ) {
                        // Reached when we have messaged the target before (it is in strangerIds)
                        // but have never received anything from it (it is not in messagedIds), so
                        // further messages are refused with the no_reply notice.
                        IMCenter.getInstance().insertOutgoingMessage(
                            message.conversationType,
                            targetId,
                            SentStatus.FAILED,
                            message.content,
                            System.currentTimeMillis(),
                            null
                        )
                        IMCenter.getInstance().insertOutgoingMessage(
                            message.conversationType,
                            targetId,
                            SentStatus.SENT,
                            InformationNotificationMessage.obtain(application.getString(R.string.no_reply_tips)),
                            1000 + System.currentTimeMillis(), null
                        )
                        return true
                    }

                    // 首次发送标记
                    if (!IMHelper.strangerIds.contains(message.targetId) &&
                        !IMHelper.messagedIds.contains(message.targetId)
                    ) {
                        // Neither set has the target, so this is the first message to it. The
                        // receiver's interceptReceivedMessage reacts to this extra with the
                        // first_receive_tips notice.
                        message.content.extra = "isFirst"
                    }
                }

// 4. 检查禁言状态
                if (IMHelper.forbidStatus == "forbid" || IMHelper.forbidStatus == "black") {
                    // forbidStatus is set to "forbid" and "N" by contact notifications in
                    // interceptReceivedMessage; "black" is also rejected here.
                    IMCenter.getInstance().insertOutgoingMessage(
                        message.conversationType,
                        targetId,
                        SentStatus.FAILED,
                        message.content,
                        System.currentTimeMillis(),
                        null
                    )
                    IMCenter.getInstance().insertOutgoingMessage(
                        message.conversationType,
                        targetId,
                        SentStatus.SENT,
                        InformationNotificationMessage.obtain(application.getString(R.string.be_forbid_tips)),
                        1000 + System.currentTimeMillis(), null
                    )
                    return true
                }
            }

            // For both re-send branches, re-sending through IMCenter runs this interceptor again.
            // The "intercepted_msg" extra makes that second pass return false, so the SDK performs
            // the send instead of looping.
            if (IMHelper.isLoggedIn().not()) {
                // 未登录：跟陌生人一样，发送但不通知
                if (message.extra == "intercepted_msg") {
                    return false
                }
                // Despite its name, this holds the IMCenter instance used to re-send the message.
                val interceptedMessage = IMCenter.getInstance()
                message.extra = "intercepted_msg"

// 构造 MessageConfig，关闭本地通知（不响铃）
                val messageConfig = MessageConfig().apply {
                    disableNotification = true
                }
                message.messageConfig = messageConfig
                // Null callbacks: the outcome of this re-send is not observed here.
                interceptedMessage.sendMessage(message, null, null, null)
                // True stops the original send; only the re-send with notifications disabled goes
                // out.
                return true
            }

            // 陌生人需限制
            if (!IMHelper.friendIds.contains(message.targetId) &&
                !(IMHelper.strangerIds.contains(message.targetId) && IMHelper.messagedIds.contains(
                    message.targetId
                )) &&
                !(IMHelper.isStrangerAllowed())
            ) {
                // 避免重复发送造成死循环
                if (message.extra == "intercepted_msg") {
                    // 已发送过，不重复发，避免死循环
                    return false
                }
                // 陌生人发消息不通知
                val interceptedMessage = IMCenter.getInstance()
                // Reached for a non-friend who is not a stranger that has replied, when
                // isStrangerAllowed() is false. Example: a target in strangerIds but not
                // messagedIds, with strangers not allowed, lands here on the first pass.
                message.extra = "intercepted_msg"
// 构造 MessageConfig，关闭本地通知（不响铃）
                val messageConfig = MessageConfig().apply {
                    disableNotification = true
                }
                message.messageConfig = messageConfig
                interceptedMessage.sendMessage(message, null, null, null)
                // Same re-send pattern as the logged-out branch above, so the second pass sees
                // "intercepted_msg" and returns false at the check above.
                return true
            }


        }

        // Null messages and every case not caught above go through to the SDK's normal send.
        return false
    }

    /**
     * Both overrides use the same rule: an empty url loads default_avatar directly; otherwise
     * default_avatar is both placeholder and error image. Each applies the same n_2 bitmap
     * transform.
     */
    class GlideImageEngine : GlideKitImageEngine() {
        override fun loadConversationListPortrait(
            context: Context,
            url: String,
            imageView: ImageView,
            conversation: Conversation?
        ) {
            if (url.isEmpty()) {
                Glide.with(imageView)
                    .load(R.drawable.default_avatar)
                    .apply(RequestOptions.bitmapTransform(n_2()))
                    .into(imageView)
            } else {
                Glide.with(imageView)
                    .load(url)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .apply(RequestOptions.bitmapTransform(n_2()))
                    .into(imageView)
            }
        }

        override fun loadConversationPortrait(
            context: Context,
            url: String,
            imageView: ImageView,
            message: Message?
        ) {
            if (url.isEmpty()) {
                Glide.with(imageView)
                    .load(R.drawable.default_avatar)
                    .apply(RequestOptions.bitmapTransform(n_2()))
                    .into(imageView)
            } else {
                Glide.with(imageView)
                    .load(url)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .apply(RequestOptions.bitmapTransform(n_2()))
                    .into(imageView)
            }
        }
    }

    /**
     * Builds a full-width popup with a delete icon. The row is not deleted from the SDK; it is
     * only removed from its first conversation tag, and RemoveConversationEvent reports that.
     */
    private fun createDeletePopup(context: Context, view: View, uiConversation: BaseUiConversation): PopupWindow {
        val pop = PopupWindow()
        val bg = ContextCompat.getDrawable(context, R.drawable.transparent_bg)
        pop.setBackgroundDrawable(bg)
        pop.width = ViewGroup.LayoutParams.MATCH_PARENT
        pop.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Outside touches and focus let a tap elsewhere, or the back key, close the popup.
        pop.isOutsideTouchable = true
        pop.isFocusable = true
        pop.animationStyle = R.style.pop_animation

        val binding = DeleteConversationLayoutBinding.inflate(LayoutInflater.from(context))
        binding.deleteLayout.setOnClickListener {
            pop.dismiss()
        }
        // Matches the content height to the pressed row, so with the negative offset in
        // onConversationLongClick it covers that row exactly.
        binding.deleteLayout.layoutParams.height = view.height
        // Dismisses first, then works asynchronously, so the popup is already gone when the
        // callbacks run.
        binding.deleteIcon.setOnClickListener {
            pop.dismiss()
            val list = ArrayList<ConversationIdentifier>()
            val conversationIdentifier = ConversationIdentifier(
                uiConversation.mCore.conversationType,
                uiConversation.mCore.targetId
            )
            list.add(conversationIdentifier)
            RongCoreClient.getInstance().getTagsFromConversation(conversationIdentifier, object: IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {
                override fun onSuccess(conversationTagInfos: List<ConversationTagInfo>?) {
                    // A conversation with no tags, or a null result, does nothing; errors in
                    // either callback are ignored.
                    if(conversationTagInfos?.isNotEmpty() == true){
                        // Only the first tag is used. If the conversation has several tags, it is
                        // removed from that one alone.
                        val tagId = conversationTagInfos[0].tagInfo.tagId
                        // 清除未读红点
                        RongIMClient.getInstance().clearMessagesUnreadStatus(uiConversation.mCore.conversationType, uiConversation.mCore.targetId, null)
                        IMHelper.updateUnreadCount { EventBus.getDefault().post(UnreadCountEvent(it)) }
                        // The unread status is cleared before removal, so the unread count is
                        // refreshed even if the removal fails.
                        RongCoreClient.getInstance().removeConversationsFromTag(tagId, list, object : IRongCoreCallback.OperationCallback() {
                            override fun onSuccess() {
                                // Posted only after the SDK confirms the removal. It carries the
                                // type value, targetId and tagId so listeners can drop the
                                // matching row.
                                EventBus.getDefault().post(RemoveConversationEvent(uiConversation.mCore.conversationType.value, uiConversation.mCore.targetId, tagId))
                            }

                            override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode) {
                            }

                        })
                    }
                }

                override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode) {
                }

            })

        }
        pop.contentView = binding.root
        return pop
    }



}
