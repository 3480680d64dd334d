/*
 * Abstract binding for a country-selection screen: a RecyclerView and a SearchBarView fixed at
 * construction, plus a public CountrySelectionState field named adapter for subclasses to bind,
 * with two observable slots reserved in ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection.CountrySelectionState;
import com.tormetor.android.stocks.app.search.bar.SearchBarView;

public abstract class CountrySelectionBinding extends ViewDataBinding {
    public CountrySelectionState adapter;
    public final RecyclerView recyclerView;
    public final SearchBarView searchBar;

    public CountrySelectionBinding(Object obj, View view, RecyclerView recyclerView, SearchBarView searchBarView) {
        super(obj, view, 2);
        this.recyclerView = recyclerView;
        this.searchBar = searchBarView;
    }
}
