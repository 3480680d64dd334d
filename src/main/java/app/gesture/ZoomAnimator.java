/*
 * Runs a timed zoom around a fixed focus point by re-posting itself on the image view each frame.
 * Each run turns the time elapsed since construction into a fraction of the attacher's
 * animationDuration and passes it through the attacher's interpolator. It combines the result with
 * startScale and endScale, then divides by the current scale before calling scaleBy.
 */
package app.gesture;

public final class ZoomAnimator implements Runnable {
    public final ZoomAttacher attacher;
    public final long startTime;
    public final float startScale;
    public final float endScale;
    public final float focusX;
    public final float focusY;

    public ZoomAnimator(ZoomAttacher zoomAttacher, float f, float f2, float f3, float f4) {
        this.attacher = zoomAttacher;
        this.focusX = f3;
        this.focusY = f4;
        this.startTime = System.currentTimeMillis();
        this.startScale = f;
        this.endScale = f2;
    }

    @Override
    public final void run() {
        float currentTime = (System.currentTimeMillis() - startTime) * 1.0f;
        ZoomAttacher attacher = this.attacher;
        // Clamped at 1 so late frames end the animation; e.g. 150 ms of a 200 ms duration gives
        // 0.75.
        float min = Math.min(1.0f, currentTime / attacher.animationDuration);
        float interpolation = attacher.interpolator.getInterpolation(min);
        float endScale = this.endScale;
        float f = this.startScale;
        // Dividing by the current scale makes the factor relative, because scaleBy multiplies onto
        // the existing matrix scale.
        float interpolatedFraction = android.support.v4.media.session.a.i(endScale, f, interpolation, f) / attacher.getScale();
        attacher.scaleHandler.scaleBy(interpolatedFraction, this.focusX, this.focusY);
        // Re-posting stops once the interpolated value reaches 1.
        if (interpolation < 1.0f) {
            attacher.imageView.postOnAnimation(this);
        }
    }
}
