package app.binding;

import android.view.View;

import androidx.databinding.w_2;

import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioEmptyBinding;

public abstract class PortfolioItemBinding extends w_2 {
    public PortfolioEmptyBinding viewModel;

    /**
     * Takes the view first and the binding component second, the reverse of the sibling bindings.
     */
    public PortfolioItemBinding(View view, Object obj) {
        super(1, view, obj);
    }
}
