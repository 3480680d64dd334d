package com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods

import kotlinx.serialization.Serializable

/** The payment methods a savings plan can use: manual transfer and, if offered, direct debit. */
@Serializable
data class PlanPaymentMethodsResponse(
	val paymentMethods: List<PlanPaymentMethod>,
)
