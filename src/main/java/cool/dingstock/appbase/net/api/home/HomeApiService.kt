/*
 * Retrofit endpoints behind HomeApi, written from HomeApi's callers (no interface for them was in
 * the tree). Paths are absolute under /xserver/home.
 */
package cool.dingstock.appbase.net.api.home

import cool.dalrora.appbase.entity.bean.home.HomeConfigEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import retrofit2.http.GET

interface HomeApiService {

    /**
     * The home screen's popup configuration (ads and activity dialogs).
     */
    @GET("/xserver/home/config")
    suspend fun getHomeConfig(): BaseResult<HomeConfigEntity>
}
