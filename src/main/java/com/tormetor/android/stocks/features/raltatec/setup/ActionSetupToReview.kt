/*
 * Navigation directions for the setup-to-review action, carrying a detailed plan, its
 * configuration and a draft id to the destination. When the navigation component reads
 * `arguments`, a fresh Bundle is built under fixed keys. Each object goes in as Parcelable if its
 * class implements it, else as Serializable, else building the Bundle throws.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import java.io.Serializable

data class ActionSetupToReview(val savingsPlan: DetailedPlan, val savingsConfig: PlanConfiguration, val draftId: Int): NavDirections {
    override val actionId = R.id.action_setup_to_review
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The check is on the declared class, not on the instance, so every instance takes the
            // same branch and the cast below matches it.
            if (Parcelable::class.java.isAssignableFrom(DetailedPlan::class.java)) {
                result.putParcelable("savingsPlan", this.savingsPlan as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DetailedPlan::class.java)) {
                result.putSerializable("savingsPlan", this.savingsPlan as Serializable)
            } else {
                // This is reached only when DetailedPlan is neither Parcelable nor Serializable,
                // and it fails at navigation time rather than at compile time.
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
            // The int is stored directly because a primitive needs no type check.
            result.putInt("draftId", this.draftId)
            return result
        }
}
