/*
 * Builds the navigation action from the payment method landing screen to the bank account screen,
 * carrying a savings plan, its configuration and a draft id. An instance is meant for
 * NavController.navigate, which reads actionId to choose the destination and arguments to fill it.
 * Each object argument goes into the bundle as Parcelable if its declared class implements
 * Parcelable, otherwise as Serializable, and the getter throws if the class is neither.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import java.io.Serializable

data class ActionPaymentMethodLandingToPaymentMethodBankAccount(
    public val savingsPlan: DetailedPlan,
    public val savingsConfig: PlanConfiguration,
    public val draftId: Int = -1
) : NavDirections {
    /**
     * Resource id of the action in the navigation graph; the NavController resolves the target
     * screen from it.
     */
    override public val actionId: Int = R.id.action_paymentMethodLanding_to_paymentMethodBankAccount

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            // The test runs on the declared class rather than the runtime object, so the same
            // branch is taken on every call; the "savingsPlan" key must match the key the
            // receiving screen reads.
            if (Parcelable::class.java.isAssignableFrom(DetailedPlan::class.java)) {
                result.putParcelable("savingsPlan", this.savingsPlan as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DetailedPlan::class.java)) {
                result.putSerializable("savingsPlan", this.savingsPlan as Serializable)
            } else {
                throw UnsupportedOperationException(DetailedPlan::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(PlanConfiguration::class.java)) {
                result.putParcelable("savingsConfig", this.savingsConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlanConfiguration::class.java)) {
                result.putSerializable("savingsConfig", this.savingsConfig as Serializable)
            } else {
                throw UnsupportedOperationException(PlanConfiguration::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // draftId is always written, so the default -1 reaches the destination when the caller
            // supplies none.
            result.putInt("draftId", this.draftId)
            return result
        }
}
