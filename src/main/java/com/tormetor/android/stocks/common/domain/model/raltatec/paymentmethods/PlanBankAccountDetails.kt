/*
 * Bank account tied to a plan, Parcelable for Android and serializable with kotlinx.serialization,
 * keeping separate iban and ibanFull strings.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PlanBankAccountDetails(
	val name: String,
	val iban: String,
	val ibanFull: String,
) : Parcelable {
	override fun describeContents() = 0
}
