/*
 * Abstract base for the signed-agreements list screen. It holds final fields for the action
 * button, description and footer texts, divider, scroll view, progress toolbar and three
 * ItemDetailBindingBase rows from included layouts, plus a public view-model field that subclasses
 * bind. ViewDataBinding gets four observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.onboarding.signedagreements.list.SignedAgreementsListObservable;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class SignedAgreementsBaseBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ItemDetailBindingBase firstTypeRow;
    public final TextView descriptionTextView;
    public final View dividerView;
    public final TextView footerText;
    public final ItemDetailBindingBase secondTypeRow;
    public final NestedScrollView scrollView;
    public SignedAgreementsListObservable viewModel;
    public final ItemDetailBindingBase thirdTypeRow;
    public final ProgressToolbar toolbar;

    /**
     * Arguments arrive in a different order from the field declarations (button, description,
     * first row, second row, divider, footer, third row, scroll view, toolbar), so a subclass must
     * pass its mapped views in exactly this order.
     */
    public SignedAgreementsBaseBinding(Object obj, View view, MaterialButton materialButton, TextView textView, ItemDetailBindingBase itemDetailBindingBase, ItemDetailBindingBase itemDetailBindingBase2, View view2, TextView textView2, ItemDetailBindingBase itemDetailBindingBase3, NestedScrollView nestedScrollView, ProgressToolbar progressToolbar) {
        super(obj, view, 4);
        this.actionButton = materialButton;
        this.descriptionTextView = textView;
        this.firstTypeRow = itemDetailBindingBase;
        this.secondTypeRow = itemDetailBindingBase2;
        this.dividerView = view2;
        this.footerText = textView2;
        this.thirdTypeRow = itemDetailBindingBase3;
        this.scrollView = nestedScrollView;
        this.toolbar = progressToolbar;
    }
}
