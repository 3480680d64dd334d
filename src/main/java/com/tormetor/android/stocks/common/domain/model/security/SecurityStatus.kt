/*
 * Trading states a security can be in; Security defaults to ACTIVE and parcels them by name.
 */
package com.tormetor.android.stocks.common.domain.model.security

enum class SecurityStatus {
    ACTIVE,
    ACTIVE_IN_REGULAR_HOURS_ONLY,
    BLOCKED,
    SELL_ONLY,
    INACTIVE
}
