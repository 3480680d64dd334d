package injection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/**
 * The Hilt base of the app's broadcast receivers: the first broadcast has the application's
 * component fill the receiver's @Inject fields, before the subclass reads them.
 */
abstract class InjectingBroadcastReceiver : BroadcastReceiver() {
    @Volatile
    private var injected = false

    @CallSuper
    override fun onReceive(context: Context, intent: Intent?) {
        if (!injected) synchronized(this) {
            if (!injected) {
                (BroadcastReceiverComponentManager.generatedComponent(context) as Injector).inject(this)
                injected = true
            }
        }
    }

    /** The application component's side: fills the fields of [receiver]. */
    interface Injector {
        fun inject(receiver: InjectingBroadcastReceiver)
    }
}
