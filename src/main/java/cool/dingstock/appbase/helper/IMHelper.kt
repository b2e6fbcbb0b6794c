package cool.dingstock.appbase.helper

import android.content.Context
import android.util.Log
import cool.dingstock.appbase.entity.event.im.RelationshipChangeEvent
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.RongCoreClient
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.im.app.IMSdkInitor
import cool.dingstock.lib_base.BaseLibrary
import io.rong.imlib.model.Message
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo
import android.net.Uri
import org.greenrobot.eventbus.EventBus
import router.RouteBuilder
import router.RouterHost
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The signed-in user's messaging state: the ids of followed users and the relation to each user,
 * and the IM connection, which initIM makes for the signed-in user.
 */
object IMHelper : BaseIMHelper() {

    private const val TAG = "IMHelper"

    /** Ids of the users the signed-in user follows. */
    @JvmStatic
    val followedIds: MutableSet<String> = HashSet()

    /** The relation code to each user, by user id. */
    private val relations = HashMap<String, Int>()

    var isConnectionReady: Boolean = false
        private set

    /** The users the messaging state holds something of (their relation), by user id. */
    fun userCache(): MutableMap<String, Int> = relations

    fun setRelation(userId: String, relation: Int) {
        relations[userId] = relation
    }

    /**
     * Sets up the IM SDK and kit for the signed-in user (IMSdkInitor), then connects the user to the
     * IM client (its token is the user's id) and reads who the user follows and who follows back.
     */
    fun initIM(done: () -> Unit, failure: (String?) -> Unit, reset: () -> Unit) {
        IMSdkInitor.initSDK(BaseLibrary.getInstance().application, false)
        isConnectionReady = false
        RongIMClient.connect(DcAccountManager.getCurrentUser()?.id, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {
                isConnectionReady = true
                mineApi.followingPage(userId, null).subscribe({ r -> r.res?.users?.forEach { followedIds.add(it.id) } }, {})
                MainScope().launch {
                    runCatching { findApi.getMyFollowInfo(null).res?.users }.getOrNull()?.forEach { mutualIds.add(it.id) }
                    done()
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                Log.d(TAG, "IM connect failed ${errorCode.message}")
                failure(errorCode.message)
            }
        })
    }

    /** Updates how the user shows in conversations. */
    fun updateUserInfo(userId: String, name: String, avatarUrl: String) {
        Log.d(TAG, "user info $userId $name")
        RongUserInfoManager.getInstance().refreshUserInfoCache(UserInfo(userId, name, Uri.parse(avatarUrl)))
    }

    /** Users the signed-in user sent a private message to, users who sent one to it, and users that follow each other with it, as refreshConversation last found them. */
    private val outgoingIds: MutableSet<String> = HashSet()
    private val incomingIds: MutableSet<String> = HashSet()
    private val mutualIds: MutableSet<String> = HashSet()

    fun outgoingUserIds(): Set<String> = outgoingIds

    fun incomingUserIds(): Set<String> = incomingIds

    fun mutualUserIds(): Set<String> = mutualIds

    /** Users the signed-in user may message without a reply first: those it follows. */
    fun allowedUserIds(): Set<String> = followedIds

    /** The IM set-up's names (im IMSdkInitor) for the sets above: users written to, users who wrote, users that follow each other with the signed-in user. */
    val strangerIds: MutableSet<String> get() = outgoingIds
    val messagedIds: MutableSet<String> get() = incomingIds
    val friendIds: MutableSet<String> get() = mutualIds

    /** The signed-in user's messaging state as the relation notices set it: "forbid" (muted), "N" (not muted); null until one came. */
    var forbidStatus: String? = null

    /** Whether the partner blocked the signed-in user, as the relation notices set it. */
    var blocked: Boolean
        get() = beBlockedState
        set(value) { beBlockedState = value }

    /** Users whose messages bring no first-message tip. */
    val ignoredIds: MutableSet<String> = HashSet()

    /** Whether messages to users who have not replied go out with notification. */
    var strangerAllowed: Boolean = false

    fun isBlockingTarget(): Boolean = blockState

    fun isBlockedByTarget(): Boolean = beBlockedState

    fun isLoggedIn(): Boolean = DcAccountManager.isLoggedIn()

    fun isStrangerAllowed(): Boolean = strangerAllowed

