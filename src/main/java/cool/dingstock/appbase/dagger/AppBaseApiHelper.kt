/*
 * Holds one AppBaseComponent, which Dagger builds the first time it is read.
 */
package cool.dingstock.appbase.dagger

object AppBaseApiHelper {
    val appBaseComponent by lazy {
        DaggerAppBaseComponent.create()
    }

}
