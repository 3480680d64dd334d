/*
 * Concrete binding for the search bar that keeps the views in step with a SearchBarViewBinder view
 * model and feeds user input back to it. setVariable registers the view model, and onFieldChange
 * turns its property changes into dirty bits. executeBindings then takes and clears those bits
 * under the lock and updates only the affected views. Clicks arrive through onIndexChanged and run
 * the view model's onSearch or onClearClick, while text edits arrive through onTextChanged and go
 * to onQueryChange.
 */
package ui.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.binding.DebugTextInverseListener;
import app.listener.ClickCallback;
import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import listener.Callback;
import listener.IndexListener;
import listener.ListenerHolder;

public final class SearchBarBindingImpl extends SearchBarBinding implements Callback, IndexListener {

    /**
     * Maps the icon and overlay view ids to binding slots 4 and 5; mapBindings fills the remaining
     * slots from the layout's tags.
     */
    public static final SparseIntArray viewIdToIndex;
    public final ClickCallback backClickListener;
    /**
     * Passed to setTextWatcher as the text-attribute-changed listener, not as a focus listener.
     */
    public final DebugTextInverseListener focusChangeListener = new DebugTextInverseListener(this, 2);
    public final ClickCallback voiceClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces it with the full-rebind bit
     * 8.
     */
    public long dirtyFlags = -1L;
    public final ListenerHolder textWatcher;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.search_bar_icon_image_view, 4);
        sparseIntArray.put(R.id.search_bar_overlay, 5);
    }

    public SearchBarBindingImpl(View view) {
        // Six slots: 0 root FrameLayout, 1 back button, 2 text input, 3 voice button, 4 icon, 5
        // overlay, as the casts below read them.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdToIndex));
    }

    private SearchBarBindingImpl(View view, Object[] p) {
        super(null, view, (ImageButton) p[1], (ImageButton) p[3], (EditText) p[2], (ImageView) p[4], (FrameLayout) p[5]);
        ((FrameLayout) p[0]).setTag(null);
        backButton.setTag(null);
        voiceButton.setTag(null);
        searchInput.setTag(null);
        // Storing the binding on the root view lets the library look it up from that view later.
        view.setTag(R.id.dataBinding, this);
        voiceClickListener = new ClickCallback(3, 4, this);
        backClickListener = new ClickCallback(1, 4, this);
        textWatcher = new ListenerHolder(this);
        invalidateAll();
    }

    // Dirty bits: 1 view model, 2 hint, 4 query, 8 full rebind; 16/32 mark a null/non-null query.
    @Override
    public final void executeBindings() {
        long j;
        String str;
        int i;
        String str2;
        int i2;
        boolean z3;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchBarViewBinder searchBarViewBinder = this.viewModel;
        boolean z4 = false;
        // Bits 1, 2, 4 and 8 together; if none is set, nothing is read from the view model.
        long j2 = j & 15;
        if (j2 != 0) {
            // Mask 11 is bits 1, 2 and 8, the ones that change the hint.
            if ((j & 11) == 0 || searchBarViewBinder == null) {
                str = null;
            } else {
                str = (String) searchBarViewBinder.getHint();
            }
            if ((j & 13) != 0) {
                if (searchBarViewBinder != null) {
                    str2 = (String) searchBarViewBinder.getQuery();
                } else {
                    str2 = null;
                }
                if (str2 != null) {
                    i2 = 1;
                } else {
                    i2 = 0;
                }
                // Bit 32 marks a non-null query and 16 a null one; the later steps test 32 to
                // decide whether to check emptiness.
                if ((j & 13) != 0) {
                    if (i2 != 0) {
                        j |= 32;
                    } else {
                        j |= 16;
                    }
                }
            } else {
                str2 = null;
                i2 = 0;
            }
        } else {
            i2 = 0;
            str = null;
            str2 = null;
        }
        if ((j & 32) != 0) {
            if (str2 != null) {
                z3 = str2.isEmpty();
            } else {
                z3 = false;
            }
            i = z3 ? 1 : 0;
        } else {
            i = 0;
        }
        // The voice button goes invisible for a null or empty query: null gives true here, ""
        // gives true from isEmpty, and "abc" gives false.
        long j3 = j & 13;
        if (j3 != 0) {
            if (i2 != 0) {
                z4 = i != 0;
            } else {
                z4 = true;
            }
        }
        // Listeners are attached only on a full rebind, not on every property change.
        if ((j & 8) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.voiceButton.setOnClickListener(this.voiceClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, this.textWatcher, null, this.focusChangeListener);
        }
        if (j3 != 0) {
            ViewKt.setInvisible(this.voiceButton, z4);
            // The adapter leaves the input alone when the text already matches, so echoing the
            // user's own edit back does not reset the cursor.
            TextViewBindingAdapter.setText(this.searchInput, str2);
        }
        if ((j & 11) != 0) {
            this.searchInput.setHint(str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since bit 8 alone makes executeBindings redo every view.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        SearchBarViewBinder searchBarViewBinder = (SearchBarViewBinder) object;
        // Field id 0 dirties bit 1, 73 dirties bit 2 and 127 dirties bit 4; any other id returns
        // false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 73) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else {
            if (fieldId != 127) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object aVar) {
        // Every variableId is treated as the view model; passing null unregisters slot 0 and
        // clears it.
        SearchBarViewBinder searchBarViewBinder = (SearchBarViewBinder) aVar;
        // Slot 0 is the slot onFieldChange() reacts to.
        updateRegistration(0, searchBarViewBinder);
        this.viewModel = searchBarViewBinder;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final void onIndexChanged(int i) {
        Function0 function0;
        Unit unit;
        // Id 1 runs onSearch and id 3 runs onClearClick; nothing happens for other ids, a null
        // view model or a null callback.
        if (i != 1) {
            if (i == 3) {
                SearchBarViewBinder searchBarViewBinder = this.viewModel;
                boolean z;
                if (searchBarViewBinder != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z && (function0 = searchBarViewBinder.getOnClearClick()) != null) {
                    unit = (Unit) function0.invoke();
                }
            }
        } else {
            SearchBarViewBinder searchBarViewBinder2 = this.viewModel;
            boolean z2 = false;
            if (searchBarViewBinder2 != null) {
                z2 = true;
            }
            if (z2) {
                Function0 function02 = searchBarViewBinder2.getOnSearch();
                if (function02 != null) {
                    unit = (Unit) function02.invoke();
                }
            }
        }
    }

    /** Each edit of the query goes to the view model. */
    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        SearchBarViewBinder searchBarViewBinder = this.viewModel;
        if (searchBarViewBinder != null) {
            // The whole current text is sent, not only the changed range given by start, before
            // and count.
            searchBarViewBinder.getOnQueryChange().invoke(text.toString());
        }
    }
}
