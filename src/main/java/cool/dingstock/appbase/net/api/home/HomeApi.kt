/*
 * Wraps HomeApiService. Suspend calls run in the caller's coroutine.
 */
package cool.dingstock.appbase.net.api.home

import app.network.BaseApiService
import cool.dalrora.appbase.entity.bean.home.HomeConfigEntity
import javax.inject.Inject
import retrofit2.Retrofit

class HomeApi @Inject constructor(retrofit: Retrofit) : BaseApiService<HomeApiService>(retrofit) {

    /**
     * The home popup configuration, or null when the reply is flagged failed or empty.
     */
    suspend fun getHomeConfig(): HomeConfigEntity? {
        val result = service.getHomeConfig()
        return if (result.err) null else result.res
    }
}
