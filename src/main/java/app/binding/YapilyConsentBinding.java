/*
 * Holds typed references to a consent screen's card, expandable description, confirm button,
 * spinner submit button and toolbar, and passes four observable slots to ViewDataBinding;
 * viewModel is not set by this constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.YapilyConsentViewModel;
import com.tormetor.android.stocks.features.all.widget.textview.ExpandableTextView;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class YapilyConsentBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final ExpandableTextView descriptionView;
    public final MaterialButton confirmButton;
    public final SpinnerButton submitButton;
    public final Toolbar toolbar;
    public YapilyConsentViewModel viewModel;

    /**
     * Arguments map by position, with the ExpandableTextView first and the MaterialButton before
     * the card, so the order differs from the field declarations.
     */
    public YapilyConsentBinding(Object bindingComponent, View view, ExpandableTextView expandableTextView, MaterialButton materialButton, MaterialCardView materialCardView, SpinnerButton spinnerButton, Toolbar toolbar) {
        super(bindingComponent, view, 4);
        this.descriptionView = expandableTextView;
        this.confirmButton = materialButton;
        this.cardView = materialCardView;
        this.submitButton = spinnerButton;
        this.toolbar = toolbar;
    }
}
