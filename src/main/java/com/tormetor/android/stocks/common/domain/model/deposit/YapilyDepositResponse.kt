/*
 * Serializable deposit result carrying a payment id and redirect URL.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.serialization.Serializable

@Serializable
data class YapilyDepositResponse(
    val paymentId: String,
    val redirectUrl: String
)
