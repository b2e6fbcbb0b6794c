/*
 * Hands out a single BoxComponent, created on first request and reused afterwards.
 */
package cool.dingstock.box.dagger

import kotlin.Lazy

object BoxApiHelper {
    private val apiBoxComponent: Lazy<BoxComponent> = lazy { DaggerBoxComponent.create() }



    fun getApiBoxComponent(): BoxComponent {
        return apiBoxComponent.value
    }

}
