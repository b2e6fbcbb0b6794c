/*
 * Lazily builds one shared account component on first access.
 */
package cool.mobile.account.dagger

object AccountApiHelper {

    val apiAccountComponent: ApiAccountComponent by lazy {
        DaggerApiAccountComponent.create()
    }
}
