/*
 * Backs the conversation screen with the peer's profile and the follow, shield and unshield
 * actions. Each action calls a network API or MineHelper and reports through its own
 * SingleLiveEvent. Successful results also update IMHelper's block flags and user info, or hand
 * events to EventBus.f().q. The APIs are injected in init, so they are set before any action can
 * run. Subscriptions are not kept, so results can still be posted after the screen is gone.
 */
package cool.dingstock.im.viewmodel

import android.annotation.SuppressLint
import cool.dingstock.appbase.net.api.circle.CircleApi
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailUserBean
import cool.dingstock.appbase.entity.event.circle.EventFollowerChange
import cool.dingstock.appbase.entity.event.circle.EventRemoveDynamicOfAccount
import cool.dalrora.appbase.entity.event.update.EventRefreshMineCollectionAndMinePage
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.appbase.net.api.mine.MineHelper
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.im.dagger.IMApiHelper
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class ConversationViewModel : BaseViewModel() {

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var mineApi: MineApi

    init {
        // Fills the lateinit circleApi and mineApi; reading either before this would throw
        // UninitializedPropertyAccessException.
        IMApiHelper.getComponent().inject(this)
    }

    val userInfo = SingleLiveEvent<CircleDynamicDetailUserBean>()

    val followedUserId = SingleLiveEvent<String>()
    val shieldState = SingleLiveEvent<Boolean>()
    val cancelShieldState = SingleLiveEvent<Boolean>()

    /**
     * An err response posts its msg as an error state. A successful response whose res or userInfo
     * is null posts nothing, so the screen gets neither success nor error.
     */
    fun loadUserInfo(userId: String) {
        mineApi
            .getAccountBrief(userId)
            .subscribe({
                if (it.err) {
                    postStateError(it.msg)
                } else {
                    it.res?.let { circleDynamicDetailResponse ->
                        val userBean = circleDynamicDetailResponse.userInfo
                        userBean?.let {
                            postStateSuccess("加载成功")
                            // Block flags and IM user info are updated before userInfo is posted,
                            // so observers reacting to the profile already find IMHelper up to
                            // date.
                            IMHelper.setBlock(it.isBlock)
                            IMHelper.setBeBlocked(it.isBeBlocked)
                            IMHelper.updateUserInfo(
                                it.objectId ?: "",
                                it.nickName ?: "",
                                it.avatarUrl ?: ""
                            )
                            userInfo.postValue(it)
                        }
                    }
                }
            }, {
                // A throwable without a message yields an empty error text.
                postStateError(it.message ?: "")
            })
    }

    /**
     * Only a non-null count from onSucceed counts as success. It posts the followed id and sends
     * EventFollowerChange carrying that count. A null count and every failure are dropped without
     * any state being posted.
     */
    fun followUser(userId: String) {
        MineHelper.getInstance().updateRelationship(
            true,
            userId,
            object : ParseCallback<Int?> {
                override fun onSucceed(integer: Int?) {
                    if (null != integer) {
                        followedUserId.postValue(userId)
                        EventBus.getDefault().post(EventFollowerChange(userId, true, integer))
                    }
                }

                override fun onFailed(errorCode: String?, errorMsg: String?) {}
            })
    }

    /**
     * Both the err response and a thrown error post false. Only success touches IMHelper and
     * EventBus.
     */
    @SuppressLint("CheckResult")
    fun shieldUser(userId: String) {
        circleApi
            .shieldUser(userId)
            .subscribe({ data ->
                if (data.err) {
                    shieldState.postValue(false)
                } else {
                    shieldState.postValue(true)
                    // Shielding also removes the user from IMHelper's mock uid set; cancelShield
                    // never adds the user back.
                    IMHelper.followedIds.remove(userId)
                    EventBus.getDefault().post(EventRemoveDynamicOfAccount(userId))
                    EventBus.getDefault().post(EventRefreshMineCollectionAndMinePage())
                }
            }, {
                shieldState.postValue(false)
            })
    }

    /**
     * Mirrors shieldUser, posting false on an err response or error and sending the same two
     * events on success, but leaves IMHelper untouched.
     */
    @SuppressLint("CheckResult")
    fun cancelShield(userId: String) {
        circleApi
            .cancelShieldUser(userId)
            .subscribe({
                if (it.err) {
                    cancelShieldState.postValue(false)
                } else {
                    cancelShieldState.postValue(true)
                    EventBus.getDefault().post(EventRemoveDynamicOfAccount(userId))
                    EventBus.getDefault().post(EventRefreshMineCollectionAndMinePage())
                }
            }, {
                cancelShieldState.postValue(false)
            })
    }
}
