/*
 * Stand-in for the Ariver (mini-program container) SDK: the usual base of bridge extensions, with nothing to release.
 */
package com.alibaba.ariver.kernel.api.extension.bridge;

public abstract class SimpleBridgeExtension implements BridgeExtension {

    @Override
    public void onFinalized() {
    }
}
