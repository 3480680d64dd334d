/*
 * Forwards an error-dialog close to one of three static handlers on LivenessFlowStartActivity,
 * chosen by the mode passed at construction.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature;

public final class LivenessFlowStartCallback implements ErrorDialogFeature.Listener {
    public final int mode;
    public final LivenessFlowStartActivity activity;

    public LivenessFlowStartCallback(LivenessFlowStartActivity livenessFlowStartActivity, int i) {
        this.mode = i;
        this.activity = livenessFlowStartActivity;
    }

    @Override // com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature.Listener
    public final void onErrorDialogClose() {
        // Mode 0 retries and mode 1 cancels; any other value, for example 2 or -1, dismisses.
        switch (this.mode) {
            case 0:
                LivenessFlowStartActivity.onRetryClicked(this.activity);
                return;
            case 1:
                LivenessFlowStartActivity.onCancelClicked(this.activity);
                return;
            default:
                LivenessFlowStartActivity.onDismissClicked(this.activity);
                return;
        }
    }
}
