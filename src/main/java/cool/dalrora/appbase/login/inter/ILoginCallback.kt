/*
 * Receives a login attempt's outcome: the logged-in user, or the failure's throwable.
 */
package cool.dalrora.appbase.login.inter

import cool.dingstock.appbase.entity.bean.account.DcLoginUser

interface ILoginCallback {

    fun onSuccess(user: DcLoginUser)

    fun onFailed(throwable: Throwable)

}
