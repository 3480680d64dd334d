package app.binding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.w_2;

import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestViewModel;

/**
 * Abstract binding for the risk agreement layout. Subclasses apply subtitleText and viewModel to
 * the checkbox and description views.
 */
public abstract class EtfRiskAgreementBaseBinding extends w_2 {
    public static final int NO_FLAGS;
    public final CheckBox agreementBox;
    public final TextView descriptionView;
    public SpannableStringBuilder subtitleText;
    public EtfRiskTestViewModel viewModel;

    static {
        NO_FLAGS = 0;
    }

    /**
     * The two view references are set here once and are final.
     */
    public EtfRiskAgreementBaseBinding(Object obj, View view, CheckBox checkBox, TextView textView) {
        super(1, view, obj);
        this.agreementBox = checkBox;
        this.descriptionView = textView;
    }

    public abstract void setSubtitleText(SpannableStringBuilder spannableStringBuilder);
}
