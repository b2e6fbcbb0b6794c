package com.syvonix.lib.applet.lifecycle

/** Something with a lifecycle others can observe. */
interface LifecycleRegistryOwner {
    val lifecycleRegistry: LifecycleRegistry
}
