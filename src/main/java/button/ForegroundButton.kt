package button

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.CallSuper
import com.google.android.material.button.MaterialButton

/**
 * Button that draws a foreground drawable on top of its content.
 */
public abstract class ForegroundButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs, 0) {

    /**
     * The drawable used as the foreground of this view. The
     * foreground drawable, if non-null, is always drawn on top of the view's content.
     */
    private var foregroundDrawable: Drawable? = null

    override fun getForeground(): Drawable? {
        return foregroundDrawable
    }

    override fun setForeground(drawable: Drawable?) {
        // In edit mode the foreground is never stored, so layout previews show the plain button.
        if (isInEditMode) {
            return
        }

        // Identity check: setting the same drawable again skips detaching, rebinding and
        // invalidating.
        if (foregroundDrawable !== drawable) {
            if (foregroundDrawable != null) {
                // Detach the old drawable so it can no longer invalidate or schedule work on this
                // view.
                foregroundDrawable?.callback = null
                unscheduleDrawable(foregroundDrawable)
            }

            foregroundDrawable = drawable

            if (drawable != null) {
                // Set to full view size
                drawable.setBounds(0, 0, width, height)
                // Needed so draw() runs and the foreground gets painted even if the view would
                // otherwise skip drawing.
                setWillNotDraw(false)
                drawable.callback = this
                if (drawable.isStateful) {
                    // Sync state at once so a pressed or focused button shows the right foreground
                    // before the next state change.
                    drawable.state = drawableState
                }
            } else {
                setWillNotDraw(true)
            }
            invalidate()
        }
    }

    /**
     * Draws the view and then the foreground on top of it, except in edit mode.
     *
     * @param canvas the canvas to draw on
     */
    @CallSuper
    final override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (isInEditMode) {
            return
        }

        // Drawn after super.draw so it lies above background and text.
        foregroundDrawable?.run {
            draw(canvas)
        }
    }

    @CallSuper
    final override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        foregroundDrawable?.run { jumpToCurrentState() }
    }

    @CallSuper
    final override fun drawableStateChanged() {
        super.drawableStateChanged()

        if (isInEditMode) {
            return
        }

        foregroundDrawable?.run {
            if (isStateful) {
                state = drawableState
            }
        }
    }

    @CallSuper
    final override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        foregroundDrawable?.run {
            setHotspot(x, y)
        }
    }

    @CallSuper
    final override fun verifyDrawable(who: Drawable): Boolean {
        // Accepting the foreground here lets its invalidate and schedule callbacks take effect.
        return super.verifyDrawable(who) || who === foregroundDrawable
    }

    @CallSuper
    @SuppressLint("MissingSuperCall")
    final override fun hasOverlappingRendering(): Boolean {
        // False means alpha is applied per draw call instead of through an offscreen layer.
        return false
    }

}
