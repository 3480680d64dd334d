/*
 * Callback taking a first-connection flag and a network state string; on a first connection it may
 * call reporter.a, and any Exception is printed, not propagated.
 */
package app.metrics.network

import com.rudderstack.android.ruddermetricsreporterandroid.internal.r_2

internal class NetworkStateCallback(
    val reporter: r_2,
) : (@ParameterName(name = "isFirstConnection") Boolean, @ParameterName(name = "networkState") String) -> Unit {
    override fun invoke(
        isFirstConnection: Boolean,
        networkState: String,
    ) {
        try {
            if (isFirstConnection) {
                // The call needs d to read false and e to switch from false to true.
                if (!reporter.d.get()) {
                    if (reporter.e.compareAndSet(false, true)) reporter.a(0, reporter.f)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
