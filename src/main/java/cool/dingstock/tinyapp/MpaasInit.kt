/*
 * Starts the mPaaS quinoxless framework as one of the app's SDK initialisers. init hands a setup
 * callback to the framework and then initialises it. The callback installs the tiny-app preset
 * provider and registers the JS bridge plugin.
 */
package cool.dingstock.tinyapp

import android.app.Application
import android.util.Log
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework
import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider
import com.alipay.mobile.nebula.util.H5Utils
import com.mpaas.nebula.adapter.api.MPNebula
import com.mpaas.tinyappcommonres.TinyAppCenterPresetProvider
import cool.dingstock.appbase.app.BaseSDKInitor
import cool.dingstock.tinyapp.bridge.DcJsApiPlugin

object MpaasInit : BaseSDKInitor {
    private const val TAG = "MpaasInit"

    private fun initMpaas(){
        Log.d(TAG, "init mpass")
        H5Utils.setProvider(H5AppCenterPresetProvider::class.java.name, TinyAppCenterPresetProvider())
        // Registers DcJsApiPlugin at page scope for the "dsTinyBridge" event, so page scripts
        // reach it by that name.
        MPNebula.registerH5Plugin(DcJsApiPlugin::class.java.name, "", "page", arrayOf("dsTinyBridge"))
    }

    override fun onPreInit(app: Application) {

    }

    override fun init(app: Application, isMainProcess: Boolean) {
        // setup is called before init, and isMainProcess is ignored, so this runs in any process
        // that calls init.
        QuinoxlessFramework.setup(app) {
            initMpaas()
        }
        QuinoxlessFramework.init()

    }

    override fun onPostInit(app: Application) {
    }
}
