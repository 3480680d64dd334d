/*
 * Bundles a bank account's details and a direct-debit mandate into a navigation action that opens
 * the mandate screen. The destination is fixed by actionId, and the arguments are built into a new
 * Bundle each time they are read.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanBankAccountDetails
import com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitMandate
import java.io.Serializable

data class ActionToPaymentMethodMandate(
    val bankAccountDetails: PlanBankAccountDetails,
    val mandate: DirectDebitMandate
) : NavDirections {

    /**
     * The navigation action ID tells the navigation controller which destination this direction
     * opens.
     */
    override val actionId: Int = R.id.action_to_paymentMethodMandate

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check uses the declared class, not the runtime object. The branch is therefore
            // the same on every call, and the cast below follows from the check.
            if (Parcelable::class.java.isAssignableFrom(PlanBankAccountDetails::class.java)) {
                result.putParcelable("bankAccountDetails", bankAccountDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlanBankAccountDetails::class.java)) {
                result.putSerializable("bankAccountDetails", bankAccountDetails as Serializable)
            } else {
                throw UnsupportedOperationException(PlanBankAccountDetails::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The mandate is stored the same way. A Parcelable type wins over Serializable when a
            // class implements both.
            if (Parcelable::class.java.isAssignableFrom(DirectDebitMandate::class.java)) {
                result.putParcelable("mandate", mandate as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DirectDebitMandate::class.java)) {
                result.putSerializable("mandate", mandate as Serializable)
            } else {
                throw UnsupportedOperationException(DirectDebitMandate::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Both values are stored under the keys "bankAccountDetails" and "mandate", so the
            // receiving screen must read the same keys.
            return result
        }
}
