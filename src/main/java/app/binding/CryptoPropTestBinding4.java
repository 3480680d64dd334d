/*
 * Base binding for one crypto test step that exposes a continue SpinnerButton and a view model
 * variable, and reserves one observed field slot.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;

/**
 * Base binding.
 */
public abstract class CryptoPropTestBinding4 extends ViewDataBinding {
    public CryptoPropTestBinding4(
        final Object bindingComponent,
        final View root,
        final SpinnerButton button
    ) {
        super(bindingComponent, root, 1);
        this.continueButton = button;
    }

    /**
     * Not final and left null here; the step binding reads it both when binding and on clicks.
     */
    public CryptoPropTestViewModel viewModel;
    public final SpinnerButton continueButton;
}
