/*
 * Builds the navigation action from the savings plan review screen to its confirmation screen. It
 * carries the total amount as the only bundle argument, under the key TOTAL_AMOUNT.
 */
package com.tormetor.android.stocks.features.raltatec.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.io.Serializable

data class ActionSavingsPlanReviewFragmentToSavingsPlanConfirmationFragment(
    val TOTALAMOUNT: BigMoney
) : NavDirections {
    override val actionId: Int = R.id.action_savingsPlanReviewFragment_to_savingsPlanConfirmationFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The branch is picked by reflection on BigMoney's class each time arguments is read.
            // Parcelable is checked first, so a type implementing both interfaces is stored as a
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(BigMoney::class.java)) {
                result.putParcelable("TOTAL_AMOUNT", this.TOTALAMOUNT as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BigMoney::class.java)) {
                result.putSerializable("TOTAL_AMOUNT", this.TOTALAMOUNT as Serializable)
            } else {
                // Reached only when BigMoney implements neither interface, so reading arguments
                // fails instead of returning a bundle.
                throw UnsupportedOperationException(BigMoney::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
