/*
 * Dagger component of the post module: fills the @Inject API fields of its view models and item
 * binders from NetworkModule. DaggerPostComponent is its generated implementation; PostApiHelper
 * holds the one instance the module uses.
 */
package cool.dingstock.post.dagger

import api.NetworkModule
import cool.dalrora.post.list.deal.HomeDealPostListVM
import cool.dalrora.post.ui.post.deal.defects.DealDefectsFragmentVM
import cool.dalrora.post.ui.post.deal.index.DealDetailsIndexVM
import cool.dalrora.post.ui.post.deal.newdeal.DealNewFragmentVM
import cool.dingstock.post.a.abs.AbsPostViewModel
import cool.dingstock.post.activity.MoreVideoViewModel
import cool.dingstock.post.dialog.PostItemViewModel
import cool.dingstock.post.item.DynamicItemBinder
import cool.dingstock.post.list.PostViewModel
import cool.dingstock.post.list.followed.HomeFollowedPostListVm
import cool.dingstock.post.list.recommend.HomeRecommendPostListVM
import cool.dingstock.post.list.topic.HomeTopicPostListVM
import cool.dingstock.post.ui.post.comment.CircleSubCommentDetailVM
import cool.dingstock.post.ui.post.deal.defects.item.DealDefectsItemBinder
import cool.dingstock.post.ui.post.deal.newdeal.item.DealNewItemBinder
import cool.dingstock.post.ui.post.detail.CircleDynamicDetailViewModel
import cool.dingstock.post.ui.post.nearby.NearbyDetailsVM
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [NetworkModule::class])
interface PostComponent {
    fun inject(model: HomeDealPostListVM)
    fun inject(model: HomeFollowedPostListVm)
    fun inject(model: HomeRecommendPostListVM)
    fun inject(model: HomeTopicPostListVM)
    fun inject(model: DealDefectsFragmentVM)
    fun inject(model: NearbyDetailsVM)
    fun inject(model: PostItemViewModel)
    fun inject(model: CircleDynamicDetailViewModel)
    fun inject(model: CircleSubCommentDetailVM)
    fun inject(model: AbsPostViewModel)
    fun inject(model: MoreVideoViewModel)
    fun inject(model: PostViewModel)
    /**
     * Item binders are injected through the same component as the view models, so they receive the
     * same scoped network bindings.
     */
    fun inject(model: DealDefectsItemBinder)
    fun inject(model: DealNewItemBinder)
    fun inject(model: DynamicItemBinder)
    fun inject(model: DealDetailsIndexVM)
    fun inject(model: DealNewFragmentVM)
}
