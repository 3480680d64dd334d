/*
 * Builds the navigation action from the savings plan review screen to the automatic confirmation
 * screen. It passes the chosen automated payment method under the key automatedMethod.
 */
package com.tormetor.android.stocks.features.raltatec.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import java.io.Serializable

/**
 * As the only constructor property, automatedMethod alone decides equals and hashCode for this
 * action.
 */
data class ActionSavingsPlanReviewToSavingsPlanAutomaticConfirmation(
    val automatedMethod: PlanPaymentMethod.Automated
) : NavDirections {
    override val actionId: Int = R.id.action_savingsPlanReview_to_savingsPlanAutomaticConfirmation

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // A fresh Bundle is built on every read of arguments. Parcelable is tested before
            // Serializable, so a method type implementing both goes in through putParcelable.
            if (Parcelable::class.java.isAssignableFrom(PlanPaymentMethod.Automated::class.java)) {
                result.putParcelable("automatedMethod", this.automatedMethod as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlanPaymentMethod.Automated::class.java)) {
                result.putSerializable("automatedMethod", this.automatedMethod as Serializable)
            } else {
                throw UnsupportedOperationException(PlanPaymentMethod.Automated::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
