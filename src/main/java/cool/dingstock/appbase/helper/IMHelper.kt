package cool.dingstock.appbase.helper

import android.content.Context
import android.util.Log
import router.RouteBuilder
import router.RouterHost

/**
 * The signed-in user's messaging state: the ids of followed users and the relation to each user,
 * and the IM connection. The IM service is not part of this build, so initIM reports failure and
 * the connection stays down.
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
     * Connects the signed-in user to the IM service; without one in this build, failure runs.
     */
    fun initIM(done: () -> Unit, failure: (String?) -> Unit, reset: () -> Unit) {
        isConnectionReady = false
        Log.d(TAG, "IM service not available")
        failure("IM service not available")
    }

    /** Updates how the user shows in conversations. */
    fun updateUserInfo(userId: String, name: String, avatarUrl: String) {
        Log.d(TAG, "user info $userId $name")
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

    /** Drops the signed-in user's messaging state. */
    fun logout() {
        isConnectionReady = false
        followedIds.clear()
        relations.clear()
    }
}
