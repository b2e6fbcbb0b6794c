/*
 * Builds the search request as a JSON body, sends it through the search service, and returns a
 * Flowable with threading applied and errors turned into DcException.
 */
package cool.dingstock.appbase.net.api.search

import android.text.TextUtils
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.search.SearchResultEntity
import cool.dingstock.appbase.net.retrofit.api.BaseApi
import cool.dingstock.appbase.net.retrofit.api.resumeWithDcError
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * 搜索业务API
 */
class SearchApi @Inject constructor(retrofit: Retrofit) : BaseApi<SearchApiService>(retrofit) {

    fun search(
        keyword: String,
        pageNum: Int,
        searchTypes: String?
    ): Flowable<BaseResult<SearchResultEntity>> {
        return ParameterBuilder()
            .apply {
                // TextUtils.isEmpty is true for both null and an empty string, so in those cases
                // the searchTypes key is left out; otherwise the single value is sent wrapped in a
                // one-element list.
                if (!TextUtils.isEmpty(searchTypes)) {
                    put("searchTypes", listOf(searchTypes))
                }
            }.put("keyword", keyword)
            .put("pageNum", pageNum)
            .build()
            .run {
                service.search(this)
            }
            .compose(RxSchedulers.io_main())
            .resumeWithDcError()
    }
}
