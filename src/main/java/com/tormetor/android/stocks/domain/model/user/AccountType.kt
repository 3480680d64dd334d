/*
 * Tells a guest account apart from a user account.
 */
package com.tormetor.android.stocks.domain.model.user

enum class AccountType {
    GUEST,
    USER
}
