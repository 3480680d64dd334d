/*
 * Maps one View.OnClickListener class onto seven static ConfirmationStepButtons click handlers,
 * each receiving the owning ConfirmationStepButtons and the clicked view.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import android.view.View;

public final class ConfirmationStepClickListener implements View.OnClickListener {
    /**
     * Passed as the first argument to every handler.
     */
    public final ConfirmationStepButtons buttons;
    public final int selector;

    public ConfirmationStepClickListener(ConfirmationStepButtons confirmationStepButtons, int i) {
        this.selector = i;
        this.buttons = confirmationStepButtons;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        ConfirmationStepButtons confirmationStepButtons = this.buttons;
        // Selectors 0 to 5 map to b, e, i, h, c and g. 6, or any value outside 0 to 5 including
        // negatives, goes to a.
        switch (i) {
            case 0:
                ConfirmationStepButtons.b(confirmationStepButtons, view);
                return;
            case 1:
                ConfirmationStepButtons.e(confirmationStepButtons, view);
                return;
            case 2:
                ConfirmationStepButtons.i(confirmationStepButtons, view);
                return;
            case 3:
                ConfirmationStepButtons.h(confirmationStepButtons, view);
                return;
            case 4:
                ConfirmationStepButtons.c(confirmationStepButtons, view);
                return;
            case 5:
                ConfirmationStepButtons.g(confirmationStepButtons, view);
                return;
            default:
                ConfirmationStepButtons.a(confirmationStepButtons, view);
                return;
        }
    }
}
