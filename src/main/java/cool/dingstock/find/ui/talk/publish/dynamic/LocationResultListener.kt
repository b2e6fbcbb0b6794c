/*
 * Handles location lookups for the edit fragment: a result is stored as the device location in its
 * view model, then location choice opens with it and the model's current location; errors and
 * refreshes are ignored.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import android.location.Address
import android.location.Location
import cool.dalrora.location.LocationErr
import cool.dalrora.location.OnLocationResultListener

internal class LocationResultListener(private val fragment: CircleDynamicEditFragment) :
    OnLocationResultListener {
    override fun onLocationError(reason: LocationErr) {

    }

    override fun onLocationResult(location: Location?, address: Address?) {
        fragment.getViewModel().deviceLocation = location
        fragment.navigationToChooseLocation(location, fragment.getViewModel().location)
    }

    override fun onLocationRefresh(location: Location?, address: Address?) {

    }

}
