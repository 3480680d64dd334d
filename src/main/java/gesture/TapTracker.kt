package gesture

/** Reports taps on a view; [tapped] is true during [onTap] only for a quick repeat tap (see ViewTouchHandler). */
abstract class TapTracker {
    var tapped = false
    var lastTapTime = 0L

    abstract fun onTap()
}
