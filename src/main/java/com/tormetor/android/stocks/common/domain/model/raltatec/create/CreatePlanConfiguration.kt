/*
 * Parcelable input for creating a plan: a name, an optional amount, and the assets with their
 * percentage shares.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec.create

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatePlanConfiguration(
	val savingsPlanAmount: BigDecimal?,
	val assets: List<AssetWithPercentage>,
	val name: String,
) : Parcelable {
	override fun describeContents() = 0
}
