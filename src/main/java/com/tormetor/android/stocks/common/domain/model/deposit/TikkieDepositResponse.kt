/*
 * Serializable pair of a payment URL and its payment request token.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.serialization.Serializable

@Serializable
data class TikkieDepositResponse(
    val paymentUrl: String,
    val paymentRequestToken: String
)
