/*
 * Wraps a plain guide step and derives its display values from the step's active and completed
 * flags: progress, an optional icon and two dimension resources. It is written to a Parcel as the
 * step followed by its id.
 */
package com.tormetor.android.stocks.features.all.guide

import com.tormetor.android.stocks.app.guide.GettingStartedStep
import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.calendar.CalendarParcelCreator

data class NormalGettingStartedStep(
    override val step: GettingStartedStep,
    override val id: String,
) : GettingStartedStepContract {

    /**
     * Active steps report full progress (1) and all others half (0.5), whatever their completed
     * state.
     */
    override val progress: Float
        get() = if (step.active) {
            1f
        } else {
            .5f
        }

    /**
     * Completed steps have no icon.
     */
    override val iconRes: Int?
        get() = if (step.completed) {
            null
        } else {
            R.drawable.getting_started_rounded_border
        }

    override val titleRes: Int
        get() = if (!step.completed) {
            // Steps that are not completed use side_margin for both this value and descriptionRes.
            // Completed steps differ: margin_zero here and margin_micro below.
            R.dimen.side_margin
        } else {
            R.dimen.margin_zero
        }

    override val descriptionRes: Int
        get() = if (!step.completed) {
            R.dimen.side_margin
        } else {
            R.dimen.margin_micro
        }

    /**
     * The step is written before the id, and the shared creator has to read them back in that same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        step.writeToParcel(out, flags)
        out.writeString(id)
    }

    override fun describeContents(): Int = 0

    /**
     * Uses the step type's enum name as the id, so a DEPOSIT step gets the id DEPOSIT.
     */
    constructor(
        step: GettingStartedStep
    ) : this(
        step,
        step.stepType.name
    )


    companion object {
        // Shared creator; index 9 selects this type
        @JvmField
        val CREATOR: Parcelable.Creator<NormalGettingStartedStep> = CalendarParcelCreator(9)
    }
}
