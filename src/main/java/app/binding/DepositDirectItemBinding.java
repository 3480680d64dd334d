/*
 * Holds the label view and the amounts model for one direct-deposit amount item. The super call's
 * 1 reserves one observable slot for registrations.
 */
package app.binding;

import android.view.View;

public abstract class DepositDirectItemBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView label;
    public com.tormetor.android.stocks.features.all.transfer.deposit.direct.DirectTransferAmountsObservable mViewModel;
    public DepositDirectItemBinding(Object _bindingComponent, View _root, android.widget.TextView label) {
        super(_bindingComponent, _root, 1);
        this.label = label;
    }

}
