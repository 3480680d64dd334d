/*
 * Maps one numeric kind to a WorkSpec constraint flag and to a rule for reading the tracker's
 * state, which is a NetworkState for kinds 2 and 3 and a Boolean otherwise.
 */
package work.constraints

import android.os.Build
import androidx.work.NetworkType
import app.work.NetworkState
import app.work2.WorkSpec
import work.constraints.trackers.BatteryNotLowTracker
import work.constraints.trackers.ConstraintTracker

/**
 * Keeps track of the state of one kind of constraint, selected by [kind]:
 * 0 charging, 1 battery not low, 2 network connected, 3 network unmetered,
 * anything else storage not low.
 */
class NetworkConstraintController(
    tracker: ConstraintTracker<Any>, val kind: Int) : ConstraintController<Any>(tracker) {

    /**
     * Fixes kind to 1, battery not low.
     */
    constructor(tracker: BatteryNotLowTracker) : this(tracker, 1)

    override fun hasConstraint(workSpec: WorkSpec): Boolean = when (kind) {
        0 -> workSpec.constraints.requiresCharging
        1 -> workSpec.constraints.requiresBatteryNotLow
        2 -> workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
        // TEMPORARILY_UNMETERED counts only on API level R and above.
        3 -> {
            val networkType = workSpec.constraints.requiredNetworkType
            networkType == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == NetworkType.TEMPORARILY_UNMETERED)
        }
        else -> workSpec.constraints.requiresStorageNotLow
    }

    /**
     * The cast follows kind, so the tracker must supply the matching state type or a
     * ClassCastException results.
     */
    override fun isConstrainedState(state: Any): Boolean = when (kind) {
        2, 3 -> isNetworkStateConstrained(state as NetworkState)
        else -> isFlagStateConstrained(state as Boolean)
    }

    fun isNetworkStateConstrained(state: NetworkState): Boolean {
        return if (kind == 2) {
            // From API level O, kind 2 also needs a validated connection, so a connected but
            // unvalidated network is still constrained.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                !state.isConnected || !state.isValidated
            } else {
                !state.isConnected
            }
        } else {
            !state.isConnected || state.isMetered
        }
    }

    /**
     * A true Boolean state counts as met and false as constrained.
     */
    fun isFlagStateConstrained(value: Boolean): Boolean = !value
}
