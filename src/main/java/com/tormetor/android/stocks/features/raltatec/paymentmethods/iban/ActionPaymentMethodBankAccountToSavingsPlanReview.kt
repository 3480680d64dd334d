/*
 * Describes the navigation action from the bank-account payment method step to the savings plan
 * review. It carries the plan, its configuration and a draft id. The arguments getter builds a new
 * Bundle on every read. For each object argument it chooses putParcelable or putSerializable by
 * checking which interface the declared class implements. If the class implements neither, it
 * throws UnsupportedOperationException before the Bundle is returned.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import java.io.Serializable

data class ActionPaymentMethodBankAccountToSavingsPlanReview(
    val savingsPlan: DetailedPlan,
    val savingsConfig: PlanConfiguration,
    val draftId: Int,
) : NavDirections {
  override val actionId: Int = R.id.action_paymentMethodBankAccount_to_savingsPlanReview

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check runs on the declared class, not on the instance, so every call takes the same
      // branch; the cast that follows relies on this check.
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
      // These keys must match the ones PaymentMethodBankAccountFragmentArgs.fromBundle reads:
      // savingsPlan, savingsConfig and draftId. Renaming one here without renaming it there would
      // break argument passing.
      result.putInt("draftId", this.draftId)
      return result
    }

  override fun toString(): String =
      "ActionPaymentMethodBankAccountToSavingsPlanReview(savingsPlan=$savingsPlan, savingsConfig=$savingsConfig, draftId=$draftId)"
}
