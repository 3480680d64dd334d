/*
 * Sealed hierarchy for how a plan is paid: a Manual singleton with no data, or Automated with a
 * direct debit mandate, a remainder, an optional bank account and an earliest execution date. Each
 * subtype passes its matching type to the base constructor, and kotlinx.serialization picks the
 * subtype by its SerialName.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods

import android.os.Parcelable

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitMandate

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import org.joda.time.DateTime

@Serializable
sealed class PlanPaymentMethod(
	val type: PlanPaymentMethodType = PlanPaymentMethodType.Unknown,
) : Parcelable {
	@Parcelize
	@Serializable
	@SerialName("MANUAL")
	data object Manual : PlanPaymentMethod(PlanPaymentMethodType.Manual) {
		override fun describeContents() = 0
	}

	@Parcelize
	@Serializable
	@SerialName("AUTOMATED")
	data class Automated(
		val directDebitRemainder: BigMoney,
		val bankAccountDetails: PlanBankAccountDetails?,
		val mandate: DirectDebitMandate,
		@Contextual
		val earliestExecutionDate: DateTime,
	) : PlanPaymentMethod(PlanPaymentMethodType.Automated) {
		override fun describeContents() = 0
	}
}
