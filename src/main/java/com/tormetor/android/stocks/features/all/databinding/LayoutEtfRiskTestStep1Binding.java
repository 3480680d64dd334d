/*
 * Data binding for the first step of the ETF risk test. It holds the agreement checkbox and its
 * text view, with the subtitle text and the test's view model as binding variables. Both inflate
 * overloads go through ViewDataBinding.inflateInternal with this step's layout. The subtitle
 * setter is abstract and left to the generated subclass.
 */
package com.tormetor.android.stocks.features.all.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.tormetor.android.stocks.R;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestViewModel;

public abstract class LayoutEtfRiskTestStep1Binding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final CheckBox agreementBox;
    public final TextView agreementTv;
    public SpannableStringBuilder subtitleText;
    public EtfRiskTestViewModel viewModel;

    static {
        NO_FLAGS = 0;
    }

    public LayoutEtfRiskTestStep1Binding(Object obj, View view, CheckBox checkBox, TextView textView) {
        // The third argument is ViewDataBinding's count of locally observed fields, here one.
        super(obj, view, 1);
        this.agreementBox = checkBox;
        this.agreementTv = textView;
    }

    public abstract void setSubtitleText(SpannableStringBuilder spannableStringBuilder);

    /** Inflates layout_etf_risk_test_step_1 and binds it. */
    public static LayoutEtfRiskTestStep1Binding inflate(LayoutInflater inflater) {
        // Null parent and no attaching: the root is inflated standalone, so its XML layout params
        // are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    /** Inflates layout_etf_risk_test_step_1 into parent and binds it. */
    public static LayoutEtfRiskTestStep1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null binding component makes data binding use its default component.
        return (LayoutEtfRiskTestStep1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_etf_risk_test_step_1, parent, attachToParent, null);
    }
}
