/*
 * Fetches city data for a city picker through the injected FindApi and publishes it as state
 * flows, reporting failures and empty results as one-shot events; fetchCityGroups fills
 * cityGroups, and fetchCity maps coordinates to selectedCity.
 */
package cool.dingstock.find.ui.talk.publish.city

import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dingstock.appbase.entity.bean.circle.GroupCityBean
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.find.dagger.FindApiHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import javax.inject.Inject

class SelectCityViewModel : BaseViewModel() {

    @Inject
    lateinit var findApi: FindApi

    val selectedCity = MutableStateFlow<CityBean?>(null)

    val cityGroups = MutableStateFlow<List<GroupCityBean>>(emptyList())

    val cityListRequestState: SingleLiveEvent<RequestState> = SingleLiveEvent()
    val cityRequestState: SingleLiveEvent<RequestState> = SingleLiveEvent()

    init {
        // Must run before either fetch, since findApi is lateinit and stays unset until this
        // injection.
        FindApiHelper.apiFindAccountComponent.injectSelectCity(this)

    }

    suspend fun fetchCityGroups() {
        findApi.getCities()
            .catch {
                cityListRequestState.postValue(RequestState.Error(errorMsg = "数据异常"))
            }
            .collect {
                if (!it.err) {
                    // Empty is posted, but cityGroups still receives the empty list, clearing
                    // earlier groups; a null res leaves them as they were.
                    if (it.res.isNullOrEmpty()) {
                        cityListRequestState.postValue(RequestState.Empty())
                    }
                    it.res?.let {
                        cityGroups.value = it
                    }

                } else {
                    cityListRequestState.postValue(RequestState.Error(errorMsg = it.msg))
                }

            }
    }

    suspend fun fetchCity(lat: Double, lng: Double) {
        findApi.getCity(lat, lng)
            .catch {
                cityRequestState.postValue(RequestState.Error(errorMsg = it.message ?: "数据异常"))
            }
            .collect {
                if (!it.err) {
                    // A successful response with a null res posts no state and keeps the previous
                    // selection.
                    it.res?.let {
                        selectedCity.value = it
                    }

                } else {
                    cityRequestState.postValue(RequestState.Error(errorMsg = it.msg))
                }

            }
    }

}
