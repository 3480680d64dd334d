/*
 * Binds a two-line row to a BankAccountBindings object: the account name goes to the title view,
 * the account number to the subtitle view, and its click listener to the container. setVariable
 * and onFieldChange only record which parts are stale in dirtyFlags and request a rebind.
 * executeBindings later swaps the flags for zero and refreshes just those parts, while
 * invalidateAll forces all three.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bankaccount.ui.BankAccountBindings;

public final class DetailRowBinding extends TwoTextBinding {

    /**
     * Bit 1 means the data object itself changed, 2 the click listener, 4 the name, 8 the number,
     * and 16 a full invalidation. Each view update checks its own bit plus bits 1 and 16.
     */
    public long dirtyFlags;

    public final LinearLayout container;

    /**
     * mapBindings fills three slots: 0 is the root LinearLayout, 1 the title and 2 the subtitle.
     */
    public DetailRowBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private DetailRowBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        BankAccountBindings bankAccountBindings = (BankAccountBindings) observable;
        // Registers the new object in observable slot 0 so its property changes reach
        // onFieldChange.
        updateRegistration(0, bankAccountBindings);
        this.data = bankAccountBindings;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String name;
        View.OnClickListener onClickListener;
        String number;
        synchronized (this) {
            // Reads and clears the flags under the lock, so changes arriving during the rebind set
            // fresh bits for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BankAccountBindings bankAccountBindings = this.data;
        if ((31 & flags) != 0) {
            // Masks 25, 21 and 19 are 16|8|1, 16|4|1 and 16|2|1. Example: a name change alone
            // leaves flags at 4, so only 4 & 21 is non-zero and only the title is fetched and set.
            if ((flags & 25) == 0 || bankAccountBindings == null) {
                number = null;
            } else {
                number = (String) bankAccountBindings.getBankAccountNumber();
            }
            if ((flags & 21) == 0 || bankAccountBindings == null) {
                name = null;
            } else {
                name = (String) bankAccountBindings.getBankAccountName();
            }
            if ((flags & 19) == 0 || bankAccountBindings == null) {
                onClickListener = null;
            } else {
                onClickListener = (View.OnClickListener) bankAccountBindings.getOnClickListener();
            }
        } else {
            onClickListener = null;
            name = null;
            number = null;
        }
        if ((flags & 21) != 0) {
            TextViewBindingAdapter.setText(this.titleView, name);
        }
        if ((flags & 25) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, number);
        }
        if ((flags & 19) != 0) {
            this.container.setOnClickListener(onClickListener);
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
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        BankAccountBindings bankAccountBindings = (BankAccountBindings) object;
        // fieldId 0 signals a change of the whole object, so it sets bit 1, which every update
        // mask includes. Ids 104, 15 and 16 map to the listener, name and number bits, and any
        // other id is reported as unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 104) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (fieldId == 15) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else {
            if (fieldId != 16) {
                return changed;
            }
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        }
        changed = true;
        return changed;
    }
}
