/*
 * A user's follow list ("star": the users they follow) or fan list ("followed": the users who
 * follow them), a page at a time from MineApi, and follow / unfollow from a row. After a follow
 * change the row's user is updated in place and followChanged reports its position.
 */
package cool.dingstock.mine.ui.follow

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.appbase.entity.bean.mine.MineFollowEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.mine.dagger.MineApiHelper
import cool.dingstock.mine.ui.MinePageViewModel
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class FollowViewModel : MinePageViewModel<MineFollowEntity, AccountInfoBriefEntity>() {

    companion object {
        const val TYPE_FOLLOWING = "star"
        const val TYPE_FANS = "followed"
    }

    @Inject
    lateinit var mineApi: MineApi

    init {
        MineApiHelper.component.inject(this)
    }

    var userId: String = ""
    var followType: String = TYPE_FOLLOWING
    val followChanged = SingleLiveEvent<Int>()

    override fun page(key: Long?): Flowable<BaseResult<MineFollowEntity>> =
        if (followType == TYPE_FANS) mineApi.followerPage(userId, key) else mineApi.followingPage(userId, key)

    override fun rowsOf(page: MineFollowEntity): List<AccountInfoBriefEntity>? = page.users

    override fun nextKeyOf(page: MineFollowEntity): Long? = page.nextKey

    /** Follows the row's user when not followed yet, else unfollows. */
    fun switchFollow(user: AccountInfoBriefEntity, position: Int) {
        val follow = !user.followed
        addDisposable(mineApi.updateRelationship(user.id, follow).subscribe({
            if (it.err) {
                showToast(it.msg)
            } else {
                user.followed = follow
                it.res?.let { fans -> user.fansCount = fans }
                followChanged.postValue(position)
            }
        }, {
            showToast(it.message)
        }))
    }
}
