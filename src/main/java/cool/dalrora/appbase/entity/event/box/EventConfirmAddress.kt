/*
 * Event carrying mutable nullable id, name, phone and address strings, all null until set.
 */
package cool.dalrora.appbase.entity.event.box

/**
 * 补充基本信息
 */

class EventConfirmAddress {

    var id: String? = null

    var name: String? = null

    var phone: String? = null

    var address: String? = null

}
