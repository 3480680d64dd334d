/*
 * Lists PIN states, from not configured through enabled, reset and blocked.
 */
package com.tormetor.android.stocks.common.domain.model.user

/**
 * Pin Status types.
 */
enum class PinStatus {
    NOT_CONFIGURED,
    ENABLED,
    RESET,
    BLOCKED
}
