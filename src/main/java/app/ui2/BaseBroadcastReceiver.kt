/*
 * Gives broadcast receivers a default onReceive that ignores every broadcast it receives.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class BaseBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // NOOP
    }
}
