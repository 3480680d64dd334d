/*
 * Builds the navigation action from the payment method landing screen to the savings plan review
 * screen, with the same three arguments and bundle layout as the bank account action. The
 * arguments getter stores the plan and configuration as Parcelable or Serializable, chosen from
 * their declared classes, and throws for a class that is neither.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import java.io.Serializable

data class ActionPaymentMethodLandingToSavingsPlanReview(
    val savingsPlan: DetailedPlan,
    val savingsConfig: PlanConfiguration,
    val draftId: Int = -1
) : NavDirections {
    /**
     * Graph id of this action; navigate uses it to pick the review screen.
     */
    override val actionId: Int = R.id.action_paymentMethodLanding_to_savingsPlanReview

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Key names here must stay equal to the keys the review screen's argument reader
            // expects, or the values will not be found there.
            if (Parcelable::class.java.isAssignableFrom(DetailedPlan::class.java)) {
                result.putParcelable("savingsPlan", savingsPlan as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DetailedPlan::class.java)) {
                result.putSerializable("savingsPlan", savingsPlan as Serializable)
            } else {
                throw UnsupportedOperationException(DetailedPlan::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(PlanConfiguration::class.java)) {
                result.putParcelable("savingsConfig", savingsConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlanConfiguration::class.java)) {
                result.putSerializable("savingsConfig", savingsConfig as Serializable)
            } else {
                throw UnsupportedOperationException(PlanConfiguration::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Always written, so the receiver gets -1 when no draft id was passed.
            result.putInt("draftId", draftId)
            return result
        }
}
