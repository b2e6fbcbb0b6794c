/*
 * Event whose only payload is a mutable id, which stays null until the sender sets it.
 */
package cool.dalrora.appbase.entity.event.box

/**
 * 发起用户领取快递请求
 */
class EventBoxCreateReceiveRecord {

    var id: String? = null

}
