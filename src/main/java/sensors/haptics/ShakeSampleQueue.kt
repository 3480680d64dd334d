package sensors.haptics

/**
 * The shake detector's sample window: its [size], the count of accelerating samples
 * [acceleratingCount], the [pool] of spare samples, and its [oldest] and [newest] samples.
 * [minQueueSize] is the size below which old samples are kept.
 */
class ShakeSampleQueue(val minQueueSize: Int) {
    var size = 0
    var acceleratingCount = 0
    val pool = ShakeSamplePool()
    var oldest: ShakeSample? = null
    var newest: ShakeSample? = null

    /** Empties the window, returning its samples to the pool. */
    fun clear() {
        var sample = oldest
        while (sample != null) {
            val removed: ShakeSample = sample
            sample = removed.next
            removed.next = pool.head
            pool.head = removed
        }
        oldest = null
        newest = null
        size = 0
        acceleratingCount = 0
    }
}
