/*
 * Kinds of security; CRYPTO makes Security use its ticker code as identifier.
 */
package com.tormetor.android.stocks.common.domain.model.security

enum class SecurityType {
    EQTY,
    CRYPTO,
    ETF,
    ETC
}
