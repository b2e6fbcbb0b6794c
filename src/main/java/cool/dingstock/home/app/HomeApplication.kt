/*
 * Application subclass whose module-init hook hands itself to ModuleInitializer.initialize.
 */
package cool.dingstock.home.app

import cool.dingstock.appbase.app.BaseDcApplication
import moduleinit.ModuleInitializer

class HomeApplication: BaseDcApplication() {
    override fun initModuleInitor() {
        ModuleInitializer.initialize(this)
    }
}
