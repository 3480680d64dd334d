/*
 * Holds the payment URL and request token returned for a deposit payment request.
 */
package com.tormetor.android.stocks.domain.model.deposit

data class TikkieDepositResponse(
    val paymentUrl: String,
    val paymentRequestToken: String
)
