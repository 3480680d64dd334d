package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 1 viewModel replaced, 2 hint, 4 inputType, 8 text, 16 enabled, 32 initial full bind.
 * executeBindings() applies a property when its bit, 1 or 32 is set.
 */
public final class TextInputBindingImpl extends TextInputBinding {
    public long dirtyFlags;

    public TextInputBindingImpl(View[] viewArr) {
        this(viewArr, mapBindings(null, viewArr, 3, null, null));
    }

    private TextInputBindingImpl(View[] viewArr, Object[] objArr) {
        // objArr slot 0 is the EditText, 1 the helper view and 2 the label.
        super(null, viewArr[0], (TextView) objArr[2], (EditText) objArr[0], (View) objArr[1]);
        // -1 sets every bit until invalidateAll() narrows it to 32.
        this.dirtyFlags = -1;
        this.label.setTag(null);
        this.editText.setTag(null);
        this.helperView.setTag(null);
        // Every view in the array, not only the first, is tagged with this binding.
        int length = viewArr.length;
        for (int i = 0; i < length; i++) {
            viewArr[i].setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // A non-EditTextBinding observable throws ClassCastException here.
        EditTextBinding editTextBinding = (EditTextBinding) observable;
        updateRegistration(0, editTextBinding);
        this.viewModel = editTextBinding;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        String text;
        int i;
        String str;
        int i2;
        synchronized (this) {
            // The flags are copied and cleared under the lock, and the views are written outside
            // it. A bit set by onFieldChange() during this pass survives for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditTextBinding editTextBinding = this.viewModel;

        // 63 covers all six bits. Each mask below combines one property bit with 1 and 32, e.g. 35
        // = 32|2|1 for the hint.
        if ((63 & j) != 0) {
            // With a null viewModel the defaults are null text, null hint, inputType 0 and enabled
            // false.
            if ((j & 41) == 0 || editTextBinding == null) {
                text = null;
            } else {
                text = editTextBinding.getValue();
            }
            if ((j & 49) != 0) {
                if (editTextBinding != null) {
                    z = ((Boolean) editTextBinding.getEnabled()).booleanValue();
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            if ((j & 37) != 0) {
                if (editTextBinding != null) {
                    i2 = ((Number) editTextBinding.getInputType()).intValue();
                } else {
                    i2 = 0;
                }
                i = i2;
            } else {
                i = 0;
            }
            if ((j & 35) != 0) {
                if (editTextBinding != null) {
                    str = (String) editTextBinding.getHint();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        } else {
            i = 0;
            text = null;
            str = null;
            z = false;
        }
        if ((35 & j) != 0) {
            this.editText.setHint(str);
        }
        if ((j & 37) != 0) {
            // setInputType is skipped unless ViewDataBinding.getBuildSdkInt() is at least 3, even when the
            // inputType bit is dirty.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.editText.setInputType(i);
            }
        }
        if ((41 & j) != 0) {
            TextViewBindingAdapter.setText(this.editText, text);
        }
        if ((j & 49) != 0) {
            this.editText.setEnabled(z);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 alone matches every mask, so the first executeBindings() writes hint, inputType, text and
            // enabled.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only observable slot 0, the viewModel, is handled. Changes from any other slot return
        // false.
        if (i != 0) {
            return false;
        }
        EditTextBinding editTextBinding = (EditTextBinding) obj;

        // Id 0 marks the whole viewModel dirty. Other ids set one bit each: 73→2 hint, 79→4
        // inputType, 178→8 text, 53→16 enabled. Unknown ids return false, and no bit changes.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= (long) 1;
            }
        } else if (i2 == 73) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (i2 == 79) {
            synchronized (this) {
                this.dirtyFlags |= (long) 4;
            }
        } else if (i2 == 178) {
            synchronized (this) {
                this.dirtyFlags |= (long) 8;
            }
        } else if (i2 != 53) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= (long) 16;
            }
        }
        return true;
    }

    @Override
    public void setViewModel(EditTextBinding editTextBinding) {
        // Same steps as setVariable() but typed. The bit-1 mark makes the next executeBindings() re-read all four
        // properties from the new viewModel.
        updateRegistration(0, editTextBinding);
        this.viewModel = editTextBinding;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(179);
        requestRebind();
    }

}
