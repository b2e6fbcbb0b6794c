/*
 * Loads three lists (user topics, nearby locations and hot ranks) and hands each to observers
 * through its own one-shot live event. The API is injected in init, before any loader can run.
 * Topics and locations come through RxJava streams, and hot ranks through a coroutine flow tied to
 * viewModelScope. When topics or ranks fail, an empty list is posted, so observers can clear their
 * view rather than wait.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import android.location.Location
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.home.HotRankType
import cool.dingstock.appbase.entity.bean.circle.LocationEntity
import cool.dingstock.appbase.entity.bean.home.HotRankItemEntity
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.find.dagger.FindApiHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as RxSchedulers

class PostEditViewModel : BaseViewModel() {

    val topics = SingleLiveEvent<List<TalkTopicEntity>>()
    val nearbyLocations = SingleLiveEvent<List<LocationEntity>>()
    val hotRanks = SingleLiveEvent<List<HotRankItemEntity>>()


    @Inject
    lateinit var findApi: FindApi

    init {
        // Injection must run here, because the lateinit findApi would throw if any loader used it
        // first.
        FindApiHelper.apiFindAccountComponent.injectPostEdit(this)
    }

    fun loadTopics() {
        val disposable = findApi.getUserTopList("N", null, false)
            .subscribeOn(Schedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .subscribe({ result ->
                result.res?.result?.let {
                    // Caps the list at five topics; a null result anywhere in the chain posts an
                    // empty list instead.
                    topics.postValue(it.take(5))
                } ?: let {
                    topics.postValue(emptyList())
                }
            }, {
                topics.postValue(emptyList())

            })
        addDisposable(disposable)


    }

    fun loadNearbyLocations(location: Location) {
        val disposable =
            findApi.getNearbyLocations(location.longitude, location.latitude, 1)
                .subscribe({
                    // A null payload posts nothing, so observers keep any earlier list; errors
                    // only reach the debug log.
                    it.res?.let { locations ->
                        nearbyLocations.postValue(locations)
                    }
                }, LocationErrorLogger)
        addDisposable(disposable)
    }

    fun getHotRankList() = viewModelScope.launch {
        findApi.fetchHotRankList()
        .catch {
            // A failing flow ends with an empty list, which matches the result when the response's
            // err flag is set.
            hotRanks.postValue(emptyList())
        }
        .collect { res ->
            if (!res.err) {
                // Only the first entry of the common type is shown
                res.res?.let {
                    hotRanks.postValue(it.filter {
                        it.type == HotRankType.common
                    }.take(1))
                }
            } else {
                hotRanks.postValue(emptyList())
            }
        }
    }
}
