/*
 * Builds a paged keyword search request and returns the search service's result stream. The stream
 * is moved onto the io-to-main schedulers and passed through resumeOnNetworkError, so callers
 * subscribe on the main thread to one Flowable per query.
 */
package app.search.data

import android.text.TextUtils
import app.network.BaseApiService
import app.network.resumeOnNetworkError
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.search.SearchResultEntity
import cool.dingstock.appbase.net.api.search.SearchApiService
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import okhttp3.RequestBody
import retrofit2.Retrofit

class SearchRepository @Inject constructor(retrofit: Retrofit) :
    BaseApiService<SearchApiService>(retrofit) {
    fun searchByKeyword(
            keyword: String,
            pageNum: Int,
            searchType: String?
    ): Flowable<BaseResult<SearchResultEntity>> {
        val params = RequestParams()
        // TextUtils.isEmpty is true for both null and "", so searchTypes is sent only for a real
        // type, as a one-element list. Otherwise the key is left out of the body.
        if (!TextUtils.isEmpty(searchType)) {
            params.put("searchTypes", listOf(searchType))
        }
        val body: RequestBody = params.put("keyword", keyword)
                .put("pageNum", pageNum)
                .toRequestBody()
        return service.searchEverything(body).compose(RxSchedulers.ioToMainAltTransformer()).resumeOnNetworkError()
    }

}
