package com.tormetor.android.stocks.features.all.common.pin

import com.google.android.gms.internal.mlkit_vision_barcode.a6_2
import org.joda.time.DateTime

/**
 * Set to ExitedState when the user exits a [PinCodeLifecycleListener.onStop].
 */
data class ExitedState(val timePassed: DateTime) : a6_2() {
    /**
     * timePassed holds the moment onStop ran, not an elapsed duration.
     */
    override fun toString() = "Exited(timePassed=$timePassed)"
}
