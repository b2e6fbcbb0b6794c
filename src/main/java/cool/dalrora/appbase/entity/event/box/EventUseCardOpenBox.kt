/*
 * Card-driven box-opening event with a type, a first-exchange flag and the previous record id.
 */
package cool.dalrora.appbase.entity.event.box

class EventUseCardOpenBox {
    var type: String? = ""

//    点击排名卡 开启排名盲盒盲盒
    var isExChangeCardFirst = false

    var preRecordId: String = "" //之前的开盒主键
}
