/*
 * Handles address-info changes by matching every AddressInfo case, no permission, chosen or
 * auto-located, and taking no action for any.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import cool.dingstock.find.ui.talk.publish.location.AddressInfo

internal object AddressInfoChangeObserver :
    Function1<AddressInfo, Unit> {
    override fun invoke(value: AddressInfo) {
        when(value) {
            is AddressInfo.NoPermission -> {

            }
            is AddressInfo.ChooseAddress, is AddressInfo.AutoLocation -> {

            }
        }
    }
}
