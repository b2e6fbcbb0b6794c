/*
 * Holds one IMComponent, created on the first getComponent call and reused afterwards.
 */
package cool.dingstock.im.dagger

object IMApiHelper {
    private val apiIMComponent: IMComponent by lazy { DaggerIMComponent.create() }
    fun getComponent(): IMComponent = apiIMComponent
}
