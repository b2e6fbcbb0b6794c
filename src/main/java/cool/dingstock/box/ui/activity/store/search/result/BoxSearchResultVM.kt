/*
 * Runs a paged goods search. Each entry point stores the keyword, sort or filter state, sets the
 * page and calls requestSearchResults, which sends boxApi.searchGoods and passes the outcome to
 * SearchResultConsumer or SearchErrorConsumer. Those consumers write back into this view model: a
 * refresh is posted to resultLiveData, and also to filterResultLiveData when filterSearch is set,
 * while a load-more page goes to listData and a failure rolls the page back. Pages count from 0 on
 * every refresh. Search history is kept separately in a LinkedHashSet mirrored to the
 * BOX_SEARCH_LIST preference.
 */
package cool.dingstock.box.ui.activity.store.search.result

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.box.BoxAttributesEntity
import cool.dingstock.appbase.entity.bean.box.BoxGoodsEntity
import cool.dingstock.appbase.entity.bean.box.BoxSearchResultEntity
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.box.dagger.BoxApiHelper
import cool.dingstock.box.helper.AbsPageViewModel
import cool.dingstock.box.provider.BoxSearchFilterDataProvider
import cool.dingstock.box.ui.activity.store.search.item.BoxSortTabEntity
import cool.dingstock.lib_base.stroage.ConfigSPHelper
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

class BoxSearchResultVM: AbsPageViewModel<BoxGoodsEntity, Int>() {

    @Inject
    lateinit var boxApi: BoxApi

    /**
     * Receives a successful network emission; isRefresh is fixed when the request is built and
     * decides whether the data replaces the results or extends the list.
     */
    class SearchResultConsumer(
        private val isRefresh: Boolean,
        private val vm: BoxSearchResultVM
    ) :
        Consumer<BaseResult<BoxSearchResultEntity>> {

        override fun accept(t: BaseResult<BoxSearchResultEntity>) {
            handleResult(t!!)
        }

        /**
         * An err result on a refresh shows the error state. On a load-more it posts the message
         * and steps the page back.
         */
        private fun handleResult(it: BaseResult<BoxSearchResultEntity>) {
            if (it.err) {
                if (isRefresh)
                    vm.postStateError(it.msg)
                else {
                    vm.errorMessage.postValue(it.msg)
                    // Stepping back undoes the increment from loadMore, e.g. a failed request for
                    // page 3 leaves the page at 2 so the next loadMore asks for 3 again; with no
                    // page value it falls to 0.
                    vm.setPage((vm.pageLiveData.value ?: 1) - 1)
                }
                return
            }
            vm.hideLoading()
            // The server's pageNum, when present, overrides the local page counter before the data
            // is posted.
            it.res?.let { entity ->
                entity.pageNum?.let { currentPage ->
                    vm.setPage(currentPage.toInt())
                }
                if (isRefresh) {
                    vm.resultLiveData.postValue(it.res)
                    if (vm.filterSearch){
                        vm.filterResultLiveData.postValue(it.res)
                    }
                } else {
                    vm.listData.postValue(entity.list)
                }
            }
            // Only results without err reach this reset, so an err result keeps the filter flag
            // set for the next request.
            vm.filterSearch = false
        }
    }

