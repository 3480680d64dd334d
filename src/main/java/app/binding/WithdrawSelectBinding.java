/*
 * Base binding for a withdraw bank account picker: a RecyclerView, a toolbar and an observable
 * view model variable, with one observed slot reserved.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.features.all.transfer.withdraw.select.BankAccountSelectionBinding;

public abstract class WithdrawSelectBinding extends ViewDataBinding {
    public WithdrawSelectBinding(
        final Object bindingComponent,
        final View root,
        final RecyclerView recyclerView,
        final Toolbar toolbar
    ) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Typed as BankAccountSelectionBinding; the subclass registers it for change tracking in slot
     * 0.
     */
    public BankAccountSelectionBinding viewModel;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
}
