package cool.dingstock.appbase.login.authorize

/**
 * Result of a WeChat authorization: the WeChat user id and the access token, either of which may
 * be missing.
 */
interface IAuthorizeCallback {
    fun onAuthorizeSuccess(userId: String?, token: String?)
    fun onAuthorizeFailed(userId: String?, token: String?)
}
