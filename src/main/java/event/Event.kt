package event

import app.ui.inputfilter.OnceValue

/** A value handed to its screen once; the same one-shot wrapper as [OnceValue]. */
typealias Event<T> = OnceValue<T>
