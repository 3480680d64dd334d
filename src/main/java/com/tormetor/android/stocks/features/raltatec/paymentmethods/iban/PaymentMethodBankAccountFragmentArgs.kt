/*
 * Typed navigation arguments for the bank-account payment method screen. fromBundle checks each
 * required key in turn and rejects both absent keys and null values with IllegalArgumentException.
 * The only optional argument is draftId.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import java.io.Serializable

data class PaymentMethodBankAccountFragmentArgs(
    val savingsPlan: DetailedPlan,
    val savingsConfig: PlanConfiguration,
    val draftId: Int = -1,
) : NavArgs {
  override fun toString(): String = "PaymentMethodBankAccountFragmentArgs(savingsPlan=$savingsPlan, savingsConfig=$savingsConfig, draftId=$draftId)"

  companion object {
    /** Reads the arguments from a navigation bundle; draftId falls back to -1. */
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentMethodBankAccountFragmentArgs {
      // This is set before any read, so the Bundle resolves the app's DetailedPlan and
      // PlanConfiguration classes with this class loader when it unparcels them.
      bundle.setClassLoader(PaymentMethodBankAccountFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("savingsPlan")) {
        throw IllegalArgumentException("Required argument \"savingsPlan\" is missing and does not have an android:defaultValue")
      }
      // This guard depends only on the class, so if DetailedPlan implements neither interface,
      // every call fails here even when the key is present.
      if (!Parcelable::class.java.isAssignableFrom(DetailedPlan::class.java) &&
          !Serializable::class.java.isAssignableFrom(DetailedPlan::class.java)) {
        throw UnsupportedOperationException(DetailedPlan::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null passes the containsKey check above, so the null case
      // is rejected separately here.
      val savingsPlan = bundle.get("savingsPlan") as DetailedPlan?
          ?: throw IllegalArgumentException("Argument \"savingsPlan\" is marked as non-null but was passed a null value.")
      if (!bundle.containsKey("savingsConfig")) {
        throw IllegalArgumentException("Required argument \"savingsConfig\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(PlanConfiguration::class.java) &&
          !Serializable::class.java.isAssignableFrom(PlanConfiguration::class.java)) {
        throw UnsupportedOperationException(PlanConfiguration::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val savingsConfig = bundle.get("savingsConfig") as PlanConfiguration?
          ?: throw IllegalArgumentException("Argument \"savingsConfig\" is marked as non-null but was passed a null value.")
      // getInt is only reached when the key exists, so an absent key gives -1 rather than getInt's
      // default of 0.
      val draftId = if (bundle.containsKey("draftId")) bundle.getInt("draftId") else -1
      return PaymentMethodBankAccountFragmentArgs(savingsPlan, savingsConfig, draftId)
    }
  }
}
