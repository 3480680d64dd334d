/*
 * Parcelable group of thematic plans under one title and subtitle; each plan parcels with it as a
 * nested Parcelable.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec.category

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ThematicPlansCategory(
	val plans: List<ThematicPlan>,
	val title: String,
	val subtitle: String,
) : Parcelable {
	override fun describeContents() = 0
}
