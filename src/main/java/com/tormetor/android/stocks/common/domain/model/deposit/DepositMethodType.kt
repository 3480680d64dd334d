/*
 * Deposit method kinds; UNKNOWN is DepositMethodItem's default type.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

enum class DepositMethodType {
    UNKNOWN,
    BANK_TRANSFER,
    TIKKIE,
    SAFECONNECT_YAPILY,
    SAFECONNECT_YAPILY_BANK_DIRECT
}
