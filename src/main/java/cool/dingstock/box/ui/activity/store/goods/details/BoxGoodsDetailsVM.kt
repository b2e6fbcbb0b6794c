/*
 * Loads a box goods item's details from BoxApi and exposes the results as LiveData for a details
 * screen. The constructor injects boxApi, and spuId must be set before fetchDetails. A successful
 * fetchDetails posts the full entity and caches it in details. The two attribute calls then copy
 * attributes and sku from each response into that cache and post the response on
 * refreshedDetailsLiveData. Only fetchDetailsWithAttributes shows a loading dialog; loadBagCount
 * posts the bag count separately.
 */
package cool.dingstock.box.ui.activity.store.goods.details

import androidx.lifecycle.MutableLiveData

import cool.dingstock.appbase.entity.bean.box.BoxGoodsDetailsResultEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.box.dagger.BoxApiHelper

import javax.inject.Inject

class BoxGoodsDetailsVM : BaseViewModel() {

    /**
     * Injection runs in init so boxApi is assigned before any fetch; reading the lateinit field
     * earlier would throw.
     */
    init {
        BoxApiHelper.getApiBoxComponent().injectBoxGoodsDetailsVM(this)
    }

    @Inject
    lateinit var boxApi: BoxApi

    var spuId: String = ""

    val detailsLiveData = MutableLiveData<BoxGoodsDetailsResultEntity>()
    val refreshedDetailsLiveData = MutableLiveData<BoxGoodsDetailsResultEntity>()

    val bagCountLiveData = MutableLiveData<Int>()

    /**
     * Stays null until fetchDetails succeeds, so earlier attribute responses are only posted, not
     * cached.
     */
    var details: BoxGoodsDetailsResultEntity? = null

    val loadingLiveData = MutableLiveData<Boolean>()

    fun fetchDetails() {
        postStateLoading()
        boxApi.goodsDetails(spuId).subscribe({
            if (!it.err && it.res != null) {
                postStateSuccess()
                // postValue is used because it can be called from any thread.
                detailsLiveData.postValue(it.res!!)
                details = it.res
            } else {
                postStateError(it.msg)
            }
        }, {
            postStateError(it.message)
        })
    }

    fun loadBagCount() {
        boxApi.bagCount().subscribe({
            if (!it.err) {
                // A missing res posts 0; an error response or a failure leaves the count
                // unchanged.
                bagCountLiveData.postValue(it.res?.bagCount ?: 0)
            }
        }, {})
    }

    /**
     * 获取指定配置对应的商品详情
     */
    fun fetchDetailsWithAttributes(spuId: String, attributes: Map<String, String>) {
        showLoadingDialog()
        boxApi.goodsDetailsWithAttributes(spuId, attributes).subscribe({
            hideLoadingDialog()
            if (!it.err && it.res != null) {
                // Only attributes and sku are copied, so all other cached fields keep their values
                // from the first fetch.
                details?.attributes = it.res!!.attributes
                details?.sku = it.res!!.sku
                refreshedDetailsLiveData.postValue(it.res!!)
            } else {
                showToast(it.msg)
            }
        }, {
            hideLoadingDialog()
            showToast(it.message)
        })
    }

    /**
     * 根据属性获取指定的商品
     */
    fun refreshDetailsWithAttributes(spuId: String, attributes: Map<String, String>) {
        // Same request and cache update as fetchDetailsWithAttributes, but no loading dialog is
        // shown or hidden; the spuId parameter shadows the field.
        boxApi.goodsDetailsWithAttributes(spuId, attributes).subscribe({
            if (!it.err && it.res != null) {
                details?.attributes = it.res!!.attributes
                details?.sku = it.res!!.sku
                refreshedDetailsLiveData.postValue(it.res!!)
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        })
    }

}
