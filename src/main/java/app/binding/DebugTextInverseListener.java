package app.binding;

import androidx.databinding.InverseBindingListener;

import com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder;

import ui.binding.SearchBarBindingImpl;

/**
 * The search bar's two-way query: the text typed into the input goes back into the view model's
 * query.
 */
public final class DebugTextInverseListener implements InverseBindingListener {
    public final SearchBarBindingImpl binding;
    public final int sourceId;

    public DebugTextInverseListener(SearchBarBindingImpl binding, int sourceId) {
        this.binding = binding;
        this.sourceId = sourceId;
    }

    @Override
    public void onChange() {
        SearchBarViewBinder viewModel = binding.viewModel;
        if (viewModel != null) {
            viewModel.setQuery(binding.searchInput.getText().toString());
        }
    }
}
