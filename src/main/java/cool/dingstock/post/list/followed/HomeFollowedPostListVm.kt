/*
 * The followed feed's data: pages of the posts of the users the signed-in user follows.
 */
package cool.dingstock.post.list.followed

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.post.dagger.PostApiHelper
import javax.inject.Inject

/**
 * Loads the followed feed page by page. refresh clears the cursor and loads the first page into
 * posts; loadMore loads the next one into morePosts with the nextKey kept from the last answer. A
 * null cursor means there is no next page, so loadMore posts an empty list without asking the
 * server. A failed first page sets the error state; a failed later page posts an empty list.
 */
class HomeFollowedPostListVm : BaseViewModel() {

    @Inject
    lateinit var homeApi: HomeApi

    var nextKey: Long? = null

    val posts = MutableLiveData<List<CircleDynamicBean>>()
    val morePosts = MutableLiveData<List<CircleDynamicBean>>()

    init {
        PostApiHelper.get().inject(this)
    }

    fun refresh() {
        nextKey = null
        load(true)
    }

    fun loadMore() = if (nextKey == null) morePosts.postValue(emptyList()) else load(false)

    private fun load(first: Boolean) {
        addDisposable(homeApi.followedPosts(nextKey).subscribe({
            val data = it.res
            if (!it.err && data != null) {
                nextKey = data.nextKey
                val list = data.posts ?: ArrayList()
                if (first) {
                    // An empty first page shows the empty state with its message in place of the
                    // list.
                    if (list.isEmpty()) postStateEmpty("还没有关注的人发帖") else postStateSuccess()
                    posts.postValue(list)
                } else {
                    morePosts.postValue(list)
                }
            } else if (first) {
                postStateError(it.msg)
            } else {
                morePosts.postValue(emptyList())
            }
        }, {
            if (first) postStateError(it.message) else morePosts.postValue(emptyList())
        }))
    }
}
