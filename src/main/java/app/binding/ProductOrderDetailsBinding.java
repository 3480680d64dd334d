/*
 * Abstract data binding base for a layout with a container, a progress bar, a recycler view, a
 * toolbar and a title. It keeps those views as final fields and leaves an OrderDetailsBindings
 * field named viewModel for the subclass's binding code.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsBindings;

public abstract class ProductOrderDetailsBinding extends ViewDataBinding {

    public OrderDetailsBindings viewModel;

    public final ConstraintLayout container;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final TextView titleView;

    public ProductOrderDetailsBinding(Object obj, View view, ConstraintLayout constraintLayout,
                                      ProgressBar progressBar, RecyclerView recyclerView,
                                      Toolbar toolbar, TextView titleView) {
        // The 1 reserves one observable local field slot for change tracking in the subclass.
        super(obj, view, 1);
        this.container = constraintLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
