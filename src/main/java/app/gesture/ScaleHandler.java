/*
 * Multiplies the ZoomAttacher's matrix by a factor around a pivot and pushes the update, refusing
 * zoom-in at or past maxScale but always applying factors below 1.
 */
package app.gesture;

public final class ScaleHandler {
    public final ZoomAttacher attacher;

    public ScaleHandler(ZoomAttacher zoomAttacher) {
        this.attacher = zoomAttacher;
    }

    public final void scaleBy(float d, float f, float f2) {
        ZoomAttacher zoomAttacher = this.attacher;
        if (zoomAttacher.getScale() < zoomAttacher.maxScale || d < 1.0f) {
            zoomAttacher.matrix.postScale(d, d, f, f2);
            zoomAttacher.updateMatrix();
        }
    }
}
