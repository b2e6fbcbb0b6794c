/*
 * Holds the app-wide login state as LiveData in one instance, created on first access under a
 * synchronized lazy.
 */
package com.dalrora.core.manager

import androidx.lifecycle.MutableLiveData

class DcAccountManager private constructor() {

    companion object {

        const val TAG = "DcAccountManager"

        private val instance: Lazy<DcAccountManager> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DcAccountManager()
        }

        fun getInstance(): DcAccountManager {
            return instance.value
        }

    }

    val accountState: MutableLiveData<AccountState> = MutableLiveData()

    /**
     * Reads as Logout until a posted value arrives, because the LiveData starts with no value.
     */
    val currentState: AccountState
        get() = accountState.value ?: AccountState.Logout

    /**
     * postValue delivers on the main thread later, so currentState may not change at once.
     */
    fun login() {
        accountState.postValue(AccountState.Login)
    }

    fun logout() {
        accountState.postValue(AccountState.Logout)
    }

}
