/*
 * Plain enum of account status kinds with no attached data, unlike the Blocked state.
 */
package com.tormetor.android.stocks.domain.model.user

enum class AccountStatusType {
    NONE, DEPOSIT, READY, BLOCKED, DELETED
}
