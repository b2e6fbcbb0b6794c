/*
 * Looks up the city for a longitude and latitude pair and exposes it as a state flow for the
 * trading filter dialog.
 */
package cool.dingstock.find.ui.dialog.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.find.dagger.FindApiHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TalkTradingFilterVM : ViewModel() {
    @Inject
    lateinit var findApi: FindApi

    init {
        FindApiHelper.apiFindAccountComponent.injectTalkTradingFilter(this)
    }

    /**
     * Starts as an empty CityBean, and only successful responses with a non-null result replace
     * it, so errors keep the last value.
     */
    val cityState = MutableStateFlow(CityBean())
    fun getCity(longitude: Double, latitude: Double) = viewModelScope.launch {
        // collectLatest cancels the handling of an older emission when a newer one arrives.
        findApi.getCity(longitude, latitude).collectLatest {
            if (!it.err) it.res?.apply {
                cityState.value = this
            }
        }
    }
}
