/*
 * Startup task that, when a context is present, passes the current account's VIP flag to
 * VipStatusHelper.
 */
package startuptasks

import cool.dingstock.appbase.entity.bean.account.DcLoginUser
import cool.dingstock.appbase.util.DcAccountManager
import cool.dalrora.launch.DcITask
import cool.dingstock.mobile.ad.ATHelper as VipStatusHelper

class VipStatusTask : DcITask() {
    override fun run() {
        context?.run {
            val currentUser: DcLoginUser? = DcAccountManager.getCurrentUser()
            // A null current user counts as non-VIP, so the helper receives false before login.
            VipStatusHelper
                .updateVip(this, currentUser != null && currentUser.isVip)
        }
    }
}
