/*
 * Pure view holder with no binding logic of its own: the constructor copies each of its
 * twenty-five view arguments into a final field. The view model slot is left for a concrete
 * subclass to fill and bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.renravo.KycConfirmationViewModel;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract binding for the renravo confirmation screen. It holds the view references and the
 * KycConfirmationViewModel that subclasses bind.
 */
public abstract class RenravoConfirmationBinding extends ViewDataBinding {
    public final TextView bodyView;
    public final TextView captionView;
    public final MaterialCardView cardView;
    /**
     * A ConstraintLayout Group, so changing its visibility applies to every view it references at
     * once.
     */
    public final Group contentGroup;
    public final TextView detailFive;
    public final TextView detailFour;
    /**
     * There are five label views and seven detail views. The constructor fills the labels from
     * textView5 to textView9 and the details from textView10 to textView16.
     */
    public final TextView detailOne;
    public final TextView detailSeven;
    public final TextView detailSix;
    public final TextView detailThree;
    public final TextView detailTwo;
    public final ImageView arrowIcon;
    public final TextView footerView;
    public final TextView footnoteView;
    public final ImageView iconView;
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final SpinnerButton primaryButton;
    public final SpinnerButton secondaryButton;
    public final ImageView statusIcon;
    public final Toolbar toolbar;
    public final TextView titleView;
    /**
     * Not final and never touched by the constructor, so it stays null until assigned.
     */
    public KycConfirmationViewModel viewModel;

    /**
     * Arguments arrive in a different order from the field declarations: the two buttons first,
     * then the title, icon, body, footer and caption, with the card last. Passing two same-typed
     * views in swapped positions compiles but wires them wrongly.
     */
    public RenravoConfirmationBinding(Object obj, View view, SpinnerButton spinnerButton, SpinnerButton spinnerButton2, TextView textView, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView2, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, ImageView imageView3, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, Group group, TextView textView17, Toolbar toolbar2, MaterialCardView materialCardView) {
        // Three observable source slots are reserved for a concrete binding to register
        // observables into.
        super(obj, view, 3);
        this.primaryButton = spinnerButton;
        this.secondaryButton = spinnerButton2;
        this.titleView = textView;
        this.iconView = imageView;
        this.bodyView = textView2;
        this.footerView = textView3;
        this.captionView = textView4;
        this.statusIcon = imageView2;
        this.labelOne = textView5;
        this.labelTwo = textView6;
        this.labelThree = textView7;
        this.labelFour = textView8;
        this.labelFive = textView9;
        this.arrowIcon = imageView3;
        this.detailOne = textView10;
        this.detailTwo = textView11;
        this.detailThree = textView12;
        this.detailFour = textView13;
        this.detailFive = textView14;
        this.detailSix = textView15;
        this.detailSeven = textView16;
        this.contentGroup = group;
        this.footnoteView = textView17;
        this.toolbar = toolbar2;
        this.cardView = materialCardView;
    }
}
