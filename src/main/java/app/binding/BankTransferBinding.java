/*
 * Base view binding for a bank transfer screen. It keeps final references to the toolbar, app bar,
 * text views, progress bar, divider and four nested TextTripleBinding rows, and it holds one
 * mutable view model variable. Subclasses pass in views already looked up from the inflated
 * layout, and those references never change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class BankTransferBinding extends ViewDataBinding {
    /**
     * Many parameters share the TextView or TextTripleBinding type, so a swapped argument still
     * compiles.
     */
    public BankTransferBinding(
        final Object bindingComponent,
        final View root,
        final AppBarLayout appBar,
        final TextTripleBinding beneficiaryRow,
        final TextTripleBinding bicRow,
        final TextTripleBinding referenceRow,
        final TextView footerText,
        final TextView amountValue,
        final TextView reasonSubtitle,
        final TextView titleView,
        final TextTripleBinding ibanRow,
        final ConstraintLayout contentView,
        final ProgressBar progressBar,
        final TextView amountTitle,
        final TextView reasonTitle,
        final TextView subtitleView,
        final Toolbar toolbar,
        final View divider
    ) {
        // The third argument tells ViewDataBinding how many observed fields this binding tracks;
        // here 8 slots are reserved for subclass observers.
        super(bindingComponent, root, 8);
        this.appBar = appBar;
        this.beneficiaryRow = beneficiaryRow;
        this.bicRow = bicRow;
        this.referenceRow = referenceRow;
        this.footerText = footerText;
        this.amountValue = amountValue;
        this.reasonSubtitle = reasonSubtitle;
        this.titleView = titleView;
        // ibanRow comes between titleView and contentView in the parameter list, away from the
        // other three rows, so callers must keep this exact position.
        this.ibanRow = ibanRow;
        this.contentView = contentView;
        this.progressBar = progressBar;
        this.amountTitle = amountTitle;
        this.reasonTitle = reasonTitle;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
        this.divider = divider;
    }

    public final AppBarLayout appBar;
    public final TextTripleBinding beneficiaryRow;
    public final TextTripleBinding bicRow;
    public final TextTripleBinding referenceRow;
    public final TextView footerText;
    public final TextView amountValue;
    public final TextView reasonSubtitle;
    public final TextView titleView;
    public final TextTripleBinding ibanRow;
    public final ConstraintLayout contentView;
    public final ProgressBar progressBar;
    public final TextView amountTitle;
    public final TextView reasonTitle;
    public final TextView subtitleView;
    public final Toolbar toolbar;
    public final View divider;

    /**
     * This is the only field that is not final, and nothing in this class assigns it, so it stays
     * null until code outside the constructor sets it.
     */
    public BankTransferViewModel viewModel;
}
