/*
 * Reacts to system locale-change broadcasts by passing the current default Locale to the listener;
 * the listener must be a MoneyFormatter, or the cast throws ClassCastException.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.money.format.LocaleAware
import app.money.format.MoneyFormatter
import java.util.Locale

class LocaleChangeReceiver(val listener: LocaleAware) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_LOCALE_CHANGED) return
        val locale = Locale.getDefault()
        (listener as MoneyFormatter).setLocale(locale)
    }
}
