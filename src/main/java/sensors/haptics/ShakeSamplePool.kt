package sensors.haptics

/** The shake detector's pool of spare samples: [head] is its first sample. */
class ShakeSamplePool {
    var head: ShakeSample? = null
}
