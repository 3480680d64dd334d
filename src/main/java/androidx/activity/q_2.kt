// enabledChangedCallback is internal to the activity module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity

import android.os.Build

/**
 * Pairs one callback with the dispatcher it was added to, so cancel can undo that registration
 * from both sides.
 */
class q_2(
    @JvmField val dispatcher: OnBackPressedDispatcher,
    @JvmField val onBackPressedCallback: OnBackPressedCallback
) : Cancellable {
    override fun cancel() {
        dispatcher.b.remove(onBackPressedCallback)
        onBackPressedCallback.removeCancellable(this)
        // On API 33 and up the callback's enabledChangedCallback is cleared before e() runs, so
        // the callback keeps no hook into this dispatcher after removal.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackPressedCallback.enabledChangedCallback = null
            dispatcher.e()
        }
    }
}
