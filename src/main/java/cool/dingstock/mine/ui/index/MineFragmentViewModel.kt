/*
 * The profile page's data: the user shown (the signed-in user when no id is given), the profile the
 * server holds for that user (name, avatar, description and the follow, fan and like counts) and
 * the relation actions a visitor takes on it (follow, unfollow, block and unblock). The profile is
 * read from MineApi.fetchMineDetail, whose reply is the profile as JSON text.
 */
package cool.dingstock.mine.ui.index

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import cool.dingstock.appbase.entity.bean.circle.AccountBriefEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.api.circle.CircleApi
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.mine.dagger.MineApiHelper
import javax.inject.Inject

class MineFragmentViewModel : BaseViewModel() {

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var mineApi: MineApi

    @Inject
    lateinit var accountApi: AccountApi

    init {
        MineApiHelper.component.inject(this)
    }

    /** A profile as the page shows it. */
    data class MineProfile(
        val brief: AccountBriefEntity,
        val desc: String?,
        val followCount: Int,
        val fansCount: Int,
        val favorCount: Int,
        val postCount: Int,
    )

    private var userId: String? = null

    val profileLiveData = MutableLiveData<MineProfile>()

    /** true when a relation action went through (the profile is then read again). */
    val relationEvent = SingleLiveEvent<Boolean>()

    fun setUserId(id: String?) {
        userId = id
    }

    /** The id of the user shown; the signed-in user's when none was given. */
    fun getUserId(): String? {
        if (userId.isNullOrEmpty()) {
            return DcAccountManager.getCurrentUser()?.id
        }
        return userId
    }

    fun isMine(): Boolean {
        val me = DcAccountManager.getCurrentUser()?.id ?: return false
        return getUserId() == me
    }

    fun loadProfile() {
        val id = getUserId()
        if (id.isNullOrEmpty()) {
            postStateError("请先登录")
            return
        }
        addDisposable(mineApi.fetchMineDetail(id).subscribe({
            val json = it.res
            if (it.err || json.isNullOrEmpty()) {
                postStateError(it.msg)
                return@subscribe
            }
            val obj = Gson().fromJson(json, JsonObject::class.java)
            val brief = Gson().fromJson(obj, AccountBriefEntity::class.java)
            profileLiveData.postValue(
                MineProfile(
                    brief,
                    obj.get("desc")?.takeIf { e -> !e.isJsonNull }?.asString,
                    obj.intOf("followCount"),
                    obj.intOf("fansCount"),
                    obj.intOf("favorCount"),
                    obj.intOf("postCount"),
                )
            )
            postStateSuccess()
        }, {
            postStateError(it.message)
        }))
    }

    private fun JsonObject.intOf(key: String): Int =
        get(key)?.takeIf { !it.isJsonNull }?.asInt ?: 0

    /** Follows or unfollows the user shown. */
    fun follow(follow: Boolean) {
        val id = getUserId() ?: return
        updateRelation(id, follow)
    }

    fun cancelFollow(userId: String) {
        updateRelation(userId, false)
    }

    private fun updateRelation(id: String, follow: Boolean) {
        addDisposable(mineApi.updateRelationship(id, follow).subscribe({
            postAlertHide()
            if (it.err) {
                showToast(it.msg)
            } else {
                relationEvent.postValue(true)
                loadProfile()
            }
        }, {
            postAlertHide()
            showToast(it.message)
        }))
    }

    fun shieldUser(userId: String) {
        addDisposable(circleApi.shieldUser(userId).subscribe({
            if (it.err) {
                showToast(it.msg)
            } else {
                showToast("已屏蔽")
                relationEvent.postValue(true)
                loadProfile()
            }
        }, {
            showToast(it.message)
        }))
    }

    fun cancelShield(userId: String) {
        addDisposable(circleApi.cancelShieldUser(userId).subscribe({
            if (it.err) {
                showToast(it.msg)
            } else {
                showToast("已取消屏蔽")
                relationEvent.postValue(true)
                loadProfile()
            }
        }, {
            showToast(it.message)
        }))
    }
}
