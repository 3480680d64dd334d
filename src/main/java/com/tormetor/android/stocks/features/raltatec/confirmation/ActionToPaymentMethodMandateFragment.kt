/*
 * Navigation action that carries a plan bank account and a direct debit mandate to the payment
 * method mandate destination. The navigation component reads actionId and arguments. The arguments
 * getter builds a new Bundle on every read. It stores each value under its own key, as Parcelable
 * if its class implements Parcelable, otherwise as Serializable, and throws if the class is
 * neither.
 */
package com.tormetor.android.stocks.features.raltatec.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanBankAccountDetails
import com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitMandate
import java.io.Serializable

data class ActionToPaymentMethodMandateFragment(
    val bankAccountDetails: PlanBankAccountDetails,
    val mandate: DirectDebitMandate
) : NavDirections {

    override val actionId = R.id.action_to_paymentMethodMandateFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared class, not on the runtime instance, so the branch
            // taken is fixed for each type. Parcelable wins when a class implements both
            // interfaces.
            if (Parcelable::class.java.isAssignableFrom(PlanBankAccountDetails::class.java)) {
                result.putParcelable("bankAccountDetails", this.bankAccountDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlanBankAccountDetails::class.java)) {
                result.putSerializable(
                    "bankAccountDetails", this.bankAccountDetails as Serializable
                )
            } else {
                throw UnsupportedOperationException(
                    "${PlanBankAccountDetails::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            // The mandate uses the same Parcelable-then-Serializable order. If it throws here,
            // bankAccountDetails has already been put, but the exception escapes and the partial
            // Bundle is never returned.
            if (Parcelable::class.java.isAssignableFrom(DirectDebitMandate::class.java)) {
                result.putParcelable("mandate", this.mandate as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DirectDebitMandate::class.java)) {
                result.putSerializable("mandate", this.mandate as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${DirectDebitMandate::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum."
                )
            }
            return result
        }
}
