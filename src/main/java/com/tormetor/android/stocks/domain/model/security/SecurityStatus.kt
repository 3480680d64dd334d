/*
 * Trading states, parcelled by name and read back with valueOf.
 */
package com.tormetor.android.stocks.domain.model.security

enum class SecurityStatus {
    ACTIVE, BLOCKED, SELL_ONLY, INACTIVE
}
