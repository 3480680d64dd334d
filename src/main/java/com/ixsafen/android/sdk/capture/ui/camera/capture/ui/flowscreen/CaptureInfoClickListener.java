/*
 * Click listener that forwards a tap to CaptureInfoFragment together with the bottom sheet dialog
 * it was built with, so the static handler receives that dialog and the clicked view.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CaptureInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;
    public final CaptureInfoFragment fragment;

    public CaptureInfoClickListener(CaptureInfoFragment captureInfoFragment, BottomSheetDialog bottomSheetDialog, int i) {
        this.mode = i;
        this.fragment = captureInfoFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 routes to the not-now handler; every other mode routes to the OK handler.
        switch (this.mode) {
            case 0:
                CaptureInfoFragment.onNotNowClicked(this.fragment, this.dialog, view);
                return;
            default:
                CaptureInfoFragment.onOkClicked(this.fragment, this.dialog, view);
                return;
        }
    }
}
