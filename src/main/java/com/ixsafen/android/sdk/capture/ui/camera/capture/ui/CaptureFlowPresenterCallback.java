/*
 * Bridges RxJava callbacks and error-dialog closes to static handlers on CaptureFlowPresenter. The
 * Consumer and Function paths ignore mode and both cast their input to Long; only the dialog-close
 * path branches on mode.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class CaptureFlowPresenterCallback implements Consumer, Function, ErrorDialogFeature.Listener {
    public final int mode;
    public final CaptureFlowPresenter presenter;

    public CaptureFlowPresenterCallback(CaptureFlowPresenter captureFlowPresenter, int i) {
        this.mode = i;
        this.presenter = captureFlowPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // accept only triggers the timeout handler for its side effect and returns nothing
        // downstream.
        CaptureFlowPresenter.onAutoCaptureTimeout(this.presenter, (Long) obj);
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // apply returns whatever the presenter's result handler builds, so this object can also
        // serve as a map step on a Long stream.
        return CaptureFlowPresenter.onAutoCaptureResult(this.presenter, (Long) obj);
    }

    @Override // com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature.Listener
    public final void onErrorDialogClose() {
        switch (this.mode) {
            // Mode 2 cancels; any other mode, including 0 and 1, retries after the dialog closes.
            case 2:
                CaptureFlowPresenter.onCancel(this.presenter);
                return;
            default:
                CaptureFlowPresenter.onRetry(this.presenter);
                return;
        }
    }
}
