/*
 * Groups one section header with its ordered step items into a single parcelable value.
 */
package com.tormetor.android.stocks.features.all.guide

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GettingStartedSection(
    val header: GettingStartedSectionHeader,
    val items: List<GettingStartedStepContract>
) : Parcelable
