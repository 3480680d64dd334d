package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.w_2;

import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestViewModel;

/**
 * Abstract binding over two RadioGroups that share one EtfRiskTestViewModel.
 */
public abstract class EtfRiskTestRadioBaseBinding extends w_2 {
    public final RadioGroup firstRadioGroup;
    public final RadioGroup secondRadioGroup;
    public EtfRiskTestViewModel viewModel;

    public static final int NO_FLAGS = 0;

    /**
     * Both arguments are RadioGroup, so the order alone decides which group becomes first and
     * which second.
     */
    public EtfRiskTestRadioBaseBinding(Object obj, View view, RadioGroup radioGroup, RadioGroup radioGroup2) {
        super(2, view, obj);
        this.firstRadioGroup = radioGroup;
        this.secondRadioGroup = radioGroup2;
    }

    public abstract void setViewModel(EtfRiskTestViewModel etfRiskTestViewModel);
}
