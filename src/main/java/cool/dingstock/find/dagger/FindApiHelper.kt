/*
 * Holds one Dagger FindComponent, created on first access and reused after.
 */
package cool.dingstock.find.dagger

object FindApiHelper {

    val apiFindAccountComponent: FindComponent by lazy { DaggerFindComponent.create() }
}
