/*
 * Lists the four PIN states, which are parcelled by constant name.
 */
package com.tormetor.android.stocks.domain.model.user

enum class PinStatus {
    NOT_CONFIGURED, ENABLED, RESET, BLOCKED
}
