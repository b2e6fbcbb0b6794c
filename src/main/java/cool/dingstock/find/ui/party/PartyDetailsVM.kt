/*
 * Holds the data for a party detail view. loadData fetches the details for partyId and reports
 * success or error through the base state calls. It then publishes the posts and the party
 * activity on state flows and keeps the talk topic and paging key. loadMorePost uses that key to
 * fetch the next page and emits it on morePostsFlow, emitting an empty list on any failure.
 * partyId must be set before either call.
 */
package cool.dingstock.find.ui.party

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.entity.bean.topic.party.PartyEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.find.dagger.FindApiHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class PartyDetailsVM : BaseViewModel() {
    var partyId = ""
    var talk: TalkTopicEntity? = null
    val activityFlow = MutableStateFlow(PartyEntity())
    val postsFlow = MutableStateFlow<ArrayList<CircleDynamicBean>>(arrayListOf())
    // Paging key for the next page of posts
    private var nextKey: Long? = null
    val morePostsFlow = MutableStateFlow<ArrayList<CircleDynamicBean>?>(null)
    var hasMore = true

    @Inject
    lateinit var findApi: FindApi

    init {
        FindApiHelper.apiFindAccountComponent.injectPartyDetails(this)
    }

    suspend fun loadData() {
        // Clearing the key first means a failed reload leaves no stale cursor from an earlier
        // page.
        nextKey = null
        findApi.getPartyDetails(partyId).catch {
            postStateError(it.message)
        }.collectLatest {
            val result = it.res
            if (it.err || result == null) {
                postStateError(it.msg)
                return@collectLatest
            }
            postStateSuccess()
            talk = result.talk
            postsFlow.emit(result.posts ?: arrayListOf())
            activityFlow.emit(result.talk?.activity ?: PartyEntity())
            nextKey = result.nextKey
        }
    }


    suspend fun loadMorePost() {
        findApi.getPartyPost(partyId, nextKey).catch {
            morePostsFlow.emit(arrayListOf())
        }.collectLatest {
            val result = it.res
            if (it.err || result == null) {
                morePostsFlow.emit(arrayListOf())
                return@collectLatest
            }
            morePostsFlow.emit(result.list as ArrayList<CircleDynamicBean>?)
            // nextKey advances only after a successful page, so a failed request can be retried
            // with the same key.
            nextKey = result.nextKey
        }
    }

}
