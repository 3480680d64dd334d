/*
 * A Parcelable pair of a ProgressStep and its status, passed as a list in the checkpoint
 * activity's intent to drive checkpointView. Equality and hashing use both fields. Parceling
 * writes only the two enum names, step first, and CREATOR reads them back in that same order with
 * enumValueOf.
 */
package com.tormetor.android.stocks.onboarding.checkpoint

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus

/**
 * View state of onboarding checkpoint step
 * @property step the checkpoint step
 * @property status the status of the checkpoint stated
 */
class OnboardingCheckpointViewState(val step: ProgressStep, val status: ProgressStepStatus) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingCheckpointViewState) return false

        if (step != other.step) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        var result = step.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnboardingCheckpointViewState(step=$step, status=$status)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel; a parcel holding a constant name that no longer
     * exists cannot be restored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(step.name)
        out.writeString(status.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingCheckpointViewState> {
            // The !! throws NullPointerException when a string is missing, and enumValueOf throws
            // IllegalArgumentException for a name that is not in the enum.
            override fun createFromParcel(parcel: Parcel): OnboardingCheckpointViewState =
                OnboardingCheckpointViewState(
                    step = enumValueOf(parcel.readString()!!),
                    status = enumValueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<OnboardingCheckpointViewState?> = arrayOfNulls(size)
        }
    }
}
