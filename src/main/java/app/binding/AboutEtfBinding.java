/*
 * Holds typed references to a layout's two text-pair sub-bindings, its title and subtitle texts,
 * action button, container and toolbar, and passes the root and binding component to
 * ViewDataBinding with two observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.etf.about.AboutEtfViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class AboutEtfBinding extends ViewDataBinding {

    public final TextPairBinding primaryView;
    public final TextPairBinding secondaryView;
    public final MaterialButton actionButton;
    public final ConstraintLayout containerLayout;
    public AboutEtfViewModel viewModel;
    public final TextView subtitleView;
    public final Toolbar toolbar;
    public final TextView titleView;

    /**
     * Views are assigned by parameter position, not by name: the first TextView becomes titleView
     * and the second subtitleView, so callers must pass them in that order; viewModel is left null
     * by this constructor.
     */
    public AboutEtfBinding(Object bindingComponent, View view, TextPairBinding textPairBinding, TextPairBinding textPairBinding2, TextView textView, ConstraintLayout constraintLayout, MaterialButton materialButton, TextView textView2, Toolbar toolbar) {
        super(bindingComponent, view, 2);
        this.primaryView = textPairBinding;
        this.secondaryView = textPairBinding2;
        this.titleView = textView;
        this.containerLayout = constraintLayout;
        this.actionButton = materialButton;
        this.subtitleView = textView2;
        this.toolbar = toolbar;
    }
}
