/*
 * Pairs a DetailedPlan with an integer draftId; it is Parcelable but not serializable.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DraftPlan(
    val detailedPlan: DetailedPlan,
    val draftId: Int
) : Parcelable
