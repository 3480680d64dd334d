package ui.pointer

import androidx.camera.core.impl.b0_2
import androidx.compose.ui.input.pointer.n_2
import androidx.compose.ui.input.pointer.o_2
import androidx.compose.ui.input.pointer.p_2
import androidx.compose.ui.input.pointer.q_2
import androidx.compose.ui.input.pointer.r_2
import androidx.compose.ui.input.pointer.y_2
import androidx.compose.ui.platform.AndroidComposeView

/**
 * Generates [b0_2] from pointer input changes, and keeps track of the state of each
 * pressed pointer to fill in the previous values of each [o_2].
 */
internal class PointerStateTracker {
    /**
     * The state of all of the pointers that are currently pressed.
     *
     * This map is used when creating the [o_2] to provide
     * "previous" values of the pointers.
     */
    private val pointerStates: HashMap<n_2, p_2>

    // A non-empty set ends in an exception at its first element.
    constructor(set: Set<*>) {
        pointerStates = HashMap()
        HashMap<Any, Any>()
        val iterator = set.iterator()
        if (iterator.hasNext()) {
            android.support.v4.media.session.a.G(iterator.next())
            throw NullPointerException()
        }
    }

    constructor() {
        // LinkedHashMap keeps pointers in the order they were first pressed.
        pointerStates = LinkedHashMap()
    }

    /**
     * Processes the [changes], updating the stored pointer states and producing
     * a [b0_2] with an [o_2] for each change.
     */
    fun processChanges(changes: q_2, positionCalculator: y_2): b0_2 {
        // Presized to the number of changes; insertion order keeps the output in input order.
        val map = LinkedHashMap<n_2, o_2>(changes.a.size)
        changes.a.forEach { change: r_2 ->
            val previousGlobalPosition: Long
            val previousUptime: Long
            val previousPressed: Boolean

            val previousState = pointerStates[n_2(change.a)]
            // A pointer with no stored state is treated as newly pressed: previous uptime and
            // position equal the current ones, previous pressed is false.
            if (previousState == null) {
                previousPressed = false
                previousUptime = change.b
                previousGlobalPosition = change.d
            } else {
                // The cast throws ClassCastException for any positionCalculator that is not an
                // AndroidComposeView.
                previousGlobalPosition = (positionCalculator as AndroidComposeView).C(previousState.b)
                previousUptime = previousState.a
                previousPressed = previousState.c
            }

            // Built before pointerStates is updated, so the previous values come from the last
            // event, not this one.
            map[n_2(change.a)] = o_2(
                change.a,
                change.b,
                change.d,
                change.e,
                change.f,
                previousUptime,
                previousGlobalPosition,
                previousPressed,
                change.g,
                change.i,
                change.j
            )

            // Only pointers still pressed are kept; removing released ones makes the next press
            // start fresh.
            if (change.e) {
                // Stores change.c as the position, which C converts on the next event; the
                // first-seen branch uses change.d directly.
                pointerStates[n_2(change.a)] = p_2(change.b, change.c, change.e)
            } else {
                pointerStates.remove(n_2(change.a))
            }
        }
        return b0_2(
            map,
            changes
        )
    }
}
