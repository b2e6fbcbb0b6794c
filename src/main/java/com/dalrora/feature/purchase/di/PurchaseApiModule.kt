/*
 * Creates the generated Dagger purchase component lazily on first use, then reuses it.
 */
package com.dalrora.feature.purchase.di

object PurchaseApiModule {

    private val purchaseComponentLazy = lazy {
        DaggerPurchaseComponent.create()
    }

    val purchaseComponent: PurchaseComponent
        get() = purchaseComponentLazy.value

}
