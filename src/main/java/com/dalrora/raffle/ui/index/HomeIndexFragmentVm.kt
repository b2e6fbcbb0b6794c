/*
 * View model of the sale home (HomeSaleFragment): loads the home payload from the raffle API and
 * hands out the payload and its category tabs as LiveData. A failed load shows the error state.
 */
package com.dalrora.raffle.ui.index

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalrora.raffle.di.RaffleApiHelper
import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.raffle.RaffleApi
import cool.dingstock.lib_base.entity.bean.home.HomeData
import javax.inject.Inject

class HomeIndexFragmentVm : BaseViewModel() {

    @Inject
    lateinit var raffleApi: RaffleApi

    private val homeDataLiveData = MutableLiveData<HomeData>()
    private val tabListLiveData = MutableLiveData<ArrayList<HomeCategoryBean>>()

    init {
        RaffleApiHelper.getRaffleComponent().injectHomeIndexFragmentVm(this)
    }

    fun getHomeDataLiveData(): LiveData<HomeData> = homeDataLiveData

    fun getTabListLiveData(): LiveData<ArrayList<HomeCategoryBean>> = tabListLiveData

    fun refreshData() {
        addDisposable(raffleApi.fetchHomeData().subscribe({
            val data = it.res
            if (!it.err && data != null) {
                postStateSuccess()
                tabListLiveData.postValue(ArrayList(data.raffleCategories ?: emptyList()))
                homeDataLiveData.postValue(data)
            } else {
                postStateError(it.msg)
            }
        }, {
            postStateError(it.message)
        }))
    }
}
