/*
 * A guide step for the variant layout, whose display values come from the wrapped step's active
 * and completed flags. It is parcelable: it writes the step and then its id, and a shared creator
 * rebuilds it.
 */
package com.tormetor.android.stocks.features.all.guide

import com.tormetor.android.stocks.app.guide.GettingStartedStep
import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.calendar.CalendarParcelCreator

data class VariantGettingStartedStep(override val step: GettingStartedStep, override val id: String) :
    GettingStartedStepContract {

    // Fully opaque while the step is active, half transparent otherwise.
    override val progress: Float
        get() = when {
            step.active -> 1.0f
            else -> 0.5f
        }

    // The bordered background is only shown until the step is completed.
    override val iconRes: Int?
        get() = when {
            step.completed -> null
            else -> R.drawable.getting_started_rounded_border
        }

    /**
     * Returns a dimension resource rather than a string: no margin once completed, otherwise the
     * side margin.
     */
    override val titleRes: Int
        get() = when {
            step.completed -> R.dimen.margin_zero
            else -> R.dimen.side_margin
        }

    /**
     * Also a dimension: a micro margin once completed, otherwise the side margin.
     */
    override val descriptionRes: Int
        get() = when {
            step.completed -> R.dimen.margin_micro
            else -> R.dimen.side_margin
        }

    override fun describeContents(): Int = 0

    /**
     * The step's own fields go first and the id last. The creator must read them back in this same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        step.writeToParcel(out, flags)
        out.writeString(id)
    }

    companion object {
        // Shared creator; variant 10 builds this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<VariantGettingStartedStep> =
            CalendarParcelCreator<VariantGettingStartedStep>(10)
    }
}
