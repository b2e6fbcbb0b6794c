/*
 * Mutable holder whose optional address list entity stays null until a caller assigns it.
 */
package cool.dalrora.appbase.entity.event.shop

import cool.dingstock.appbase.entity.bean.shop.UserAddressEntity

/**
 * 刷新地址列表界面
 */
class EventRefreshAddressListData {
    var entity: UserAddressEntity? = null
}
