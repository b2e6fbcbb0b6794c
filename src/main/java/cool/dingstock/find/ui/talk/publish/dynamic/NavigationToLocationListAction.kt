/*
 * When invoked, requests a location using the fragment's context and lifecycle, with results
 * delivered to a LocationResultListener bound to that fragment.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import cool.dalrora.core.location.LocationHelper

internal class NavigationToLocationListAction(
    private val helper: LocationHelper,
    private val fragment: CircleDynamicEditFragment
) :
    Function0<Unit> {
    override fun invoke() {
        helper.requestLocation(
            fragment.requireContext(),
            fragment.lifecycle,
            LocationResultListener(fragment)
        )
    }
}
