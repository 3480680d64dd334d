package app.binding;

import android.view.View;

/**
 * Base for a suggested amount item. The label is its only view.
 */
public abstract class DepositDirectItemBinding extends androidx.databinding.w_2 {

    public final android.widget.TextView label;
    public com.tormetor.android.stocks.features.all.transfer.deposit.direct.DirectTransferAmountsObservable mViewModel;
    public DepositDirectItemBinding(Object _bindingComponent, View _root, android.widget.TextView label) {
        super(1, _root, _bindingComponent);
        this.label = label;
    }

}
