/*
 * Connects CaptureActivity to two kinds of callback: an RxJava Consumer that receives captured
 * images, and an ErrorDialogFeature listener that is told when the error dialog closes. Both
 * routes act on the activity given at construction.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.internal.camera.IxsafenImage;
import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The Consumer side ignores the selector and always hands an IxsafenImage to y0. Only the
 * error-dialog close callback depends on the selector.
 */
public final class CaptureActivityErrorListener implements ErrorDialogFeature.Listener, Consumer {
    public final CaptureActivity activity;
    public final int selector;

    public CaptureActivityErrorListener(CaptureActivity captureActivity, int i) {
        this.selector = i;
        this.activity = captureActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The cast requires the stream to emit IxsafenImage values; anything else throws
        // ClassCastException.
        CaptureActivity.y0(this.activity, (IxsafenImage) obj);
    }

    @Override
    public final void onErrorDialogClose() {
        int i = this.selector;
        CaptureActivity captureActivity = this.activity;
        // Selector 0 rebuilds the activity through the platform recreate call, 1 hands off to x0,
        // and every other value goes to u0.
        switch (i) {
            case 0:
                captureActivity.recreate();
                return;
            case 1:
                CaptureActivity.x0(captureActivity);
                return;
            default:
                CaptureActivity.u0(captureActivity);
                return;
        }
    }
}
