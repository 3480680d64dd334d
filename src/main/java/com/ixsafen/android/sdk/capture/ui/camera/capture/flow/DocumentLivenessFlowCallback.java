/*
 * Routes RxJava timer callbacks and an error-dialog close back to static handlers on
 * DocumentLivenessFlow, choosing the handler by an integer mode fixed at construction. Each
 * emitted value is cast to Long before it is passed on, so the stream this subscribes to must emit
 * Long values.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow;

import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature;

import io.reactivex.rxjava3.functions.Consumer;

public final class DocumentLivenessFlowCallback implements Consumer, ErrorDialogFeature.Listener {
    public final int mode;
    public final DocumentLivenessFlow flow;

    public DocumentLivenessFlowCallback(DocumentLivenessFlow documentLivenessFlow, int i) {
        this.mode = i;
        this.flow = documentLivenessFlow;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Modes 1 and 2 each have their own timer handler; any other value, such as 0 or -1, falls
        // through to onTimeout.
        switch (this.mode) {
            case 1:
                DocumentLivenessFlow.onTimeoutElapsed(this.flow, (Long) obj);
                return;
            case 2:
                DocumentLivenessFlow.onSecondTimeout(this.flow, (Long) obj);
                return;
            default:
                DocumentLivenessFlow.onTimeout(this.flow, (Long) obj);
                return;
        }
    }

    @Override // com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature.Listener
    public final void onErrorDialogClose() {
        // The dialog path ignores mode, so every instance forwards a close to
        // onErrorDialogDismissed.
        DocumentLivenessFlow.onErrorDialogDismissed(this.flow);
    }
}
