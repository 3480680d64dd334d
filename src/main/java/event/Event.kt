package event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.inputfilter.OnceValue

/** A value handed to its screen once; the same one-shot wrapper as [OnceValue]. */
typealias Event<T> = OnceValue<T>

/** Observes one-shot values: [onEvent] gets each one once, and no null. */
fun <T> LiveData<out OnceValue<T>?>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) =
    observe(owner) { it?.take()?.let(onEvent) }
