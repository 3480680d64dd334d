/*
 * Abstract data binding base for a layout with an app bar header, a progress bar, a recycler view,
 * a toolbar and a divider. The header holds an image, title, subtitle and description texts, plus
 * a label, icon and action text for a context button. It keeps every view as a final field and
 * holds a HeaderViewModel and an OrderDetailsBindings helper as mutable fields. Binding the header
 * model is left to the subclass through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsBindings;

import com.google.android.material.appbar.AppBarLayout;

import ui.header.HeaderViewModel;

public abstract class ToolbarContentBinding2 extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final TextView contextButtonAction;

    public final TextView contextButtonIcon;

    public final TextView contextButtonLabel;

    public final TextView description;

    public final View divider;

    /**
     * Assigned directly as a public field, unlike viewModel, which has an abstract setter.
     */
    public OrderDetailsBindings helper;

    public final ImageView image;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView subDescription;

    public final TextView subtitle;

    public HeaderViewModel viewModel;

    public final Toolbar toolbar;

    public final TextView title;

    public ToolbarContentBinding2(Object obj, View view, AppBarLayout appBarLayout, ImageView imageView, TextView titleView, TextView subtitleView, TextView descriptionView, TextView subDescriptionView, ProgressBar progressBar, RecyclerView recyclerView, TextView contextButtonLabel, TextView contextButtonIcon, TextView contextButtonAction, Toolbar toolbar, View divider) {
        // Reserves two observable local field slots, so the subclass can watch up to two
        // observable sources at once.
        super(obj, view, 2);

        this.appBar = appBarLayout;
        this.image = imageView;
        this.title = titleView;
        this.subtitle = subtitleView;
        this.description = descriptionView;
        this.subDescription = subDescriptionView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.contextButtonLabel = contextButtonLabel;
        this.contextButtonIcon = contextButtonIcon;
        this.contextButtonAction = contextButtonAction;
        this.toolbar = toolbar;
        this.divider = divider;
    }

    /**
     * The subclass decides how the HeaderViewModel is stored and bound.
     */
    public abstract void setViewModel(HeaderViewModel headerViewModel);
}
