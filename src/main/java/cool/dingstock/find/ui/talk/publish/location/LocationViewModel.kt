/*
 * Fetches nearby and keyword-matched places around a device location through the injected find API
 * and publishes them as LiveData. updateLocation or searchKeyword must run first. Each stores its
 * input, resets the page counter to 1 and posts the first page to currentLocationResults, which
 * the screen uses to replace its list. The loadMore methods then request the page the counter
 * holds and post to searchResults, which the screen appends. Every success adds one to the
 * counter, so after the first page the next load asks for page 2, then page 3.
 */
package cool.dingstock.find.ui.talk.publish.location

import android.location.Location
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.circle.LocationEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.status.PageLoadState
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.find.dagger.FindApiHelper
import javax.inject.Inject

class LocationViewModel : BaseViewModel() {

    /**
     * Set by the component injection in init; every request goes through it.
     */
    @Inject
    lateinit var findApi: FindApi

    /**
     * lateinit, so any request made before updateLocation has stored a location throws.
     */
    lateinit var location: Location
    val currentLocationResults = MutableLiveData<List<LocationEntity>>()
    val searchResults = MutableLiveData<List<LocationEntity>>()
    /**
     * Gets an Error for each failed request, isRefresh true for a first page and false for a
     * further one.
     */
    val loadError = SingleLiveEvent<PageLoadState>()
    /**
     * Both paging modes share this counter, and a null value is read as page 1.
     */
    private val pageNumber = MutableLiveData<Int>()
    var keyword = ""

    init {
        FindApiHelper.apiFindAccountComponent.injectLocation(this)
    }

    fun loadMoreNearby() {
        val disposable = findApi.getNearbyLocations(location.longitude, location.latitude, pageNumber.value ?: 1)
            .subscribe({
                pageNumber.postValue((pageNumber.value ?: 1) + 1)
                // A null res posts nothing, so the list keeps its current rows.
                it.res?.let { loc -> searchResults.postValue(loc) }
            }, {
                Log.d("location", it.toString())
                loadError.postValue(PageLoadState.Error(it.message ?: "网络连接失败", false))
            })
        addDisposable(disposable)
    }

    fun loadMoreKeyword() {
        val disposable = findApi.searchLocations(
            location.longitude,
            location.latitude,
            pageNumber.value ?: 1,
            keyword
        ).subscribe({
            pageNumber.postValue((pageNumber.value ?: 1) + 1)
            it.res?.let { loc -> searchResults.postValue(loc) }
        }, {
            Log.d("location", it.toString())
            loadError.postValue(PageLoadState.Error(it.message ?: "网络连接失败", false))
        })
        addDisposable(disposable)
    }

    fun updateLocation(location: Location) {
        this.location = location
        // Set before the request so that its callback reads 1 and stores 2 for the next
        // loadMoreNearby.
        pageNumber.value = 1
        val disposable = findApi.getNearbyLocations(location.longitude, location.latitude, 1).subscribe({
            pageNumber.postValue((pageNumber.value ?: 1) + 1)
            it.res?.let { loc -> currentLocationResults.postValue(loc) }
        }, {
            Log.d("location", it.toString())
            loadError.postValue(PageLoadState.Error(it.message ?: "网络连接失败", true))
        })
        addDisposable(disposable)
    }

    fun searchKeyword(keyword: String) {
        // Kept so that loadMoreKeyword keeps paging through the same query.
        this.keyword = keyword
        pageNumber.value = 1
        val disposable = findApi.searchLocations(
            location.longitude,
            location.latitude,
            1,
            keyword
        ).subscribe({
            pageNumber.postValue((pageNumber.value ?: 1) + 1)
            it.res?.let { loc -> currentLocationResults.postValue(loc) }
        }, {
            Log.d("location", it.toString())
            loadError.postValue(PageLoadState.Error(it.message ?: "网络连接失败", true))
        })
        addDisposable(disposable)
    }

}
