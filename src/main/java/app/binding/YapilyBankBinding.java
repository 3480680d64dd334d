package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;

import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyViewModel;

/**
 * setBank is left to subclasses. bank and viewModel are plain fields, so assigning them triggers
 * no rebind.
 */
public abstract class YapilyBankBinding extends w_2 {
    public YapilyBankBinding(
        final View root,
        final TextView textView,
        final Object bindingComponent
    ) {
        super(0, root, bindingComponent);
        this.titleView = textView;
    }

    public abstract void setBank(YapilyBank bank);

    public final TextView titleView;
    public YapilyBank bank;
    public YapilyViewModel viewModel;
}
