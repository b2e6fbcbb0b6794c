/*
 * Four system bar modes: hide the status bar, hide the navigation bar, hide both, or show both.
 */
package cool.dingstock.foundation.manager

enum class  BarFlag {

    /**
     * 隐藏顶部状态栏
     */
    FLAG_HIDE_STATUS_BAR,

    /**
     * 隐藏底部虚拟导航栏（带返回键、Home键那部分）
     */
    FLAG_HIDE_NAVIGATION_BAR,

    /**
     * 隐藏顶部状态栏和底部虚拟导航栏
     */
    FLAG_HIDE_BAR,

    /**
     * 显示顶部状态栏和底部虚拟导航栏
     */
    FLAG_SHOW_BAR
}
