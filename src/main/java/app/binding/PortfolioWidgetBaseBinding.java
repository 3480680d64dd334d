/*
 * Abstract data binding for a two-line widget with primary and secondary text views and the
 * LabelValueBinding model that PortfolioWidgetBinding reads.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.portfolio.widget.LabelValueBinding;

public abstract class PortfolioWidgetBaseBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;
    public LabelValueBinding widgetModel;

    public PortfolioWidgetBaseBinding(Object obj, View view, TextView textView, TextView textView2) {
        // The one reserved source slot, index 0, is where PortfolioWidgetBinding registers the
        // model.
        super(obj, view, 1);
        this.primaryText = textView;
        this.secondaryText = textView2;
    }
}
