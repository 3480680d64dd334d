/*
 * Forwards dialog button clicks to one of three static CaptureActivity handlers, passing on the
 * activity, the dialog and the button code unchanged.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import android.content.DialogInterface;

public final class CaptureActivityDialogListener implements DialogInterface.OnClickListener {
    public final CaptureActivity activity;
    public final int selector;

    public CaptureActivityDialogListener(CaptureActivity captureActivity, int i) {
        this.selector = i;
        this.activity = captureActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.selector;
        CaptureActivity captureActivity = this.activity;
        switch (i2) {
            case 0:
                CaptureActivity.w0(captureActivity, dialogInterface, i);
                return;
            case 1:
                CaptureActivity.p0(captureActivity, dialogInterface, i);
                return;
            default:
                CaptureActivity.A0(captureActivity, dialogInterface, i);
                return;
        }
    }
}
