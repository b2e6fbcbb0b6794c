/*
 * Contract for a login UI that can be shown and dismissed.
 */
package cool.dalrora.appbase.login.inter

interface ILoginController {

    fun show()

    fun dismiss()

}
