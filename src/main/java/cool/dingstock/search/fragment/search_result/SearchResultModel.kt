/*
 * Runs keyword searches for one result type and turns each response into a flat list of rows.
 * search fetches page 0 and builds the first list, which for the All type groups products, users
 * and topics under title rows, each capped at three items with the first and last flagged,
 * followed by every post; loadMore fetches the next page and appends plain rows. Results and
 * failures go out through LiveData fields. type must be assigned before either call, and
 * dynamicShown carries between them whether the posts title row has already been emitted.
 * toggleFollow flips a user's follow state through MineHelper and broadcasts the change on
 * EventBus.
 */
package cool.dingstock.search.fragment.search_result

import androidx.lifecycle.MutableLiveData
import app.search.data.SearchRepository
import cool.dingstock.lib_base.entity.bean.home.HomeProduct
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.entity.event.circle.EventFollowerChange
import cool.dalrora.appbase.entity.event.relation.EventFollowChange
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.mine.MineHelper
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.search.dagger.SearchApiHelper
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import search.title.SearchResultTitleEntity

class SearchResultModel : BaseViewModel() {
    /**
     * Filled by injectModel in the init block below, so it is set before any call can reach search
     * or loadMore.
     */
    @Inject
    lateinit var searchApi: SearchRepository

    init {
        SearchApiHelper.getComponent().injectModel(this)
    }

    val resultsData = MutableLiveData<List<Any>>()

    val moreResultsData = MutableLiveData<List<Any>>()

    val loadMoreFailed = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveData<String>()

    val followResult = MutableLiveData<AccountInfoBriefEntity>()

    /**
     * Must be assigned before search or loadMore; both read it to choose the query string and how
     * the response is unpacked, and reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var type: SearchResultFragment.Type

    /**
     * Page index of the last request: search resets it to 0 and each loadMore increments it before
     * fetching, so the first loadMore asks for page 1.
     */
    var page: Int = 0

    /**
     * True once the posts title row is in the list for the current search; search sets it from
     * whether page 0 had posts, and loadMore uses it to add that title at most once.
     */
    var dynamicShown: Boolean = false

    fun loadMore(searchKey: String) {
        page++
        val typeStr = type.str
        // In All mode later pages only continue the posts section, so the request uses the Dynamic
        // type string instead of the All one.
        val requestTypeStr = if (type == SearchResultFragment.Type.All) {
            SearchResultFragment.Type.Dynamic.str
        } else {
            typeStr
        }
        searchApi.searchByKeyword(searchKey, page, requestTypeStr)
                .subscribe({
                    // A response counts as usable only when err is false and res is present;
                    // anything else, like a thrown error, is reported through loadMoreFailed.
                    if (!it.err && it.res != null) {
                        val data = ArrayList<Any>()
                        it.res?.let { res ->
                            when (type) {
                                SearchResultFragment.Type.All -> {
                                    res.post?.let { posts->
                                        if(posts.size > 0 && !dynamicShown) {
                                            dynamicShown = true
                                            data.add(
                                                SearchResultTitleEntity("动态", SearchResultFragment.Type.Dynamic)
                                            )
                                        }
                                        data.addAll(posts)
                                    }
                                }
                                SearchResultFragment.Type.Sneakers -> {
                                    res.product?.let { products->
                                        data.addAll(products)
                                    }
                                }
                                SearchResultFragment.Type.User -> {
                                    res.user?.let { users->
                                        data.addAll(users)
                                    }
                                }
                                SearchResultFragment.Type.Talk -> {
                                    res.talk?.let { talks->
                                        data.addAll(talks)
                                    }
                                }
                                SearchResultFragment.Type.Dynamic -> {
                                    res.post?.let { posts->
                                        data.addAll(posts)
                                    }
                                }
                            }
                        }
                        // Appended rows are never section boundaries, so their start and end flags
                        // are cleared.
                        data.forEach {
                            resetEdges(it)
                        }
                        // postValue may be called from any thread and hands the value to observers
                        // on the main thread.
                        moreResultsData.postValue(data)
                    }else {
                        page--
                        loadMoreFailed.postValue(false)
                    }
                }, {
                    page--
                    loadMoreFailed.postValue(false)
                })
    }

