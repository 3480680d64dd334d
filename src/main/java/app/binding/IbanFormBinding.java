/*
 * Binds a MockDepositViewModel to a form with IBAN, account name, amount and description inputs, a
 * submit button and a progress bar. The view model is observed in slot 0, and onFieldChange() maps
 * each of its property ids to a dirty bit. executeBindings() clears those bits under the lock,
 * calls only the matching getters and writes the results into the views. A full rebind also
 * attaches two TextChangeCallback watchers and the submit click listener, whose onClick() runs the
 * view model's onDismiss function.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.debug.MockDepositViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;
import kotlin.jvm.functions.Function0;

public final class IbanFormBinding extends EditTextToolbarBinding implements ClickCallbackListener {
    /**
     * Seven views are found by id at indexes 7 to 13 of the array passed to the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.iban_text_input_layout, 8);
        sViewsWithIds.put(R.id.account_name_text_input_layout, 9);
        sViewsWithIds.put(R.id.amount_text_input_layout, 10);
        sViewsWithIds.put(R.id.description_text_input_layout, 11);
        sViewsWithIds.put(R.id.iban_warning_text_view, 12);
        sViewsWithIds.put(R.id.bux_network_warning_text_view, 13);
    }

    /**
     * Both callbacks hold this binding and differ by their second argument; they are attached as
     * watchers only on a full rebind.
     */
    public final TextChangeCallback ibanCallback = new TextChangeCallback(this, 0);
    public final TextChangeCallback accountNameCallback = new TextChangeCallback(this, 1);
    /**
     * Bits: 0x1 view model, 0x2 iban, 0x4 full name, 0x8 amount, 0x10 description, 0x20 loading,
     * 0x40 full rebind.
     */
    public long mDirtyFlags;
    public final TextInputEditText ibanInput;
    public final TextInputEditText accountNameInput;
    public final TextInputEditText amountInput;
    public final MaterialButton submitButton;
    public final ProgressBar progressBar;
    public final ClickCallback submitClickListener;

    public IbanFormBinding(final View root) {
        // The count of 14 covers indexes 0 to 13.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private IbanFormBinding(final View root, final Object[] bindings) {
        super(null, root, (TextInputEditText) bindings[4], (Toolbar) bindings[7]);
        // invalidateAll() at the end of the constructor overwrites this and leaves only the full-rebind bit
        // 0x40.
        this.mDirtyFlags = -1L;
        final TextInputLayout textInputLayout = (TextInputLayout) bindings[9];
        final TextInputLayout textInputLayout2 = (TextInputLayout) bindings[10];
        final MaterialTextView materialTextView = (MaterialTextView) bindings[13];
        final TextInputLayout textInputLayout3 = (TextInputLayout) bindings[11];
        final TextInputLayout textInputLayout4 = (TextInputLayout) bindings[8];
        final MaterialTextView materialTextView2 = (MaterialTextView) bindings[12];
        // textInput is the superclass field built from index 4; it receives getDescription().
        this.textInput.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        (this.ibanInput = (TextInputEditText) bindings[1]).setTag((Object) null);
        (this.accountNameInput = (TextInputEditText) bindings[2]).setTag((Object) null);
        (this.amountInput = (TextInputEditText) bindings[3]).setTag((Object) null);
        (this.submitButton = (MaterialButton) bindings[5]).setTag((Object) null);
        (this.progressBar = (ProgressBar) bindings[6]).setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        // Source id 1 reaches onClick(), which does not read it.
        this.submitClickListener = new ClickCallback(1, 2, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        final MockDepositViewModel debugViewModel = (MockDepositViewModel) observable;
        // Slot 0 is the only slot onFieldChange() accepts. An observable of any other type fails the cast.
        this.updateRegistration(0, debugViewModel);
        this.debugViewModel = debugViewModel;
        synchronized (this) {
            // Bit 0x1 is in every property mask, so a new view model refreshes all inputs and the
            // progress bar but does not re-attach the watchers or the listener.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(179);
        this.requestRebind();
        return true;
    }

    @Override
    public final void onClick(final int sourceId) {
        // Does nothing when no view model is set or it has no onDismiss function.
        final MockDepositViewModel debugViewModel = this.debugViewModel;
        if (debugViewModel != null) {
            final Function0 onDismiss = debugViewModel.getOnDismiss();
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        // Reading and clearing the flags together lets a change during this pass set a new bit for
        // the following pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MockDepositViewModel debugViewModel = this.debugViewModel;
        // With a null view model the inputs get empty text, and notLoading flips from false to
        // true, so the progress bar is gone.
        boolean notLoading = false;
        String amount = null;
        String description = null;
        String iban = null;
        String fullName = null;
        if ((mDirtyFlags & 0x7FL) != 0L) {
            if ((mDirtyFlags & 0x61L) != 0x0L) {
                if (debugViewModel != null) {
                    notLoading = debugViewModel.isLoading();
                }
                // Example: isLoading() true gives notLoading false, so setGone() shows the
                // progress bar; false hides it as GONE.
                notLoading ^= true;
            }
            if ((mDirtyFlags & 0x49L) != 0x0L && debugViewModel != null) {
                amount = debugViewModel.getAmount();
            }
            if ((mDirtyFlags & 0x51L) != 0x0L && debugViewModel != null) {
                description = debugViewModel.getDescription();
            }
            if ((mDirtyFlags & 0x43L) != 0x0L && debugViewModel != null) {
                iban = debugViewModel.getIban();
            }
            if ((mDirtyFlags & 0x45L) != 0x0L && debugViewModel != null) {
                fullName = debugViewModel.getFullName();
            }
        }
        if ((mDirtyFlags & 0x51L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textInput, description);
        }
        if ((mDirtyFlags & 0x43L) != 0x0L) {
            TextViewBindingAdapter.setText(this.ibanInput, iban);
        }
        // The watchers and the click listener depend on no property, so only a full rebind
        // attaches them.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            // The before, on and after listeners are null, so the callback takes only the last
            // slot, the InverseBindingListener told of text changes.
            TextViewBindingAdapter.setTextWatcher(this.ibanInput, null, null, null, this.ibanCallback);
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, this.accountNameCallback);
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((mDirtyFlags & 0x45L) != 0x0L) {
            TextViewBindingAdapter.setText(this.accountNameInput, fullName);
        }
        if ((mDirtyFlags & 0x49L) != 0x0L) {
            TextViewBindingAdapter.setText(this.amountInput, amount);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            // Runs on field 88 (bit 0x20), on a new view model or on a full rebind.
            ViewKt.setGone(this.progressBar, notLoading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting for a pass of executeBindings().
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops any bits already set; 0x40 is in every mask,
            // so the next pass still updates every view.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    // Marks the dirty bit that belongs to the changed view model property.
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final MockDepositViewModel debugViewModel = (MockDepositViewModel) object;
        // Field 0 sets 0x1, the same bit as a new view model, so every property is read again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 75) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == 64) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
        } else if (fieldId == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
        } else if (fieldId == 42) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
        } else {
            // Any id not listed returns false without touching the flags.
            if (fieldId != 88) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
        }
        return true;
    }
}
