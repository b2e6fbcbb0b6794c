/*
 * Holds one Dagger FindComponent, created on first access and reused after.
 */
package cool.dingstock.find.dagger

import cool.dalrora.find.dagger.DaggerFindComponent

object FindApiHelper {

    val apiFindAccountComponent: FindComponent by lazy { DaggerFindComponent.create() }
}
