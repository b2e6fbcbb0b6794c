/*
 * Callbacks for a location request: either an error reason, or a fix with its reverse-geocoded
 * address, and the fix and address may each be null.
 */
package cool.dalrora.location

import android.location.Address
import android.location.Location

interface OnLocationResultListener {
  fun onLocationError(error: LocationErr)
  fun onLocationResult(location: Location?, address: Address?)
  fun onLocationRefresh(location: Location?, address: Address?)
}
