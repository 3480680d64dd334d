package screenstate

/** A screen's state before its data has loaded. */
object InitialState
