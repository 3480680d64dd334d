/*
 * Wraps a step as a parcelable list item and uses the same parcel layout as
 * NormalGettingStartedStep: the step's fields, then the id. The id defaults to the step type name,
 * such as "PLACE_TRADE". The section's writeParcelable call records the class name that tells the
 * two apart.
 */
package com.tormetor.android.stocks.app.guide

import android.os.Parcel
import android.os.Parcelable

data class VariantGettingStartedStep(
    override val step: GettingStartedStep,
    override val id: String = step.stepType.name
) : GettingStartedStepContract {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The step is written without a class marker, so it is read back by calling
        // GettingStartedStep.createFromParcel directly.
        step.writeToParcel(dest, flags)
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<VariantGettingStartedStep> {
        override fun createFromParcel(parcel: Parcel): VariantGettingStartedStep {
            return VariantGettingStartedStep(
                step = GettingStartedStep.createFromParcel(parcel),
                id = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VariantGettingStartedStep?> {
            return arrayOfNulls(size)
        }
    }
}
