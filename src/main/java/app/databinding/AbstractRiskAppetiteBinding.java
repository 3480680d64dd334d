/*
 * Declares the binding shape for the risk-appetite screen: two radio options, a description, a
 * next button, a container and a toolbar, plus the view model field. The concrete binding fills
 * these fields from its mapped views and reads mViewModel when it binds or handles clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.risk.RiskAppropriatenessBindings;
import com.google.android.material.button.MaterialButton;

public abstract class AbstractRiskAppetiteBinding extends androidx.databinding.ViewDataBinding {
    public RiskAppropriatenessBindings mViewModel;

    public final RadioButton firstOptionRadio;
    public final TextView descriptionView;
    public final RadioButton secondOptionRadio;
    public final MaterialButton nextButton;
    public final LinearLayout containerLayout;
    public final Toolbar toolbar;

    public AbstractRiskAppetiteBinding(Object obj, View view, RadioButton radioButton, TextView textView, RadioButton radioButton2, MaterialButton materialButton, LinearLayout linearLayout, Toolbar toolbar) {
        // Reserves one local observable slot, which the concrete binding uses as local id 0 for
        // the view model.
        super(obj, view, 1);
        this.firstOptionRadio = radioButton;
        this.descriptionView = textView;
        this.secondOptionRadio = radioButton2;
        this.nextButton = materialButton;
        this.containerLayout = linearLayout;
        this.toolbar = toolbar;
    }
}
