/*
 * Ranks a candidate fix against the current best by age first, then by accuracy, then by provider.
 */
package com.syvonix.mop.plugins.modules.location

import android.location.Location

fun isBetterLocation(location: Location, bestLocation: Location?): Boolean {
    if (bestLocation == null) {
        // A new location is always better than no location
        return true
    }

    // Check whether the new location fix is newer or older
    val timeDelta = location.time - bestLocation.time
    // Fixes more than two minutes apart are decided by age alone; for example, a fix 3 minutes
    // older always loses.
    val isSignificantlyNewer = timeDelta > 120000;
    val isSignificantlyOlder = timeDelta < -120000
    val isNewer = timeDelta > 0

    // If it's been more than two minutes since the current location, use the new location
    if (isSignificantlyNewer) {
        return true
        // If the new location is more than two minutes older, it must be worse
    } else if (isSignificantlyOlder) {
        return false
    }

    // Check whether the new location fix is more or less accurate
    val accuracyDelta = (location.accuracy - bestLocation.accuracy).toInt()
    // accuracyDelta is truncated to an Int, so 20.4 m against 20.0 m counts as neither more nor
    // less accurate.
    val isLessAccurate = accuracyDelta > 0
    val isMoreAccurate = accuracyDelta < 0
    val isSignificantlyLessAccurate = accuracyDelta > 200

    // Check if the old and new location are from the same provider
    val isFromSameProvider = isSameProvider(location.provider, bestLocation.provider)

    // Determine location quality using a combination of timeliness and accuracy
    return when {
        isMoreAccurate -> true
        isNewer && !isLessAccurate -> true
        // Example: a fix 30 s newer at 50 m against 20 m is 30 m less accurate, so it wins only
        // when both fixes come from the same provider.
        isNewer && !isSignificantlyLessAccurate && isFromSameProvider -> true
        else -> false
    }
}

/**
 * Checks whether two providers are the same
 */
private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
    // A null provider matches only another null.
    return provider1?.equals(provider2) ?: (null === provider2)
}
