@file:JvmName("DalroraAppUrlKt")

package cool.dalrora.appbase.login

import cool.dingstock.appbase.login.buildAppUrl as appUrl

/**
 * The app link for path (a path on the app's own host), as String.buildAppUrl() makes it.
 */
fun buildAppUrl(path: String): String = path.appUrl()

/**
 * The app link for this path.
 */
val String.buildAppUrl: String
    get() = this.appUrl()
