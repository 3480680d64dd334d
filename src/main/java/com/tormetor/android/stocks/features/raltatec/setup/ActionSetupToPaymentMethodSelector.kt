/*
 * Describes the navigation action from setup to the payment method selector, passing an optional
 * initial amount, the total amount and the plan configuration. The Bundle keys match the property
 * names, and the destination receives them as its arguments when navigation runs this action.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import java.io.Serializable

data class ActionSetupToPaymentMethodSelector(
    val initialAmount: BigMoney?,
    val totalAmount: BigMoney,
    val savingsConfig: PlanConfiguration,
) : NavDirections {

    /**
     * Each getter call builds a new Bundle. The branch for each value depends only on the declared
     * class, so both amounts always take the same path.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(BigMoney::class.java)) {
                // initialAmount may be null, and the key is still written holding null, so the
                // destination sees the key present but with no value.
                putParcelable("initialAmount", initialAmount as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BigMoney::class.java)) {
                putSerializable("initialAmount", initialAmount as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    BigMoney::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(BigMoney::class.java)) {
                putParcelable("totalAmount", totalAmount as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BigMoney::class.java)) {
                putSerializable("totalAmount", totalAmount as Serializable)
            } else {
                throw UnsupportedOperationException(
                    BigMoney::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // If PlanConfiguration implements neither interface, this throws after both amounts
            // were already put, and the partly filled Bundle is discarded.
            if (Parcelable::class.java.isAssignableFrom(PlanConfiguration::class.java)) {
                putParcelable("savingsConfig", savingsConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlanConfiguration::class.java)) {
                putSerializable("savingsConfig", savingsConfig as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PlanConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    override val actionId: Int = R.id.action_setup_to_paymentMethodSelector
}
