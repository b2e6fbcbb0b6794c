/*
 * Holds the state behind a release calendar: the chosen day, filter strings, chosen brand ids and
 * type names, and the list of days that can be browsed. Public actions change that state and then
 * call refresh or loadPage. Both fetch a calendar page from homeApi, drop hidden products and post
 * the page to calendarData. Every outcome, success or error, also posts loadFinished. loadNextDate
 * and the index sync only work once loadDateTimeList has filled dateTimes.
 */
package cool.dingstock.calendar.sneaker.index

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cool.dalrora.appbase.entity.bean.home.CalenderDataBean
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean
import cool.dingstock.lib_base.entity.bean.home.HomeProduct
import cool.dalrora.appbase.entity.bean.home.HomeProductGroup
import cool.dingstock.appbase.entity.bean.home.HomeTypeBean
import cool.dingstock.appbase.helper.StringSetHolder
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.appbase.net.api.raffle.RaffleApi
import cool.dingstock.calendar.dagger.CalendarApiHelper
import cool.dingstock.lib_base.util.DateUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CalenderViewModel : BaseViewModel() {
    init {
        // Fills the lateinit homeApi and raffleApi. Using either before this runs throws
        // UninitializedPropertyAccessException.
        CalendarApiHelper.apiComponent.injectCalenderViewModel(this)
    }
    @Inject
    lateinit var homeApi: HomeApi
    @Inject
    lateinit var raffleApi: RaffleApi
    var filters = arrayListOf<String>()
    val filterActive = SingleLiveEvent<Boolean>()
    /**
     * The day that refresh returns to. It stays 0 until selectDate sets it, so a refresh before
     * then sends 0 as the date.
     */
    var baseDate = 0L
    var selectedDate: Long = System.currentTimeMillis()
    /**
     * Position of selectedDate within dateTimes. While it is null, loadNextDate does nothing.
     */
    var dateIndex: Int? = 0
    val calendarData = MutableLiveData<CalenderDataBean?>()
    val loadFinished = MutableLiveData<Boolean?>()
    val brandIds = arrayListOf<String>()
    val typeNames = arrayListOf<String?>()
    val dateTimes = mutableListOf<Long>()
    val noMoreDates = SingleLiveEvent<Boolean>()
    val errorMessage = MutableLiveData<String?>()

    fun resetFilters() {
        filters.clear()
        filterActive.postValue(false)
    }

    /**
     * Removes products whose objectId is in StringSetHolder.firstSet, editing each section's list
     * in place. A list is only cleared and refilled when something was removed. For example, 5
     * products with 2 hidden leave 3.
     */
    private fun applyHiddenFilter(bean: CalenderDataBean) {
        bean.sections?.map {
            val data = mutableListOf<HomeProduct>()
            for (p in it.products) {
                if (!StringSetHolder.firstSet.contains(p.objectId)) {
                    data.add(p)
                }
            }
            if (data.size < it.products.size) {
                it.products.clear()
                it.products.addAll(data)
            }
        }
    }

    /**
     * Moves to the next listed day and fetches its page with refresh false, so the page is
     * appended. For example, index 2 with 3 dates becomes 3, which posts noMoreDates instead of
     * fetching. The raised index is kept even then.
     */
    fun loadNextDate() {
        dateIndex = dateIndex?.plus(1)
        dateIndex?.let {
            if (it >= dateTimes.size) {
                noMoreDates.postValue(true)
                return
            }
            selectedDate = dateTimes[it]
            loadPage(false)
            return
        }
    }

    fun reload() {
        resetFilters()
        refresh()
    }

    fun selectDate(date: Long) {
        selectedDate = date
        baseDate = date
        syncDateIndex()
        refresh()
    }

    /**
     * If several entries fall on the same day, the last one wins. If none match, dateIndex keeps
     * its old value.
     */
    private fun updateDateIndex() {
        if (dateTimes.isEmpty()) {
            return
        }
        dateTimes.forEachIndexed { index, l ->
            if (DateUtils.isSameDay(l, selectedDate)) {
                dateIndex = index
            }
        }
    }

    /**
     * Sends null instead of brand ids and always marks the result as a refresh, so the page
     * replaces what is shown.
     */
    private fun loadCalendarData() {
        val disposable = homeApi
            .fetchCalendar(selectedDate, null, filters)
            .subscribe({ res ->
                if (!res.err && res.res != null) {
                    val data = res.res
                    if (data?.sections != null && data.sections!!.size > 0) {
                        markSelectedBrands(data.sections)
                    }

                    res.res?.isRefresh = true
                    applyHiddenFilter(data!!)
                    calendarData.postValue(data)
                    loadFinished.postValue(true)
                } else {
                    errorMessage.postValue(res.msg)
                    loadFinished.postValue(true)
                }
            }, {
                errorMessage.postValue(it.message)
                loadFinished.postValue(true)
            })
        addDisposable(disposable)
    }

    /**
     * With refresh true, it first drops the brand and type choices and goes back to baseDate. With
     * false, it keeps the current day and brandIds and marks the page for appending.
     */
    private fun loadPage(refresh: Boolean) {
        if (refresh) {
            brandIds.clear()
            typeNames.clear()
            selectedDate = baseDate
        }
        val disposable = homeApi
            .fetchCalendar(selectedDate, brandIds, filters)
            .subscribe({
                if (!it.err && it.res != null) {
                    it.res?.isRefresh = refresh
                    markSelectedBrands(it.res?.sections)
                    applyHiddenFilter(it.res!!)
                    calendarData.postValue(it.res)
                    loadFinished.postValue(true)
                } else {
                    errorMessage.postValue(it.msg)
                    loadFinished.postValue(true)
                }
            }, {
                errorMessage.postValue(it.message)
                loadFinished.postValue(true)
            })
        addDisposable(disposable)
    }

    /**
     * Sets each brand's isSelected from brandIds. When no brand is chosen it returns early and
     * leaves the flags from the server as they are.
     */
    private fun markSelectedBrands(list: List<HomeProductGroup>?) {
        if (brandIds.isEmpty()) {
            return
        }
        list?.map { data ->
            data.brands.map {
                it.isSelected = brandIds.contains(it.id)
            }
        }
    }

    fun applyFilterResult(filterResult: List<String>) {
        //筛选结果为空、包含“全部”或共3项时清空筛选
        if (filterResult.isEmpty() || filterResult.contains("全部") || filterResult.size == 3) {
            filters.clear()
            filterActive.postValue(false)
            refresh()
            return
        }
        // Otherwise the new strings replace the old set. The full refresh that follows also clears
        // brand and type choices.
        filters.clear()
        filters.addAll(filterResult)
        filterActive.postValue(true)
        refresh()
    }

    /**
     * Rebuilds brandIds from the selected brands, skipping blank ids and adding duplicates once.
     * typeNames is collected, but only brandIds reaches fetchCalendar. The refetch keeps the
     * current day and marks the page as not a refresh.
     */
    fun applyBrandAndTypeFilter(
        filterBrandList: MutableList<HomeBrandBean>,
        filterTypeList: MutableList<HomeTypeBean>
    ) {
        brandIds.clear()
        typeNames.clear()
        filterBrandList.forEach {
            val id = it.id?.let { i -> i } ?: ""
            if (TextUtils.isEmpty(id)) {
                return@forEach
            }
            if (it.isSelected) {
                if (!brandIds.contains(id)) {
                    brandIds.add(id)
                }
            } else {
                brandIds.remove(id)
            }
        }
        filterTypeList.forEach {
            if (!typeNames.contains(it.name)) {
                typeNames.add(it.name)
            }
        }
        if (filterBrandList.size == 0) {
            brandIds.clear()
        }
        if (typeNames.size == 0) {
            typeNames.clear()
        }
        reloadPage()
    }

    private fun reloadPage() {
        loadPage(false)
    }

    fun syncDateIndex() {
        updateDateIndex()
    }

    /**
     * Drops brand and type choices, returns to baseDate and re-syncs dateIndex before a full
     * fetch.
     */
    fun refresh() {
        brandIds.clear()
        typeNames.clear()
        selectedDate = baseDate
        updateDateIndex()
        loadCalendarData()
    }

    /**
     * The empty catch swallows errors, leaving dateTimes as it was. Each emission replaces the
     * whole list, and a null res leaves it empty.
     */
    fun loadDateTimeList() {
        viewModelScope.launch {
            raffleApi.fetchTimeList().flowOn(
                Dispatchers.IO
            ).catch { }.collectLatest {
                dateTimes.clear()
                it.res?.let { list ->
                    dateTimes.addAll(list)
                }
            }
        }
    }
}
