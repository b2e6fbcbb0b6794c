/*
 * ViewModel for a bag screen that injects BoxApi when created and exposes results through LiveData
 * and one-shot SingleLiveEvents. loadByType resets the nextKey cursor and fetches the first page,
 * posting goods plus header values such as coin, content text and code visibility. loadMore reuses
 * the stored type and cursor and posts only to moreGoods. Other calls open boxes, submit exchange
 * codes, delete items while ignoring the result, and build a cloud URL.
 */
package cool.dingstock.box.ui.activity.bag

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cool.dingstock.appbase.entity.bean.box.BagGoodEntity
import cool.dingstock.appbase.entity.bean.box.OpenBoxEntity
import cool.dalrora.appbase.entity.event.box.EventBoxOpen
import cool.dingstock.appbase.ext.launchNet
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.appbase.net.mobile.MobileHelper
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.box.dagger.BoxApiHelper

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class MyBagViewModel : BaseViewModel() {

    @Inject
    lateinit var boxApi: BoxApi

    val goods = MutableLiveData<List<BagGoodEntity>>()
    val moreGoods = MutableLiveData<List<BagGoodEntity>>()
    val coinLiveData = MutableLiveData<String>()
    val cloudUrlLiveData = MutableLiveData<String>()

    val openBoxResult = SingleLiveEvent<OpenBoxEntity>()
    val exchangeSuccess = SingleLiveEvent<Boolean>()
    val exchangeCodeVisible = SingleLiveEvent<Boolean>()
    val codeVisible = SingleLiveEvent<Boolean>()

    val contentText = MutableLiveData<String>()

    /**
     * Paging cursor sent with each getBagList call; it is "" before the first page and is
     * overwritten from each successful response.
     */
    private var nextKey: String = ""
    var isEmpty: Boolean = false

    /**
     * Set to true by loadByType and to false by loadMore; postEmptyGoods reads it to pick which
     * list gets the empty result.
     */
    private var firstPage = true

    private var type = ""
    var coin = 0

    var subtitle = ""
    var headline = ""
    var rule = ""
    var notice = ""

    var codeText = ""
    var codeUrl = ""


    /**
     * boxApi is lateinit, so this injection must finish before any fetch runs; otherwise the first
     * access throws UninitializedPropertyAccessException.
     */
    init {
        BoxApiHelper.getApiBoxComponent().injectMyBagViewModel(this)
    }

    private fun fetchFirstPage() {
        boxApi.getBagList(type, false, nextKey).subscribe({
            if (!it.err && it.res != null) {
                // Set from the response's own isEmpty(); the `?: true` fallback is for a null res.
                isEmpty = it.res?.isEmpty() ?: true
                nextKey = it.res?.nextKey.toString()
                exchangeCodeVisible.postValue(it.res?.showExchangeCode)
                codeVisible.postValue(it.res?.showCode)
                coinLiveData.postValue(it.res?.coin.toString())
                val text = it.res?.textContent ?: ""
                contentText.postValue(text)
                goods.postValue(it.res?.list)
                codeText = it.res?.codeText ?: ""
                codeUrl = it.res?.codeUrl ?: ""
            } else {
                showToast(it.msg)
                postEmptyGoods()
            }
        }, {
            showToast(it.message)
            postEmptyGoods()
        })
    }

    /**
     * Posts an empty list on error or failure to whichever list the last request filled, so the
     * observing page still gets an update.
     */
    private fun postEmptyGoods() {
        if (firstPage) {
            goods.postValue(emptyList())
        } else {
            moreGoods.postValue(emptyList())
        }
    }

    /**
     * Resetting the cursor and the first-page flag before fetching makes a change of type start
     * again from the first page.
     */
    fun loadByType(type: String) {
        firstPage = true
        this.type = type
        nextKey = ""
        fetchFirstPage()
    }

    /**
     * Reads the "url" query parameter of the returned link and appends itemId, imgUrl, itemName
     * and level to it, each value encoded by Uri.Builder. It then rebuilds the outer link with its
     * query cleared and only the new url parameter. For example, host?url=X&a=1 becomes
     * host?url=<encoded X with item params>, so a=1 is dropped. Failures post nothing.
     */
    fun getLabCouldUrl(type: String?, id: String?, icon: String?, name: String?, level: String?) {
        MobileHelper.getInstance().getCloudUrl(type, object : ParseCallback<String> {
            override fun onSucceed(data: String?) {
                data?.let {
                    val url = Uri.parse(it).getQueryParameter("url")
                    val childUrl = Uri.parse(url).buildUpon()
                        .appendQueryParameter("itemId", id)
                        .appendQueryParameter("imgUrl", icon)
                        .appendQueryParameter("itemName", name)
                        .appendQueryParameter("level", level)
                        .build().toString()
                    val resultUrl = Uri.parse(it).buildUpon().clearQuery()
                        .appendQueryParameter("url", childUrl).toString()
                    cloudUrlLiveData.postValue(resultUrl)
                }
            }

            override fun onFailed(errorCode: String, errorMsg: String) {
            }

        })
    }

    /**
     * Marking this as not the first page sends failures to moreGoods; the header values from the
     * first page are left as they are.
     */
    fun loadMore() {
        firstPage = false
        boxApi.getBagList(type, false, nextKey).subscribe({
            if (!it.err && it.res != null) {
                nextKey = it.res?.nextKey.toString()
                moreGoods.postValue(it.res?.list)
            } else {
                showToast(it.msg)
                postEmptyGoods()
            }
        }, {
            showToast(it.message)
            postEmptyGoods()
        })
    }

    fun openBox(
        id: String,
        count: Int,
        isTry: Boolean,
        reOpen: Boolean,
        preRecordId: String,
        isExchange: Boolean
    ) {
        // The loading dialog is hidden on both the success path and the error path.
        showLoadingDialog()
        boxApi.openBox(id, count, isTry, reOpen, preRecordId).subscribe({

            hideLoadingDialog()
            if (!it.err && it.res != null) {
                if (isExchange) {
                    showToast("兑换成功")
                }
                // Other screens get EventBoxOpen before the result is posted, and only when the
                // call succeeds. The success toast appears only for exchanges.
                EventBus.getDefault().post(EventBoxOpen())
                openBoxResult.postValue(it.res)
            } else {
                showToast(it.msg)
            }
        }, {
            hideLoadingDialog()
            showToast(it.message)
        })
    }

    fun deleteBagItem(id: String) {
        // The shared no-op consumers drop both the result and any error, so the caller gets no
        // feedback from a delete.
        boxApi.deleteBagItem(id).subscribe(NoopSuccessConsumer.getInstance(), NoopErrorConsumer.getInstance())
    }

    fun submitCode(code: String) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. A
        // non-error response posts true once to exchangeSuccess.
        viewModelScope.launchNet({
            boxApi.submitCode(code)
        }, {
            if (!it.err) {
                exchangeSuccess.postValue(true)
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        })
    }

}
