/*
 * Drives a category subscription screen. loadFirst clears the paging cursor and fetches the first
 * page, loadMore reuses the cursor saved from the previous page, and orderCategory follows or
 * unfollows one category. Each call starts a coroutine in viewModelScope, and any flow error is
 * shown as a toast. Each result goes to a private collector that either toasts the server error or
 * posts data to a SingleLiveEvent. The collectors share nextStr and orderCount with the view
 * model.
 */
package cool.dingstock.monitor.ui.category

import androidx.lifecycle.viewModelScope
import app.network.toDcException
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dalrora.appbase.entity.bean.monitor.CategoryOrderStateEntity
import cool.dalrora.appbase.entity.bean.monitor.CategoryStateEntity
import cool.dalrora.appbase.entity.event.monitor.EventCategoryOrder
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.monitor.dagger.MonitorApiHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class CategorySubscriptionVM : BaseViewModel() {

    val firstPageData = SingleLiveEvent<ArrayList<CategoryOrderStateEntity>>()

    val morePageData = SingleLiveEvent<ArrayList<CategoryOrderStateEntity>>()

    val orderState = SingleLiveEvent<FollowStateEntity>()

    /**
     * Set only on a successful follow. It stays unchanged after an unfollow and becomes -1 when
     * the result cannot be read as a Double.
     */
    var orderCount = 0

    /**
     * Paging cursor: null asks for the first page. Each successful page response overwrites it
     * with its own nextStr, which may be null.
     */
    var nextStr: String? = null

    @Inject
    lateinit var monitorApi: MonitorApi


    init {
        // Fills monitorApi, so it must run before any load or order call.
        MonitorApiHelper.apiMonitor.injectCategorySubscriptionVM(this)
    }

    fun orderCategory(position: Int, id: String, isFollow: Boolean) = viewModelScope.launch {
        monitorApi.categoryOrder(id, isFollow)
            .catch { ToastHelper.getInstance().showToast(it.toDcException().msg) }
            .collect(Collector(isFollow, position))
    }

    fun loadFirst() = viewModelScope.launch {
        // Cleared before the request so a reload always starts from the first page, even after
        // loadMore moved the cursor forward.
        nextStr = null
        monitorApi.fetchCategoryState(nextStr)
            .catch {
                ToastHelper.getInstance().showToast(it.toDcException().msg)
                firstPageData.postValue(arrayListOf())
            }
            .collect(FirstPageCollector())
    }

    fun loadMore() = viewModelScope.launch {
        if (nextStr == null) {
            morePageData.postValue(arrayListOf())
            return@launch
        }
        monitorApi.fetchCategoryState(nextStr)
            .catch {
                ToastHelper.getInstance().showToast(it.toDcException().msg)
                morePageData.postValue(arrayListOf())
            }
            .collect(MorePageCollector())
    }


    /**
     * Carries the adapter position and the requested follow state back to whoever observes
     * orderState.
     */
    data class FollowStateEntity(var pos: Int, var isFollow: Boolean)

    private inner class Collector(
        private val isFollow: Boolean,
        private val pos: Int,
    ) : FlowCollector<BaseResult<Any>> {
        override suspend fun emit(value: BaseResult<Any>) {
            collectResult(value)
        }

        private suspend fun collectResult(result: BaseResult<Any>) {
            if (result.err)
                ToastHelper.getInstance().showToast(result.msg)
            else {
                try {
                    // the server answers a follow with the new subscription count
                    if (isFollow) orderCount = (result.res as Double).toInt()

                } catch (e: Exception) {
                    // A null or non-Double result makes the cast throw. The count is then marked
                    // -1, while the event and the state are still posted below.
                    orderCount = -1
                }

                // Posted for unfollows as well as follows, before orderState is updated.
                EventBus.getDefault().post(EventCategoryOrder())
                orderState.postValue(FollowStateEntity(pos, isFollow))
            }
        }
    }

    private inner class FirstPageCollector : FlowCollector<BaseResult<CategoryStateEntity>> {
        override suspend fun emit(value: BaseResult<CategoryStateEntity>) {
            collectResult(value)
        }

        private suspend fun collectResult(result: BaseResult<CategoryStateEntity>) {
            if (result.err) {
                ToastHelper.getInstance().showToast(result.msg)
                firstPageData.postValue(arrayListOf())
            } else {
                // A missing body is posted as an empty list, so observers always receive a
                // non-null list.
                firstPageData.postValue(result.res?.list ?: arrayListOf())
                nextStr = result.res?.nextStr
            }
        }
    }

    private inner class MorePageCollector : FlowCollector<BaseResult<CategoryStateEntity>> {
        override suspend fun emit(value: BaseResult<CategoryStateEntity>) {
            collectResult(value)
        }

        private suspend fun collectResult(result: BaseResult<CategoryStateEntity>) {
            if (result.err) {
                ToastHelper.getInstance().showToast(result.msg)
                morePageData.postValue(arrayListOf())
            } else {
                morePageData.postValue(result.res?.list ?: arrayListOf())
                nextStr = result.res?.nextStr
            }
        }
    }
}
