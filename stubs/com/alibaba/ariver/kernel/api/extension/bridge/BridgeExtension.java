/*
 * Stand-in for the Ariver (mini-program container) SDK: an extension whose @ActionFilter methods answer JS API calls.
 * onFinalized runs when the container lets the extension go (ExtensionRegistry.unregister).
 */
package com.alibaba.ariver.kernel.api.extension.bridge;

import com.alibaba.ariver.kernel.api.extension.Extension;

public interface BridgeExtension extends Extension {

    void onFinalized();
}
