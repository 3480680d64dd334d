/*
 * Lets one View.OnClickListener class forward clicks to either of two static CaptureActivity
 * handlers, chosen by the selector and given both the activity and the clicked view.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import android.view.View;

public final class CaptureActivityClickListener implements View.OnClickListener {
    public final CaptureActivity activity;
    public final int selector;

    public CaptureActivityClickListener(CaptureActivity captureActivity, int i) {
        this.selector = i;
        this.activity = captureActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        CaptureActivity captureActivity = this.activity;
        // 0 goes to m0; every other value, not just 1, goes to q0.
        switch (i) {
            case 0:
                CaptureActivity.m0(captureActivity, view);
                return;
            default:
                CaptureActivity.q0(captureActivity, view);
                return;
        }
    }
}
