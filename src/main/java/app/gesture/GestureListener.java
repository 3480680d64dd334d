/*
 * Relays pinch steps from a ScaleGestureDetector to the GestureHandler's ScaleHandler, using the
 * detector's focus point as the pivot. It accepts every scale gesture start.
 */
package app.gesture;

import android.view.ScaleGestureDetector;

public final class GestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final GestureHandler gestureHandler;

    public GestureListener(GestureHandler gestureHandler) {
        this.gestureHandler = gestureHandler;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = detector.getScaleFactor();
        // NaN or infinite factors are refused before they reach the matrix; negative factors
        // return true without being applied.
        if (Float.isNaN(scale) || Float.isInfinite(scale)) {
            return false;
        }
        if (scale >= 0.0f) {
            this.gestureHandler.scaleListener.scaleBy(scale, detector.getFocusX(), detector.getFocusY());
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        // Don't do anything here
    }
}
