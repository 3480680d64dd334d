/*
 * Sets what a step item must expose for binding: its step, a progress value, title and description
 * resource ids, and a nullable icon resource id.
 */
package com.tormetor.android.stocks.features.all.guide

import com.tormetor.android.stocks.app.guide.GettingStartedStep
import android.os.Parcelable
import identity.Identifiable

interface GettingStartedStepContract : Identifiable, Parcelable {
    val step: GettingStartedStep

    val progress: Float

    val titleRes: Int

    val descriptionRes: Int

    val iconRes: Int?
}
