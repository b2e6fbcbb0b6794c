/*
 * Sealed set of address sources: a picked location entity, a device location fix, or a marker for
 * missing location permission.
 */
package cool.dingstock.find.ui.talk.publish.location

import android.location.Location
import cool.dingstock.appbase.entity.bean.circle.LocationEntity

sealed class AddressInfo{
    data class ChooseAddress(val locationEntity:LocationEntity):AddressInfo()
    data class AutoLocation(val aMapLocation:Location):AddressInfo()
    data object NoPermission:AddressInfo()


}
