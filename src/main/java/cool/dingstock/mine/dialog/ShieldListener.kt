/*
 * Callbacks that ShieldUserDialog invokes with the target userId before dismissing.
 */
package cool.dingstock.mine.dialog

interface ShieldListener {

    /**
     * 屏蔽用户
     */
    fun onShield(userId: String, isShielded: Boolean)

    fun onCancelFollow(userId: String)
}
