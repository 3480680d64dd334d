package androidx.camera.core.impl

import com.google.firebase.concurrent.f_2
import sensors.haptics.ShakeSample

/**
 * The shrunk name of the shake detector's sample window: its size [a_3], the count of
 * accelerating samples [b], the pool of spare samples [c], and its oldest [d] and newest [e]
 * samples. [minQueueSize] is the size below which old samples are kept.
 */
@Suppress("ClassName")
class q_2(val minQueueSize: Int) {
    var a_3 = 0
    var b = 0
    val c: Any = f_2()
    var d: Any? = null
    var e: Any? = null

    /** Empties the window, returning its samples to the pool. */
    fun b() {
        val pool = c as f_2
        var sample = d as ShakeSample?
        while (sample != null) {
            val removed: ShakeSample = sample
            sample = removed.next
            removed.next = pool.a_3 as ShakeSample?
            pool.a_3 = removed
        }
        d = null
        e = null
        a_3 = 0
        b = 0
    }
}
