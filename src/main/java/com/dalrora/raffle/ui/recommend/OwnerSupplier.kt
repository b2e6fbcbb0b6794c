/*
 * Calls the producer anew on every invocation. Any caching is left to the caller, for example by
 * wrapping it in a Lazy.
 */
package com.dalrora.raffle.ui.recommend

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store owner produced by [ownerProducer].
 */
class OwnerSupplier(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
