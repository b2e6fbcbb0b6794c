/*
 * Loads a timestamp-keyed top-goods listing of sections, banners and categories, pages through a
 * server-supplied list of times, looks up a single good from a shared link, and toggles or records
 * subscriptions. Results reach the UI only through the LiveData fields. The fields currentTime,
 * baseTime, timeIndex and timeList are shared state: loadDataTimeList must fill timeList before
 * selectTime can locate an index or loadNextTime can advance. selectTime fixes baseTime, refresh
 * rewinds currentTime to it, and loadNextTime moves currentTime forward one slot at a time.
 */
package com.dalrora.raffle.ui.goods

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrora.raffle.di.RaffleApiHelper
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.goods.TopGoodsBanner
import cool.dalrora.appbase.entity.bean.goods.TopGoodsEntity
import cool.dalrora.appbase.entity.bean.goods.TopGoodsSections
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.raffle.RaffleApi
import cool.dingstock.lib_base.util.DateUtils
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class TopGoodsFragmentVM : BaseViewModel() {

    @Inject
    lateinit var raffleApi: RaffleApi

    @Inject
    lateinit var commonApi: CommonApi
    val goodDetailLiveData = SingleLiveEvent<GoodDetailEntity>()

    var currentTime = System.currentTimeMillis()

    var category = "全部"

    /**
     * The flag is true for the first page posted by loadGoods and false for each later page posted
     * by loadMoreGoods.
     */
    val sectionsWithFlagLiveData = MutableLiveData<Pair<Boolean,ArrayList<TopGoodsSections>>>()


    init {
        // The injected APIs are only assigned here, so any load call made before this block has
        // run would hit an uninitialized lateinit property.
        RaffleApiHelper.getRaffleComponent().injectTopGoodsFragmentVM(this)
    }

    val bannersLiveData = MutableLiveData<ArrayList<TopGoodsBanner>>()
    val sectionsLiveData = MutableLiveData<ArrayList<TopGoodsSections>>()
    var categories = arrayListOf<String>()

    /**
     * Index into timeList of the slot last requested; a null value makes loadNextTime do nothing.
     */
    var timeIndex: Int? = 0

    val refreshDoneLiveData = MutableLiveData<Boolean>()

    val messageLiveData = MutableLiveData<String?>()

    val endOfListLiveData = SingleLiveEvent<Boolean>()

    val positionLiveData = MutableLiveData<Int>()

    /**
     * Stays 0L until selectTime runs, so a refresh before any selection requests time 0.
     */
    var baseTime=0L


    fun loadGoods() {
        addDisposable(
            raffleApi.fetchTopGoods(currentTime).subscribe(
                { res ->
                    //首页第一次加载带categories
                    if (res.err || res.res == null) {
                        messageLiveData.postValue(res.msg)
                        // refreshDoneLiveData is posted on every path, whether the result is a
                        // success, a server error or a thrown error.
                        refreshDoneLiveData.postValue(true)
                    } else {
                        // Categories are replaced only by this first-page load; the category and
                        // paging loads leave them untouched.
                        categories = res.res!!.categories
                        sectionsWithFlagLiveData.postValue(Pair(true, res.res!!.sections))
                        bannersLiveData.postValue(res.res!!.banners)
                        refreshDoneLiveData.postValue(true)
                    }
                },
                {
                    messageLiveData.postValue(it.message)
                    refreshDoneLiveData.postValue(true)
                }
            )
        )
    }

    fun loadGoodsByCategory(category: String){
        addDisposable(
            raffleApi.fetchTopGoods(System.currentTimeMillis(),category).subscribe(
                { res ->
                    if (res.err || res.res == null) {
                        messageLiveData.postValue(res.msg)
                        refreshDoneLiveData.postValue(true)
                    } else {
                        sectionsLiveData.postValue(res.res!!.sections)
                        refreshDoneLiveData.postValue(true)
                    }

                },
                {
                    messageLiveData.postValue(it.message)
                    refreshDoneLiveData.postValue(true)
                }
            )
        )
    }

    fun loadMoreGoods() {
        addDisposable(
            raffleApi.fetchTopGoods(currentTime).subscribe(
                { res ->
                    if (res.err || res.res == null) {
                        messageLiveData.postValue(res.msg)
                        refreshDoneLiveData.postValue(true)
                    } else {
                        sectionsWithFlagLiveData.postValue(Pair(false, res.res!!.sections))
                        refreshDoneLiveData.postValue(true)
                    }

                },
                {
                    messageLiveData.postValue(it.message)
                    refreshDoneLiveData.postValue(true)
                }
            )
        )
    }

    fun loadNextTime() {
        // For example, with timeIndex 2 and three times, it becomes 3, which is at least the size,
        // so only the end-of-list event fires and no request is made.
        timeIndex = timeIndex?.plus(1)
        timeIndex?.let {
            if (it >= timeList.size) {
                endOfListLiveData.postValue(true)
                return
            }
            // currentTime is moved to the new slot first because loadMoreGoods reads it when
            // building the request.
            currentTime = timeList[it]
            loadMoreGoods()
        }
    }


    fun queryGoodByLink(link: String) {
        if (link.isEmpty()) return
        // A link without a "link" query parameter returns here without showing the loading state.
        val linkParam = Uri.parse(link).getQueryParameter("link") ?: return
        showLoading()
        addDisposable(commonApi.fetchGoodDetailByLink(linkParam).subscribe({ res ->
            hideLoading()
            if (!res.err && res.res != null) {
                goodDetailLiveData.postValue(res.res!!)
            } else {
                showToast("商品查询失败")
            }
        }, {
            hideLoading()
            showToast("商品查询失败")
        }))
    }


    fun selectTime(it: Long) {
        category = "全部"
        currentTime = it
        baseTime = it
        // The index is matched against the new currentTime before refresh reloads the first page.
        syncTimeIndex()
        refresh()
    }

    fun syncTimeIndex() {
        updateTimeIndex()
    }

    fun updateTimeIndex() {
        if (timeList.isEmpty()) return
        // The loop does not break, so the last slot in the same minute wins. If no slot matches,
        // timeIndex keeps its old value.
        timeList.forEachIndexed { index, time ->
            if (DateUtils.isSameMinute(time, currentTime)) {
                timeIndex = index
            }
        }
    }

    val timeList = mutableListOf<Long>()

    fun toggleSubscribe(entity: TopGoodsEntity, position: Int) {
        // A null id is sent as an empty string. The requested state is the opposite of the current
        // one, and the entity itself is only flipped by SubscribeConsumer after a success.
        addDisposable(raffleApi.subscribeTide(
            entity.id ?: "",
            !entity.isSubscribe
        ).subscribe(SubscribeConsumer(entity, this, position), {
            showToast(it.message)
        }))
    }

    fun uploadJoin(id: String) {
        viewModelScope.launch {
            // Errors are swallowed and emissions ignored, so the caller gets no feedback.
            raffleApi.tideJohn(id, true)
                .catch { }.collect { }
        }
    }

    fun refresh() {
        currentTime = baseTime
        loadGoods()
    }

    fun loadDataTimeList() {
        viewModelScope.launch {
            // Each emission clears and refills timeList, and a null res leaves it empty. Errors
            // are swallowed, keeping whatever list was there before.
            raffleApi.fetchTopTimeList()
                .flowOn(Dispatchers.IO)
                .catch {

                }.collectLatest {
                    timeList.clear()
                    it.res?.let {
                        timeList.addAll(it)
                    }
                }
        }
    }

    /**
     * On success it flips the entity's local subscription flag, shows a toast chosen from the new
     * state, and posts the row position. On failure it shows the server message.
     */
    class SubscribeConsumer(
        val entity: TopGoodsEntity,
        private val vm: TopGoodsFragmentVM,
        private val position: Int
    ) : Consumer<BaseResult<String>> {
        override fun accept(it: BaseResult<String>) {
            if (!it.err) {
                entity.isSubscribe = !entity.isSubscribe
                vm.showToast(if (entity.isSubscribe) "订阅成功" else "取消订阅")
                vm.positionLiveData.postValue(position)
            } else vm.showToast(it.msg)
        }
    }
}
