/*
 * Stand-in for the Ariver (mini-program container) SDK: the extensions the container has loaded, in the order they were
 * registered. ExtensionPoint calls the ones that implement a point; the bridge dispatcher looks up
 * JS APIs among the bridge extensions. Unregistering a bridge extension finalizes it.
 */
package com.alibaba.ariver.kernel.api.extension.registry;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExtensionRegistry {

    private static final List<Extension> EXTENSIONS = new CopyOnWriteArrayList<>();

    private ExtensionRegistry() {
    }

    public static void register(Extension extension) {
        if (extension != null && !EXTENSIONS.contains(extension)) {
            EXTENSIONS.add(extension);
        }
    }

    public static void unregister(Extension extension) {
        if (EXTENSIONS.remove(extension) && extension instanceof BridgeExtension) {
            ((BridgeExtension) extension).onFinalized();
        }
    }

    public static <T> List<T> getExtensions(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Extension extension : EXTENSIONS) {
            if (type.isInstance(extension)) {
                found.add(type.cast(extension));
            }
        }
        return found;
    }
}
