/*
 * Application subclass whose module-initialisation override is left empty.
 */
package com.dalrora.raffle.debug

import cool.dingstock.appbase.app.BaseDcApplication

class TideApplication : BaseDcApplication() {
    override fun initModuleInitor() {

    }
}
