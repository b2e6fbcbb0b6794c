/*
 * Reply handler for PostItemViewModel.shieldUser. A reply flagged err posts a failed
 * UserBlockResult with the server's msg; otherwise it drops the user from the IM user cache,
 * broadcasts a page refresh and a removal of that user's posts, then posts a successful
 * UserBlockResult with the model's current position.
 */
package cool.dingstock.post.dialog

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.post.ShieldUserEntity
import cool.dingstock.appbase.entity.event.circle.EventRemoveDynamicOfAccount
import cool.dalrora.appbase.entity.event.update.EventRefreshMineCollectionAndMinePage
import cool.dingstock.appbase.helper.IMHelper
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * 屏蔽用户
 */
class ShieldUserConsumer(
    private val userId: String,
    private val model: PostItemViewModel
): Consumer<BaseResult<ShieldUserEntity>> {
    override fun accept(t: BaseResult<ShieldUserEntity>) {
        if (t.err) {
            model.overlay.postValue(PostOverlayType.UserBlockResult(false, t.msg, model.position))
            return
        }

        // 从 IM 缓存中移除该用户
        IMHelper.userCache().remove(userId)

        // 刷新我的收藏和我的页面
        EventBus.getDefault().post(EventRefreshMineCollectionAndMinePage())

        // 将该用户的帖子从列表中移除
        EventBus.getDefault().post(EventRemoveDynamicOfAccount(userId))

        // Same result type as cancelling; only msg tells the two apart.
        model.overlay.postValue(PostOverlayType.UserBlockResult(true, "已屏蔽", model.position))
    }

}
