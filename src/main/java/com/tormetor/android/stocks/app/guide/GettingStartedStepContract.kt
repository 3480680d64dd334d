/*
 * Defines a guide step item: an id, the underlying step, and default styling chosen from the
 * step's flags. Completed steps get the micro top margin, zero horizontal margin and no border,
 * and inactive steps are drawn at half alpha.
 */
package com.tormetor.android.stocks.app.guide

import android.os.Parcelable
import com.tormetor.android.stocks.R
import identity.Identifiable

interface GettingStartedStepContract : Identifiable, Parcelable {
    override val id: String
    val step: GettingStartedStep

    fun getTitleMarginTop(): Int {
        return if (step.completed) R.dimen.margin_micro else R.dimen.side_margin
    }

    fun getTitleMarginHorizontal(): Int {
        return if (step.completed) R.dimen.margin_zero else R.dimen.side_margin
    }

    fun getBackground(): Int? {
        return if (step.completed) null else R.drawable.getting_started_rounded_border
    }

    fun getAlpha(): Float {
        return if (step.active) 1f else 0.5f
    }
}
