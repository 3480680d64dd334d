/*
 * Enumerates account statuses; four names match UserAccount subclass @SerialName tags.
 */
package com.tormetor.android.stocks.common.domain.model.user

/**
 * Account Status types.
 */
enum class AccountStatusType {
    NONE,
    DEPOSIT,
    READY,
    BLOCKED,
    DELETED
}
