/*
 * Launch task that starts the Alibaba Baichuan trade SDK asynchronously. run returns before
 * initialisation finishes, and the outcome shows only in the log through the callback.
 */
package cool.dingstock.appbase.laucher

import android.app.Application
import android.util.Log
import com.alibaba.baichuan.android.trade.AlibcTradeSDK
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback
import cool.dalrora.launch.DcITask

/*
    阿里百川初始化
 */
class AlibcTask: DcITask() {

    override fun run() {
        if (context == null) {
            return
        }

        // The context must be an Application instance, otherwise this cast throws
        // ClassCastException.
        AlibcTradeSDK.asyncInit(context as Application, object: AlibcTradeInitCallback {
            override fun onFailure(code: Int, reason: String) {
                Log.e("AlibcTask", "onFailure: reason is $reason  code is $code" )
            }

            override fun onSuccess() {
                Log.d("AlibcTask", "onSuccess: 初始化阿里百川成功" )
            }
        })
    }

}
