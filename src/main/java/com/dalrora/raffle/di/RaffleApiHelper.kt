/*
 * Holds one RaffleComponent, created lazily on first request and reused.
 */
package com.dalrora.raffle.di

object RaffleApiHelper {
    private val apiRaffleComponent by lazy { RaffleComponentFactory.create() }

    fun getRaffleComponent(): RaffleComponent {
        return apiRaffleComponent
    }

}
