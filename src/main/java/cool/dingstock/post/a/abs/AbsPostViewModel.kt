/*
 * Serves as the base view model for post lists. It gets CircleApi and HomeApi injected when it is
 * built and exposes one-shot events that the list fragment observes for refresh and load-more
 * pages.
 */
package cool.dingstock.post.a.abs

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.post.dagger.PostApiHelper
import cool.dingstock.appbase.net.api.circle.CircleApi
import javax.inject.Inject

abstract class AbsPostViewModel : BaseViewModel() {

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var homeApi: HomeApi

    val postIdEvent = SingleLiveEvent<Long>()

    // 消息事件
    val messageEvent = SingleLiveEvent<String>()

    // 刷新结果
    val refreshResult = SingleLiveEvent<MutableList<CircleDynamicBean>?>()

    // 加载更多结果
    val loadMoreResult = SingleLiveEvent<MutableList<CircleDynamicBean>?>()

    /**
     * Injection runs in the base init, so the lateinit APIs are set before any subclass
     * initializer runs.
     */
    init {
        PostApiHelper.getInstance().inject(this)
    }

    // 加载更多方法
    abstract fun loadMore()

    // 刷新方法
    abstract fun refresh2()
}