    fun search(searchKey: String) {
        // A new search starts over from the first page, and its rows replace the list through
        // resultsData instead of extending it.
        page = 0
        searchApi.searchByKeyword(searchKey, page, type.str)
                .subscribe({
                    if (!it.err && it.res != null) {
                        val data = ArrayList<Any>()
                        it.res?.let { res ->
                            when (type) {
                                SearchResultFragment.Type.All -> {
                                    // The elvis binds before the comparison, so a missing list
                                    // counts as size 0 and its whole section, title included, is
                                    // skipped.
                                    if(res.product?.size ?: 0 > 0) {
                                        data.add(
                                            SearchResultTitleEntity("球鞋", SearchResultFragment.Type.Sneakers)
                                        )
                                        // Only the first three products are added here, with the
                                        // first flagged as start and the last as end.
                                        res.product?.let { products->
                                            data.addAll(limitWithEdges(products))
                                        }
                                    }
                                    if(res.user?.size ?: 0 > 0) {
                                        data.add(
                                            SearchResultTitleEntity("用户", SearchResultFragment.Type.User)
                                        )
                                        res.user?.let { users->
                                            data.addAll(limitWithEdges(users))
                                        }
                                    }

                                    if(res.talk?.size ?: 0 > 0) {
                                        data.add(
                                            SearchResultTitleEntity("话题", SearchResultFragment.Type.Talk)
                                        )
                                        res.talk?.let { talks->
                                            data.addAll(limitWithEdges(talks))
                                        }
                                    }

                                    // Posts are added in full, not capped, because loadMore keeps
                                    // extending this section; dynamicShown records whether its
                                    // title is already in the list.
                                    if(res.post?.size ?: 0 > 0) {
                                        dynamicShown = true
                                        data.add(
                                            SearchResultTitleEntity("动态", SearchResultFragment.Type.Dynamic)
                                        )
                                        res.post?.let { posts->
                                            data.addAll(posts)
                                        }
                                    }else {
                                        dynamicShown = false
                                    }
                                }
                                SearchResultFragment.Type.Sneakers -> {
                                    res.product?.let { products->
                                        data.addAll(products)
                                    }
                                }
                                SearchResultFragment.Type.User -> {
                                    res.user?.let { users->
                                        data.addAll(users)
                                    }
                                }
                                SearchResultFragment.Type.Talk -> {
                                    res.talk?.let { talks->
                                        data.addAll(talks)
                                    }
                                }
                                SearchResultFragment.Type.Dynamic -> {
                                    res.post?.let { posts->
                                        data.addAll(posts)
                                    }
                                }
                            }
                        }
                        resultsData.postValue(data)
                    }else {
                        // Server-side failure: the response message is passed on, and resultsData
                        // is left as it was.
                        errorMessage.postValue(it.msg)
                    }
                }, {
                    // Transport or parsing errors fall back to a fixed message when the throwable
                    // carries none.
                    errorMessage.postValue(it.message ?: "网络错误")
                })
    }

    /**
     * Clears start and end on the three row types that carry them; any other object passes through
     * unchanged.
     */
    fun resetEdges(row: Any) {
        if(row is TalkTopicEntity) {
            row.start = false
        }
        if(row is AccountInfoBriefEntity) {
            row.start = false
        }
        if(row is HomeProduct) {
            row.start = false
        }
        if(row is TalkTopicEntity) {
            row.end = false
        }
        if(row is AccountInfoBriefEntity) {
            row.end = false
        }
        if(row is HomeProduct) {
            row.end = false
        }
    }

    /**
     * Returns a new list holding at most the first three items, with the first flagged start and
     * the last flagged end. The items are the same objects, so their flags change in place.
     * Example: five users give three rows, start on index 0 and end on index 2; a single item gets
     * both flags; an empty list returns empty.
     */
    fun limitWithEdges(list: ArrayList<*>):ArrayList<Any> {
        val listEdge = ArrayList<Any>()
        if(list.size > 3) {
            // subList is a view, so addAll copies its references into listEdge, leaving the result
            // independent of the source list.
            listEdge.addAll(list.subList(0, 3) as Collection<Any>)
        }else {
            listEdge.addAll(list as Collection<Any>)
        }

        // Flags are cleared first so an item reused from an earlier result keeps no stale edge.
        listEdge.forEachIndexed { index, item ->
            if(item is TalkTopicEntity) {
                item.start = false
            }
            if(item is AccountInfoBriefEntity) {
                item.start = false
            }
            if(item is HomeProduct) {
                item.start = false
            }
            if(item is TalkTopicEntity) {
                item.end = false
            }
            if(item is AccountInfoBriefEntity) {
                item.end = false
            }
            if(item is HomeProduct) {
                item.end = false
            }
            if(index == 0) {
                if(item is TalkTopicEntity) {
                    item.start = true
                }
                if(item is AccountInfoBriefEntity) {
                    item.start = true
                }
                if(item is HomeProduct) {
                    item.start = true
                }
            }
            // index + 1 == size marks the last row; with one row both this and the index-0 branch
            // apply.
            if(index + 1 == listEdge.size) {
                if(item is TalkTopicEntity) {
                    item.end = true
                }
                if(item is AccountInfoBriefEntity) {
                    item.end = true
                }
                if(item is HomeProduct) {
                    item.end = true
                }
            }
        }
       return listEdge
    }
    /**
     * Requests the opposite of the current followed value; the entity itself only changes once the
     * request succeeds.
     */
    fun toggleFollow(userEntity: AccountInfoBriefEntity) {
        MineHelper.getInstance().updateRelationship(
            !userEntity.followed,
            userEntity.id,
            FollowCallback(userEntity, this)
        )
    }

    /**
     * Holds the entity and model so a successful update is applied to the same object that was
     * passed to toggleFollow.
     */
    class FollowCallback(
        val entity: AccountInfoBriefEntity,
        val model: SearchResultModel
    ) : ParseCallback<Int> {
        /**
         * Flips followed locally, republishes the entity through followResult, then posts an
         * EventFollowerChange with the returned count (0 when null) and an EventFollowChange for
         * other listeners.
         */
        override fun onSucceed(followCountEntity: Int?) {
            entity.followed = !entity.followed
            model.followResult.postValue(entity)
            val change = EventFollowerChange(entity.id, entity.followed, followCountEntity ?: 0)
            EventBus.getDefault().post(change)
            EventBus.getDefault().post(EventFollowChange())
        }

        override fun onFailed(errorCode: String?, errorMsg: String?) {

        }
    }
}
