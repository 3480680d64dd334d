/*
 * Pairs a payment identifier with a redirect URL; both are non-null.
 */
package com.tormetor.android.stocks.domain.model.deposit

data class YapilyDepositResponse(
    val paymentId: String,
    val redirectUrl: String
)
