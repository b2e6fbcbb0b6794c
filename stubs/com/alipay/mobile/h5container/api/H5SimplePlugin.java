/*
 * Stand-in for the mPaaS Nebula (H5 container) SDK: a plugin answering JS API calls. onPrepare
 * declares the actions it handles; handleEvent answers one call (true when it did).
 */
package com.alipay.mobile.h5container.api;

public abstract class H5SimplePlugin {

    public void onPrepare(H5EventFilter filter) {
    }

    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    public void onRelease() {
    }
}
