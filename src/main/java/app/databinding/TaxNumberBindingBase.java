/*
 * Declares the views of the skip-TIN confirmation dialog (confirm and cancel buttons and an FAQ
 * text view) and the fragment field that TaxNumberBinding2 reads on clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.tormetor.android.stocks.R;

import com.tormetor.android.stocks.onboarding.taxnumber.SkipTinConfirmationDialogFragment;

public abstract class TaxNumberBindingBase extends ViewDataBinding {
    public static final int STABLE = 0;
    public final MaterialButton confirmButton;
    public final TextView faqTextView;
    public final MaterialButton cancelButton;
    public SkipTinConfirmationDialogFragment viewModel;

    public TaxNumberBindingBase(View view, TextView textView, MaterialButton materialButton, MaterialButton materialButton2, Object obj) {
        // Passing 0 means no observer slots, so nothing in this binding is observed.
        super(obj, view, 0);
        this.confirmButton = materialButton;
        this.faqTextView = textView;
        this.cancelButton = materialButton2;
    }

    /** Binds a view inflated from fragment_skip_tin_confirmation_dialog. */
    public static TaxNumberBindingBase bind(View view) {
        // The cast assumes the library returns a TaxNumberBindingBase for this layout.
        return (TaxNumberBindingBase) ViewDataBinding.bind(null, view, R.layout.fragment_skip_tin_confirmation_dialog);
    }
}
