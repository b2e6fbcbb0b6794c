/*
 * Retrofit endpoint behind SearchApi and the search repository: the search over everything
 * (goods, posts, users) for a keyword, a page at a time.
 */
package cool.dingstock.appbase.net.api.search

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.search.SearchResultEntity
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchApiService {

    /**
     * The body holds keyword, pageNum and optionally searchTypes (a list of one type).
     */
    @POST("/xserver/search/all")
    fun search(@Body body: RequestBody): Flowable<BaseResult<SearchResultEntity>>

    /**
     * Same request as search, under the name the search repository calls.
     */
    @POST("/xserver/search/all")
    fun searchEverything(@Body body: RequestBody): Flowable<BaseResult<SearchResultEntity>>
}
