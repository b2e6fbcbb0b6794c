/*
 * Registers this application as the login delegate when module initialisation runs.
 */
package cool.dingstock.find.app

import cool.dingstock.appbase.app.BaseDcApplication
import app.login2.LoginRegistry

class FindApplication : BaseDcApplication() {
    override fun initModuleInitor() {
        LoginRegistry.registerLoginDelegate(this)
    }
}
