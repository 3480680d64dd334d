/*
 * Eight order lifecycle states, including pending and rejected cancellation states.
 */
package com.tormetor.android.stocks.common.domain.model.order

enum class OrderState {
    CREATED,
    EXECUTED,
    CANCELLED,
    EXPIRED,
    PENDING,
    REJECTED,
    CANCELLATION_PENDING,
    CANCELLATION_REJECTED,
}
