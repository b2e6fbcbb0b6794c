/*
 * Launch task that tells the ad helper whether the current user is a VIP, doing nothing when no
 * context is set.
 */
package cool.dingstock.appbase.laucher

import cool.dingstock.appbase.util.DcAccountManager
import cool.dalrora.launch.DcITask
import cool.dingstock.mobile.ad.ATHelper

/*
    启动器广告
 */
class ADTask: DcITask() {

    override fun run() {
        context?.let {
            val user = DcAccountManager.getCurrentUser()
            ATHelper.updateVip(it, user != null && user.isVip)
        }
    }

}
