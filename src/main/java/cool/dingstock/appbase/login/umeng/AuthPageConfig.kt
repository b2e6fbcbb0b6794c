/*
 * Lifecycle contract for an auth page UI: reset, resume, release.
 */
package cool.dingstock.appbase.login.umeng

interface AuthPageConfig {
    /**
     * 重置授权页UI
     */
    fun reset()

    /**
     * 界面恢复回调
     */
    fun onResume()

    /**
     * 释放UI
     */
    fun release()
}
