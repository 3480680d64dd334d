/*
 * Describes the navigation action from the savings plan setup screen to the payment method landing
 * screen, carrying the plan, its configuration and a draft id. The Navigation library reads
 * actionId to find the action in the graph and arguments to fill the destination's Bundle, so the
 * keys written here must match the names the landing destination reads.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import java.io.Serializable

data class ActionSetupToPaymentMethodLanding(
    val savingsPlan: DetailedPlan,
    val savingsConfig: PlanConfiguration,
    val draftId: Int,
) : NavDirections {

    /**
     * Builds a fresh Bundle on each read. The Parcelable or Serializable branch is chosen from the
     * declared class, not the runtime object, and a class that implements neither throws here
     * rather than when the action is constructed.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(DetailedPlan::class.java)) {
                putParcelable("savingsPlan", savingsPlan as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DetailedPlan::class.java)) {
                putSerializable("savingsPlan", savingsPlan as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DetailedPlan::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(PlanConfiguration::class.java)) {
                putParcelable("savingsConfig", savingsConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlanConfiguration::class.java)) {
                putSerializable("savingsConfig", savingsConfig as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PlanConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putInt("draftId", draftId)
        }

    override val actionId: Int = R.id.action_setup_to_paymentMethodLanding
}
