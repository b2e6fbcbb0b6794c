/*
 * Lazily creates one shared SearchComponent on the first getComponent call.
 */
package cool.dingstock.search.dagger

object SearchApiHelper {
    private val apiMonitorComponent: SearchComponent by lazy {
        DaggerSearchComponent.create()
    }

    fun getComponent() = apiMonitorComponent
}
