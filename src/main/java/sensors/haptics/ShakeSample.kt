package sensors.haptics

/** One accelerometer reading of [ShakeDetector]'s window, linked to the next newer one. */
class ShakeSample {
    var timestamp = 0L
    var accelerating = false
    var next: ShakeSample? = null
}
