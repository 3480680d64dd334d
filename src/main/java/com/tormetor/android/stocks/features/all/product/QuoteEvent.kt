/*
 * SecurityUpdate wrapping a SecurityQuote, whose toString prints it as Quote(securityQuote=...).
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote

data class QuoteEvent(val securityQuote: SecurityQuote) : SecurityUpdate() {
    override fun toString() = "Quote(securityQuote=$securityQuote)"
}
