/*
 * Loads series and brand data and exposes them as StateFlows, with error and empty outcomes posted
 * to pageLoadState. The init block injects calenderApi, so it runs before either loader reads the
 * lateinit field. Each loader launches in viewModelScope and returns its Job so a caller can
 * cancel it.
 */
package cool.dingstock.shoes.ui.series.list

import androidx.lifecycle.viewModelScope
import app.network.toDcException
import cool.dingstock.appbase.entity.bean.shoes.SeriesBean
import cool.dingstock.appbase.entity.bean.shoes.ShoesHomeBean
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.status.PageLoadState
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.shoes.dagger.ShoesApiHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SeriesListViewModel : BaseViewModel() {

    @Inject
    lateinit var calenderApi: CalendarApi


    /** -------------------数据状态 ---------------------- */
    val brands = MutableStateFlow<ShoesHomeBean?>(null)

    /**
     * Null until the first successful series load, then replaced on each later one.
     */
    val series = MutableStateFlow<SeriesBean?>(null)

    var brandFilter: String? = null

    val pageLoadState = SingleLiveEvent<PageLoadState>()

    /** -------------------数据状态end---------------------- */
    init {
        ShoesApiHelper.getShoesComponent().inject(this)
    }

    /**
     * 加载系列
     */
    fun getSeries(id: String): Job {
        return viewModelScope.launch {
            // Exceptions from the flow become a message that is posted here, and the success
            // branch does not run.
            calenderApi.getSeriesList(id).catch {
                pageLoadState.postValue(PageLoadState.Failure(it.toDcException().msg, true))
            }.collectLatest {
                if (it.err) {
                    pageLoadState.postValue(PageLoadState.Failure(it.msg, true))
                } else {
                    series.value = it.res
                    // Empty is posted when sections are null or empty, or when no section has any
                    // series. For example, two sections with empty series count as empty, and
                    // series is still set.
                    if (it.res?.sections.isNullOrEmpty()
                        || it.res?.sections?.filter { it.series.isNotEmpty() }.isNullOrEmpty()
                    ) {
                        pageLoadState.postValue(PageLoadState.Empty("数据为空", false))
                    }
                }
            }
        }
    }

    /**
     * 获取发售品牌
     */
    fun getBrands(): Job {
        return viewModelScope.launch {
            calenderApi.getShoesHome().catch {
                pageLoadState.postValue(PageLoadState.Failure(it.toDcException().msg, true))
            }.collect {
                if (it.err) {
                    pageLoadState.postValue(PageLoadState.Failure(it.msg, true))
                } else {
                    brands.value = it.res
                    pageLoadState.postValue(PageLoadState.Success("加载成功", true))
                }
            }
        }
    }
}
