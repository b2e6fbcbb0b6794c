/*
 * Exposes the auth dialog through the router under the key authDialog as one shared instance;
 * showAuthDialog passes every argument unchanged to AuthDialogFragment.show4, so callers never
 * touch the dialog class.
 */
package services

import androidx.fragment.app.FragmentManager
import com.sankuai.waimai.router.annotation.RouterService
import cool.dalrora.appbase.serviceloader.IAuthDialogServer
import cool.dingstock.shoes.ui.dialog.AuthDialogFragment

@RouterService(key = ["authDialog"], interfaces = [IAuthDialogServer::class], singleton = true)
class AuthDialogService : IAuthDialogServer {

    override fun showAuthDialog(
        fragmentManager: FragmentManager,
        key: String?,
        shopUrl: String?,
        callback: Float,
        scene: String?
    ) {
        AuthDialogFragment.show4(
            fragmentManager,
            key,
            shopUrl,
            callback,
            scene
        )
    }

}
