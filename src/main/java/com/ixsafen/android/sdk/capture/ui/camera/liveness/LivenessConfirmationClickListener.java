/*
 * Routes a view click to one of two static handlers on LivenessConfirmationFragment. The integer
 * fixed at construction chooses the handler, so one listener class serves two different click
 * handlers.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import android.view.View;

public final class LivenessConfirmationClickListener implements View.OnClickListener {
    // Selects which fragment callback this instance dispatches to
    public final int classId;
    public final LivenessConfirmationFragment fragment;

    public LivenessConfirmationClickListener(LivenessConfirmationFragment livenessConfirmationFragment, int i) {
        this.classId = i;
        this.fragment = livenessConfirmationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        LivenessConfirmationFragment livenessConfirmationFragment = this.fragment;
        // Only 0 selects m. Every other value, including negatives, falls to k, and both handlers
        // receive the clicked view unchanged.
        switch (i) {
            case 0:
                LivenessConfirmationFragment.m(livenessConfirmationFragment, view);
                return;
            default:
                LivenessConfirmationFragment.k(livenessConfirmationFragment, view);
                return;
        }
    }
}
