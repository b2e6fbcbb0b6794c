/*
 * The posts the signed-in user collected, a page at a time: ordinary posts or, with isDeal, deal
 * posts. MineCollectionActivity shows one list of each kind.
 */
package cool.dingstock.mine.ui.collection

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.UserPostsEntity
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.api.circle.CircleApi
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.mine.dagger.MineApiHelper
import cool.dingstock.mine.ui.MinePageViewModel
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class MineCollectionViewModel : MinePageViewModel<UserPostsEntity, CircleDynamicBean>() {

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var mineApi: MineApi

    @Inject
    lateinit var accountApi: AccountApi

    init {
        MineApiHelper.component.inject(this)
    }

    var isDeal: Boolean = false

    override fun page(key: Long?): Flowable<BaseResult<UserPostsEntity>> = mineApi.collectedPosts(key, isDeal)

    override fun rowsOf(page: UserPostsEntity): List<CircleDynamicBean>? = page.list

    override fun nextKeyOf(page: UserPostsEntity): Long? = page.nextKey
}
