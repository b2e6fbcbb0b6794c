/*
 * Builds the action menu for one circle post and runs those actions against the server, reporting
 * each outcome as a PostOverlayType on overlay. bindDynamic must be called first: it stores the
 * post and list position that every later request reads through dynamicId and userId, and it posts
 * the menu entries to actions based on login state, ownership and follow state. Delete, hide and
 * report results are handled inline, while the two user-shielding calls hand success to
 * ShieldUserConsumer or CancelShieldConsumer. Successful deletes and hides also broadcast EventBus
 * events so other lists drop the post.
 */
package cool.dingstock.post.dialog

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.appbase.entity.event.circle.EventDynamicRemove
import cool.dalrora.appbase.entity.event.update.EventRefreshMineCollectionAndMinePage
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.post.dagger.PostApiHelper
import org.greenrobot.eventbus.EventBus
import cool.dingstock.appbase.net.api.circle.CircleApi
import http.HttpManager
import javax.inject.Inject

class PostItemViewModel : BaseViewModel() {

    /**
     * Set only by the component injection in init.
     */
    @Inject
    lateinit var cirApi: CircleApi

    var dynamicBean: CircleDynamicBean? = null

    var showWhere: PostItemShowWhere = PostItemShowWhere.Default

    /**
     * List position of the bound post, copied into every overlay result so the matching row can be
     * found; bindDynamic replaces the default 0, possibly with null.
     */
    var position: Int? = 0

    /**
     * Null when no post is bound or its id is null or empty, so every post request below is
     * skipped in those cases.
     */
    private val dynamicId
        get() = dynamicBean?.id?.takeIf { it.isNotEmpty() }

    /**
     * Null when the post, its user or a non-empty objectId is missing; shieldUser and blockUser
     * then do nothing.
     */
    private val userId: String?
        get() {
            if (dynamicBean?.user == null) {
                return null
            }

            return dynamicBean?.user?.objectId?.takeIf { it.isNotEmpty() }
        }

    val actions = MutableLiveData<List<Action>>()

    /**
     * Receives one PostOverlayType per finished request, success or failure, each carrying
     * position.
     */
    val overlay = MutableLiveData<PostOverlayType>()

    init {
        // Must run before any action method, since they all reach cirApi or HttpManager through
        // this component.
        PostApiHelper.instance.providerComponent().inject(this)
    }

    /**
     * 绑定数据
     */
    fun bindDynamic(dynamic: CircleDynamicBean?, position: Int?) {
        // The post and position are stored even when dynamic is null, which clears the previous
        // post so later actions become no-ops.
        this.dynamicBean = dynamic
        this.position = position
        // With a null post, actions keeps its previous value.
        if (dynamic == null) {
            return
        }

        // Cases are checked in order: logged out, own post, followed author, anyone else; the
        // first match posts its list and returns.
        val currentUser = DcAccountManager.getCurrentUser()
        if (currentUser == null) {
            // 未登录
            val newActions = mutableListOf<Action>()
            newActions.add(Action.NotInterested)
            // The second entry depends on the author's isBlock: true gives ShieldingUsers, false
            // or unknown gives CancelShielding.
            if (dynamicBean?.user?.isBlock == true) {
                newActions.add(Action.ShieldingUsers)
            } else {
                newActions.add(Action.CancelShielding)
            }
            newActions.add(Action.Report)
            actions.postValue(newActions)
            return
        }

        // Own post is detected by comparing currentUser.id with the author's objectId, and then
        // Delete is the only entry.
        if (currentUser.id == dynamicBean?.user?.objectId) {
            // 当前帖子属于用户当前的
            val newActions = mutableListOf<Action>()
            newActions.add(Action.Delete)
            actions.postValue(newActions)
            return
        }

        // A missing user or followed flag counts as not followed.
        val isFollow = dynamicBean?.user?.followed == true
        if (isFollow) {
            // 是关注用户
            val newActions = mutableListOf<Action>()
            newActions.add(Action.NotInterested)
            if (dynamicBean?.user?.isBlock == true) {
                newActions.add(Action.ShieldingUsers)
            } else {
                newActions.add(Action.CancelShielding)
            }
            newActions.add(Action.Report)
            actions.postValue(newActions)
            return
        }

        // Any other viewer gets the same three entries as the logged-out and followed cases.
        val newActions = mutableListOf<Action>()
        newActions.add(Action.NotInterested)
        if (dynamicBean?.user?.isBlock == true) {
            newActions.add(Action.ShieldingUsers)
        } else {
            newActions.add(Action.CancelShielding)
        }
        newActions.add(Action.Report)
        actions.postValue(newActions)
    }

