/*
 * Handles taps on a ZoomAttacher's image. A double tap steps the scale through the mid, max and
 * min levels around the tap point. A confirmed single tap notifies the attacher's click listener
 * and reports whether the tap fell inside the displayed image rect.
 */
package app.gesture;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final ZoomAttacher attacher;

    public DoubleTapListener(ZoomAttacher zoomAttacher) {
        this.attacher = zoomAttacher;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        ZoomAttacher zoomAttacher = this.attacher;
        try {
            float scale = zoomAttacher.getScale();
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // The levels cycle: below mid goes to mid, from mid up to just below max goes to max,
            // and max or above goes back to min; e.g. with min 1, mid 1.75 and max 3, a scale of 2
            // goes to 3 and a scale of 3 goes to 1.
            if (scale < zoomAttacher.midScale) {
                zoomAttacher.zoomTo(zoomAttacher.midScale, x, y, true);
            } else if (scale >= zoomAttacher.midScale && scale < zoomAttacher.maxScale) {
                zoomAttacher.zoomTo(zoomAttacher.maxScale, x, y, true);
            } else {
                zoomAttacher.zoomTo(zoomAttacher.minScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException unused) {
        }
        // The double tap is reported as handled even when the zoom threw an index exception.
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        ZoomAttacher zoomAttacher = this.attacher;
        View.OnClickListener clickListener = zoomAttacher.clickListener;
        // The listener fires before the bounds test, so it runs even for taps outside the image or
        // when there is no display rect.
        if (clickListener != null) {
            clickListener.onClick(zoomAttacher.imageView);
        }
        RectF rectF = zoomAttacher.getDisplayRect();
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        if (rectF == null) {
            return false;
        }
        if (rectF.contains(x, y)) {
            rectF.width();
            rectF.height();
            return true;
        }
        return false;
    }
}
