/*
 * Binds one signed-agreement row from three variables, each with its own dirty bit: 0x1 checked,
 * 0x2 text, 0x4 tintList, plus 0x8 for invalidateAll. Each setter stores its value, ORs its bit
 * under the lock, notifies property listeners and requests a rebind. executeBindings snapshots and
 * clears the flags, then updates only the views whose bits are set.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

public final class SignedAgreementItemBinding extends SignedAgreementItemBaseBinding {
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public SignedAgreementItemBinding(final View view) {
        this(null, view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    // The views are mapped before the super constructor runs, as no statement may precede super().
    private SignedAgreementItemBinding(final Object extensionComponent, final View view, final Object[] array) {
        super(extensionComponent, view, (TextView) array[1]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout) array[0]).setTag((Object) null);
        this.titleView.setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean checked = this.checked;
        final SpannableStringBuilder text = this.text;
        final ColorStateList tintList = this.tintList;
        // Each mask joins one variable's bit with the invalidateAll bit 0x8: 0x9 for checked, 0xA
        // for text, 0xC for tint. For example, after only setChecked the flags are 0x1, which
        // passes 0x9 and fails 0xA and 0xC, so only visibility changes.
        final long n = dirtyFlags & 0x9L;
        boolean checkedValue = false;
        if (n != 0L) {
            // safeUnbox turns a null Boolean into false, so a null checked leaves the row visible.
            checkedValue = ViewDataBinding.safeUnbox(checked);
        }
        final long n2 = dirtyFlags & 0xAL;
        // View.setBackgroundTintList exists only from API 21, so older devices skip the tint.
        if ((dirtyFlags & 0xCL) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.rootLayout.setBackgroundTintList(tintList);
        }
        if (n != 0L) {
            // A checked row is set to GONE, so it takes no space in its parent.
            ViewKt.setGone((View) this.rootLayout, checkedValue);
        }
        if (n2 != 0L) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, and 8 is the bit every mask in executeBindings
            // includes, so the next pass refreshes all three views.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        return false;
    }

    @Override
    public final void setChecked(final Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(68);
        this.requestRebind();
    }

    @Override
    public final void setText(final SpannableStringBuilder text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(159);
        this.requestRebind();
    }

    @Override
    public final void setTintList(final ColorStateList tintList) {
        this.tintList = tintList;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(165);
        this.requestRebind();
    }
}
