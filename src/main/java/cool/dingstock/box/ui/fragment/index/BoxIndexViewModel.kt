/*
 * Loads the box index page: home tab data from BoxApi into homeTabEntity, and the hot-search list
 * into hotSearchList and BoxSearchHintProvider. loadData starts both requests independently. Only
 * the tab request drives the page state, while hot-search errors go to errorMessage and leave the
 * state alone. Both APIs are injected in init through the component returned by BoxApiHelper.
 */
package cool.dingstock.box.ui.fragment.index

import androidx.lifecycle.MutableLiveData

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.box.BoxHomeResultTabEntity
import cool.dingstock.appbase.entity.bean.box.BoxSearchHotEntity
import cool.dingstock.appbase.entity.bean.box.BoxSearchHotListEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.appbase.net.api.shop.ShopApi
import cool.dingstock.box.dagger.BoxApiHelper
import cool.dingstock.box.provider.BoxSearchHintProvider

import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject

class BoxIndexViewModel : BaseViewModel() {

    @Inject
    lateinit var shopApi: ShopApi

    @Inject
    lateinit var boxApi: BoxApi

    var homeTabEntity = MutableLiveData<BoxHomeResultTabEntity>()

    val shopCartCount = MutableLiveData<Int>()  //购物图标数量

    val hotSearchList = MutableLiveData<List<BoxSearchHotEntity>>()

    val errorMessage = MutableLiveData<String>()

    private fun loadTabData(firstLoad: Boolean) {
        if (firstLoad) {
            postStateLoading()
        }
        boxApi.boxHomeTab().subscribe(object : Consumer<BaseResult<BoxHomeResultTabEntity>> {
            override fun accept(it: BaseResult<BoxHomeResultTabEntity>) {
                // On an error result the state becomes error with the server message, and
                // homeTabEntity keeps its previous value.
                if (it.err) {
                    postStateError(it.msg)
                    return
                }
                postStateSuccess()
                val res = it.res
                homeTabEntity.postValue(res)
            }
        }, object : Consumer<Throwable> {
            // Transport failures also become the error state; localizedMessage may be null.
            override fun accept(it: Throwable) {
                postStateError(it.localizedMessage)
            }
        })
    }

    fun loadHotSearch() {
        boxApi.boxSearchHot().subscribe(object : Consumer<BaseResult<BoxSearchHotListEntity>> {
            override fun accept(it: BaseResult<BoxSearchHotListEntity>) {
                if (it.err) {
                    errorMessage.postValue(it.msg)
                    return
                }
                // The provider is updated before observers are notified, and a missing result
                // passes null to both.
                BoxSearchHintProvider.setHotList(it.res?.list)
                hotSearchList.postValue(it.res?.list)
            }
        }, object : Consumer<Throwable> {
            override fun accept(it: Throwable) {
                errorMessage.postValue(it.localizedMessage)
            }
        })
    }

    fun loadData(firstLoad: Boolean) {
        loadTabData(firstLoad)
        loadHotSearch()
    }

    init {
        BoxApiHelper.getApiBoxComponent().injectBoxIndexViewModel(this)
    }

}
