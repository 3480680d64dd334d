/*
 * Binds a checkable item's title and click listener to a single TextView. setVariable observes the
 * item in slot 0, and onFieldChange turns its field ids into dirty bits. executeBindings takes and
 * clears those bits under the lock and updates the text, the listener or both.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.item.CheckableItemBindings;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextItemBinding extends TextItemBindingBase {

    // Bit set of pending binding updates
    public long dirtyFlags;

    public TextItemBinding(View view) {
        // mapBindings has one slot, the root TextView, which is cast here directly.
        super(null, view, (TextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        // invalidateAll() below replaces this with 8.
        this.dirtyFlags = -1L;
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object aVar) {
        CheckableItemBindings checkableItemBindings = (CheckableItemBindings) aVar;
        updateRegistration(0, checkableItemBindings);
        this.item = checkableItemBindings;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long data;
        View.OnClickListener onClickListener;
        String string;
        synchronized (this) {
            data = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CheckableItemBindings checkableItemBindings = this.item;
        // Bits: 1 is item replaced or field 0, 2 is field 166, 4 is field 103, 8 comes from invalidateAll().
        // 11 = 8|2|1 drives the text and 13 = 8|4|1 the listener. 15 is their union.
        if ((data & 15) != 0) {
            // Example: field 103 sets bit 4, so data is 4. Then 4 & 11 is zero and the text is
            // kept, while 4 & 13 is nonzero and the listener is replaced. A null item gives null
            // text and a null listener.
            string = ((data & 11) == 0 || checkableItemBindings == null) ? null : checkableItemBindings.getTitle();
            onClickListener = ((data & 13) == 0 || checkableItemBindings == null) ? null : checkableItemBindings.getOnClick();
        } else {
            onClickListener = null;
            string = null;
        }
        if ((data & 11) != 0) {
            TextViewBindingAdapter.setText(this.textView, string);
        }
        if ((data & 13) != 0) {
            this.textView.setOnClickListener(onClickListener);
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
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        if (i10 != 0) {
            return false;
        }

        CheckableItemBindings checkableItemBindings = (CheckableItemBindings) obj;
        if (i11 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i11 == 166) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i11 != 103) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }
}
