/*
 * Passes the attacher's image view to its long-click listener on a long press when one is set. It
 * returns false from onFling, so flings are reported as unhandled here.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TapListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomAttacher attacher;

    public TapListener(ZoomAttacher zoomAttacher) {
        this.attacher = zoomAttacher;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        ZoomAttacher zoomAttacher = this.attacher;
        View.OnLongClickListener longClickListener = zoomAttacher.longClickListener;
        if (longClickListener != null) {
            longClickListener.onLongClick(zoomAttacher.imageView);
        }
    }
}
