/*
 * Loads paged lists of user accounts for one of three list types and toggles follow relationships.
 * A caller sets listType (and userId where the loader needs it), calls refresh for the first page,
 * then loadMore for later pages. Both dispatch on listType to a loader that sends the shared
 * cursor nextKey and stores the returned cursor for the next call. A first page goes to
 * refreshUsers, later pages to moreUsers, and empty or failed results go to state. Follow toggles
 * report back through FollowCallback.
 */
package cool.dingstock.im.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.appbase.entity.event.circle.EventFollowerChange
import cool.dalrora.appbase.entity.event.relation.EventFollowChange
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.list.AbsListViewModel
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.appbase.net.api.mine.MineHelper
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.im.dagger.IMApiHelper
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class UserListVm : AbsListViewModel() {

    init {
        // findApi has no initializer, so this injection in the constructor is what sets it before
        // any loader can run.
        IMApiHelper.getComponent().inject(this)
    }

    @Inject
    lateinit var findApi: FindApi

    var listType: String? = ""
    var userId: String? = ""

    val refreshUsers = MutableLiveData<List<AccountInfoBriefEntity>>()

    val state = MutableLiveData<RequestState>()

    val moreUsers = MutableLiveData<List<AccountInfoBriefEntity>>()

    val followedUser = MutableLiveData<AccountInfoBriefEntity>()

    val errorMessage = MutableLiveData<String>()

    /**
     * Paging cursor. refresh sets it to null so the first request carries no key. A null value
     * makes loadMore stop. After an empty page it becomes 0, not null, so a later loadMore still
     * sends a request with cursor 0.
     */
    var nextKey: Long? = 0

    /**
     * An unknown or null listType matches no branch and does nothing.
     */
    fun loadMore() {
        when (listType) {
            "MY_FANS" -> loadMyFans(false)
            "MY_STAR" -> loadMyStar(false)
            "FOLLOW_EACH_OTHER" -> loadFollowEachOther(false)
        }
    }

    fun loadMyFans(isRefresh: Boolean) {
        // Since && binds tighter than ||, this returns when loading more without a cursor, or
        // whenever userId is null, even on refresh. userId starts as "", not null.
        if (!isRefresh && nextKey == null || userId == null) {
            return
        }

        // Two kinds of failure are handled. A response with err set posts its msg. A thrown error
        // posts its message, or the fixed fallback text when that is null.
        findApi.getFollowers(userId!!, nextKey).subscribe({
            if (!it.err) {
                // A null res posts Empty and leaves nextKey unchanged.
                it.res?.let { result ->
                    if (result.users.isNullOrEmpty()) {
                        nextKey = 0
                        state.postValue(RequestState.Empty(isRefresh = isRefresh))
                    } else {
                        // Example: refresh sends a null cursor. The reply has users and nextKey
                        // 20, so the users go to refreshUsers. The next loadMore then sends 20 and
                        // posts its users to moreUsers.
                        nextKey = result.nextKey
                        if (isRefresh) {
                            refreshUsers.postValue(result.users)
                        } else {
                            moreUsers.postValue(result.users)
                        }
                    }
                } ?: kotlin.run {
                    state.postValue(RequestState.Empty(isRefresh = isRefresh))
                }

            } else {
                state.postValue(RequestState.Error(isRefresh, it.msg))
            }
        }, {
            state.postValue(RequestState.Error(isRefresh, it.message ?: "网络连接错误"))
        })
    }

    /**
     * 互相关注的人
     */
    fun loadFollowEachOther(isRefresh: Boolean) {
        // This loader never reads userId, because getMyFollowInfo takes only the cursor.
        if (!isRefresh && nextKey == null) {
            return
        }
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // The second lambda handles the response and the third handles a thrown error.
        doRequest(viewModelScope,
            {
                findApi.getMyFollowInfo(nextKey)
            },
            {
                if (!it.err) {
                    it.res?.let { result ->
                        if (result.users.isNullOrEmpty()) {
                            nextKey = 0
                            state.postValue(RequestState.Empty(isRefresh = isRefresh))
                        } else {
                            nextKey = result.nextKey
                            if (isRefresh) {
                                refreshUsers.postValue(result.users)
                            } else {
                                moreUsers.postValue(result.users)
                            }
                        }
                    } ?: kotlin.run {
                        state.postValue(RequestState.Empty(isRefresh = isRefresh))
                    }
                } else {
                    state.postValue(RequestState.Error(isRefresh, it.msg))
                }
            },
            {
                state.postValue(RequestState.Error(isRefresh, it.message ?: "网络连接错误"))
            })
    }

    fun loadMyStar(isRefresh: Boolean) {
        // Unlike loadMyFans there is no userId check here, so a null userId throws at the !!
        // below.
        if (!isRefresh && nextKey == null) {
            return
        }

        findApi.getFans(userId!!, nextKey).subscribe({
            if (!it.err) {
                it.res?.let { result ->
                    if (result.users.isNullOrEmpty()) {
                        nextKey = 0
                        state.postValue(RequestState.Empty(isRefresh = isRefresh))
                    } else {
                        nextKey = result.nextKey
                        if (isRefresh) {
                            refreshUsers.postValue(result.users)
                        } else {
                            moreUsers.postValue(result.users)
                        }
                    }
                } ?: kotlin.run {
                    state.postValue(RequestState.Empty(isRefresh = isRefresh))
                }

            } else {
                state.postValue(RequestState.Error(isRefresh, it.msg))
            }
        }, {
            state.postValue(RequestState.Error(isRefresh, it.message ?: "网络连接错误"))
        })
    }

    fun toggleFollow(userEntity: AccountInfoBriefEntity) {
        // The requested state is the negation of the current flag: a followed user is unfollowed,
        // and the reverse.
        MineHelper.getInstance().updateRelationship(!userEntity.followed, userEntity.id, FollowCallback(userEntity, this))
    }

    fun refresh() {
        nextKey = null
        when (listType) {
            "MY_FANS" -> loadMyFans(true)
            "MY_STAR" -> loadMyStar(true)
            "FOLLOW_EACH_OTHER" -> loadFollowEachOther(true)
        }
    }

    fun setListTypeValue(value: String?) {
        this.listType = value
    }

    /**
     * Keeps the exact entity object that was toggled, so a success can update it in place.
     */
    class FollowCallback(private val entity: AccountInfoBriefEntity, private val vm: UserListVm) : ParseCallback<Int?> {
        override fun onSucceed(integer: Int?) {
            // The flag is flipped on the shared instance before posting, so observers of
            // followedUser see the new state.
            entity.followed = !entity.followed;
            vm.followedUser.postValue(entity)
            // The callback's integer is forwarded, with 0 when it is null.
            EventBus.getDefault().post(EventFollowerChange(entity.id, entity.followed, integer ?: 0))
            EventBus.getDefault().post(EventFollowChange())
        }

        override fun onFailed(errorCode: String?, errorMsg: String?) {
            // Null or empty messages are dropped, so errorMessage only ever carries non-empty
            // text.
            if (!TextUtils.isEmpty(errorMsg)) {
                vm.errorMessage.postValue(errorMsg ?: "")
            }
        }
    }
}
