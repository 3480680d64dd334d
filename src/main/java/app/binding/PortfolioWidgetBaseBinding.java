package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.w_2;

import com.tormetor.android.stocks.features.all.portfolio.widget.LabelValueBinding;

/**
 * Abstract binding for a label and value widget. widgetModel is the only field assigned after
 * construction.
 */
public abstract class PortfolioWidgetBaseBinding extends w_2 {
    public final TextView primaryText;
    public final TextView secondaryText;
    public LabelValueBinding widgetModel;

    public PortfolioWidgetBaseBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(1, view, obj);
        this.primaryText = textView;
        this.secondaryText = textView2;
    }
}
