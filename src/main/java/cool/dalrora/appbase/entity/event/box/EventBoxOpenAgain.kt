/*
 * Event with one mutable nullable type string that starts empty rather than null.
 */
package cool.dalrora.appbase.entity.event.box

/**
 * 再来一箱
 */
class EventBoxOpenAgain {
    var type: String? = ""
}
