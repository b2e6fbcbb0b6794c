/*
 * Wraps BpApiService.
 */
package cool.dingstock.appbase.net.api.bp

import app.network.BaseApiService
import javax.inject.Inject
import retrofit2.Retrofit

class BpApi @Inject constructor(retrofit: Retrofit) : BaseApiService<BpApiService>(retrofit)
