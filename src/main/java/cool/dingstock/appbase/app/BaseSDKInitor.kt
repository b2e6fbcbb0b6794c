package cool.dingstock.appbase.app

import android.app.Application

/**
 * One SDK's start-up steps, run by the initializer registries at the application's stages. Every
 * step does nothing unless the SDK's initializer overrides it (the initializers name their steps
 * differently, so all of those names are here).
 */
interface BaseSDKInitor {
    fun onAttach(app: Application) {}
    fun preInit(app: Application) {}
    fun onPreInit(app: Application) {}
    fun init(app: Application, isMainProcess: Boolean) {}
    fun initSDK(app: Application, enableDebug: Boolean) {}
    fun onCreate(app: Application) {}
    fun postInit(app: Application) {}
    fun onPostInit(app: Application) {}
}
