/*
 * Module initialisation for the Application's initModuleInitor hook: registers the SDK initializer
 * whose tasks (startuptasks/) SdkInitorRegistry then runs, and the app-base and mPaaS initializers,
 * whose pre-init, init and post-init steps SDKInitHelper runs.
 */
package moduleinit

import android.app.Application
import app.sdk.SdkInitializer
import app.sdk.SdkInitorRegistry
import cool.dingstock.appbase.app.AppBaseSDKInitor
import cool.dingstock.appbase.app.SDKInitHelper
import cool.dingstock.tinyapp.MpaasInit

object ModuleInitializer {

    @JvmStatic
    fun initialize(app: Application) {
        SdkInitorRegistry.register(SdkInitializer)
        SDKInitHelper.register(AppBaseSDKInitor)
        SDKInitHelper.register(MpaasInit)
    }
}
