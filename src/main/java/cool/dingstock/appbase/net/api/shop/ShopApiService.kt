/*
 * Retrofit endpoint behind ShopApi: the number of goods in the shopping cart.
 */
package cool.dingstock.appbase.net.api.shop

import cool.dalrora.appbase.entity.bean.shop.UpdateShopResultEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.GET

interface ShopApiService {

    @GET("/xserver/mall/cart/count")
    fun shopCarCount(): Flowable<BaseResult<UpdateShopResultEntity>>
}
