/*
 * Base for the portfolio widget's button binding. It holds a label, a material button and the
 * button model, and the super call reserves one observable slot.
 */
package app.binding;

import android.view.View;

public abstract class PortfolioWidgetBinding2 extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton button;
    public com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioButtonBinding mViewModel;
    public final android.widget.TextView label;
    public PortfolioWidgetBinding2(Object _bindingComponent, View _root, android.widget.TextView label, com.google.android.material.button.MaterialButton button) {
        super(_bindingComponent, _root, 1);
        this.label = label;
        this.button = button;
    }

}
