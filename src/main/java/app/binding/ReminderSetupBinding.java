/*
 * Base binding for a deposit reminder setup form. It holds inputs for the days of the month and
 * the frequency, an input layout, helper and description text, an info icon, a card, a submit
 * SpinnerButton, a loading bar and a toolbar, along with a view model variable.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupViewModel;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ReminderSetupBinding extends ViewDataBinding {
    public ReminderSetupBinding(
        final Object bindingComponent,
        final View root,
        final TextInputEditText daysOfMonthInput,
        final ImageView infoIcon,
        final TextInputLayout inputLayout,
        final SpinnerButton submitButton,
        final AutoCompleteTextView frequencyInput,
        final TextView helperText,
        final TextView types,
        final MaterialCardView card,
        final ProgressBar loadingBar,
        final Toolbar toolbar
    ) {
        // One observed field slot is reserved for subclasses.
        super(bindingComponent, root, 1);
        this.daysOfMonthInput = daysOfMonthInput;
        this.infoIcon = infoIcon;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
        this.frequencyInput = frequencyInput;
        this.helperText = helperText;
        // The parameter named types is stored as description, so callers must pass that TextView
        // in this position.
        description = types;
        this.card = card;
        this.loadingBar = loadingBar;
        this.toolbar = toolbar;
    }

    /**
     * Final references fixed at construction, in the same order as the constructor parameters.
     */
    public final TextInputEditText daysOfMonthInput;
    public final ImageView infoIcon;
    public final TextInputLayout inputLayout;
    public final SpinnerButton submitButton;
    public final AutoCompleteTextView frequencyInput;
    public final TextView helperText;
    public final TextView description;
    public final MaterialCardView card;
    public final ProgressBar loadingBar;
    public final Toolbar toolbar;

    /**
     * Left null by this constructor; no setter is declared here.
     */
    public ReminderSetupViewModel viewModel;
}
