/*
 * Wraps BoxApiService. Flow calls run the suspend endpoint on the IO dispatcher when collected.
 */
package cool.dingstock.appbase.net.api.box

import app.network.BaseApiService
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.box.BoxDiscountBean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

class BoxApi @Inject constructor(retrofit: Retrofit) : BaseApiService<BoxApiService>(retrofit) {

    /**
     * The price of count boxes with the coupon applied; a missing reply is emitted as null.
     */
    fun queryDiscount(boxId: String, count: Int, couponId: String): Flow<BaseResult<BoxDiscountBean?>?> = flow {
        emit(service.queryDiscount(boxId, count, couponId))
    }.flowOn(Dispatchers.IO)
}
