/*
 * Declares the binding shape for an agreements screen: a list view, a spinner button and a public
 * view model field that concrete bindings read when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.onboarding.kyc.agreements.widget.AgreementsWidgetBindings;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;

public abstract class AbstractAgreementsBinding extends androidx.databinding.ViewDataBinding {
    public static final int sLayoutId = 0;

    public AgreementsWidgetBindings mViewModel;

    public final RecyclerView recyclerView;
    public final SpinnerButton spinnerButton;


    public AbstractAgreementsBinding(Object obj, View view, RecyclerView recyclerView, SpinnerButton spinnerButton) {
        // The 1 tells ViewDataBinding to reserve one local observable slot, which subclasses fill
        // through updateRegistration.
        super(obj, view, 1);
        this.recyclerView = recyclerView;
        this.spinnerButton = spinnerButton;
    }
}
