/*
 * Home screen tabs, each with a title, an Id and whether login is needed; only PROFILE needs
 * login.
 */
package cool.dalrora.appbase.viewmodel

/**
 * @Describe ： 首页tab数据
 */
enum class EIndexTab(val title: String,val Id: String,val needLogin: Boolean=false) {
    HOME("首页","home"),
    SALE("发售","sale"),
    MONITOR("监控","monitor"),
    PROFILE("我的","usercenter",true)
}
