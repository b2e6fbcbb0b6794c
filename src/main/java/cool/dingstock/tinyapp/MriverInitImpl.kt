/*
 * Supplies mPaaS startup parameters for the Mriver mini-program component. initParam wraps the
 * MriverInitParam that createInitParams builds from the defaults. That parameter turns off
 * automatic UC kernel start and attaches an init callback. The callback writes a set of Mriver
 * config switches only in the main process, and it logs errors with their message.
 */
package cool.dingstock.tinyapp

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.Keep
import com.alibaba.ariver.kernel.common.utils.ProcessUtils
import com.mpaas.MPInitParamManifest
import com.mpaas.core.MPInitParam
import com.mpaas.mas.adapter.api.MPLogger
import com.mpaas.mriver.api.init.MriverInitParam
import com.mpaas.mriver.api.integration.Mriver
import java.util.concurrent.ConcurrentHashMap

@Keep
class MriverInitImpl : MPInitParamManifest {

    override fun initParam(context: Context): MPInitParam {
        // The same freshly built parameter is the only component parameter added, so all Mriver
        // settings in this class flow through it.
        val param = createInitParams()

        val mpInitParam = MPInitParam.obtain().addComponentInitParam(param)
        return mpInitParam
    }

    /**
     * 创建配置信息 Param
     *
     * @return Param 信息
     */
    private fun createInitParams(): MriverInitParam {
        // 默认配置
        val param = MriverInitParam.getDefault()

        // UC 初始化回调
        param.setUCInitCallback(object : MriverInitParam.UCInitCallback {
            override fun onInit() {
            }

            override fun onError(e: Exception) {
            }
        })

        param.setAutoInitUc(false)

        param.setMriverInitCallback(object : MriverInitParam.MriverInitCallback {
            override fun onInit() {
                Log.d(TAG, "onInit")

                MPLogger.i("YOUR_MPAAS_UNIQUE_ID")
                // Only the main process gets the config switches; other processes just log,
                // leaving these keys unset by this class.
                if (ProcessUtils.isMainProcess()) {
                    Log.d(TAG, "main process");
                    setupMriver()
                    setupMriverTitleBar()
                } else {
                    Log.d(TAG, "not main Process")
                }
            }

            override fun onError(e: Exception) {
                Log.e(TAG, "error ${e.localizedMessage}")
            }
        })

        return param
    }

    private val mUIHandler = Handler(Looper.getMainLooper())
    private fun setupMriver() {
        Log.d("MriverApp", "setup MriverApp config")
        // Every setting is a string pair, and values mix "YES"/"NO", "true" and "0" exactly as
        // written here, so keep each key's own format when changing one.
        Mriver.setConfig("mr_use_inner_net", "YES")
        Mriver.setConfig("mr_request_support_gzip", "true")

        Mriver.setConfig("mr_showShareMenuItem", "YES")
        Mriver.setConfig("mriver_openlocation_hidden_default", "0")

        Mriver.setConfig("mriver_support_chooseFile", "YES")

        Mriver.setConfig("ariver_appcompact_compatible", "YES")

        Mriver.setConfig("ta_worker_init_low_version_compat", "NO")

        Mriver.setConfig("ariver_supportStatusBar", "true")

    }

    private fun setupMriverTitleBar() {}

    companion object {
        const val TAG = "MriverInitImpl"

        private var sPageTime: MutableMap<String, Long> = ConcurrentHashMap()
    }
}
