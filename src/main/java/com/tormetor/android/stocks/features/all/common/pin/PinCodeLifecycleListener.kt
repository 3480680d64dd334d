/*
 * Decides whether to show the PIN screen when the app comes back to the foreground. forceInApp
 * marks the PIN as entered. onStop turns that into an ExitedState stamped with the current time.
 * onStart then opens AskPinActivity in a new task once shouldAskPin finds a PIN and more than 60
 * seconds gone. The other lifecycle callbacks do nothing.
 */
package com.tormetor.android.stocks.features.all.common.pin

import session.hasPin
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.stocks.common.pin.PinEntryCallback
import com.tormetor.android.stocks.features.all.pin.AskPinActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import com.tormetor.android.stocks.user.core.UserSession

class PinCodeLifecycleListener(
    private val context: Context,
    private val userSession: UserSession
) : PinEntryCallback {

    /**
     * While disabled, onStart never opens the PIN screen, because it acts only on ExitedState;
     * forceInApp is what starts the tracking.
     */
    var state: PinState = PinDisabledState.INSTANCE

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        if (state is ExitedState && shouldAskPin()) {
            val intent = Intent(context, AskPinActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // A second onStop while already exited keeps the first timestamp, so time in the
        // background keeps counting from the first exit.
        if (state == PinEnabledState.INSTANCE) {
            state = ExitedState(DateTime.now())
        }
    }

    fun forceInApp() {
        state = PinEnabledState.INSTANCE
        // The attribute request runs in GlobalScope, so forceInApp returns before it finishes and
        // it outlives any screen.
        GlobalScope.launch { userSession.requestUserAttributes() }
    }

    /**
     * Example: exited at 10:00:00 and started at 10:01:01 gives 61 seconds, so the screen is asked
     * for; exactly 60 seconds is not.
     */
    fun shouldAskPin(): Boolean = when (val localState = state) {
        is PinDisabledState -> userSession.hasPin()
        is PinEnabledState -> false
        // Ask again only after more than 60 seconds in the background
        is ExitedState -> userSession.hasPin() && Period(
            localState.timePassed, DateTime.now(), PeriodType.seconds()
        ).seconds > 60
        else -> false
    }
}
