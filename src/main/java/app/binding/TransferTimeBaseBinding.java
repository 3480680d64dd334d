/*
 * Holds the views of activity_transfer_info as final fields for the binding that extends this
 * class. The constructor only stores the views it is given and passes zero observables to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_transfer_info: a toolbar and three title/message pairs.
 */
public abstract class TransferTimeBaseBinding extends ViewDataBinding {
    public final TextView bankAccountsMessage;
    public final TextView bankAccountsTitle;
    public final TextView amountAvailableMessage;
    public final TextView amountAvailableTitle;
    public final TextView transferTimeMessage;
    public final TextView transferTimeTitle;
    public final Toolbar toolbar;

    /**
     * Views arrive pair by pair, message before title, and the toolbar comes last. A subclass must
     * keep this order, or a field ends up holding the wrong view.
     */
    public TransferTimeBaseBinding(Object bindingComponent, View root, TextView bankAccountsMessage,
            TextView bankAccountsTitle, TextView amountAvailableMessage, TextView amountAvailableTitle,
            TextView transferTimeMessage, TextView transferTimeTitle, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.bankAccountsMessage = bankAccountsMessage;
        this.bankAccountsTitle = bankAccountsTitle;
        this.amountAvailableMessage = amountAvailableMessage;
        this.amountAvailableTitle = amountAvailableTitle;
        this.transferTimeMessage = transferTimeMessage;
        this.transferTimeTitle = transferTimeTitle;
        this.toolbar = toolbar;
    }
}
