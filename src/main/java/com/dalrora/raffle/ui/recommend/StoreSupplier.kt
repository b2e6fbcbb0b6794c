/*
 * Reading the Lazy resolves the owner on the first call only, but the store is read from that
 * owner on every invocation.
 */
package com.dalrora.raffle.ui.recommend

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store of the lazily resolved owner.
 */
class StoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
