package com.tormetor.android.stocks.common.domain.model.user

/**
 * Account type, guest or standard user.
 */
enum class AccountType {
    /**
     * Accounts write this to parcels by name, so renaming a constant changes the written data.
     */
    GUEST,
    USER
}
