/*
 * Describes the navigation action from setup to the direct debit mandate screen, passing the bank
 * account details and the mandate to show. Each property is stored in the argument Bundle under
 * its own property name, which the destination must use to read it back.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanBankAccountDetails
import com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitMandate
import java.io.Serializable

data class ActionSetupToPaymentMethodMandate(
    val bankAccountDetails: PlanBankAccountDetails,
    val mandate: DirectDebitMandate,
) : NavDirections {

    /**
     * Recomputed on every access. Each value goes in as Parcelable when its class implements
     * Parcelable, otherwise as Serializable; if the class implements neither, reading arguments
     * throws UnsupportedOperationException and navigation with this action fails.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(PlanBankAccountDetails::class.java)) {
                putParcelable("bankAccountDetails", bankAccountDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlanBankAccountDetails::class.java)) {
                putSerializable("bankAccountDetails", bankAccountDetails as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PlanBankAccountDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(DirectDebitMandate::class.java)) {
                putParcelable("mandate", mandate as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DirectDebitMandate::class.java)) {
                putSerializable("mandate", mandate as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DirectDebitMandate::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    /**
     * Must name an action that the navigation graph defines from the current destination.
     */
    override val actionId: Int = R.id.action_setup_to_paymentMethodMandate
}
