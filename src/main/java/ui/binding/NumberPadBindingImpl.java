/*
 * Data binding for a numeric keypad that shows separator text and a biometric icon from a
 * KeypadState viewModel and routes two button clicks to callbacks on that state. Replacing the
 * viewModel, or a field change reported by it, sets bits in dirtyFlags. executeBindings() copies
 * and clears the bits, then recomputes and writes only the views whose mask matches. Bit 1 is a
 * viewModel swap, 2 and 4 drive keypadDelete's text and visibility, 8 and 16 drive the biometric
 * icon and visibility, and 32 is the full bind that also attaches the click listeners.
 */
package ui.binding;


import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.ui.numberpad.KeypadState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import listener.IndexListener;

import app.listener.ClickCallback;

public final class NumberPadBindingImpl extends KeypadViewBinding implements IndexListener {
    /**
     * Maps layout view ids to slots 4 to 18 of the array mapBindings returns; slots 0 to 3 are not
     * in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Attached in executeBindings() only when bit 32 is set, so listeners are wired once per
     * invalidateAll().
     */
    public final ClickCallback firstListener;
    public final ClickCallback secondListener;
    /**
     * Guarded by this: setters, onFieldChange() and invalidateAll() OR bits in, executeBindings()
     * reads and clears them.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.guideline_horizontal_1, 4);
        sViewsWithIds.put(R.id.guideline_horizontal_2, 5);
        sViewsWithIds.put(R.id.guideline_horizontal_3, 6);
        sViewsWithIds.put(R.id.guideline_vertical_1, 7);
        sViewsWithIds.put(R.id.guideline_vertical_2, 8);
        sViewsWithIds.put(R.id.keypad_1, 9);
        sViewsWithIds.put(R.id.keypad_2, 10);
        sViewsWithIds.put(R.id.keypad_3, 11);
        sViewsWithIds.put(R.id.keypad_4, 12);
        sViewsWithIds.put(R.id.keypad_5, 13);
        sViewsWithIds.put(R.id.keypad_6, 14);
        sViewsWithIds.put(R.id.keypad_7, 15);
        sViewsWithIds.put(R.id.keypad_8, 16);
        sViewsWithIds.put(R.id.keypad_9, 17);
        sViewsWithIds.put(R.id.keypad_0, 18);
    }

    public NumberPadBindingImpl(View root) {
        // 19 slots: the root, three tagged views and fifteen id-mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 19, null, sViewsWithIds));
    }

    private NumberPadBindingImpl(View root, Object[] objArr) {
        // keypad_0 (slot 18) is passed before keypad_1 to keypad_9 (slots 9 to 17), in the order
        // the base constructor takes them.
        super(null, root, (ImageButton) objArr[2], (TextView) objArr[18], (TextView) objArr[9], (TextView) objArr[10], (TextView) objArr[11], (TextView) objArr[12], (TextView) objArr[13], (TextView) objArr[14], (TextView) objArr[15], (TextView) objArr[16], (TextView) objArr[17], (ImageButton) objArr[3], (TextView) objArr[1]);
        // -1 sets every bit until invalidateAll() narrows it to 32.
        this.dirtyFlags = -1;
        Guideline guidelineHorizontal1 = (Guideline) objArr[4];
        Guideline guidelineHorizontal2 = (Guideline) objArr[5];
        Guideline guidelineHorizontal3 = (Guideline) objArr[6];
        Guideline guidelineVertical1 = (Guideline) objArr[7];
        Guideline guidelineVertical2 = (Guideline) objArr[8];
        // The layout's binding tags are replaced by null once the views have been found.
        this.biometricButton.setTag(null);
        this.actionButton.setTag(null);
        this.keypadDelete.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        this.firstListener = new ClickCallback(1, 4, this);
        this.secondListener = new ClickCallback(2, 4, this);
        // Runs last, so the full bind it schedules finds both listeners already created.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // variableId is ignored: any other type throws ClassCastException, while null passes the
        // cast and clears the viewModel.
        KeypadState keypadState = (KeypadState) observable;
        // Registering in slot 0 makes the state's field changes reach onFieldChange() with i equal
        // to 0.
        updateRegistration(0, keypadState);
        this.viewModel = keypadState;
        synchronized (this) {
            this.dirtyFlags |= (long) 1;
        }
        // Same property id as setViewModel() notifies, so both ways of setting the state behave
        // alike.
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public void setViewModel(KeypadState keypadState) {
        updateRegistration(0, keypadState);
        // Bit 1 makes the next executeBindings() re-read the separator text and biometric drawable from the new
        // viewModel.
        this.viewModel = keypadState;
        synchronized (this) {
            this.dirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(179);
        requestRebind();
    }

    // Dispatches clicks of the two image buttons by their callback id
    @Override
    public final void onIndexChanged(int i) {
        // Id 1 runs onSubmit and id 2 runs onBiometricClick; any other id, a null viewModel or a
        // null callback does nothing. The returned Unit is discarded.
        if (i != 1) {
            if (i == 2) {
                KeypadState keypadState = this.viewModel;
                if (keypadState != null) {
                    Function0 onBiometricClick = keypadState.onBiometricClick;
                    if (onBiometricClick != null) {
                        Unit result = (Unit) onBiometricClick.invoke();
                    }
                }
            }
        } else {
            KeypadState keypadState2 = this.viewModel;
            if (keypadState2 != null) {
                Function0 onSubmit = keypadState2.onSubmit;
                if (onSubmit != null) {
                    Unit result = (Unit) onSubmit.invoke();
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        String str;
        Drawable drawable;
        boolean z2 = false;
        synchronized (this) {
            // The flags are copied and cleared under the lock, and the views are written outside
            // it. Bits set by onFieldChange() meanwhile wait for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        KeypadState keypadState = this.viewModel;

        // 63 covers bits 1 to 32 and contains every later mask, so when none is set nothing is
        // read or written.
        if ((63 & j) != 0) {
            // Mask 35 is 32|2|1: the separator text is re-read on a full bind, a viewModel swap or
            // field id 83.
            if ((j & 35) == 0 || keypadState == null) {
                str = null;
            } else {
                KProperty property = KeypadState.$$delegatedProperties[0];
                str = (String) keypadState.getKeypadSeparatorText();
            }
            // Mask 37 is 32|4|1 (field ids 83 and 84): keypadDelete is hidden when the separator
            // text is null or empty. With "" hasText is false, z becomes true and the view is set
            // gone; a null viewModel hides it too.
            if ((j & 37) != 0) {
                boolean hasText = false;
                if (keypadState != null) {
                    KProperty property = KeypadState.$$delegatedProperties[0];
                    String value = (String) keypadState.getKeypadSeparatorText();
                    hasText = !(value == null || value.length() == 0);
                }
                z = !hasText;
            } else {
                z = false;
            }
            // Mask 41 is 32|8|1: the drawable is re-read on a full bind, a swap or field id 81.
            if ((j & 41) == 0 || keypadState == null) {
                drawable = null;
            } else {
                KProperty property = KeypadState.$$delegatedProperties[1];
                drawable = (Drawable) keypadState.getKeypadBiometricsDrawable();
            }
            // Mask 49 is 32|16|1 (field ids 81 and 82): the biometric button is hidden when there
            // is no drawable, including when the viewModel is null.
            if ((j & 49) != 0) {
                boolean hasDrawable = false;
                if (keypadState != null) {
                    KProperty property = KeypadState.$$delegatedProperties[1];
                    hasDrawable = (Drawable) keypadState.getKeypadBiometricsDrawable() != null;
                }
                z2 = !hasDrawable;
            }
        } else {
            str = null;
            z = false;
            drawable = null;
        }
        // Each write repeats its read mask, so a view is written only when its value was just
        // recomputed.
        if ((j & 41) != 0) {
            this.biometricButton.setImageDrawable(drawable);
        }
        if ((j & 49) != 0) {
            ViewKt.setGone(this.biometricButton, z2);
        }
        // Only the full-bind bit attaches listeners, so a viewModel swap keeps the existing ones.
        if ((32 & j) != 0) {
            this.biometricButton.setOnClickListener(this.firstListener);
            this.actionButton.setOnClickListener(this.secondListener);
        }
        if ((j & 35) != 0) {
            // keypadDelete receives the separator text; with the viewModel null it is set to null.
            TextViewBindingAdapter.setText(this.keypadDelete, str);
        }
        if ((j & 37) != 0) {
            ViewKt.setGone(this.keypadDelete, z);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // A bit added by onFieldChange() after the last pass still counts as pending.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 alone matches every mask, so the first executeBindings() writes every view and attaches the
            // listeners.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only registration slot 0, the viewModel, is tracked; changes from any other slot are not
        // handled.
        if (i != 0) {
            return false;
        }
        KeypadState keypadState = (KeypadState) obj;

        // Field id 0 is handled like a viewModel swap (bit 1). Ids 83, 84, 81 and 82 map to bits
        // 6, 4, 24 and 16; for example 81 sets 8|16, so the next pass re-reads the drawable and
        // the button's visibility. Any other id returns false and schedules nothing.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= (long) 1;
            }
        } else if (i2 == 83) {
            synchronized (this) {
                this.dirtyFlags |= 6;
            }
        } else if (i2 == 84) {
            synchronized (this) {
                this.dirtyFlags |= (long) 4;
            }
        } else if (i2 == 81) {
            synchronized (this) {
                this.dirtyFlags |= 24;
            }
        } else if (i2 != 82) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= (long) 16;
            }
        }
        return true;
    }
}
