/*
 * Prepends the app's base host to the receiver with no separator added, so a receiver such as
 * "/a/b" becomes a path on that host.
 */
package cool.dingstock.appbase.login

fun String.buildAppUrl(): String {
    return "https://app.appvendor.example" + this
}
