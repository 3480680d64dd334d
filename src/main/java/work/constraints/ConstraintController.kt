package work.constraints

import androidx.work.Logger
import app.work.WorkConstraintsListener
import app.work2.WorkSpec
import work.constraints.trackers.ConstraintTracker
import work.constraints.trackers.TrackerLogTag

/**
 * Base class for constrained controllers & listeners.
 */
abstract class ConstraintController<T>(val tracker: ConstraintTracker<T>) {
    /**
     * Set only from outside; notifyListener takes the listener as a parameter and does not read
     * this field itself.
     */
    var listener: WorkConstraintsListener? = null
    private val matchingWorkSpecs = ArrayList<WorkSpec>()
    /**
     * Rebuilt with matchingWorkSpecs on every update and holds their ids in the same order.
     */
    val workSpecIds = ArrayList<String>()
    var state: T? = null
        private set

    /**
     * Determines if a WorkSpec has the constraints this controller is tracking.
     */
    abstract fun hasConstraint(workSpec: WorkSpec): Boolean

    /**
     * Returns `true` if the current state is constrained.
     */
    abstract fun isConstrainedState(state: T &Any): Boolean

    /**
     * Replaces the current WorkSpecs the controller is tracking.
     */
    fun updateWorkSpecs(workSpecs: Iterable<WorkSpec>) {
        // Both lists are emptied first, so WorkSpecs that no longer match are dropped rather than
        // kept.
        matchingWorkSpecs.clear()
        workSpecIds.clear()
        workSpecs.forEach {
            if (hasConstraint(it)) matchingWorkSpecs.add(it)
        }
        matchingWorkSpecs.forEach {
            workSpecIds.add(it.id)
        }

        // With nothing left to track, this controller unregisters from the tracker; state keeps
        // its last value.
        if (matchingWorkSpecs.isEmpty()) {
            tracker.removeListener(this)
        } else {
            // The tracker lock covers the listener registration, the first state read and
            // startTracking together.
            synchronized(tracker.lock) {
                if (tracker.listeners.add(this)) {
                    // The first listener reads the initial state and starts the tracker.
                    if (tracker.listeners.size == 1) {
                        tracker.currentState = tracker.readSystemState()
                        Logger.get().debug(
                            TrackerLogTag.TAG,
                            "${tracker.javaClass.simpleName}: initial state = ${tracker.currentState}"
                        )
                        tracker.startTracking()
                    }
                    // state is only refreshed here, when this controller registers with the
                    // tracker.
                    state = tracker.currentState
                    notifyListener(listener, state)
                }
            }
        }
        // Runs on every update, so the listener also hears about the new set of WorkSpecs when
        // registration did not change.
        notifyListener(listener, state)
    }

    /**
     * Notify the listener if any of the tracked WorkSpecs have become constrained or are no longer
     * constrained.
     *
     * @param listener         The {@link WorkConstraintsListener} to notify.
     * @param currentState The current constraint state.
     */
    fun notifyListener(listener: WorkConstraintsListener?, currentState: T?) {
        // Returns without a callback when nothing is tracked or no listener is set.
        if (matchingWorkSpecs.isEmpty() || listener == null) {
            return
        }
        if (currentState != null && !isConstrainedState(currentState)) {
            synchronized(listener.lock) {
                listener.callback?.onConstraintsMet(matchingWorkSpecs)
            }
        } else {
            listener.onConstraintsUnmet(matchingWorkSpecs)
        }
    }
}
