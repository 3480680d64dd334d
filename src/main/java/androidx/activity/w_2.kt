/*
 * Keeps scroll and layout listeners registered only while a view is attached, and on each attach
 * sends the view's current global visible rectangle into a channel. The channel and both listeners
 * come from the caller; this class only ties them to the view's attach state.
 */
package androidx.activity

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.g_2
import kotlinx.coroutines.channels.p_2

class w_2(
    @JvmField val channel: p_2<Rect>,
    @JvmField val view: View,
    listener: v_2,
    layoutListener: u_2,
) : View.OnAttachStateChangeListener {

    @JvmField
    val listener: ViewTreeObserver.OnScrollChangedListener = listener

    @JvmField
    val layoutListener: View.OnLayoutChangeListener = layoutListener

    /**
     * Every attach sends a fresh rectangle before the listeners are added, so receivers get the
     * current bounds even if no scroll or layout follows.
     */
    override fun onViewAttachedToWindow(v: View) {
        val bounds = Rect()
        view.getGlobalVisibleRect(bounds)
        @Suppress("UNCHECKED_CAST")
        (channel as g_2<Rect>).o(bounds)
        view.viewTreeObserver.addOnScrollChangedListener(listener)
        view.addOnLayoutChangeListener(layoutListener)
    }

    /**
     * Uses the view passed in rather than the stored one, undoing the two registrations from
     * attach.
     */
    override fun onViewDetachedFromWindow(v: View) {
        v.viewTreeObserver.removeOnScrollChangedListener(listener)
        v.removeOnLayoutChangeListener(layoutListener)
    }
}
