/*
 * Runs the link lookups for GoodsLinkActivity and reports back only through LiveData fields that
 * the activity observes. parseLink asks the current BpLocalHelperHolder helper to parse a full URL
 * inside a coroutine, then posts either the detail entity or the message. parseShortLink resolves
 * a short link through ConfigManager and posts the resolved string to linkResult.
 */
package cool.dingstock.bp.ui.goodLink

import cool.dingstock.appbase.helper.bp.parseLink
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import config.ConfigManager

import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.helper.bp.BpLocalHelperHolder
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dingstock.bp.digger.BpApiHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoodsLinkViewModel : BaseViewModel() {

    val detailEvent = SingleLiveEvent<GoodDetailEntity?>()
    val messageData = MutableLiveData<String?>()
    val loadingState = MutableLiveData<Boolean>()

    val linkResult = MutableLiveData<String>()

    fun register(context: Context) {
        BpApiHelper.component.inject(this)
    }

    fun parseLink(url: String) {
        viewModelScope.launch(Dispatchers.IO) {

            val helper = BpLocalHelperHolder.getCurrentHelper()
            val result = helper.parseLink(url)
            // A result counts as failed when err is set or res is null, and then only its message
            // is posted. postValue accepts calls from any thread, which this block needs whatever
            // dispatcher k0_2.e() gives it.
            if (result.err || result.res == null) {
                messageData.postValue(result.msg)
            } else {
                detailEvent.postValue(result.res)
            }
        }
    }

    fun parseShortLink(link: String?) {
        ConfigManager.getInstance().resolveShortLink(link,
            object : ParseCallback<String?> {
                override fun onFailed(errorCode: String, errorMsg: String) {
                    // A failed resolve posts nothing to linkResult, so the activity's router is
                    // never called for it.
                    postStateError()
                }

                override fun onSucceed(result: String?) {
                    linkResult.postValue(result)
                }

            })
    }


}
