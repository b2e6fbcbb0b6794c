/*
 * Pages a user's data-collection list through MineApi and posts each page as a one-shot event.
 * loadFirst clears the cursor and posts to firstPageData. loadMore continues from the nextKey left
 * by the last response and posts to moreData. Both loaders return silently until userId is set.
 */
package cool.dingstock.mine.ui.index

import androidx.lifecycle.viewModelScope

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.DataCollectionEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.mine.dagger.MineApiHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MineDataCollectionVM : BaseViewModel() {
    @Inject
    lateinit var mineApi: MineApi
    /**
     * This is the paging cursor taken from the last successful response, and a null value requests
     * the first page.
     */
    var nextKey: Long? = null
    var userId: String = ""
    val firstPageData = SingleLiveEvent<ArrayList<DataCollectionEntity>>()
    val moreData = SingleLiveEvent<ArrayList<DataCollectionEntity>>()
    val errorEvent = SingleLiveEvent<Boolean>()
    init {
        // Fills mineApi, which must happen before any loader runs, because reading a lateinit
        // property before it is set throws.
        MineApiHelper.component.inject(this)
    }

    fun loadFirst(){
        if(userId.isEmpty()){
            return
        }
        // Clearing the cursor first stops a refresh from resuming at an old page.
        nextKey = null
        viewModelScope.launch {
           mineApi.dataCollectionSpace(userId,nextKey).subscribe({
               if(it.err){
                   errorEvent.postValue(true)
                   showToast(it.msg)
               }else{
                   // A missing res or list posts an empty list, so observers still get a
                   // first-page event.
                   firstPageData.postValue(it.res?.list?: arrayListOf())
                   nextKey = it.res?.nextKey
               }

           },{
               errorEvent.postValue(true)
               showToast(it.message)
           })
        }
    }
    fun loadMore(){
        if(userId.isEmpty()){
            return
        }
        viewModelScope.launch {
            mineApi.dataCollectionSpace(userId, nextKey).subscribe({
                if(it.err){
                    errorEvent.postValue(true)
                    showToast(it.msg)
                }
                else{
                    moreData.postValue(it.res?.list?: arrayListOf())
                    nextKey = it.res?.nextKey
                }
            },{
                showToast(it.message)
            })
        }
    }
    /**
     * Returns the API flow as it is, and this view model keeps no state from it.
     */
    fun collectEntity(entity: DataCollectionEntity):Flow<BaseResult<Any>> {
        return mineApi.collectDataEntity(entity)
    }


}
