/*
 * Holds the observable state of the country selection list screen: a search bar binder, flags for
 * loading, empty and no-results, and the list adapter. Each value sits in a BindableProperty
 * holder created with this object and an int id. The accessors read and write each value with the
 * matching KProperty from properties, chosen by a fixed index. The binder and adapter holders pass
 * null as their third argument, while the three flags pass Boolean.FALSE.
 */
package com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.reflect.KProperty;

public final class CountrySelectionState extends androidx.databinding.BaseObservable {
    /**
     * The entries follow holder order: barViewBinder 0, isLoading 1, isEmpty 2, showNoResults 3
     * and adapter 4. The accessors depend on these positions.
     */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(CountrySelectionState.class, "barViewBinder", "getBarViewBinder()Lcom/tormetor/android/stocks/ui/search/bar/SearchBarViewBinder;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(CountrySelectionState.class, "isLoading", "isLoading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(CountrySelectionState.class, "isEmpty", "isEmpty()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(CountrySelectionState.class, "showNoResults", "getShowNoResults()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(CountrySelectionState.class, "adapter", "getAdapter()Lcom/tormetor/android/stocks/onboarding/kyc/personaldetails/countryselection/widget/CountrySelectionAdapter;", 0))};
    public final BindableProperty barViewBinder = OrderInputScreenKt.createBindingHolder(this, 17, null, null);
    public final BindableProperty isLoading = OrderInputScreenKt.createBindingHolder(this, 88, Boolean.FALSE, null);
    public final BindableProperty isEmpty = OrderInputScreenKt.createBindingHolder(this, 50, Boolean.FALSE, null);
    public final BindableProperty showNoResults = OrderInputScreenKt.createBindingHolder(this, 144, Boolean.FALSE, null);
    public final BindableProperty adapter = OrderInputScreenKt.createBindingHolder(this, 6, null, null);

    /**
     * Takes no arguments, and all state comes from the holder initialisers above.
     */
    public CountrySelectionState() {
    }

    // Accessors of the bindable holders above, under the names the screens call.
    public com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder getBarViewBinder() {
        // Casts the stored value to SearchBarViewBinder. A null value passes the cast unchanged.
        return (com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder) barViewBinder.getValue(this, properties[0]);
    }

    public void setBarViewBinder(com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder value) {
        barViewBinder.setValue(this, properties[0], value);
    }

    public boolean isLoading() {
        return ((Boolean) isLoading.getValue(this, properties[1]));
    }

    public void setLoading(boolean value) {
        isLoading.setValue(this, properties[1], value);
    }

    public boolean isEmpty() {
        // Unboxing requires the holder to hold a non-null Boolean. isEmpty and showNoResults are
        // separate flags, and this class does not keep them consistent.
        return ((Boolean) isEmpty.getValue(this, properties[2]));
    }

    public void setEmpty(boolean value) {
        isEmpty.setValue(this, properties[2], value);
    }

    public boolean getShowNoResults() {
        return ((Boolean) showNoResults.getValue(this, properties[3]));
    }

    public void setShowNoResults(boolean value) {
        showNoResults.setValue(this, properties[3], value);
    }

    public app.onboarding.countries.CountryListAdapter getAdapter() {
        // Casts the stored value to CountryListAdapter. Storing any other type through this holder
        // makes the cast throw ClassCastException.
        return (app.onboarding.countries.CountryListAdapter) adapter.getValue(this, properties[4]);
    }

    public void setAdapter(app.onboarding.countries.CountryListAdapter value) {
        adapter.setValue(this, properties[4], value);
    }
}
