/*
 * Router service, kept as one shared instance under the "authDialog" key, that lets callers open
 * the auth dialog through IAuthDialogServer alone.
 */
package cool.dingstock.shoes.serviceloader

import androidx.fragment.app.FragmentManager
import com.sankuai.waimai.router.annotation.RouterService
import cool.dalrora.appbase.serviceloader.IAuthDialogServer
import cool.dingstock.shoes.ui.dialog.AuthDialogFragment

@RouterService(interfaces = [IAuthDialogServer::class], key = ["authDialog"], singleton = true)
class AuthDialogServer : IAuthDialogServer {

    override fun showAuthDialog(
        fragmentManager: FragmentManager,
        seriesId: String?,
        seriesName: String?,
        seriesScore: Float,
        id: String?
    ) {
        // All arguments are passed on unchanged, nulls included.
        AuthDialogFragment.show4(fragmentManager, seriesId, seriesName, seriesScore, id)
    }
}
