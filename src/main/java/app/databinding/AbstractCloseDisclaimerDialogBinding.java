/*
 * Declares the binding shape for the close-disclaimer dialog: two buttons and a view model field
 * that the concrete binding reads when a button is clicked.
 */
package app.databinding;

import android.view.View;

import com.tormetor.android.stocks.onboarding.dialog.CloseDisclaimerDialogViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class AbstractCloseDisclaimerDialogBinding extends androidx.databinding.ViewDataBinding {
    public static final int sLayoutId = 0;

    public CloseDisclaimerDialogViewModel mViewModel;

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public AbstractCloseDisclaimerDialogBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton2) {
        // No local observable slots are reserved, because the concrete binding observes nothing
        // and only reacts to clicks.
        super(obj, view, 0);
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
    }
}
