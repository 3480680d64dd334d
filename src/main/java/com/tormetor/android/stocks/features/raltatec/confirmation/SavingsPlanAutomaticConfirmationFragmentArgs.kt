/*
 * Typed arguments for the automatic savings plan confirmation destination, rebuilt from a Bundle
 * by fromBundle. The parser sets the Bundle's class loader and requires the automatedMethod key.
 * It checks that the type is Parcelable or Serializable and rejects a stored null, so any returned
 * instance holds a non-null Automated method.
 */
package com.tormetor.android.stocks.features.raltatec.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import java.io.Serializable

data class SavingsPlanAutomaticConfirmationFragmentArgs(
    val automatedMethod: PlanPaymentMethod.Automated
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SavingsPlanAutomaticConfirmationFragmentArgs {
            // Set before reading so that Parcelable or Serializable classes of this app stored in
            // the Bundle can be unmarshalled with this class loader.
            bundle.classLoader = SavingsPlanAutomaticConfirmationFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("automatedMethod")) {
                throw IllegalArgumentException(
                    "Required argument \"automatedMethod\" is missing and does not have an android:defaultValue"
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(PlanPaymentMethod.Automated::class.java) &&
                !Serializable::class.java.isAssignableFrom(PlanPaymentMethod.Automated::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${PlanPaymentMethod.Automated::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null passes the containsKey check and is caught
            // below. A value of another type fails this cast with ClassCastException.
            val automatedMethod = bundle.get("automatedMethod") as PlanPaymentMethod.Automated?
            if (automatedMethod == null) {
                throw IllegalArgumentException(
                    "Argument \"automatedMethod\" is marked as non-null but was passed a null value."
                )
            }
            return SavingsPlanAutomaticConfirmationFragmentArgs(automatedMethod = automatedMethod)
        }
    }
}
