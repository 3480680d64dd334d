/*
 * Base binding for a product price chart screen. It holds the chart, a time frame picker, a
 * loading bar, a retry button and a group of error views, plus a formatter variable that is handed
 * to the chart.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.money.format.LocalizedFormatter;
import com.tormetor.android.stocks.features.all.product.widget.ProductProfileChartView;
import com.tormetor.android.stocks.features.all.product.widget.TimeFramePickerView;
import com.google.android.material.button.MaterialButton;

public abstract class ProductProfileBinding extends ViewDataBinding {
    public ProductProfileBinding(
        final Object bindingComponent,
        final View root,
        final ProductProfileChartView chartView,
        final MaterialButton retryButton,
        final Group errorViews,
        final ProgressBar loadingBar,
        final TimeFramePickerView timePicker
    ) {
        super(bindingComponent, root, 0);
        this.chartView = chartView;
        this.retryButton = retryButton;
        // The constructor names differ from the fields: errorViews is stored as group and
        // timePicker as timeFramePicker.
        group = errorViews;
        this.loadingBar = loadingBar;
        timeFramePicker = timePicker;
    }

    public final ProductProfileChartView chartView;
    public final MaterialButton retryButton;
    public final Group group;
    public final ProgressBar loadingBar;
    public final TimeFramePickerView timeFramePicker;

    /**
     * Not final and not observed, since the base reserves no observed field slots.
     */
    public LocalizedFormatter formatter;
}
