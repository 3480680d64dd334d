/*
 * Routes a click to InfoFragment's dismiss or got-it handler according to the mode given at
 * construction, passing the clicked view along.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import android.view.View;

public final class InfoClickListener implements View.OnClickListener {
    public final int mode;
    public final InfoFragment fragment;

    public InfoClickListener(InfoFragment infoFragment, int i) {
        this.mode = i;
        this.fragment = infoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 dismisses; every other value counts as got it.
        switch (this.mode) {
            case 0:
                InfoFragment.onDismissClicked(this.fragment, view);
                return;
            default:
                InfoFragment.onGotItClicked(this.fragment, view);
                return;
        }
    }
}
