/*
 * Parcelable pairing of a security id with its percentage share, where the percentage may be null.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec.create

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class AssetWithPercentage(
	val securityId: String,
	val percentage: BigDecimal?,
) : Parcelable {
	/**
	 * Zero tells Android the parcel holds no file descriptors.
	 */
	override fun describeContents() = 0
}
