/*
 * Parcelable value pairing a plan's slug with its display name, for passing between Android
 * components.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec.category

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ThematicPlan(
	val planSlug: String,
	val name: String,
) : Parcelable {
	override fun describeContents() = 0
}
