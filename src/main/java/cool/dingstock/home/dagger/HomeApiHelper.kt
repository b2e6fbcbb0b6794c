/*
 * Holds one lazily created HomeComponent, built on first request and reused afterward.
 */
package cool.dingstock.home.dagger

object HomeApiHelper {

    private val apiHomeComponent: Lazy<HomeComponent> = lazy {
        DaggerHomeComponent.createComponent()
    }

    fun getApiHomeComponent(): HomeComponent {
        return apiHomeComponent.value
    }
}
