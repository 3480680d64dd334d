/*
 * Rebuilds the landing screen's arguments from the Bundle its navigation action delivered.
 * fromBundle reads the plan and the configuration as required, non-null values and draftId as
 * optional with a default of -1. A missing or null required argument ends in
 * IllegalArgumentException, and a class that is neither Parcelable nor Serializable ends in
 * UnsupportedOperationException.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import java.io.Serializable

data class PaymentMethodLandingFragmentArgs(
    val savingsPlan: DetailedPlan,
    val savingsConfig: PlanConfiguration,
    val draftId: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodLandingFragmentArgs {
            // Set before any read so the bundle can rebuild the parcelled plan and configuration
            // objects from this app's classes.
            bundle.classLoader = PaymentMethodLandingFragmentArgs::class.java.classLoader
            val __savingsPlan : DetailedPlan?
            if (bundle.containsKey("savingsPlan")) {
                if (Parcelable::class.java.isAssignableFrom(DetailedPlan::class.java) ||
                    Serializable::class.java.isAssignableFrom(DetailedPlan::class.java)) {
                    // bundle.get returns the stored value untyped; if the key holds another type,
                    // the cast fails with ClassCastException.
                    __savingsPlan = bundle.get("savingsPlan") as DetailedPlan?
                } else {
                    throw UnsupportedOperationException(DetailedPlan::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key below,
                // so the constructor always receives non-null objects.
                if (__savingsPlan == null) {
                    throw IllegalArgumentException("Argument \"savingsPlan\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"savingsPlan\" is missing and does not have an android:defaultValue")
            }
            val __savingsConfig : PlanConfiguration?
            if (bundle.containsKey("savingsConfig")) {
                if (Parcelable::class.java.isAssignableFrom(PlanConfiguration::class.java) ||
                    Serializable::class.java.isAssignableFrom(PlanConfiguration::class.java)) {
                    __savingsConfig = bundle.get("savingsConfig") as PlanConfiguration?
                } else {
                    throw UnsupportedOperationException(PlanConfiguration::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__savingsConfig == null) {
                    throw IllegalArgumentException("Argument \"savingsConfig\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"savingsConfig\" is missing and does not have an android:defaultValue")
            }
            // Absent key yields -1, the same value as the constructor default and the default the
            // action classes write.
            val __draftId : Int = if (bundle.containsKey("draftId")) {
                bundle.getInt("draftId")
            } else {
                -1
            }
            // Argument order follows the constructor: plan, configuration, then draft id.
            return PaymentMethodLandingFragmentArgs(__savingsPlan, __savingsConfig, __draftId)
        }
    }
}
