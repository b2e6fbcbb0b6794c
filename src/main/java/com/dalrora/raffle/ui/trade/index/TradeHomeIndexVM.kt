/*
 * Drives a trade home screen of tide sections by day: it loads a first page for the base day with
 * banners and featured goods, pages forward through cached days, and handles tag filters and
 * subscription toggles. Shared state is selectedTime, currentIndex into timeList and selectedTags.
 * loadHomeData rewinds to baseTime, and loadNextTime advances from there. Results reach the UI
 * only through the LiveData fields.
 */
package com.dalrora.raffle.ui.trade.index

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.filter2.FilterFactory
import com.dalrora.raffle.di.RaffleApiHelper
import cool.dalrora.appbase.entity.bean.raffle.BannerEntity
import cool.dingstock.appbase.entity.bean.tide.GoodItem
import cool.dingstock.appbase.entity.bean.tide.TideItemEntity
import cool.dingstock.appbase.entity.bean.tide.TideSectionsEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.raffle.RaffleApi
import cool.dalrora.appbase.serviceloader.TradeType
import cool.dingstock.lib_base.util.DateUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class TradeHomeIndexVM : BaseViewModel() {

    init {
        // Runs before the property initializers below and fills raffleApi, which every request
        // method needs.
        RaffleApiHelper.getRaffleComponent().injectTradeHomeIndexVM(this)
    }

    @Inject
    lateinit var raffleApi: RaffleApi

    var baseTime: Long = 0L
    var tradeType: TradeType = TradeType.GarageKit


    /**
     * Index into timeList of the last day shown; when it is null, loadNextTime does nothing.
     */
    var currentIndex: Int? = 0
    var timeList: MutableList<Long> = mutableListOf()
    var selectedTime: Long = System.currentTimeMillis()
    var selectedTags = arrayListOf<String>()

    val sectionsData = MutableLiveData<ArrayList<TideSectionsEntity>>()
    val moreSectionsData = MutableLiveData<ArrayList<TideSectionsEntity>>()
    val featuredData = MutableLiveData<ArrayList<GoodItem>>()
    val filterEvent = SingleLiveEvent<Boolean>()
    val noMoreEvent = SingleLiveEvent<Boolean>()
    val bannerData = MutableLiveData<ArrayList<BannerEntity>>()

    val loadingState = MutableLiveData<Boolean?>()
    val subscribeChangedPosition = MutableLiveData<Int?>()

    /**
     * With showLoading true, results replace sectionsData and drive the page state; with false,
     * they go to moreSectionsData as a further page.
     */
    fun requestSections(showLoading: Boolean, refresh: Boolean = false) {
        if (showLoading) postStateLoading()
        raffleApi.fetchTideList(selectedTime, tradeType.tabId, null, selectedTags)
            .subscribe(SectionsConsumer(showLoading, this))

    }

    /**
     * Example: with three cached days and currentIndex 1, a call requests the day at index 2; the
     * next call reaches 3, which is past the end, so noMoreEvent fires instead of a request.
     */
    fun loadNextTime() {
        currentIndex = currentIndex?.plus(1)
        currentIndex?.let {
            if (it >= timeList.size) {
                noMoreEvent.postValue(true)
                return
            }
            selectedTime = timeList[it]
            requestSections(false)
        }
    }

    fun clearFiltersAndReload() {
        clearFilters()
        loadHomeData(false)
    }

    /**
     * Rewinds selectedTime to baseTime and recomputes currentIndex, so later paging restarts from
     * the base day.
     */
    fun loadHomeData(refresh: Boolean) {
        selectedTime = baseTime
        loadCachedTimes()
        raffleApi.fetchTideList(
            selectedTime,
            tradeType.tabId,
            arrayListOf(),
            selectedTags, refresh
        ).subscribe({
            loadingState.postValue(true)
            if (!it.err && it.res != null) {
                sectionsData.postValue(it.res?.sections ?: arrayListOf())
                // For GarageKit, featured goods are always shown and banners never are.
                if (tradeType != TradeType.GarageKit) {
                    // Featured goods are only shown when there is no banner
                    if (it.res?.banner.isNullOrEmpty()) {
                        featuredData.postValue(it.res?.featured ?: arrayListOf())
                    } else {
                        featuredData.postValue(arrayListOf())
                    }
                    bannerData.postValue(it.res?.banner ?: arrayListOf())
                } else {
                    featuredData.postValue(it.res?.featured ?: arrayListOf())
                    bannerData.postValue(arrayListOf())
                }
            } else {
                // A failure empties all three lists so data from an earlier day or filter is not
                // left showing.
                sectionsData.postValue(arrayListOf())
                featuredData.postValue(arrayListOf())
                bannerData.postValue(arrayListOf())
                showToast(it.msg)
            }
        }, {
            loadingState.postValue(true)
            sectionsData.postValue(arrayListOf())
            featuredData.postValue(arrayListOf())
            bannerData.postValue(arrayListOf())
            showToast(it.message)
        })
    }

    fun selectTime(time: Long) {
        this.selectedTime = time
        this.baseTime = time
        this.loadCachedTimes()
        loadHomeData(false)
    }

    /**
     * Points currentIndex at the cached day that matches selectedTime; the last match wins, and
     * with no match currentIndex keeps its old value.
     */
    fun loadCachedTimes() {
        timeList.clear()
        timeList.addAll(serverTimeList)
        timeList.forEachIndexed { index, time ->
            if (DateUtils.isSameDay(time, selectedTime)) {
                this.currentIndex = index
            }
        }
    }


    /**
     * The entity is flipped only by SubscribeConsumer after the server accepts the change, so a
     * failed call leaves it unchanged.
     */
    fun toggleSubscribe(entity: TideItemEntity, position: Int) {
        raffleApi.subscribeTide(
            entity.id,
            !entity.isSubscribe
        )
            .subscribe(
                SubscribeConsumer(entity, this, position)
            ) {
                showToast(it.message)
            }
    }

    fun applyTags(mutableList: MutableList<String>) {
        // An empty selection, one containing "全部", or exactly three tags all count as no filter,
        // and filterEvent reports false.
        if (mutableList.isEmpty() || mutableList.contains("全部") || mutableList.size == 3) {
            selectedTags.clear()
            filterEvent.postValue(false)
            loadHomeData(false)
        } else {
            selectedTags.clear()
            selectedTags.addAll(mutableList)
            filterEvent.postValue(true)
            loadHomeData(false)
        }
    }

    fun clearFilters() {
        selectedTags.clear()
        filterEvent.postValue(false)
    }

    /**
     * Swaps in a new list instead of clearing the old one, and posts no filterEvent, unlike
     * clearFilters.
     */
    fun resetSelectedTags() {
        selectedTags = arrayListOf()
    }

    val serverTimeList = mutableListOf<Long>()

    fun loadTimeList() {
        viewModelScope.launch {
            raffleApi.fetchTimeList()
                .flowOn(Dispatchers.IO)
                .catch {
                    // errors are ignored
                }
                .collect {
                    // The list is cleared before the null check, so a response without a result
                    // leaves it empty; errors caught above are swallowed and keep the old
                    // contents.
                    serverTimeList.clear()
                    it.res?.let { res ->
                        serverTimeList.addAll(res)
                    }
                }
        }
    }
}
