/*
 * Reply handler for the cancel-shield request started by PostItemViewModel.blockUser. A reply
 * flagged err posts a failed UserBlockResult with the server's msg; otherwise it broadcasts a
 * refresh of the mine and collection pages and a removal of the user's posts, then posts a
 * successful UserBlockResult on the model's overlay.
 */
package cool.dingstock.post.dialog

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.post.CancelShieldResultEntity
import cool.dingstock.appbase.entity.event.circle.EventRemoveDynamicOfAccount
import cool.dalrora.appbase.entity.event.update.EventRefreshMineCollectionAndMinePage
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * 取消屏蔽该用户
 */
class CancelShieldConsumer(
    private val userId: String,
    private val model: PostItemViewModel
): Consumer<BaseResult<CancelShieldResultEntity>> {
    override fun accept(t: BaseResult<CancelShieldResultEntity>) {
        if (t.err) {
            model.overlay.postValue(PostOverlayType.UserBlockResult(false, t.msg, model.position))
            return
        }

        // 刷新我的收藏和我的页面
        EventBus.getDefault().post(EventRefreshMineCollectionAndMinePage())

        // 将该用户的帖子从列表中移除
        EventBus.getDefault().post(EventRemoveDynamicOfAccount(userId))

        // model.position is read when the response arrives.
        model.overlay.postValue(PostOverlayType.UserBlockResult(true, "已取消屏蔽", model.position))
    }

}
