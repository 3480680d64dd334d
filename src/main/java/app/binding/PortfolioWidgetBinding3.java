/*
 * Shows a portfolio widget's optional disclaimer and action button from a PortfolioButtonBinding
 * model. Changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock, reads only the model values those bits cover and applies them, so one
 * field change touches one view property. With no model, the label is cleared and hidden, and the
 * button is disabled with its text and listener cleared.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioButtonBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import com.google.android.material.button.MaterialButton;

/**
 * Binds a PortfolioButtonBinding to a disclaimer label and a button. Dirty bits: 1 = view model
 * replaced, 2/4/8/16 = fields 44, 53, 23 and 102, 32 = full pass from invalidateAll().
 */
public final class PortfolioWidgetBinding3 extends PortfolioWidgetBinding2 {

    public long mDirtyFlags;

    public PortfolioWidgetBinding3(View view) {
        // Three views are mapped: index 0 is cast to the root ConstraintLayout, 1 to the
        // disclaimer label and 2 to the button.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    // Receives the views mapped from the layout once, so they can be handed to the super constructor.
    private PortfolioWidgetBinding3(View view, Object[] p) {
        super(null, view, (TextView) p[1], (MaterialButton) p[2]);
        this.mDirtyFlags = -1L;
        this.label.setTag(null);
        this.button.setTag(null);
        ((ConstraintLayout) p[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // variableId is ignored; a value of any other type throws ClassCastException, and slot 0
        // is re-registered to the new model.
        PortfolioButtonBinding viewModel = (PortfolioButtonBinding) observable;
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
        String disclaimer = null;
        String text = null;
        boolean enabled = false;
        boolean hidden = false;
        View.OnClickListener onButtonClick = null;
        synchronized (this) {
            s = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PortfolioButtonBinding viewModel = this.mViewModel;
        // Each mask is bit 1 and bit 32 plus one field bit: 0x25 adds field 53 for enabled, 0x23
        // field 44 for the disclaimer, 0x31 field 102 for the listener and 0x29 field 23 for the
        // button text.
        if ((0x3fL & s) != 0L) {
            if ((s & 0x25L) != 0L) {

                if (viewModel != null) {
                    enabled = viewModel.isEnabled();
                }
            }
            if ((s & 0x23L) != 0L) {
                if (viewModel != null) {
                    disclaimer = (String) viewModel.getDisclaimerText();
                }
                // Example: a null disclaimer gives hidden = true, so the label's text is cleared
                // and it is set GONE; any non-null text, even an empty one, keeps it VISIBLE.
                hidden = disclaimer == null;
            }
            if ((s & 0x31L) != 0L) {

                if (viewModel != null) {
                    onButtonClick = (View.OnClickListener) viewModel.getOnButtonClick();
                }
            }
            if ((s & 0x29L) != 0L) {

                if (viewModel != null) {
                    text = (String) viewModel.getButtonText();
                }
            }
        }
        if ((s & 0x23L) != 0L) {
            TextViewBindingAdapter.setText(this.label, disclaimer);
            ViewKt.setGone(this.label, hidden);
        }
        if ((s & 0x25L) != 0L) {
            this.button.setEnabled(enabled);
        }
        if ((s & 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.button, text);
        }
        if ((s & 0x31L) != 0L) {
            // A null listener clears any click handler set on an earlier pass.
            this.button.setOnClickListener(onButtonClick);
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
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int field) {
        // Only slot 0 is used; field 0 means the whole model changed and sets bit 1, so every
        // value is read again.
        if (fieldId != 0) return false;
        PortfolioButtonBinding observable = (PortfolioButtonBinding) obj;
        if (field != 0) {
            if (field == 44) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
            if (field == 53) {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
            if (field == 23) {
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
            if (field == 102) {
                synchronized (this) {
                    mDirtyFlags |= 16L;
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
}
