/*
 * Serializable, Parcelable wrapper around a payment method type; when decoded input omits the
 * type, it falls back to Unknown.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PlanMethod(
	val type: PlanPaymentMethodType = PlanPaymentMethodType.Unknown,
) : Parcelable {
	override fun describeContents() = 0
}
