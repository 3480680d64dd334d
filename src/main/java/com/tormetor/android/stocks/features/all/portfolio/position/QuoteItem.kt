/*
 * Wraps a security quote as a position list item with a labelled string form.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote

data class QuoteItem(val securityQuote: SecurityQuote) : PositionItem() {
    override fun toString() = "Quote(securityQuote=$securityQuote)"
}
