/*
 * Module initialisation for the Application's initModuleInitor hook: registers the SDK initializer
 * whose tasks (startuptasks/) SdkInitorRegistry then runs.
 */
package moduleinit

import android.app.Application
import app.sdk.SdkInitializer
import app.sdk.SdkInitorRegistry

object ModuleInitializer {

    @JvmStatic
    fun initialize(app: Application) {
        SdkInitorRegistry.register(SdkInitializer)
    }
}
