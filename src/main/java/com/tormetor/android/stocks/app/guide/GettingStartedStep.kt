package com.tormetor.android.stocks.app.guide

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a step of getting started guide.
 *
 * [stepType]       identifies the current step to be shown.
 * [completed]      indicates if the step is completed.
 * [active]         indicates if the step is enabled and tappable.
 * [collapsed]      indicates if the step is needed to be shown collapsed. By default, completed
 *                  or inactive steps are collapsed.
 * [title]          the title of the step.
 * [subtitle]       the subtitle of the step.
 * [image]          the image of the step.
 * [ctaText]        the CTA text of the step.
 * [skipText]       the skip button text of the step.
 */
data class GettingStartedStep(
    val stepType: StepType,
    val completed: Boolean,
    val active: Boolean,
    val collapsed: Boolean = completed || !active,
    val title: Int,
    val subtitle: Int,
    val image: Int? = null,
    val ctaText: Int? = null,
    val skipText: Int? = null
) : Parcelable {
    /**
     * CREATE_ACCOUNT and EXPLORE_ETF are the first steps of the BASIC and ADVANCED sections in
     * declaration order.
     */
    fun isSectionBeginning() = stepType == StepType.CREATE_ACCOUNT || stepType == StepType.EXPLORE_ETF

    /**
     * PLACE_TRADE and SETUP_INVESTMENT_PLAN are the last steps of each section. Update both checks
     * if steps are added or reordered.
     */
    fun isSectionEnd() = stepType == StepType.PLACE_TRADE || stepType == StepType.SETUP_INVESTMENT_PLAN

    enum class StepType(val sectionType: SectionType) {
        CREATE_ACCOUNT(SectionType.BASIC),
        APPLICATION_PENDING(SectionType.BASIC),
        DEPOSIT(SectionType.BASIC),
        FIND_SECURITY(SectionType.BASIC),
        MOST_TRADED_STOCKS(SectionType.BASIC),
        PLACE_TRADE(SectionType.BASIC),
        EXPLORE_ETF(SectionType.ADVANCED),
        SETUP_INVESTMENT_PLAN(SectionType.ADVANCED);

        fun isInSection(section: SectionType) = sectionType == section

        enum class SectionType {
            BASIC,
            ADVANCED
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The step type is stored by name, so renaming a constant makes valueOf throw when reading
        // a parcel written before the rename.
        dest.writeString(stepType.name)
        dest.writeInt(if (completed) 1 else 0)
        dest.writeInt(if (active) 1 else 0)
        // collapsed is written rather than recomputed, so a value that overrides the
        // completed-or-inactive default survives the round trip.
        dest.writeInt(if (collapsed) 1 else 0)
        dest.writeInt(title)
        dest.writeInt(subtitle)
        // Nullable ints are written as a presence flag followed by the value
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(image)
        }
        if (ctaText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ctaText)
        }
        if (skipText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(skipText)
        }
    }

    companion object CREATOR : Parcelable.Creator<GettingStartedStep> {
        override fun createFromParcel(parcel: Parcel): GettingStartedStep {
            // Kotlin evaluates named arguments in the order they are written. This order must
            // match writeToParcel, and each presence flag is read before its value.
            return GettingStartedStep(
                stepType = StepType.valueOf(parcel.readString()!!),
                completed = parcel.readInt() != 0,
                active = parcel.readInt() != 0,
                collapsed = parcel.readInt() != 0,
                title = parcel.readInt(),
                subtitle = parcel.readInt(),
                image = if (parcel.readInt() == 0) null else parcel.readInt(),
                ctaText = if (parcel.readInt() == 0) null else parcel.readInt(),
                skipText = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GettingStartedStep?> {
            return arrayOfNulls(size)
        }
    }
}
