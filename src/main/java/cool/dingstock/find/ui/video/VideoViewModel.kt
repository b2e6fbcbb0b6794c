/*
 * Fetches a circle dynamic's video detail and exposes it as LiveData. The activity observes
 * getVideoDetail before calling loadVideoDetail with the dynamic id. A successful response is
 * posted to the LiveData, and a failure leaves it unchanged.
 */
package cool.dingstock.find.ui.video

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicVideoDetailBean
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.parse.ParseCallback
import http.HttpManager

/*
    Server video content reader.
 */
class VideoViewModel : BaseViewModel() {
    private val videoDetail: MutableLiveData<CircleDynamicVideoDetailBean> = MutableLiveData()
    private var requestParams: String = ""

    /**
     * 加载数据
     */
    fun loadVideoDetail(params: String) {
        // Stored even when empty; an empty id sends no request.
        requestParams = params
        if (requestParams.isNotEmpty()) {
            requestVideoDetail(requestParams)
        }
    }

    /**
     * 获取动态视频详情
     */
    fun getVideoDetail(): MutableLiveData<CircleDynamicVideoDetailBean> {
        return videoDetail
    }

    /**
     * 发送请求
     */
    private fun requestVideoDetail(params: String) {
        HttpManager.getInstance().requestCircleDynamicVideoDetail(params, object : ParseCallback<CircleDynamicVideoDetailBean> {
            override fun onSucceed(data: CircleDynamicVideoDetailBean) {
                // postValue can be called from any thread, and observers receive the value on the
                // main thread.
                getVideoDetail().postValue(data)
            }

            // Nothing is posted on failure, so observers are not told, and the screen keeps what
            // it already plays.
            override fun onFailed(errorCode: String?, errorMsg: String?) {
            }
        })
    }
}
