package com.mpaas.mriver.jsapi.location;

import com.alibaba.ariver.kernel.common.Proxiable;

/**
 * Lets the host supply its own location client and reverse geocoding (through RVProxy).
 */
public interface LocationProxy extends Proxiable {

    /**
     * A client to use instead of the built-in ones, or null for the built-in choice.
     */
    LocationClient createLocationClient();

    /**
     * Fills the address fields of the location; true when it did.
     */
    boolean geoLocation(MapLocation location);
}
