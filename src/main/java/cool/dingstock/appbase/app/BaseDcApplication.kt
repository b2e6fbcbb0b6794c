package cool.dingstock.appbase.app

import android.app.Application

/**
 * Base of the app's Application classes: after the platform's onCreate it lets the subclass
 * initialize its modules.
 */
abstract class BaseDcApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initModuleInitor()
    }

    /** Registers the modules' initializers and services. */
    abstract fun initModuleInitor()
}
