/*
 * Base for a searchable list screen binding. It holds a recycler view, a nested YapilyBinding used
 * as the header, a progress bar and a search bar, plus two models that a subclass binds. The
 * getters return the current model fields directly, and five observable slots are reserved for
 * registrations.
 */
package app.binding;

import android.view.View;

public abstract class YapilyBinding3 extends androidx.databinding.ViewDataBinding {

    public final com.tormetor.android.stocks.app.search.bar.SearchBarView searchBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyViewModel mViewModel;
    public final YapilyBinding headerView;
    public final android.widget.ProgressBar progressBar;
    public com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder mSearchViewModel;
    /**
     * headerView is itself a binding, so the header layout's views are reached through it rather
     * than through fields here.
     */
    public YapilyBinding3(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView recyclerView, YapilyBinding headerView, android.widget.ProgressBar progressBar, com.tormetor.android.stocks.app.search.bar.SearchBarView searchBar) {
        super(_bindingComponent, _root, 5);
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.progressBar = progressBar;
        this.searchBar = searchBar;
    }
    public abstract void setSearchViewModel(com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder searchViewModel);

    public com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder getSearchViewModel() { return mSearchViewModel; }

    public com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyViewModel getViewModel() { return mViewModel; }

    public abstract void setViewModel(com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyViewModel viewModel);

}