    fun isIgnored(userId: String?): Boolean = userId != null && ignoredIds.contains(userId)

    /** Records that the signed-in user wrote to the user. */
    fun markStranger(userId: String) {
        outgoingIds.add(userId)
    }

    fun updateUnreadCount(done: (Int) -> Unit) = fetchUnreadCount(done)

    /**
     * Files the conversation under the tag of the partner's relation: "dcFriend" when the two follow
     * each other or the signed-in user follows the partner, else "dcStranger" (out of the other tag).
     */
    fun saveConversation(targetId: String, conversationType: Int) {
        val type = Conversation.ConversationType.values().firstOrNull { it.value == conversationType } ?: return
        val ids = listOf(ConversationIdentifier(type, targetId))
        val friend = mutualIds.contains(targetId) || followedIds.contains(targetId)
        RongCoreClient.getInstance().removeConversationsFromTag(if (friend) "dcStranger" else "dcFriend", ids, null)
        RongCoreClient.getInstance().addConversationsToTag(if (friend) "dcFriend" else "dcStranger", ids, null)
    }

    /** What the IM set-up wants told of each message received, about to be sent and sent. */
    private var messageCallbacks: Triple<(Message) -> Unit, (Message) -> Unit, (Message) -> Unit>? = null

    fun setupCallbacks(onReceiveMessage: (Message) -> Unit, onSendMessage: (Message) -> Unit, onSentMessage: (Message) -> Unit) {
        messageCallbacks = Triple(onReceiveMessage, onSendMessage, onSentMessage)
    }

    /**
     * Refreshes the relation with the partner of a private conversation: whether messages went each
     * way (the IM store) and whether the two follow each other (the server); a RelationshipChangeEvent
     * tells the open conversation.
     */
    suspend fun refreshConversation(targetId: String) {
        val messages = suspendCoroutine<List<Message>> { cont ->
            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, Int.MAX_VALUE,
                object : RongIMClient.ResultCallback<List<Message>>() {
                    override fun onSuccess(t: List<Message>) = cont.resume(t)
                    override fun onError(errorCode: RongIMClient.ErrorCode) = cont.resume(emptyList())
                })
        }
        if (messages.any { it.messageDirection == Message.MessageDirection.SEND }) outgoingIds.add(targetId)
        if (messages.any { it.messageDirection == Message.MessageDirection.RECEIVE }) incomingIds.add(targetId)
        val mutual = runCatching { findApi.getMyFollowInfo(null).res?.users }.getOrNull()
        if (mutual != null) {
            if (mutual.any { it.id == targetId || it.objectId == targetId }) mutualIds.add(targetId) else mutualIds.remove(targetId)
        }
        EventBus.getDefault().post(RelationshipChangeEvent())
    }

    /** The count of received messages not yet read, over all conversations. */
    fun fetchUnreadCount(done: (Int) -> Unit) {
        RongIMClient.getInstance().getTotalUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(t: Int) = done(t)
            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
    }

    /** Whether the signed-in user blocked the partner of the open conversation. */
    private var blockState: Boolean = false

    /** Whether that partner blocked the signed-in user. */
    private var beBlockedState: Boolean = false

    /** The user the messaging state speaks for: id, name and avatar. */
    private var imUser: Triple<String?, String?, String?>? = null

    fun setBlock(block: Boolean) {
        blockState = block
    }

    fun setBeBlocked(beBlocked: Boolean) {
        beBlockedState = beBlocked
    }

    fun setImUser(userId: String?, name: String?, avatarUrl: String?) {
        imUser = Triple(userId, name, avatarUrl)
    }

    /** Opens the conversation with a user (type 1: a private chat) through the app's route. */
    fun navigationChatDetail(context: Context, type: Int, targetId: String) {
        RouteBuilder(context, "${RouterHost.baseUri()}/im/conversation")
            .putExtra("targetId", targetId)
            .putExtra("ConversationType", if (type == 1) "private" else "group")
            .start()
    }

    /** Drops the signed-in user's messaging state and signs the user out of the IM client. */
    fun logout() {
        RongIMClient.getInstance().logout()
        isConnectionReady = false
        followedIds.clear()
        relations.clear()
        outgoingIds.clear()
        incomingIds.clear()
        mutualIds.clear()
        forbidStatus = null
    }
}
