/*
 * Runs work on one Button as a Runnable through a static ConfirmationStepButtons helper; the
 * selector chooses f for 0 and d for any other value.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.ui.widget.Button;

public final class ConfirmationButtonRunnable implements Runnable {
    public final int selector;
    public final Button button;

    /**
     * Unlike the other wrappers here, this one takes the selector first in its argument list.
     */
    public ConfirmationButtonRunnable(int i, Button button) {
        this.selector = i;
        this.button = button;
    }

    @Override
    public final void run() {
        int i = this.selector;
        Button button = this.button;
        switch (i) {
            case 0:
                ConfirmationStepButtons.f(button);
                return;
            default:
                ConfirmationStepButtons.d(button);
                return;
        }
    }
}
