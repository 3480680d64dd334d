/*
 * Reacts to the error dialog closing by calling one of two static CapturePresenter helpers with a
 * boolean fixed at construction and the presenter.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature;

public final class CapturePresenterErrorListener implements ErrorDialogFeature.Listener {
    /**
     * Set when the listener is built and passed unchanged as the first argument to whichever
     * helper runs.
     */
    public final boolean flag;
    public final CapturePresenter presenter;
    public final int selector;

    public CapturePresenterErrorListener(boolean z, CapturePresenter capturePresenter, int i) {
        this.selector = i;
        this.flag = z;
        this.presenter = capturePresenter;
    }

    @Override
    public final void onErrorDialogClose() {
        int i = this.selector;
        CapturePresenter capturePresenter = this.presenter;
        boolean z = this.flag;
        // 0 picks S; any other selector picks i.
        switch (i) {
            case 0:
                CapturePresenter.S(z, capturePresenter);
                return;
            default:
                CapturePresenter.i(z, capturePresenter);
                return;
        }
    }
}
