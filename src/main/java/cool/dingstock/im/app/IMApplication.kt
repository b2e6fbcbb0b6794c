/*
 * Application subclass for the IM module whose module initializer hook does nothing.
 */
package cool.dingstock.im.app

import cool.dingstock.appbase.app.BaseDcApplication

class IMApplication : BaseDcApplication() {
    override fun initModuleInitor() {

    }
}
