package timer

import android.os.Handler
import android.os.Looper

/**
 * A main-thread Handler driven by one callback: a delayed message 0 is a pending timeout or
 * retry, cancelled with removeMessages(0).
 */
open class MessageTimer(callback: Handler.Callback?) {
    val handler: Handler = Handler(Looper.getMainLooper(), callback)
}
