/*
 * Runs one deferred action selected by the integer given at construction and casts the stored
 * target to the type that action needs: 0 invalidates an activity menu, 1 runs a pending runnable,
 * 2 hands the target to l_2.a, and any other value checks the reporter.
 */
package androidx.activity

class a(target: Any?, kind: Int) : Runnable {
    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any? = target

    override fun run() {
        when (a) {
            0 -> (b as ComponentActivity).invalidateMenu()
            1 -> {
                // Runs the pending action once and clears it
                val holder = b as j_2
                val pending = holder.b
                if (pending != null) {
                    pending.run()
                    // The field is cleared only after run returns, so a runnable that throws stays
                    // pending.
                    holder.b = null
                }
            }
            2 -> l_2.a(b as l_2)
            else -> {
                (b as FullyDrawnReporter).also {
                    synchronized(it.c) {
                        it.e = false
                        // This runs under the lock on c, so it is checked against the same monitor
                        // as the fields it reads.
                        if (it.d == 0 && !it.f) {
                            it.b.invoke()
                            it.b()
                        }
                    }
                }
            }
        }
    }
}
