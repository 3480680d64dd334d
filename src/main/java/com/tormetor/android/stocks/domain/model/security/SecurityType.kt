/*
 * Security kinds. Parcelled by name, so renaming a constant breaks reading.
 */
package com.tormetor.android.stocks.domain.model.security

enum class SecurityType {
    EQTY, ETF
}
