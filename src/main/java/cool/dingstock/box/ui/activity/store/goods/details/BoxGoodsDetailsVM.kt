package cool.dingstock.box.ui.activity.store.goods.details

import androidx.lifecycle.MutableLiveData

import cool.dingstock.appbase.entity.bean.box.BoxGoodsDetailsResultEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.box.dagger.BoxApiHelper

import javax.inject.Inject

class BoxGoodsDetailsVM : BaseViewModel() {

    init {
        BoxApiHelper.instance.getApiBoxComponent().inject(this);
    }

    @Inject
    lateinit var boxApi: BoxApi

    var spuId: String = ""

    val detailsLiveData = MutableLiveData<BoxGoodsDetailsResultEntity>()
    val refreshedDetailsLiveData = MutableLiveData<BoxGoodsDetailsResultEntity>()

    val bagCountLiveData = MutableLiveData<Int>()

    var details: BoxGoodsDetailsResultEntity? = null

    val loadingLiveData = MutableLiveData<Boolean>()

    fun fetchDetails() {
        startLoading()
        boxApi.goodsDetails(spuId).subscribe({
            if (!it.err && it.res != null) {
                // Loading is stopped only here; both failure paths call showError instead.
                stopLoading()
                detailsLiveData.postValue(it.res!!)
                details = it.res
            } else {
                showError(it.msg)
            }
        }, {
            showError(it.message)
        })
    }

    fun loadBagCount() {
        boxApi.bagCount().subscribe({
            if (!it.err) {
                // A missing res counts as an empty bag; failures post nothing.
                bagCountLiveData.postValue(it.res?.bagCount ?: 0)
            }
        }, {})
    }

    /**
     * 获取指定配置对应的商品详情
     */
    fun fetchDetailsWithAttributes(spuId: String, attributes: MutableMap<String, String>) {
        startRefreshing()
        boxApi.goodsDetailsWithAttributes(spuId, attributes).subscribe({
            // Refreshing stops before the result is checked, so success and failure both end it.
            stopRefreshing()
            if (!it.err && it.res != null) {
                // details stays null until fetchDetails succeeds, so before then only the
                // observers get the new attributes and sku.
                details?.attributes = it.res!!.attributes
                details?.sku = it.res!!.sku
                refreshedDetailsLiveData.postValue(it.res!!)
            } else {
                handleError(it.msg)
            }
        }, {
            stopRefreshing()
            handleError(it.message)
        })
    }

    /**
     * 根据属性获取指定的商品
     */
    fun refreshDetailsWithAttributes(spuId: String, attributes: MutableMap<String, String>) {
        // Same update as fetchDetailsWithAttributes but without the refreshing indicator; it uses
        // the spuId argument, not the property.
        boxApi.goodsDetailsWithAttributes(spuId, attributes).subscribe({
            if (!it.err && it.res != null) {
                details?.attributes = it.res!!.attributes
                details?.sku = it.res!!.sku
                refreshedDetailsLiveData.postValue(it.res!!)
            } else {
                handleError(it.msg)
            }
        }, {
            handleError(it.message)
        })
    }

}
