/*
 * Routes a view's attach and detach events to one of five behaviours picked by kind, casting
 * target to the type that behaviour needs. Kinds 0, 1 and 3 act only on detach and then unregister
 * this listener, so each runs once. Kind 2 and the default path pair registration on attach with
 * removal on detach. A target of the wrong type for its kind fails at the cast.
 */
package app.ui

import android.os.Build
import android.view.View
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import app.accessibility.AccessibilityManagerHelper
import app.capture.ContentCaptureSessionWrapper
import app.compat.ContentCaptureApi29
import app.compat.ContentCaptureApi30
import app.widget.TouchExplorationAwareView
import kotlinx.coroutines.Job

/**
 * Attach-state listener shared by several owners; [kind] selects how [target] reacts.
 */
class AttachStateListener(
    val target: Any,
    val kind: Int
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (kind == 0) {
            return
        }

        if (kind == 1) {
            return
        }

        // Registers the delegate's two listeners. On API 30 and up it marks the view for content
        // capture; on API 29 and up it wraps the view's capture session when one exists. In every
        // other case the stored session is null.
        if (kind == 2) {
            val t = target as AndroidComposeViewAccessibilityDelegateCompat
            t.c.addAccessibilityStateChangeListener(t.d)
            t.c.addTouchExplorationStateChangeListener(t.e)
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 30) {
                ContentCaptureApi30.setImportantForContentCapture(v, 1)
            }
            var session: ContentCaptureSessionWrapper? = null
            if (sdk >= 29) {
                val captureSession = ContentCaptureApi29.getContentCaptureSession(v)
                if (captureSession != null) {
                    session = ContentCaptureSessionWrapper(captureSession, v, 0)
                }
            }
            t.q = session
            return
        }

        if (kind == 3) {
            return
        }

        // Any kind outside 0 to 3 lands here. The listener is added only when it and the manager
        // both exist and the view is attached.
        val t = target as TouchExplorationAwareView
        val listener = t.touchExplorationListener
        if (listener != null) {
            val manager = t.accessibilityManager
            if (manager != null && ViewCompat.isAttachedToWindow(t)) {
                AccessibilityManagerHelper.addTouchExplorationStateChangeListener(manager, listener)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (kind == 0) {
            val t = target as AutomatedPaymentState
            val observer = t.treeObserver
            if (observer != null) {
                // A ViewTreeObserver that is no longer alive throws on removal, so the stale one
                // is first replaced by the view's current observer.
                if (!observer.isAlive) {
                    t.treeObserver = v.viewTreeObserver
                }
                t.treeObserver!!.removeGlobalOnLayoutListener(t.globalLayoutListener)
            }
            // Removing this listener inside its own callback makes the cleanup run once.
            v.removeOnAttachStateChangeListener(this)
            return
        }

        if (kind == 1) {
            val t = target as SubmitAgreementError
            val observer = t.treeObserver
            if (observer != null) {
                if (!observer.isAlive) {
                    t.treeObserver = v.viewTreeObserver
                }
                t.treeObserver!!.removeGlobalOnLayoutListener(t.globalLayoutListener)
            }
            v.removeOnAttachStateChangeListener(this)
            return
        }

        // Undoes the attach work: removes the posted runnable, unregisters both listeners and
        // clears the session field set on attach.
        if (kind == 2) {
            val t = target as AndroidComposeViewAccessibilityDelegateCompat
            t.g.removeCallbacks(t.E)
            t.c.removeAccessibilityStateChangeListener(t.d)
            t.c.removeTouchExplorationStateChangeListener(t.e)
            t.q = null
            return
        }

        if (kind == 3) {
            v.removeOnAttachStateChangeListener(this)
            // The listener is removed first, then the job is cancelled with no cause once the view
            // leaves the window.
            val t = target as Job
            t.cancel(null)
            return
        }

        // Unlike the add path, removal does not check attachment; it runs whenever both listener
        // and manager exist.
        val t = target as TouchExplorationAwareView
        val listener = t.touchExplorationListener
        if (listener != null) {
            val manager = t.accessibilityManager
            if (manager != null) {
                AccessibilityManagerHelper.removeTouchExplorationStateChangeListener(manager, listener)
            }
        }
    }
}
