/*
 * Routes clicks inside a bottom sheet to one of two static CaptureActivity handlers, giving each
 * the sheet dialog, the activity and the clicked view.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CaptureSheetClickListener implements View.OnClickListener {
    /**
     * Passed to the handler together with the activity on every click.
     */
    public final BottomSheetDialog dialog;
    public final CaptureActivity activity;
    public final int selector;

    public CaptureSheetClickListener(BottomSheetDialog bottomSheetDialog, CaptureActivity captureActivity, int i) {
        this.selector = i;
        this.dialog = bottomSheetDialog;
        this.activity = captureActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        CaptureActivity captureActivity = this.activity;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        // 0 calls z0 and any other selector calls n0, with the dialog first in both calls.
        switch (i) {
            case 0:
                CaptureActivity.z0(bottomSheetDialog, captureActivity, view);
                return;
            default:
                CaptureActivity.n0(bottomSheetDialog, captureActivity, view);
                return;
        }
    }
}
