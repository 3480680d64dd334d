/*
 * Decides whether returning to the app must show the PIN prompt, driven by lifecycle start and
 * stop callbacks. forceInApp marks the session, and onStop turns that mark into a timestamped
 * Exited state. The next onStart launches AskPinActivity when the user has a PIN and more than 60
 * seconds have passed, and reset returns to Unlocked.
 */
package com.tormetor.android.stocks.common.pin

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.stocks.app.pin.AskPinActivity
import og.PinLifecycleObserver
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import com.tormetor.android.stocks.user.core.UserSession
import vf.hasPin

class PinCodeLifecycleListener(
    val context: Context,
    val userSession: UserSession
) : PinLifecycleObserver {

    var state: PinState = PinState.Unlocked

    override fun forceInApp() {
        state = PinState.ForcedInApp
    }

    /**
     * Unlocked defers to whether the session has a PIN, ForcedInApp never asks, and Exited asks
     * only when a PIN exists and the window has run out.
     */
    override val requiresPin: Boolean
        get() = when (val s = state) {
            is PinState.Unlocked -> userSession.hasPin()
            is PinState.ForcedInApp -> false
            is PinState.Exited -> userSession.hasPin() && s.hasExpired
        }

    override fun onStart(owner: LifecycleOwner) {
        if (state is PinState.Exited && requiresPin) {
            startPinActivity()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Unlocked is left alone, so only a ForcedInApp or Exited state gets a fresh stop time. A
        // second stop restarts the window.
        if (state != PinState.Unlocked) {
            state = PinState.Exited(DateTime())
        }
    }

    override fun reset() {
        state = PinState.Unlocked
    }

    private fun startPinActivity() {
        val intent = AskPinActivity.newIntent(context).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        ContextCompat.startActivity(context, intent, null)
    }

    sealed class PinState {
        object Unlocked : PinState()
        object ForcedInApp : PinState()
        data class Exited(val timePassed: DateTime) : PinState() {
            // More than 60 seconds have passed since the app was left
            val hasExpired: Boolean
                get() {
                    // Leaving at 10:00:00 and returning at 10:01:01 gives 61 seconds and expires
                    // the window, while exactly 60 seconds does not.
                    return Period(timePassed, DateTime(), PeriodType.seconds()).seconds > 60
                }
        }
    }
}
