/*
 * Data binding for the third step of the ETF risk test: a layout with no bound fields or
 * variables, inflated from R.layout.layout_etf_risk_test_step_3.
 */
package com.tormetor.android.stocks.features.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.tormetor.android.stocks.R;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutEtfRiskTestStep3Binding extends ViewDataBinding {
    public LayoutEtfRiskTestStep3Binding(
        final Object bindingComponent,
        final View root
    ) {
        // The 0 tells ViewDataBinding that this layout tracks no observable local fields.
        super(bindingComponent, root, 0);
    }

    /** Inflates layout_etf_risk_test_step_3 and binds it. */
    public static LayoutEtfRiskTestStep3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates layout_etf_risk_test_step_3 into parent and binds it. */
    public static LayoutEtfRiskTestStep3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result of inflateInternal is cast to this type, and the null passes no binding
        // component.
        return (LayoutEtfRiskTestStep3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_etf_risk_test_step_3, parent, attachToParent, null);
    }
}
