/*
 * Loads the Moutai home screen: getHomeData collects the BpApi flow, and on success hides loading,
 * adds each category title to categoryTitles and publishes the result in homeData. Errors from the
 * flow, or a response flagged err, go to postStateError. The init block injects bpApi, which must
 * happen before getHomeData runs.
 */
package cool.dingstock.bp.ui.theme

import androidx.lifecycle.viewModelScope
import app.network.toDcException
import cool.dalrora.appbase.entity.bean.home.bp.MoutaiHomeBean
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.bp.digger.BpApiHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import javax.inject.Inject

class MoutaiAreaViewModel : BaseViewModel() {

    val categoryTitles = mutableListOf<String>()

    @Inject
    lateinit var bpApi: BpApi

    val forceRefresh = MutableStateFlow<Boolean?>(null)
    val errorMessage = MutableStateFlow<String?>(null)
    val homeData = MutableStateFlow<MoutaiHomeBean?>(null)

    init {
        BpApiHelper.component.inject(this)
    }

    //加载首页信息
    fun getHomeData() = viewModelScope.launch {
        // A null forceRefresh counts as false, so the request is only forced once a caller sets it
        // to true.
        bpApi.getMoutaiHome(forceRefresh.value ?: false)
            .catch {
                postStateError(it.toDcException().msg)
            }.collect {
                if (!it.err) {
                    hideLoading()
                    categoryTitles.clear()
                    it.res?.categories?.forEach {
                        it.name?.let { title -> categoryTitles.add(title) }
                    }
                    homeData.value = it.res
                } else {
                    postStateError(it.msg)
                }
            }
    }
}
