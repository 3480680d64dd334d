/*
 * Builds the navigation directions from the search screen to the setup screen, carrying the loaded
 * savings plan state as a single bundle argument. A new bundle is built on each read of arguments,
 * and the state is packed as Parcelable when its class allows, else as Serializable.
 */
package com.tormetor.android.stocks.features.raltatec.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanState
import java.io.Serializable

internal data class ActionSearchToSetup(val spState: SavingsPlanState.Loaded) : NavDirections {

    override val actionId: Int = R.id.action_search_to_setup

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is chosen from the declared class, not the instance, so every call takes
            // the same one.
            if (Parcelable::class.java.isAssignableFrom(SavingsPlanState.Loaded::class.java)) {
                result.putParcelable("sp_state", this.spState as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SavingsPlanState.Loaded::class.java)) {
                result.putSerializable("sp_state", this.spState as Serializable)
            } else {
                throw UnsupportedOperationException(SavingsPlanState.Loaded::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
