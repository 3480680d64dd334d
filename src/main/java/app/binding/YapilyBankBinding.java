/*
 * Base binding for one bank row with a title text view, a bank item and a view model variable;
 * setBank is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyViewModel;

public abstract class YapilyBankBinding extends ViewDataBinding {
    /**
     * The root comes first and the binding component last, unlike most bindings here.
     */
    public YapilyBankBinding(
        final View root,
        final TextView textView,
        final Object bindingComponent
    ) {
        super(bindingComponent, root, 0);
        this.titleView = textView;
    }

    public abstract void setBank(YapilyBank bank);

    public final TextView titleView;
    public YapilyBank bank;
    public YapilyViewModel viewModel;
}
