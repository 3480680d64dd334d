/*
 * Abstract data binding for a loading screen with an action button, title and message texts, a
 * progress bar, and a WithdrawLoadingBinding model slot for a concrete binding to set.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingBinding;
import com.google.android.material.button.MaterialButton;

public abstract class WithdrawLoadingBaseBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public WithdrawLoadingBinding loadingModel;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final TextView messageView;
    public static final int NO_FLAGS = 0;

    public WithdrawLoadingBaseBinding(Object obj, View view, MaterialButton materialButton, TextView textView, ProgressBar progressBar2, TextView textView2) {
        // One observable source slot is reserved for a concrete binding to register an observable
        // against.
        super(obj, view, 1);
        this.actionButton = materialButton;
        this.titleView = textView;
        this.progressBar = progressBar2;
        this.messageView = textView2;
    }
}
