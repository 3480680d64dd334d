/*
 * Shows an order confirmation list driven by OrderTagViewModel: the list gets the model's adapter
 * and is hidden while empty, and a progress bar shows only while loading. setVariable and
 * onFieldChange mark what changed in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those flags under the lock and updates only the views they cover. Nested scrolling is
 * switched off once, on the full pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingAdapters;
import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.experimental.OrderTagViewModel;
import com.tormetor.android.stocks.features.all.order.OrderAnimationSetup;
import com.tormetor.android.stocks.features.all.order.confirmation.OrderAnimationView;
import androidx.core.view.ViewKt;
import com.google.android.material.button.MaterialButton;

/**
 * Binds an OrderTagViewModel to a list, a progress bar and an animation view. Dirty bits: 1 = view
 * model replaced, 2/4/8 = its fields 6, 50 and 88, 16 = full pass requested by invalidateAll().
 */
public final class OrderConfirmationBinding extends OrderAnimationBinding {

    public final ProgressBar progressBar;

    public long mDirtyFlags;

    public OrderConfirmationBinding(View view) {
        // Six views are mapped: 0 is cast to ConstraintLayout, 1 to the list and 2 to the progress
        // bar, and 3 to 5 come from sViewsWithIds as the animation view, a guide that is not kept,
        // and the select button.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, OrderConfirmationBinding.sViewsWithIds));
    }

    // Receives the views mapped from the layout once, so they can be handed to the super constructor.
    private OrderConfirmationBinding(View view, Object[] p) {
        super(null, view, (OrderAnimationView) p[3], (RecyclerView) p[1], (MaterialButton) p[5]);
        // Overwritten by invalidateAll() at the end of the constructor, which leaves only bit 16 set.
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        ((ConstraintLayout) p[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) p[2];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // variableId is ignored, and any other type throws ClassCastException; re-registering slot
        // 0 routes the new model's field changes to onFieldChange.
        OrderTagViewModel viewModel = (OrderTagViewModel) observable;
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long s;
        synchronized (this) {
            s = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderTagViewModel viewModel = (OrderTagViewModel) this.mViewModel;
        OrderAnimationSetup animations = null;
        boolean empty = false;
        boolean visible = false;
        // Example: field 88 changes, so s = 8; 8 & 0x19 is nonzero and only the progress bar is
        // updated, while the adapter (0x13) and the list visibility (0x15) are untouched.
        if ((0x1fL & s) != 0L) {
            if ((s & 0x13L) != 0L) {
                if (viewModel != null) {
                    animations = (OrderAnimationSetup) viewModel.getAdapter();
                }
            }
            if ((s & 0x15L) != 0L) {
                if (viewModel != null) {
                    // The casts unbox the getters' results, so getEmpty and getLoading must not
                    // return null here or a NullPointerException is thrown; with no model both
                    // stay false.
                    empty = (Boolean) viewModel.getEmpty();
                }
            }
            if ((s & 0x19L) != 0L) {
                boolean loading = false;
                if (viewModel != null) {
                    loading = (Boolean) viewModel.getLoading();
                }
                // visible holds the inverse of loading and is passed as the gone flag: loading
                // true gives false, so the progress bar is VISIBLE, and loading false makes it
                // GONE.
                visible = !loading;
            }
        }
        if ((s & 0x13L) != 0L) {
            BindingAdapters.setAdapter(this.recyclerView, animations);
        }
        if ((s & 0x10L) != 0L) {
            BindingAdapters.setNestedScrollingEnabled(this.recyclerView, false);
        }
        if ((s & 0x15L) != 0L) {
            // When empty, the list becomes INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            ViewKt.setInvisible(this.recyclerView, empty);
        }
        if ((s & 0x19L) != 0L) {
            ViewKt.setGone(this.progressBar, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int field) {
        // Only slot 0, the model, is registered by this class; any other slot is unhandled.
        if (fieldId != 0) return false;
        OrderTagViewModel observable = (OrderTagViewModel) obj;
        if (field != 0) {
            if (field == 6) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
            if (field == 50) {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
            if (field == 88) {
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.animationView, 3);
        sViewsWithIds.put(R.id.guide, 4);
        sViewsWithIds.put(R.id.select_button, 5);
    }
}