    /**
     * Mirrors the err branch of handleResult for thrown failures, but leaves filterSearch as it
     * is.
     */
    class SearchErrorConsumer(private val isRefresh: Boolean, private val vm: BoxSearchResultVM) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            handleError(t!!)
        }

        private fun handleError(it: Throwable) {
            if (isRefresh)
                vm.postStateError(it.localizedMessage)
            else {
                vm.errorMessage.postValue(it.localizedMessage)
                vm.setPage((vm.pageLiveData.value ?: 1) - 1)
            }
        }
    }

    val resultLiveData = MutableLiveData<BoxSearchResultEntity>()


    private var keyword = ""
    /**
     * Insertion order is kept, and addSearchHistory moves a repeated keyword to the end, so the
     * most recent search is last.
     */
    private val searchHistory = LinkedHashSet<String>()

    private var sortType: Int? = null
    private var sortKey: String? = null


    /**
     * Set by startSearch or searchWithFilter and read by the next successful refresh, which then
     * also copies the result to filterResultLiveData.
     */
    private var filterSearch = false
    var filterResultLiveData = MutableLiveData<BoxSearchResultEntity>()
        private set

    init {
        BoxApiHelper.getApiBoxComponent().injectBoxSearchResultVM(this)
        loadSearchHistory()
    }

    private fun saveSearchHistory() {
        //存储搜索历史，为一个一维长字符串，以！分隔
        val stringBuilder = StringBuilder()
        searchHistory.forEach {
            stringBuilder.append(it)
            stringBuilder.append("!")
        }
        ConfigSPHelper.getInstance().save("BOX_SEARCH_LIST", stringBuilder.toString())
    }

    private fun loadSearchHistory() {
        val history = ConfigSPHelper.getInstance().getString("BOX_SEARCH_LIST")
        // saveSearchHistory ends every entry with "!", so splitting leaves a trailing empty piece,
        // which the filter drops along with an empty stored string.
        val array = history.split("!")
        val valid = array.filter {
            it.isNotEmpty()
        }
        searchHistory.addAll(valid)
    }

    private fun requestSearchResults(keyword: String, isRefresh: Boolean) {
        if (isRefresh){
            pageLiveData.value = 0
        }
        // buildFilterAttributes() reads the saved selections, which stay in place for later
        // pages and re-sorted requests.
        addDisposable(boxApi.searchGoods(keyword, sortKey, sortType, pageLiveData.value,null,buildFilterAttributes())
            .subscribe(
                SearchResultConsumer(isRefresh, this@BoxSearchResultVM),
                SearchErrorConsumer(isRefresh, this@BoxSearchResultVM)
            ))
    }

    fun onSortSelected(sort: BoxSortTabEntity) {
        sortKey = sort.id
        sortType = sort.sortOrder.sortOrder
        pageLiveData.value = 0
        refreshSearch(keyword)
    }

    fun onSortConfirmed(sort: BoxSortTabEntity){
        sortKey = sort.id
        sortType = sort.sortOrder.sortOrder
        pageLiveData.value = 0
        refreshSearch(keyword)
    }

    fun startSearch(keyword: String) {
        this.keyword = keyword
        filterSearch = true
        pageLiveData.value = 0
        showLoading() // 显示加载状态
        requestSearchResults(keyword, true)
        // The filter attributes for this request were already read inside requestSearchResults, so
        // clearing here affects only later pages and requests.
        BoxSearchFilterDataProvider.clearSelections()
    }


    fun searchWithFilter(keyword: String, loadFilter: Boolean){
        filterSearch = loadFilter
        this.keyword = keyword
        showLoading()
        requestSearchResults(keyword,true)
    }


    /**
     * 加载更多搜索结果
     */
    fun loadMore() {
        val currentPage = pageLiveData.value ?: 0
        pageLiveData.value = currentPage + 1
        requestSearchResults(keyword, false) // 触发加载更多数据的请求
    }

    /**
     * 刷新搜索结果
     */
    fun refreshSearch(keyword: String) {
        pageLiveData.value = 0 // 重置页码
        requestSearchResults(keyword, true) // 触发刷新请求
    }

    /**
     * Stores the sort without sending a request; the next refresh or loadMore uses it.
     */
    fun setSortRule(rule: BoxSortTabEntity) {
        sortType = rule.sortOrder.sortOrder
        sortKey = rule.id
    }


    fun addSearchHistory(keyWord: String) {
        if (searchHistory.contains(keyWord)) {
            searchHistory.remove(keyWord)
        }
        searchHistory.add(keyWord)
        saveSearchHistory()

    }

    fun setKeyword(searchKeyword: String) {
        this.keyword = searchKeyword
    }

    private fun buildFilterAttributes(): List<BoxAttributesEntity>? {
        val map = BoxSearchFilterDataProvider.savedSelections
        // No saved groups sends null, while groups whose selections are all empty give an empty
        // list instead.
        if (map.isEmpty()) return null
        val attributes = mutableListOf<BoxAttributesEntity>()
        map.forEach { (filterGroupId, selectedIds) ->
            if (!selectedIds.isNullOrEmpty()) {
                // Each group becomes one attribute whose name and id are both the group id,
                // carrying the selected ids, which are added only if list is non-null.
                val attr = BoxAttributesEntity().apply {
                    name = filterGroupId  // 类别标识
                    id = filterGroupId    // 类别ID
                    list?.addAll(selectedIds) // 选中项的ID列表
                }
                attributes.add(attr)
            }
        }
        return attributes
    }

}
