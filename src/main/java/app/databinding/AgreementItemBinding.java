/*
 * Binds one agreement row, made of a checkbox, a text view and an icon, to an
 * AgreementItemBindings item. setVariable and onFieldChange only record what changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * same lock and pushes only the matching item values to the views. Bit 0x1 means the whole item
 * changed, 0x40 means everything must be redrawn, and bits 0x2 to 0x20 are each set by one
 * property id.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.kyc.agreements.widget.AgreementItemBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

public final class AgreementItemBinding extends AgreementsBindingBase  {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x40, which
     * every mask in executeBindings includes.
     */
    public long mDirtyFlags = -1L;

    public AgreementItemBinding(View root) {
        // Four views are mapped from the layout: index 0 is the root ConstraintLayout, and 1 to 3
        // are the checkbox, text and icon handed to the base class.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private AgreementItemBinding(View root, Object[] bindings) {
        super(null, root, (CheckBox) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        this.agreeCheckBox.setTag(null);
        this.agreementText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // The variable id is not checked, so any argument is cast to AgreementItemBindings and
        // another type throws ClassCastException; null is accepted, and the next pass then
        // unchecks the box, clears the text and listeners, and hides the icon.
        AgreementItemBindings item = (AgreementItemBindings) observable;
        // Registering under local field 0 routes the item's property changes to onFieldChange.
        updateRegistration(0, item);
        this.agreementsViewModel = item;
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
            // Reading and zeroing the flags in one locked step means a change that lands while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AgreementItemBindings item = this.agreementsViewModel;
        boolean checked = false;
        View.OnClickListener iconClickListener;
        String text;
        View.OnClickListener textClickListener;
        boolean iconHidden;
        CompoundButton.OnCheckedChangeListener checkedChangeListener;
        if ((0x7fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                if (item != null) {
                    iconClickListener = (View.OnClickListener) item.getOnAgreementViewClick();
                } else {
                    iconClickListener = null;
                }
                // The icon is hidden when no click listener is set.
                iconHidden = iconClickListener == null;
            } else {
                iconHidden = false;
                iconClickListener = null;
            }
            // Each value is read only when one of its bits is set; for example, a change to
            // property 26 alone gives flags 0x4, which matches only mask 0x45, so only isChecked()
            // is read and only the checkbox state is pushed.
            checkedChangeListener = (dirtyFlags & 0x43L) != 0L && item != null
                    ? (CompoundButton.OnCheckedChangeListener) item.getOnAgreementCheck() : null;
            if ((dirtyFlags & 0x45L) != 0L && item != null) {
                checked = item.isChecked();
            }
            text = (dirtyFlags & 0x51L) != 0L && item != null
                    ? (String) item.getTitle()
                    : null;
            if ((dirtyFlags & 0x49L) != 0L && item != null) {
                textClickListener = (View.OnClickListener) item.getOnAgreementClick();
            } else {
                textClickListener = null;
            }
        } else {
            checked = false;
            iconHidden = false;
            textClickListener = null;
            iconClickListener = null;
            text = null;
            checkedChangeListener = null;
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, checked);
        }
        if ((0x43L & dirtyFlags) != 0L) {
            this.agreeCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        }
        if ((0x49L & dirtyFlags) != 0L) {
            this.agreementText.setOnClickListener(textClickListener);
        }
        if ((0x51L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.agreementText, text);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            this.iconView.setOnClickListener(iconClickListener);
            ViewKt.setGone(this.iconView, iconHidden);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item registered in setVariable, is observed; a false result
        // means the change does not cause a rebind.
        if (localFieldId != 0) {
            return false;
        }
        AgreementItemBindings item = (AgreementItemBindings) object;
        // Map each changed property id to its dirty bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else if (fieldId == 99) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
        } else if (fieldId == 100) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
        } else if (fieldId == 166) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        } else {
            // Property ids other than 0, 99, 26, 100, 166 and 101 leave the flags unchanged.
            if (fieldId != 101) {
                return false;
            }
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
        }
        return true;
    }
}
