/*
 * Backs the sale recommendation screen. It fetches recommended sale sections, per-tab product
 * lists and further on-sale pages through the injected raffle API, and hands the results to the UI
 * through LiveData and single-shot events. fetchData starts a fresh listing: it resets the shared
 * nextKey cursor and then stores the new one from the response. fetchOnSaleProduct pages onward
 * from that cursor, so a refresh has to come before paging. When the user is logged in, each
 * product is flagged reminded from the local calendar-event store before it is posted, and API
 * errors are shown as toasts.
 */
package com.dalrora.raffle.ui.recommend

import android.location.Location
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.toDcException
import com.dalrora.raffle.di.RaffleApiHelper
import cool.dalrora.appbase.entity.bean.raffle.BannerEntity
import cool.dalrora.appbase.entity.bean.raffle.CalendarEventFromWhere
import cool.dalrora.appbase.entity.bean.raffle.RaffleCategoryEntity
import cool.dalrora.appbase.entity.bean.raffle.RaffleProductEntity
import cool.dalrora.appbase.entity.bean.raffle.RaffleRecommendEntity
import cool.dalrora.appbase.entity.bean.raffle.RecommendSaleByTabEntity
import cool.dalrora.appbase.helper.CalendarEventStore
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.calendar.CalendarHelper
import cool.dingstock.appbase.net.api.raffle.RaffleApi
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.util.ToastHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SaleRecommendVM : BaseViewModel() {
    @Inject
    lateinit var raffleApi: RaffleApi

    /**
     * Paging cursor shared by fetchData and fetchOnSaleProduct; null means start from the first
     * page.
     */
    private var nextKey: Long? = null

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    val recommendResult: SingleLiveEvent<RaffleRecommendEntity> = SingleLiveEvent()
    val actionEvent: SingleLiveEvent<String> = SingleLiveEvent()

    var pageIndex = 0;
    /**
     * Gets the first section as the response returned it, before the comming filter is applied.
     */
    val headerCategory: SingleLiveEvent<RaffleCategoryEntity> = SingleLiveEvent()

    val onSaleProducts: SingleLiveEvent<ArrayList<RaffleProductEntity>> = SingleLiveEvent()

    // 按 tab 回调的商品列表
    val tabProducts : MutableLiveData<RecommendSaleByTabEntity> = MutableLiveData()

    var banners: ArrayList<BannerEntity>? = arrayListOf<BannerEntity>()

    var currentLocation: Location? = null //当前的坐标

    init {
        RaffleApiHelper.getRaffleComponent().injectSaleRecommendVM(this)
    }

    fun submitCalendarAction(action: String, productId: String, clickCallback: () -> Unit) {
        // A null or empty id returns before any request, so neither actionEvent nor the callback
        // fires.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        CalendarHelper.requestString(action, productId, object : ParseCallback<String> {
            // The action string reaches observers only after the request succeeds; onFailed posts
            // nothing and skips clickCallback.
            override fun onSucceed(s: String?) {
                actionEvent.postValue(action)
                clickCallback();
            }

            override fun onFailed(errorCode: String, errorMsg: String) {
                ToastHelper.getInstance().showToast(errorMsg)
            }
        })
    }

    //参与or不参与
    fun tideJohn(id: String,isJohn: Boolean, success: ()->Unit) = viewModelScope.launch {
        raffleApi.tideJohn(id, isJohn).catch { exception ->
            ToastHelper.getInstance().showToast(exception.toDcException().msg)
        }.collect {
            // success runs only when there is no error and the result reports isSuccess; a null
            // res also skips it.
            if (it.err) {
                ToastHelper.getInstance().showToast(it.msg)
            } else {
                if(it.res?.isSuccess == true){
                    success()
                }
            }
        }
    }

    // 按当前坐标拉取推荐数据
    fun fetchData() = viewModelScope.launch {
        // Cleared first so that a refresh never pages from an old cursor, even if this request
        // then fails.
        nextKey = null
        // Coordinates are sent in their toString form, so longitude 121.47 becomes "121.47"; with
        // no location set, both parameters are empty strings.
        raffleApi.fetchRecommendSale(currentLocation?.longitude?.let { currentLocation?.longitude.toString() }?:"" , currentLocation?.latitude?.let{ currentLocation?.latitude.toString() }?:"").catch { exception ->
            ToastHelper.getInstance().showToast(exception.toDcException().msg)
            isLoading.postValue(true)

        }.collect {
            if (it.err) {
                isLoading.postValue(true)
                ToastHelper.getInstance().showToast(it.msg)
            } else {
                //剔除comming 这个类型
                val sections = it.res?.sections

                val mSectionSale = if (it.res == null || sections == null){
                    null
                }else{
                    val tl = ArrayList<RaffleCategoryEntity>()
                    sections.forEach {
                         // Drops sections whose header id is comming; a section with a null header
                         // is kept.
                         if(it.header?.id != "comming"){
                            tl.add(it)
                         }
                    }
                    tl
                }
                // Reset to 0 on every full refresh.
                pageIndex = 0
                banners = it.res?.banners
                //登录状态下 需要标记日历提醒状态
                if (DcAccountManager.isLoggedIn() && mSectionSale != null) {
                    for (recommendCategory in mSectionSale) {
                        val recommendData = recommendCategory.list;
                        //判断日历提醒缓存是否已经存储
                        recommendData?.forEach { product ->
                            val productId = product.productId ?: ""
                            // Looks up the local calendar record for each product so the list can
                            // show its reminder state; a null productId is looked up as an empty
                            // string.
                            product.reminded = CalendarEventStore.hasProductRecord(
                                productId,
                                CalendarEventFromWhere.SaleRecommendCalendarData
                            )
                        }
                    }
                }
                recommendResult.postValue(
                    RaffleRecommendEntity(
                        it.res?.banners,
                        mSectionSale,
                        it.res?.nextKey
                    )
                )
                // Reads the unfiltered sections, so this can be a section that the comming filter
                // removed from recommendResult.
                headerCategory.postValue( it.res?.sections?.firstOrNull())

                // Stored after posting; fetchOnSaleProduct sends it as the key for the next page.
                nextKey = it.res?.nextKey
            }
        }
    }

    fun fetchProductByTab( sectionId: String,category: String,rvPos: Int,  tabPos: Int) = viewModelScope.launch {
        raffleApi.fetchProductWithType(sectionId, category).catch { exception ->
            ToastHelper.getInstance().showToast(exception.toDcException().msg)
        }.collect {
            if (it.err) {
                ToastHelper.getInstance().showToast(it.msg)
            } else {
                // A null result becomes an empty list, so observers still get a post for this tab.
                val mTabProducts = it.res ?: arrayListOf()
                //登陆状态下需要判断日历数据的存储.
                if(DcAccountManager.isLoggedIn()){
                        mTabProducts.forEach { product ->
                            val productId = product.productId ?: ""
                            product.reminded = CalendarEventStore.hasProductRecord(
                                productId,
                                CalendarEventFromWhere.SaleRecommendCalendarData
                            )
                        }
                }
                // rvPos and tabPos pass through unchanged, so the observer can put the list back
                // into the right row and tab.
                tabProducts.postValue(RecommendSaleByTabEntity(mTabProducts, rvPos,tabPos))
            }
        }
    }

    /**
     * 上拉加载即发售
     */
    fun fetchOnSaleProduct() = viewModelScope.launch {
        raffleApi.fetchOnSaleProduct(nextKey).catch { exception ->
            ToastHelper.getInstance().showToast(exception.toDcException().msg)
        }.collect {
            if (it.err) {
                ToastHelper.getInstance().showToast(it.msg)
            } else {
                // An empty list is posted when res or its list is null, and when res is null
                // nextKey also becomes null.
                val onSaleProduct = it.res?.list ?: arrayListOf()
                onSaleProducts.postValue(onSaleProduct)
                nextKey = it.res?.nextKey
            }
        }
    }
}
