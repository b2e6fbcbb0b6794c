/*
 * Activity helpers: one returns DcAccountManager's current user, which may be null, and one does
 * nothing.
 */
package cool.dingstock.appbase.ext

import android.app.Activity
import cool.dingstock.appbase.entity.bean.account.DcLoginUser
import cool.dingstock.appbase.util.DcAccountManager

fun Activity.getLoginUser(): DcLoginUser? = DcAccountManager.getCurrentUser()

fun Activity.doNothing() {

}
