/*
 * Binds a ProofOfIdOption into two TextViews. The constructor maps three tagged views (slot 0 a
 * ConstraintLayout, slot 2 the title, slot 1 the subtitle) and calls invalidateAll, which sets bit
 * 0x2 and requests a rebind. executeBindings then snapshots and clears the flags under the lock
 * and, when bit 0x1 or 0x2 is set, copies the option's values into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.common.domain.BoxedString;
import com.tormetor.android.stocks.onboarding.proofofid.adapter.ProofOfIdOption;
import com.tormetor.android.stocks.common.utils.extension.BoxedStringBindingAdapters;
import androidx.core.view.ViewKt;

public final class ProofOfIdBinding extends ProofOfIdBaseBinding {
    public long dirtyFlags;

    public ProofOfIdBinding(final View view) {
        this(null, view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    // The views are mapped before the super constructor runs, as no statement may precede super().
    private ProofOfIdBinding(final Object extensionComponent, final View view, final Object[] array) {
        super(extensionComponent, view, (TextView) array[2], (TextView) array[1]);
        this.dirtyFlags = -1L;
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        ((ConstraintLayout) array[0]).setTag((Object) null);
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
        final ProofOfIdOption adapter = this.adapter;
        final long n = dirtyFlags & 0x3L;
        BoxedString description = null;
        BoxedString name = null;
        boolean b = false;
        // With a null adapter every value keeps its default: both texts are set to null and, since
        // showExtraInfo then counts as false, the title is hidden.
        if (n != 0L) {
            boolean b2 = false;
            if (adapter != null) {
                description = adapter.getDescription();
                name = adapter.getName();
                b2 = adapter.getShowExtraInfo();
            }
            b = !b2;
        }
        if (n != 0L) {
            BoxedStringBindingAdapters.setText(this.titleView, description);
            // The title view shows the description and is gone unless showExtraInfo is true; for
            // example showExtraInfo false gives b = true, so the view is set to GONE.
            ViewKt.setGone(this.titleView, b);
            BoxedStringBindingAdapters.setText(this.subtitleView, name);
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
            // The adapter field has no setter here, so a newly assigned option reaches the views
            // only after this bit is set again.
            this.dirtyFlags = 2L;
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
}
