/*
 * Reacts to time-zone and time-change broadcasts by passing the time-zone ID from the intent to
 * the listener's setPattern; the listener must be a MoneyFormatter for the cast to succeed.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.money.format.LocaleAware
import app.money.format.MoneyFormatter

class TimeZoneChangeReceiver(val listener: LocaleAware) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_TIMEZONE_CHANGED
            && intent.action != Intent.ACTION_TIME_CHANGED
        ) return

        // A broadcast without the time-zone extra is ignored.
        val timeZoneID = intent.getStringExtra(Intent.EXTRA_TIMEZONE) ?: return
        (listener as MoneyFormatter).setPattern(timeZoneID)
    }
}
