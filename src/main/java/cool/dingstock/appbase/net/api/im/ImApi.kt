/*
 * Wraps ImApiService.
 */
package cool.dingstock.appbase.net.api.im

import app.network.BaseApiService
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * Hands the injected Retrofit to BaseApiService and declares no calls of its own.
 */
class ImApi @Inject constructor(retrofit: Retrofit) : BaseApiService<ImApiService>(retrofit)
