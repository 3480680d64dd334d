/*
 * Navigation directions for the setup-to-search action, carrying the loaded savings plan state
 * under the key "sp_state". The Bundle is rebuilt on each read of `arguments`.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tormetor.android.stocks.R
import java.io.Serializable

data class ActionSetupToSearch(val spState: SavingsPlanState.Loaded): NavDirections {
    override val actionId = R.id.action_setup_to_search
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is preferred over Serializable. If SavingsPlanState.Loaded implements
            // neither, reading `arguments` throws.
            if (Parcelable::class.java.isAssignableFrom(SavingsPlanState.Loaded::class.java)) {
                result.putParcelable("sp_state", this.spState as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SavingsPlanState.Loaded::class.java)) {
                result.putSerializable("sp_state", this.spState as Serializable)
            } else {
                throw UnsupportedOperationException(SavingsPlanState.Loaded::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
