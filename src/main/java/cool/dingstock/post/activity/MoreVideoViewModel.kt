/*
 * Loads a topic's detail and its pages of posts through FindApi, keeping the topic key and a
 * paging cursor between calls. refresh() resets the cursor to 0 and marks the load as a refresh,
 * so the response goes to topicDetail with a Success status. loadData() clears that mark, so later
 * pages go to posts. Each response's nextKey becomes the cursor for the next page, and an error or
 * empty response posts an Error to rootStatus.
 */
package cool.dingstock.post.activity

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.topic.TopicDetailEntity
import cool.dingstock.appbase.mvvm.status.ViewStatus
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.post.base.BasePostViewModel
import cool.dingstock.post.dagger.PostApiHelper
import javax.inject.Inject

class MoreVideoViewModel: BasePostViewModel() {

    @Inject
    lateinit var findApi: FindApi
    private
    var refreshing = false
    private val topicDetail = MutableLiveData<TopicDetailEntity>()

    private val posts = MutableLiveData<List<CircleDynamicBean>>()

    private
    var topicKey: String? = ""

    init {
        // Fills findApi, which is lateinit, so it has to run before any load.
        PostApiHelper.apiComponent.inject(this)
    }

    override fun loadData() {
        refreshing = false
        // A null or zero cursor means there is no next page, so nothing loads; for example, after
        // a response with nextKey 0, paging stops.
        if(lastId != null && lastId != 0L){
            loadTopic(
                    topicKey,
                    lastId,
            )
        }
    }

    fun loadTopic(key: String?, lastId: Long? = 0) {
        if (!key.isNullOrEmpty()) {
            topicKey = key
            findApi.getTopicDetail(
                    key,
                    lastId,
            ).subscribe({
                val data = it.res
                if (it.err || data == null) {
                    rootStatus.postValue(ViewStatus.Error(it.msg))
                } else {
                    this.lastId = data.nextKey
                    // The flag picks the target: true sends the whole detail to topicDetail, and
                    // false sends only its posts to posts.
                    if (isRefreshing()) {
                        rootStatus.postValue(ViewStatus.Success(""))
                        getTopicDetail().postValue(data)
                    } else {
                        getPosts().postValue(data?.posts)
                    }
                }
            }, {
                rootStatus.postValue(ViewStatus.Error(it?.message ?: "加载失败"))
            })
        }
    }

    fun refresh() {
        if (!topicKey.isNullOrEmpty()) {
            lastId = 0
            refreshing = true
            loadTopic(
                    topicKey,
                    lastId,
            )
        }
    }

    fun getPosts(): MutableLiveData<List<CircleDynamicBean>> {
        return posts
    }

    fun getTopicDetail(): MutableLiveData<TopicDetailEntity> {
        return topicDetail
    }

    fun getTopicKey(): String? {
        return topicKey
    }

    fun isRefreshing(): Boolean {
        return refreshing
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    fun setTopicKey(key: String?) {
        this.topicKey = key
    }

    fun setTopicKeyNullable(key: String?) {
        topicKey = key;
    }
}
