/*
 * Wraps static CapturePresenter helpers as no-argument RxJava Action callbacks. The selector
 * chooses the helper, and the stored presenter is passed as its only argument.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import io.reactivex.rxjava3.functions.Action;

public final class CapturePresenterAction implements Action {
    public final CapturePresenter presenter;
    public final int selector;

    public CapturePresenterAction(CapturePresenter capturePresenter, int i) {
        this.selector = i;
        this.presenter = capturePresenter;
    }

    @Override
    public final void run() {
        int i = this.selector;
        CapturePresenter capturePresenter = this.presenter;
        // Cases 0 to 3 run n, B, W and P in that order; any other selector, 4 or otherwise, runs
        // d.
        switch (i) {
            case 0:
                CapturePresenter.n(capturePresenter);
                return;
            case 1:
                CapturePresenter.B(capturePresenter);
                return;
            case 2:
                CapturePresenter.W(capturePresenter);
                return;
            case 3:
                CapturePresenter.P(capturePresenter);
                return;
            default:
                CapturePresenter.d(capturePresenter);
                return;
        }
    }
}
