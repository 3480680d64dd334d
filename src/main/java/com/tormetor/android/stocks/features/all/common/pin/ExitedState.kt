package com.tormetor.android.stocks.features.all.common.pin

import org.joda.time.DateTime

/**
 * Set to ExitedState when the user exits a [PinCodeLifecycleListener.onStop].
 */
data class ExitedState(val timePassed: DateTime) : PinState() {
    /**
     * timePassed holds the moment onStop ran, not an elapsed duration.
     */
    override fun toString() = "Exited(timePassed=$timePassed)"
}
