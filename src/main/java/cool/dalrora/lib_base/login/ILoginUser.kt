/*
 * Marker type with no members; LoginActionDelegation reports a class implementing it.
 */
package cool.dalrora.lib_base.login

interface ILoginUser
