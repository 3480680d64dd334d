/*
 * RxJava Consumer that passes each Long it receives to one of two static timer handlers on
 * CaptureFragmentPresenter, picked by an integer mode.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import io.reactivex.rxjava3.functions.Consumer;

public final class CaptureFragmentPresenterCallback implements Consumer {
    public final int mode;
    public final CaptureFragmentPresenter presenter;

    public CaptureFragmentPresenterCallback(CaptureFragmentPresenter captureFragmentPresenter, int i) {
        this.mode = i;
        this.presenter = captureFragmentPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Mode 0 goes to the manual fallback handler; any other value goes to the action button
        // handler. A value that is not a Long fails the cast.
        switch (this.mode) {
            case 0:
                CaptureFragmentPresenter.onManualFallbackTimeout(this.presenter, (Long) obj);
                return;
            default:
                CaptureFragmentPresenter.onActionButtonDelayElapsed(this.presenter, (Long) obj);
                return;
        }
    }
}
