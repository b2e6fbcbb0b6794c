/*
 * Holds one lazily created UICommonComponent, built on first access to component and reused after
 * that.
 */
package cool.dingstock.uicommon.dagger

internal object UICommonApiHelper {
    private val apiPostComponent: Lazy<UICommonComponent> = lazy {
        DaggerUICommonComponent.create()
    }
    internal val component: UICommonComponent
        get() = apiPostComponent.value //保证了component的唯一性

}
