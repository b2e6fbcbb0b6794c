/*
 * View model of the home feed (the DingChao page and the reduced HomeBasicActivity): loads the home
 * data from HomeApi and publishes it on homeLiveData, null when the request fails or the server
 * answers with an error. Its homeApi and mineApi come from HomeComponent.
 */
package cool.dingstock.home.ui.dingchao

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.home.base.HomeViewModel
import cool.dingstock.home.dagger.HomeApiHelper
import cool.dingstock.lib_base.entity.bean.home.HomeData
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

class HomeDingChaoFragmentVm : HomeViewModel() {

    @Inject
    lateinit var homeApi: HomeApi

    @Inject
    lateinit var mineApi: MineApi

    val homeLiveData = MutableLiveData<HomeData?>()

    init {
        HomeApiHelper.getApiHomeComponent().injectHomeDingChaoFragmentVm(this)
    }

    fun loadHomeData() {
        addDisposable(
            homeApi.getHomeInfo().subscribe(
                Consumer {
                    homeLiveData.postValue(if (!it.err && it.res != null) it.res else null)
                },
                Consumer {
                    homeLiveData.postValue(null)
                }
            )
        )
    }
}
