/*
 * Payment method kinds, each mapped by SerialName to its uppercase serialized string.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods

import kotlinx.serialization.SerialName

enum class PlanPaymentMethodType {
	@SerialName("MANUAL")
	Manual,

	@SerialName("AUTOMATED")
	Automated,

	/**
	 * Default type when none is given.
	 */
	@SerialName("UNKNOWN")
	Unknown,
}
