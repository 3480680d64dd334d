/*
 * Copies two strings into two text views. setFirstText() and setSecondText() store the string, set
 * a dirty bit and request a rebind, and executeBindings() writes only the views whose bits are
 * set. Bit 1 is the second text, bit 2 the first and bit 4 a full rebind. No observables are
 * registered, so onFieldChange() and setVariable() return false for everything.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleSubtitleBinding extends TextPairBinding {
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the constructor's invalidateAll() call
     * narrows it to the full-rebind bit 4.
     */
    public long mDirtyFlags = -1;

    public TitleSubtitleBinding(View view) {
        // Index 0 is the root layout, 1 and 2 are the two bound text views
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private TitleSubtitleBinding(View view, Object[] objArr) {
        // The view at index 2 is passed as the first view and index 1 as the second, so firstView
        // is the higher-indexed of the two.
        super(null, view, (TextView) objArr[2], (TextView) objArr[1]);
        this.firstView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.secondView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.binding.TextPairBinding
    public final void setSecondText(String str) {
        this.secondText = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override // app.binding.TextPairBinding
    public final void setFirstText(String str) {
        this.firstText = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.firstText;
        String str2 = this.secondText;
        // Mask 6 is bits 4 and 2. For example, setSecondText() alone leaves flags 1, and 1 & 6 =
        // 0, so the first view is not rewritten.
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.firstView, str);
        }
        // Mask 5 is bits 4 and 1, so a full rebind writes both views.
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.secondView, str2);
        }
    }
}
