/*
 * Abstract data binding for the position details screen, plus a PositionDetailsViewModel variable.
 * It holds an app bar, title, ticker, price, profit, profit percent and quantity texts, a progress
 * bar, a recycler view, a toolbar and a divider.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PositionDetailsBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final View divider;
    public final ProgressBar progressBar;
    public final TextView priceText;
    public final TextView profitPercentText;
    public final TextView profitText;
    public final TextView quantityText;
    public final RecyclerView recyclerView;
    public final TextView tickerText;
    public final TextView titleText;
    public final Toolbar toolbar;
    public PositionDetailsViewModel viewModel;

    /**
     * The base constructor is given two observed field slots. The arguments do not follow the
     * field order, and six of them are TextViews, so swapping two of those still compiles but
     * binds the wrong view.
     */
    public PositionDetailsBinding(Object _bindingComponent, View _root, AppBarLayout appBar2, TextView titleText2, TextView tickerText2, TextView priceText2, ProgressBar progressBar2, RecyclerView recyclerView2, TextView profitText2, TextView profitPercentText2, TextView quantityText2, Toolbar toolbar2, View divider2) {
        super(_bindingComponent, _root, 2);
        this.appBar = appBar2;
        this.titleText = titleText2;
        this.tickerText = tickerText2;
        this.priceText = priceText2;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        this.profitText = profitText2;
        this.profitPercentText = profitPercentText2;
        this.quantityText = quantityText2;
        this.toolbar = toolbar2;
        this.divider = divider2;
    }
}
