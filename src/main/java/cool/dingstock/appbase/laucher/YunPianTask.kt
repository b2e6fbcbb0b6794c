/*
 * Launch task that initialises the YunPian one-login SDK and, once that succeeds, pre-fetches the
 * number token. Both steps are asynchronous and only log their results.
 */
package cool.dingstock.appbase.laucher

import com.qipeng.yp.onelogin.QPOneLogin
import com.qipeng.yp.onelogin.callback.QPResultCallback
import cool.dalrora.launch.DcITask
import cool.dingstock.lib_base.util.Logger

class YunPianTask: DcITask() {
    override fun run() {
        context?.let { c ->

            val qpSdk = QPOneLogin.getInstance()
            qpSdk.init(c, "YOUR_YUNPIAN_APP_ID", object : QPResultCallback {

                override fun onSuccess(msg: String) {
                    // 初始化成功后预取号
                    qpSdk.preGetToken(object : QPResultCallback{
                        override fun onSuccess(msg: String) {
                            Logger.log("云片预取号成功", msg)
                        }

                        override fun onFail(msg: String) {
                            Logger.log("云片预取号失败", msg)
                        }

                    })
                }

                override fun onFail(msg: String) {
                    Logger.log("云片初始化失败", msg)
                }
            })
        }
    }
}
