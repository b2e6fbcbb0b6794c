/*
 * Mutable holder for an optional AddressEntity; receivers must handle the default null.
 */
package cool.dalrora.appbase.entity.event.shop

import cool.dalrora.appbase.entity.bean.shop.AddressEntity

/**
 * 编辑地址数据通知
 */
class EventRefreshData {
    var entity: AddressEntity? = null
}
