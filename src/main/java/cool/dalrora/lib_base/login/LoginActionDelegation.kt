/*
 * Abstract hooks that a subclass fills in to say whether login is required and which ILoginUser
 * class is used.
 */
package cool.dalrora.lib_base.login

/**
 * <pre>
 * desc     : delegation of this library.
 * </pre>
 */
abstract class LoginActionDelegation {
    abstract fun isLoginRequired(): Boolean

    /**
     * Get User class.
     *
     */
    abstract fun getLoginUserClass(): Class<out ILoginUser?>
}
