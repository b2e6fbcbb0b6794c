/*
 * The two login states published by the account manager's LiveData.
 */
package com.dalrora.core.manager

enum class AccountState {
    Login,
    Logout
}
