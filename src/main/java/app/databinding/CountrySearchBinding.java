/*
 * Binds a country search screen to a CountrySelectionState: a search bar, a list, a title text and
 * a progress bar. setVariable() registers the state in observer slot 1, and executeBindings()
 * registers the state's bar view binder in slot 0. Change callbacks from either slot arrive in
 * onFieldChange() and set bits in dirtyFlags, and a later executeBindings() clears the flags and
 * refreshes only the views whose masks overlap them. invalidateAll() sets bit 64, which every mask
 * includes, so the first pass and any full invalidation refresh every view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.countries.CountryListAdapter;
import app.adapters.BindingAdapters;
import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection.CountrySelectionState;
import com.tormetor.android.stocks.app.search.bar.SearchBarView;
import com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder;
import androidx.core.view.ViewKt;

import kotlin.reflect.KProperty;

public final class CountrySearchBinding extends CountrySelectionBinding {
    /**
     * Bit meanings: 1 bar view binder, 2 whole state, 4 list adapter, 8 empty flag, 16 no-results
     * flag, 32 loading flag, 64 full rebind. Every read and write of it takes the lock on this
     * binding.
     */
    public long dirtyFlags;
    public final ProgressBar progressBar;
    public final TextView titleText;

    public CountrySearchBinding(View view) {
        // With no id table, mapBindings fills five slots, and the constructor reads them as 0
        // root, 1 search bar, 2 list, 3 title, 4 progress bar.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    // Receives the views of the layout, mapped once.
    private CountrySearchBinding(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[2], (SearchBarView) bindings[1]);
        // Starts with every bit set. invalidateAll() then narrows it to the single full-rebind bit 64.
        this.dirtyFlags = -1;
        this.recyclerView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        TextView textView = (TextView) bindings[3];
        this.titleText = textView;
        textView.setTag((Object) null);
        ProgressBar progressView = (ProgressBar) bindings[4];
        this.progressBar = progressView;
        progressView.setTag((Object) null);
        this.searchBar.setTag((Object) null);
        // Storing this binding in the root's R.id.dataBinding tag lets a lookup from the root view
        // return this instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The variable is cast to CountrySelectionState whatever variableId is, and the method
        // always returns true.
        CountrySelectionState countrySelectionState = (CountrySelectionState) variable;
        // Slot 1 matches local field id 1 in onFieldChange(), and registering a new object in a
        // slot drops the old one, so only the current state's changes reach onPropertyChanged().
        updateRegistration(1, countrySelectionState);
        this.adapter = countrySelectionState;
        synchronized (this) {
            // A replaced state sets bit 2. Every mask in executeBindings() includes bit 2, so all views refresh.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    // Marks the bindings that depend on the changed view model property as dirty.
    public final boolean onPropertyChanged(int fieldId) {
        // Field 0 means the whole state changed and sets bit 2, which refreshes every view. Each
        // other id sets the one bit for the value it feeds, e.g. 88 sets bit 32, which of the
        // per-view masks only the progress-bar mask 98 contains. An unknown id returns false, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 88) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CountrySelectionState countrySelectionState = this.adapter;
        CountryListAdapter countryListAdapter = null;
        SearchBarViewBinder searchBarViewBinder;
        boolean notLoading;
        boolean notShowingNoResults;
        boolean empty;
        // Mask 127 covers all seven bits, and each inner mask is 64 | 2 | one property bit, e.g.
        // 98 = 64 + 32 + 2. A value is therefore read from the state only on a full rebind, a new
        // state, or a change to that property.
        if ((j & 127) != 0) {
            if ((j & 67) != 0) {
                if (countrySelectionState != null) {
                    KProperty property = CountrySelectionState.properties[0];
                    searchBarViewBinder = (SearchBarViewBinder) countrySelectionState.getBarViewBinder();
                } else {
                    searchBarViewBinder = null;
                }
                // Slot 0 matches local field id 0 in onFieldChange(), so changes on the bar binder reach
                // onChangeBarViewModel.
                updateRegistration(0, searchBarViewBinder);
            } else {
                searchBarViewBinder = null;
            }
            if ((j & 98) != 0) {
                // With no state, loading counts as false, so notLoading is true and the progress
                // bar is hidden.
                boolean loading = countrySelectionState != null ? countrySelectionState.isLoading() : false;
                notLoading = !loading;
            } else {
                notLoading = false;
            }
            if ((j & 70) != 0 && countrySelectionState != null) {
                countryListAdapter = (CountryListAdapter) countrySelectionState.getAdapter();
            }
            if ((j & 82) != 0) {
                // A null state also hides the title, since showNoResults then defaults to false.
                boolean showNoResults = countrySelectionState != null ? ((Boolean) countrySelectionState.getShowNoResults()).booleanValue() : false;
                notShowingNoResults = !showNoResults;
            } else {
                notShowingNoResults = false;
            }
            if ((j & 74) != 0 && countrySelectionState != null) {
                // empty stays false when masked out; it is only used under the same mask 74.
                empty = countrySelectionState.isEmpty();
            } else {
                empty = false;
            }
        } else {
            searchBarViewBinder = null;
            notLoading = false;
            notShowingNoResults = false;
            empty = false;
        }
        if ((j & 70) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, countryListAdapter);
        }
        // Only the full-rebind bit sets nested scrolling, since the value is a constant.
        if ((64 & j) != 0) {
            BindingAdapters.setNestedScrollingEnabled(this.recyclerView, true);
        }
        if ((j & 74) != 0) {
            // setInvisible hides the list while keeping its layout space, unlike setGone on the
            // title and progress bar below.
            ViewKt.setInvisible(this.recyclerView, empty);
        }
        if ((j & 82) != 0) {
            // The title shows only while the state reports no results.
            ViewKt.setGone(this.titleText, notShowingNoResults);
        }
        if ((j & 98) != 0) {
            // The progress bar shows only while the state is loading.
            ViewKt.setGone(this.progressBar, notLoading);
        }
        if ((j & 67) != 0) {
            this.searchBar.setViewBinder(searchBarViewBinder);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 64 instead of OR-ing drops other pending bits; nothing is lost because
            // every mask in executeBindings() contains 64.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bar view binder registered in executeBindings(), and slot 1 is the state
        // registered in setVariable(); any other slot is ignored.
        if (localFieldId == 0) {
            return onChangeBarViewModel((SearchBarViewBinder) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onPropertyChanged(fieldId);
    }

    private boolean onChangeBarViewModel(SearchBarViewBinder searchBarViewBinder, int fieldId) {
        // Only field id 0 on the bar binder counts. It sets bit 1, so the next pass rebinds only
        // the search bar (mask 67).
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
