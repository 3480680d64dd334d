package androidx.camera.core.impl

import sensors.haptics.ShakeSample
import sensors.haptics.ShakeSamplePool

/**
 * The shrunk name of the shake detector's sample window: its size [a_3], the count of
 * accelerating samples [b], the pool of spare samples [c], and its oldest [d] and newest [e]
 * samples. [minQueueSize] is the size below which old samples are kept.
 */
@Suppress("ClassName")
class q_2(val minQueueSize: Int) {
    var a_3 = 0
    var b = 0
    val c: Any = ShakeSamplePool()
    var d: Any? = null
    var e: Any? = null

    /** Empties the window, returning its samples to the pool. */
    fun b() {
        val pool = c as ShakeSamplePool
        var sample = d as ShakeSample?
        while (sample != null) {
            val removed: ShakeSample = sample
            sample = removed.next
            removed.next = pool.head
            pool.head = removed
        }
        d = null
        e = null
        a_3 = 0
        b = 0
    }
}
