/*
 * Base binding for a portfolio item that holds a PortfolioEmptyBinding model and reserves one
 * observable slot.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioEmptyBinding;

public abstract class PortfolioItemBinding extends ViewDataBinding {
    public PortfolioEmptyBinding viewModel;

    public PortfolioItemBinding(View view, Object obj) {
        super(obj, view, 1);
    }
}
