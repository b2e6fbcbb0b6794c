/*
 * Declares a contract for showing an auth dialog through the given FragmentManager, with optional
 * texts, a link and an image ratio.
 */
package cool.dalrora.appbase.serviceloader

import androidx.fragment.app.FragmentManager

interface IAuthDialogServer {

    fun showAuthDialog(fragmentManager: FragmentManager, title: String?, message: String?, imgRatio: Float, link: String?)
}
