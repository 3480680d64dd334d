/*
 * Base for a row showing a title and a value from a PositionRowItem held in viewModel, with no
 * observable slots. Rendering is left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.portfolio.position.PositionRowItem;

public abstract class PositionSummaryBinding extends ViewDataBinding {

    public final TextView titleView;

    public PositionRowItem viewModel;

    public final TextView valueView;

    public static final int DEFAULT = 0;

    public PositionSummaryBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.titleView = textView;
        this.valueView = textView2;
    }
}
