/*
 * The tabs of the buying strategy page: a key and the value sent to the server.
 */
package cool.dingstock.appbase.entity.bean.home.bp

enum class BuyStrategyTabType (val key: String, val value: String) {
    ONLINE("online", "online"),
    OFFLINE("offline", "offline"),
}
