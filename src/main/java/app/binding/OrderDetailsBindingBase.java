/*
 * Abstract base binding for an order-details row. It holds icon, title and subtitle views plus a
 * nullable SharesItemViewBinder, and subclasses do the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.product.order.details.SharesItemViewBinder;

public abstract class OrderDetailsBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @Nullable
    public SharesItemViewBinder viewModel;

    public OrderDetailsBindingBase(Object _bindingComponent, View _root, ImageView icon,
            TextView title, TextView subtitle) {
        // The framework tracks one local observable field whose changes can trigger rebinds.
        super(_bindingComponent, _root, 1);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

}
