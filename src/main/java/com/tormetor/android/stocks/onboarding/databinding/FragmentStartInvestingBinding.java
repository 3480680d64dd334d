package com.tormetor.android.stocks.onboarding.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tormetor.android.stocks.BR;
import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.investing.InvestingActionBinding;

/**
 * The views of fragment_start_investing: the start-investing button, bound to the click callback
 * that the screen hands in.
 */
public abstract class FragmentStartInvestingBinding extends ViewDataBinding {
    public final MaterialButton startInvestingButton;
    public InvestingActionBinding viewModel;

    public FragmentStartInvestingBinding(Object bindingComponent, View root, MaterialButton startInvestingButton) {
        super(bindingComponent, root, 1);
        this.startInvestingButton = startInvestingButton;
    }

    public InvestingActionBinding getClickCallback() {
        return viewModel;
    }

    /** Binds the screen's click callback; the binding observes it as its view model. */
    public void setClickCallback(InvestingActionBinding clickCallback) {
        setVariable(BR.viewModel, clickCallback);
    }

    /** The binding of an inflated fragment_start_investing. */
    public static FragmentStartInvestingBinding bind(View view) {
        return (FragmentStartInvestingBinding) ViewDataBinding.bind(null, view, R.layout.fragment_start_investing);
    }
}
