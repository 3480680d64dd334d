/*
 * Binds one clickable row: the root layout gets the view model's click listener and the text view
 * gets its name. Property changes from the observed ClickableBinding arrive in onFieldChange and
 * set dirty bits. executeBindings() takes and clears those bits and rewrites the listener, the
 * text, or both.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.bindings.ClickableBinding;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 1 view model replaced or its field 0 changed, 2 field 103, 4 field 92, 8 full rebind
 * requested by invalidateAll().
 */
public final class ClickableLabelBinding extends SingleTextBinding2 {
    /**
     * The row container from slot 0; it, not the text view, receives the click listener.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() then replaces it with 8.
     */
    public long mDirtyFlags = -1;

    public ClickableLabelBinding(View root) {
        // Two slots and no id table: slot 0 is the root layout and slot 1 the text view.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    // The mapped views are handed to the superclass, so they are mapped first.
    private ClickableLabelBinding(View root, Object[] views) {
        super(null, root, (TextView) views[1]);

        this.root = (androidx.constraintlayout.widget.ConstraintLayout) views[0];
        this.root.setTag(null);
        this.textView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        ClickableBinding binding = (ClickableBinding) value;

        // Any variableId is treated as the view model, and observation moves to it in slot 0. With
        // null, the next pass clears the listener and the text.
        updateRegistration(0, binding);
        viewModel = binding;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final ClickableBinding viewModel = this.viewModel;

        String name = null;

        View.OnClickListener onClickListener = null;
        // 0xb = 8|2|1 selects the listener and 0xd = 8|4|1 the name. Example: field 92 sets 4, so
        // 0xd matches and only the text is reread, while 0xb misses and the listener stays.
        if ((dirtyFlags & 0xfL) != 0) {
            if (((dirtyFlags & 0xbL) != 0) && viewModel != null) {
                onClickListener = (View.OnClickListener) viewModel.getOnClick();
            }

            if (((dirtyFlags & 0xdL) != 0) && viewModel != null) {
                name = (String) viewModel.getName();
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // A null listener from a missing view model removes any earlier one.
            this.root.setOnClickListener(onClickListener);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textView, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, so a full rebind rewrites both the listener and the text.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int field) {
        switch (index) {
            case 0:
                return onChangeViewModel((ClickableBinding) value, field);
            default:
                break;
        }

        return false;
    }

    /**
     * Field 0 sets bit 1, the same bit setVariable uses, so both values are reread. Other fields
     * return false.
     */
    private boolean onChangeViewModel(ClickableBinding viewModel, int viewModelFieldId) {
        if (viewModelFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (viewModelFieldId == 103) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (viewModelFieldId == 92) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }

        return false;
    }
}
