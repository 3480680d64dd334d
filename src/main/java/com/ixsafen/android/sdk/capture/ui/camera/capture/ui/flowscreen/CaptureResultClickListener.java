/*
 * Routes a view click to the retake or confirm handler on CaptureResultFragment, chosen by a mode
 * fixed when the listener is built.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import android.view.View;

public final class CaptureResultClickListener implements View.OnClickListener {
    public final int mode;
    public final CaptureResultFragment fragment;

    public CaptureResultClickListener(CaptureResultFragment captureResultFragment, int i) {
        this.mode = i;
        this.fragment = captureResultFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only mode 0 retakes; any other value, such as 1 or -1, confirms.
        switch (this.mode) {
            case 0:
                CaptureResultFragment.onRetakeClicked(this.fragment, view);
                return;
            default:
                CaptureResultFragment.onConfirmClicked(this.fragment, view);
                return;
        }
    }
}
