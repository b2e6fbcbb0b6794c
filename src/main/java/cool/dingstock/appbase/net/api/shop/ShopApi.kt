/*
 * Exposes the shop cart count request as a Flowable.
 */
package cool.dingstock.appbase.net.api.shop

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dalrora.appbase.entity.bean.shop.UpdateShopResultEntity
import cool.dingstock.appbase.net.retrofit.api.BaseApi
import cool.dingstock.appbase.net.retrofit.api.resumeWithDcError
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import retrofit2.Retrofit

class ShopApi @Inject constructor(retrofit: Retrofit) :
        BaseApi<ShopApiService>(retrofit) {

    /**
     * 获取购物车数量
     */
    fun getShopCarCount(): Flowable<BaseResult<UpdateShopResultEntity>> {
        // The netio_main transformer sets where the request runs and where results arrive.
        // resumeWithDcError then turns any failure into a DcException, so subscribers handle one
        // error type.
        return service.shopCarCount().compose(RxSchedulers.netio_main()).resumeWithDcError()
    }
}
