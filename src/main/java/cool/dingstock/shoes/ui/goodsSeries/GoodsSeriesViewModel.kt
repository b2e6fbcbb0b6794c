/*
 * Pages through a shoe series by seriesId with ShoesApi. loadFirstPage clears the cursor, posts
 * the title and the first page, and stores the returned nextKey. loadNextPage sends that stored
 * key and posts the page to moreSeries, so seriesId must be set before either call.
 */
package cool.dingstock.shoes.ui.goodsSeries

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.shoes.ShoesSeriesEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.shoes.dagger.ShoesApiHelper
import javax.inject.Inject
import cool.dingstock.appbase.net.api.shoes.ShoesApi

class GoodsSeriesViewModel : BaseViewModel() {

    init {
        ShoesApiHelper.getShoesComponent().inject(this)
    }

    @Inject
    lateinit var shoesApi: ShoesApi

    private var nextKey: Long? = null

    val seriesList = MutableLiveData<List<ShoesSeriesEntity>>()
    val moreSeries = MutableLiveData<List<ShoesSeriesEntity>>()

    val title = MutableLiveData<String>()

    /**
     * Sent unchanged with every request; it is empty until the caller assigns it.
     */
    var seriesId: String = ""

    /**
     * 加载首页
     */
    fun loadFirstPage() {
        nextKey = null
        shoesApi.getShoesSeries(seriesId, nextKey)
            .subscribe({
                if (!it.err && it.res != null) {
                    // A null title falls back to the default label, so every successful first load
                    // gives the title bar some text.
                    title.postValue(it.res!!.title ?: "系列产品")
                    seriesList.postValue(it.res!!.data)
                    nextKey = it.res!!.nextKey
                } else {
                    // An empty list is still posted on failure, so observers can end their loading
                    // and refresh states.
                    seriesList.postValue(emptyList())
                    this.showToast(it.msg)
                }
            }, {
                seriesList.postValue(emptyList())
                this.showToast(it.message)
            })
    }

    /**
     * 请求下页
     */
    fun loadNextPage() {
        shoesApi.getShoesSeries(seriesId, nextKey)
            .subscribe({ result ->
                if (!result.err && result.res != null) {
                    moreSeries.postValue(result.res!!.data)
                    // The cursor moves forward only on success. A failed request leaves nextKey as
                    // it is, so the next call asks for the same page.
                    nextKey = result.res!!.nextKey
                } else {
                    this.showToast(result.msg)
                }
            }, { error ->
                this.showToast(error.message)
            })
    }

}
