/*
 * Data binding for the second step of the ETF risk test. inflate loads
 * R.layout.layout_etf_risk_test_step_2 through ViewDataBinding and casts the result to this type.
 * A concrete subclass implements setViewModel, and the two radio groups come in through the
 * constructor.
 */
package com.tormetor.android.stocks.features.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.tormetor.android.stocks.R;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestViewModel;

public abstract class LayoutEtfRiskTestStep2Binding extends ViewDataBinding {
    public final RadioGroup firstRadioGroup;
    public final RadioGroup secondRadioGroup;
    public EtfRiskTestViewModel viewModel;

    public static final int NO_FLAGS = 0;

    public LayoutEtfRiskTestStep2Binding(Object obj, View view, RadioGroup radioGroup, RadioGroup radioGroup2) {
        // The 2 is ViewDataBinding's count of local observable fields that this binding tracks.
        super(obj, view, 2);
        this.firstRadioGroup = radioGroup;
        this.secondRadioGroup = radioGroup2;
    }

    public abstract void setViewModel(EtfRiskTestViewModel etfRiskTestViewModel);

    /** Inflates layout_etf_risk_test_step_2 and binds it. */
    public static LayoutEtfRiskTestStep2Binding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the root view comes back unattached, and the caller adds
        // it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /** Inflates layout_etf_risk_test_step_2 into parent and binds it. */
    public static LayoutEtfRiskTestStep2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal returns a plain ViewDataBinding for the layout id, so it is cast back to
        // this type; the null passes no binding component.
        return (LayoutEtfRiskTestStep2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_etf_risk_test_step_2, parent, attachToParent, null);
    }
}
