/*
 * Pairs two anchor overlay views and presents the first as the root view.
 */
package balloon.anchor;

import android.view.View;

import app.view.root.RootViewProvider;

import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

public final class BalloonAnchorPair implements RootViewProvider {
    public final BalloonAnchorOverlayView firstOverlay;
    public final BalloonAnchorOverlayView secondOverlay;

    public BalloonAnchorPair(BalloonAnchorOverlayView balloonAnchorOverlayView, BalloonAnchorOverlayView balloonAnchorOverlayView2) {
        this.firstOverlay = balloonAnchorOverlayView;
        this.secondOverlay = balloonAnchorOverlayView2;
    }

    /**
     * Always returns firstOverlay; secondOverlay is reached only through its public field, so
     * changing which view is root changes what callers of getRoot attach or measure.
     */
    @Override // app.view.root.RootViewProvider
    public final View getRoot() {
        return this.firstOverlay;
    }
}
