package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;

import com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for the manual bank transfer screen. The four TextTripleBinding rows are nested
 * bindings; the rest are views.
 */
public abstract class BankTransferBinding extends w_2 {
    /**
     * Several parameters fill fields with other names: firstText to thirdText go to the labels,
     * retryText to errorTitle, loadingText to retryLabel and line to divider. Many share the
     * TextView or TextTripleBinding type, so a swapped argument still compiles.
     */
    public BankTransferBinding(
        final Object bindingComponent,
        final View root,
        final AppBarLayout appBar,
        final TextTripleBinding firstRow,
        final TextTripleBinding secondRow,
        final TextTripleBinding thirdRow,
        final TextView firstText,
        final TextView secondText,
        final TextView thirdText,
        final TextView copyHint,
        final TextTripleBinding fourthRow,
        final ConstraintLayout contentLayout,
        final ProgressBar loadingBar,
        final TextView retryText,
        final TextView errorMessage,
        final TextView loadingText,
        final Toolbar toolbar,
        final View line
    ) {
        super(8, root, bindingComponent);
        this.appBar = appBar;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.firstLabel = firstText;
        this.secondLabel = secondText;
        this.thirdLabel = thirdText;
        this.copyHint = copyHint;
        this.fourthRow = fourthRow;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        errorTitle = retryText;
        this.errorMessage = errorMessage;
        retryLabel = loadingText;
        this.toolbar = toolbar;
        divider = line;
    }

    public final AppBarLayout appBar;
    public final TextTripleBinding firstRow;
    public final TextTripleBinding secondRow;
    public final TextTripleBinding thirdRow;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView copyHint;
    public final TextTripleBinding fourthRow;
    public final ConstraintLayout contentLayout;
    public final ProgressBar loadingBar;
    public final TextView errorTitle;
    public final TextView errorMessage;
    public final TextView retryLabel;
    public final Toolbar toolbar;
    public final View divider;

    /**
     * Plain field, so assigning it schedules no rebind by itself.
     */
    public BankTransferViewModel viewModel;
}
