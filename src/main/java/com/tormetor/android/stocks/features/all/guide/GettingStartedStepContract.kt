package com.tormetor.android.stocks.features.all.guide

import android.os.Parcelable
import identity.Identifiable

/**
 * What both step layouts read; the step binders cast every step item to this type.
 */
interface GettingStartedStepContract : Identifiable, Parcelable {
    val step: GettingStartedStep

    val progress: Float

    val titleRes: Int

    val descriptionRes: Int

    val iconRes: Int?
}