    /**
     * 删除帖子
     */
    fun deleteDynamic() {
        dynamicId?.let {
            if (it.isEmpty()) {
                return@let
            }

            // Success needs both err false and a non-null res; for example err=false with res=null
            // is reported as a failed deletion carrying msg.
            this.cirApi.deletePost(it)
                .subscribe(
                    {
                        if (!it.err && it.res != null) {
                            // dynamicId and position are read again when the response arrives, so
                            // they reflect whatever post is bound at that moment.
                            dynamicId?.let { id -> EventBus.getDefault().post(EventDynamicRemove(id)) }
                            EventBus.getDefault().post(EventRefreshMineCollectionAndMinePage())
                            overlay.postValue(PostOverlayType.PostDeleteResult(true, it.res, position))
                        } else {
                            overlay.postValue(PostOverlayType.PostDeleteResult(false, it.msg, position))
                        }
                    },
                    {
                        // Network or stream errors become a failed result with the throwable's
                        // message, which may be null.
                        overlay.postValue(PostOverlayType.PostDeleteResult(false, it.message, position))
                    }
                )
                .also { d -> addDisposable(d) }
        }
    }

    /**
     * 隐藏帖子
     */
    fun hideDynamic() {
        dynamicId?.let {
            if (it.isEmpty()) {
                return@let
            }

            // Hiding goes through HttpManager's blockPost, and success only needs err false, so a
            // null res still counts as hidden.
            HttpManager
                .getInstance()
                .blockPost(it)
                .subscribe(
                    {
                        if (!it.err) {
                            dynamicId?.let { id -> EventBus.getDefault().post(EventDynamicRemove(id)) }
                            EventBus.getDefault().post(EventRefreshMineCollectionAndMinePage())
                            overlay.postValue(PostOverlayType.PostBlockResult(true, it.res, position))
                        } else {
                            overlay.postValue(PostOverlayType.PostBlockResult(false, it.msg, position))
                        }
                    },
                    {
                        overlay.postValue(PostOverlayType.PostBlockResult(false, it.message, position))
                    }
                )
        }
    }

    /**
     * 举报帖子
     */
    fun reportDynamic() {
        dynamicId?.let {
            // Reporting posts no EventBus events; only the overlay result is emitted.
            HttpManager.getInstance()
                .reportPost(it)
                .subscribe(
                    {
                        if (!it.err) {
                            overlay.postValue(PostOverlayType.PostReportResult(true, it.res, position))
                        } else {
                            overlay.postValue(PostOverlayType.PostReportResult(false, it.msg, position))
                        }
                    },
                    {
                        overlay.postValue(PostOverlayType.PostReportResult(false, it.message, position))
                    }
                )
        }
    }

    /**
     * 屏蔽该用户
     */
    fun shieldUser() {
        // Events and the success overlay come from ShieldUserConsumer; only errors are turned into
        // an overlay here.
        userId?.let {
            cirApi.shieldUser(it)
                .subscribe(
                    ShieldUserConsumer(it, this),
                    { e -> overlay.postValue(PostOverlayType.UserBlockResult(false, e.message, position)) }
                )
        }
    }

    /**
     * 取消屏蔽用户
     */
    fun blockUser() {
        // Calls cancelShieldUser; errors produce the same failed UserBlockResult type as
        // shieldUser.
        userId?.let {
            cirApi.cancelShieldUser(it)
                .subscribe(
                    CancelShieldConsumer(it, this),
                    { e -> overlay.postValue(PostOverlayType.UserBlockResult(false, e.message, position)) }
                )
        }
    }

}
