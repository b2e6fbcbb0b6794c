/*
 * Loads a paged list of shielded accounts and cancels a shield, turning each repository result
 * into ApiResult values on LiveData for the UI to observe. refresh resets pageNumber to 0 and
 * loadNextPage increments it, and both call loadPage. loadPage's two consumers send success or
 * failure to refreshResult or loadMoreResult, chosen by isLoadMore. A response with err set
 * becomes an Error with a new ServiceException, just like a thrown failure.
 */
package cool.dingstock.setting.ui.shield

import androidx.lifecycle.MutableLiveData

import cool.dalrora.appbase.entity.bean.ApiResult
import cool.dingstock.appbase.entity.bean.base.BasePageEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dalrora.appbase.entity.event.relation.EventShieldChange
import cool.dingstock.appbase.exception.ServiceException
import cool.dingstock.appbase.list.AbsListViewModel
import cool.dingstock.setting.dagger.SettingApiHelper

import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import cool.dingstock.setting.api.SettingRepository

class ShieldViewModel : AbsListViewModel() {

    @Inject
    lateinit var settingRepository: SettingRepository

    val refreshResult = MutableLiveData<ApiResult>()

    val loadMoreResult = MutableLiveData<ApiResult>()

    val cancelResult = MutableLiveData<ApiResult>()

    /**
     * Holds the last requested page. It is set before the request is made, so a failed load still
     * leaves it advanced.
     */
    val pageNumber = MutableLiveData<Int>()

    init {
        // Fills settingRepository at construction. Because the field is lateinit, any call that
        // uses it before this runs would throw.
        SettingApiHelper.component.inject(this)
    }

    fun cancelShield(data: AccountInfoBriefEntity) {
        settingRepository.cancelShield(data.id).subscribe(
            {
                if (it.err) {
                    cancelResult.postValue(ApiResult.Error(ServiceException()))
                } else {
                    cancelResult.postValue(ApiResult.Success(it))
                    EventBus.getDefault().post(EventShieldChange())
                }
            },
            {
                cancelResult.postValue(ApiResult.Error(it))
            }
        )
    }


    fun refresh() {
        pageNumber.value = 0
        // The value was set synchronously just above, so the non-null assertion holds. This relies
        // on setting value rather than using postValue, so refresh must run on the main thread.
        loadPage(pageNumber.value!!)
    }

    fun loadPage(page: Int, isLoadMore: Boolean = false) {
        settingRepository.getShieldList(page).subscribe(
            ShieldPageConsumer(
                isLoadMore,
                this
            ),
            ShieldErrorConsumer(
                isLoadMore,
                this
            )

        )
    }

    fun loadNextPage() {
        // A null page counts as 0, so calling this before refresh requests page 1. After refresh
        // sets 0, two calls request pages 1 and then 2.
        pageNumber.value = (pageNumber.value ?: 0) + 1
        loadPage(pageNumber.value!!, true)
    }

    // Routes a page result to the load-more or the refresh stream.
    private class ShieldPageConsumer(private val isLoadMore: Boolean, private val model: ShieldViewModel) : Consumer<BaseResult<BasePageEntity<AccountInfoBriefEntity>>> {
        override fun accept(it: BaseResult<BasePageEntity<AccountInfoBriefEntity>>) {
            if (!it.err) {
                if (isLoadMore) {
                    // Success carries res?.list, which is null when the response has no res.
                    model.loadMoreResult.postValue(ApiResult.Success(it.res?.list))
                } else {
                    model.refreshResult.postValue(ApiResult.Success(it.res?.list))
                }
            } else {
                if (isLoadMore) {
                    model.loadMoreResult.postValue(ApiResult.Error(ServiceException()))
                } else {
                    model.refreshResult.postValue(ApiResult.Error(ServiceException()))
                }
            }
        }
    }


    /**
     * Reports the thrown Throwable itself, unlike ShieldPageConsumer, which wraps a server-side
     * err in a fresh ServiceException.
     */
    private class ShieldErrorConsumer(private val isLoadMore: Boolean, private val model: ShieldViewModel) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            if (isLoadMore) {
                model.loadMoreResult.postValue(ApiResult.Error(it))
            } else {
                model.refreshResult.postValue(ApiResult.Error(it))
            }
        }
    }
}
