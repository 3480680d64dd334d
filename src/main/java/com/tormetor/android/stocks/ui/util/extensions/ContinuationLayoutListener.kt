/*
 * Resumes the awaiting coroutine on the view's next layout change, then detaches itself.
 */
package com.tormetor.android.stocks.ui.util.extensions

import android.view.View
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**Used to await next layout change*/
class ContinuationLayoutListener(val continuation: CancellableContinuation<Unit>) :
	View.OnLayoutChangeListener {
	override fun onLayoutChange(
		view: View,
		left: Int,
		top: Int,
		right: Int,
		bottom: Int,
		oldLeft: Int,
		oldTop: Int,
		oldRight: Int,
		oldBottom: Int
	) {
		// Removing itself before resuming makes the listener one-shot, so later layouts cannot
		// resume the same continuation twice.
		view.removeOnLayoutChangeListener(this)
		continuation.resume(Unit)
	}
}
