/*
 * Shows a LabelValueBinding's label in the primary text and its value in the secondary text.
 * setVariable() registers the model at source 0, and onFieldChange() turns its property
 * notifications into dirty bits. executeBindings() then takes and clears the bits under the lock
 * and calls only the getters whose bits are set. Bit 1 means a new model, bit 2 the label, bit 4
 * the value and bit 8 a full rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.portfolio.widget.LabelValueBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PortfolioWidgetBinding extends PortfolioWidgetBaseBinding {
    /**
     * All bits set until the constructor's invalidateAll() call replaces them with the full-rebind bit 8.
     */
    public long mDirtyFlags = -1;

    public PortfolioWidgetBinding(View view) {
        // Index 0 is the root layout, 1 and 2 are the two bound text views
        // Index 1 becomes the primary text and index 2 the secondary text.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private PortfolioWidgetBinding(View view, Object[] objArr) {
        super(null, view, (TextView) objArr[1], (TextView) objArr[2]);
        // Clearing the layout's binding tags marks these views as handled, and the root then
        // carries this binding under R.id.dataBinding.
        this.primaryText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.secondaryText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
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
        // Only source 0, the model, is ever registered, so any other index reports no change.
        if (i != 0) {
            return false;
        }
        LabelValueBinding labelValueBinding = (LabelValueBinding) obj;
        // Field id 0 means every property changed and sets bit 1. Ids 86 and 178 set bits 2 and 4,
        // which executeBindings() uses for the label and the value respectively.
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i2 == 86) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i2 != 178) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // Sets bit 1, which both masks in executeBindings() include, so the label and the value are both re-read
        // from the new model.
        LabelValueBinding labelValueBinding = (LabelValueBinding) observable;
        updateRegistration(0, labelValueBinding);
        this.widgetModel = labelValueBinding;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LabelValueBinding labelValueBinding = this.widgetModel;
        String str3 = null;
        // Mask 15 covers all four bits; when none is set, nothing is read and neither view is
        // written.
        if ((j & 15) != 0) {
            // Mask 11 is bits 8, 2 and 1, so the label is read on a full rebind, a new model or a
            // label change; for example, flags 2 give 2 & 11 = 2. A null model leaves the text
            // null.
            if ((j & 11) == 0 || labelValueBinding == null) {
                str2 = null;
            } else {
                str2 = (String) labelValueBinding.getLabel();
            }
            if ((j & 13) != 0 && labelValueBinding != null) {
                str3 = (String) labelValueBinding.getValue();
            }
            str = str3;
            str3 = str2;
        } else {
            str = null;
        }
        // Each view is written only when its own mask matches. A value-only change (flags 4) gives
        // 4 & 11 = 0, so the primary text is left untouched.
        if ((j & 11) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, str3);
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, str);
        }
    }
}
