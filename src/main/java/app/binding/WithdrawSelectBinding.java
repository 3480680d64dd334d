package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.features.all.transfer.withdraw.select.BankAccountSelectionBinding;

/**
 * Base for the withdraw account list. WithdrawSelectBindingImpl sets viewModel through its
 * variable setter and observes it.
 */
public abstract class WithdrawSelectBinding extends w_2 {
    public WithdrawSelectBinding(
        final Object bindingComponent,
        final View root,
        final RecyclerView recyclerView,
        final Toolbar toolbar
    ) {
        super(1, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public BankAccountSelectionBinding viewModel;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
}
