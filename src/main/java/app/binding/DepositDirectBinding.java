/*
 * Keeps the direct-deposit screen's views in step with a DirectTransferObservable. setVariable
 * registers the model as local field 0, and onFieldChange turns each of its property changes into
 * a dirty bit. executeBindings then reads only the properties whose bits are set and pushes them
 * into the views. The keypad state exposed by the model is registered as local field 1, so its own
 * changes set the keypad bit too. A click on the submit button runs the model's onBack callback
 * through a ClickCallback.
 */
package app.binding;

import app.adapters.BindingAdapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;
import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.DirectTransferObservable;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.SuggestedAmountAdapter;
import com.tormetor.android.stocks.ui.numberpad.KeypadState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Binds a DirectTransferObservable to the direct deposit screen. Dirty bits: 0x1 is the view model
 * object, 0x2 is the keypad, 0x4 to 0x200 are one per view model property, and 0x400 is a full
 * rebind. Every apply mask in executeBindings() includes 0x1 and 0x400, so replacing the model or a full rebind
 * refreshes every view.
 */
public final class DepositDirectBinding extends DirectDepositBindingBase implements ClickCallbackListener {

    /**
     * Slots 10 to 13 come from these ids. The other slots, up to 9, are located through the
     * layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.space_0, 10);
        sViewsWithIds.put(R.id.space_1, 11);
        sViewsWithIds.put(R.id.amount_edit_text, 12);
        sViewsWithIds.put(R.id.space_2, 13);
    }
    // views
    public final ProgressBar progressBar;
    // listeners
    public final ClickCallback callback;

    public DepositDirectBinding(View root) {
        // Fourteen slots, one more than the highest index, 13.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
    }
    private DepositDirectBinding(View root, Object[] bindings) {
        // The views are handed to the superclass in its constructor's parameter order, so each
        // slot index must match the view type it is cast to.
        super(null, root, ((com.google.android.material.textfield.TextInputEditText) bindings[12]), ((com.google.android.material.textfield.TextInputLayout) bindings[4]), ((androidx.recyclerview.widget.RecyclerView) bindings[6]), ((android.widget.TextView) bindings[3]), ((android.widget.TextView) bindings[2]), ((android.widget.TextView) bindings[5]), ((com.tormetor.android.stocks.ui.numberpad.KeypadView) bindings[8]), ((com.tormetor.android.stocks.ui.button.widget.SpinnerButton) bindings[7]), ((androidx.appcompat.widget.Toolbar) bindings[1])
            );
        final Space space0 = (Space) bindings[10];
        final Space space1 = (Space) bindings[11];
        final Space space2 = (Space) bindings[13];
        // Each captured view has its layout tag cleared once it sits in its slot.
        this.amountLayout.setTag(null);
        this.list.setTag(null);
        this.feeLabel.setTag(null);
        this.balanceLabel.setTag(null);
        this.limitLabel.setTag(null);
        this.keypad.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The progress bar is the one view kept in this class rather than in the superclass.
        this.progressBar = ((ProgressBar) bindings[9]);
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.callback = new ClickCallback(1, 2, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 1024 is 0x400. Assigning it instead of or-ing drops other pending bits, which
                // loses nothing because 0x400 selects every view.
                mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // The variableId is ignored, and any object that is not a DirectTransferObservable makes
        // this cast throw ClassCastException.
        DirectTransferObservable viewModel = (DirectTransferObservable) observable;
        // Registering at local field 0 routes the model's change notifications to case 0 of
        // onFieldChange. It replaces any registration held for a previously set model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 179 is forwarded to callbacks observing this binding.
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration: 0 for the model, 1 for its
        // keypad state.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DirectTransferObservable) object, fieldId);
            case 1 : {
                KeypadState amount = (KeypadState) object;
                // The keypad object itself is not consulted; a handled change only marks bit 0x2.
                return onChangeAmount(fieldId);
            }
        }
        return false;
    }
    // Each property id of the view model marks the dirty bit of the bindings that read it.
    private boolean onChangeViewModel(DirectTransferObservable ViewModel, int fieldId) {
        boolean handled = false;
        // Field id 0 means every property may have changed, so it marks the model bit 0x1, which
        // every apply mask contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // An unknown property id returns false and leaves the flags as they were.
        return handled;
    }
    public final boolean onChangeAmount(int fieldId) {
        // Only a whole-object change (field id 0) of the keypad state is handled. Other property
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        DirectTransferObservable viewModel = this.viewModel;
        KeypadState amountKeypadViewBinder = null;
        boolean viewModelIsNextButtonEnabled = false;
        String viewModelTopDescriptionText;
        SuggestedAmountAdapter viewModelAmountsAdapter;
        boolean viewModelIsButtonLoading;
        String viewModelErrorMessage;
        boolean hasErrorMessage;
        boolean viewModelIsLoading;
        boolean notLoading;
        String viewModelFeeText;
        boolean noFeeText;
        boolean noErrorMessage;
        String viewModelTitle;

        // 0x7ff covers all eleven bits. When none is set, the else branch gives every value its
        // default.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each getter runs only when its mask matches. Example: 0x409 is the model bit, the
            // top-description bit 0x8 or the full rebind 0x400. A change that sets only 0x10
            // leaves this string null and the balance label untouched below.
            viewModelTopDescriptionText = (dirtyFlags & 0x409L) != 0L && viewModel != null
                    ? (String) viewModel.getTopDescriptionText() : null;
            viewModelAmountsAdapter = (dirtyFlags & 0x481L) != 0L && viewModel != null
                    ? (SuggestedAmountAdapter) viewModel.getAmountsAdapter() : null;
            if ((dirtyFlags & 0x405L) != 0L && viewModel != null) {
                viewModelTitle = (String) viewModel.getToolbarTitle();
            } else {
                viewModelTitle = null;
            }
            // booleanValue unboxes the result, so a null Boolean from the model throws
            // NullPointerException. A null model gives false.
            viewModelIsButtonLoading = (dirtyFlags & 0x601L) != 0L && viewModel != null
                    ? ((Boolean) viewModel.isButtonLoading()).booleanValue() : false;
            if ((dirtyFlags & 0x441L) != 0L) {
                if (viewModel != null) {
                    viewModelErrorMessage = (String) viewModel.getError();
                } else {
                    viewModelErrorMessage = null;
                }
                // Both flags are derived here so that the list hides while an error exists and the
                // limit label hides while there is none.
                hasErrorMessage = viewModelErrorMessage != null;
                noErrorMessage = viewModelErrorMessage == null;
            } else {
                viewModelErrorMessage = null;
                hasErrorMessage = false;
                noErrorMessage = false;
            }
            if ((dirtyFlags & 0x411L) != 0L) {
                if (viewModel != null) {
                    viewModelIsLoading = (Boolean) viewModel.isLoading();
                } else {
                    viewModelIsLoading = false;
                }
                // The inverse flag drives the progress bar, so it shows only while the form views
                // are gone.
                notLoading = !viewModelIsLoading;
            } else {
                viewModelIsLoading = false;
                notLoading = false;
            }
            if ((dirtyFlags & 0x421L) != 0L) {
                if (viewModel != null) {
                    viewModelFeeText = (String) viewModel.getAccountButtonText();
                } else {
                    viewModelFeeText = null;
                }
                // A null fee text hides the fee label as invisible rather than gone, so the label
                // keeps its space in the layout.
                if (viewModelFeeText == null) {
                    noFeeText = true;
                } else {
                    noFeeText = false;
                }
            } else {
                viewModelFeeText = null;
                noFeeText = false;
            }
            // 0x403 matches a model change, a keypad change or a full rebind. Either a new keypad
            // state object or a change inside the current one rebinds the keypad view.
            if ((dirtyFlags & 0x403L) != 0L) {
                if (viewModel != null) {
                    amountKeypadViewBinder = (KeypadState) viewModel.getKeypadViewBinder();
                }
                // Re-registering at local field 1 moves the keypad listener to the current keypad
                // state. With a null model this passes null, which clears the registration.
                updateRegistration(1, amountKeypadViewBinder);
            }
            if ((dirtyFlags & 0x501L) != 0L && viewModel != null) {
                KProperty property = DirectTransferObservable.delegatedProperties[5];
                viewModelIsNextButtonEnabled = (Boolean) viewModel.isNextButtonEnabled();
            }
        } else {
            amountKeypadViewBinder = null;
            viewModelTopDescriptionText = null;
            viewModelAmountsAdapter = null;
            viewModelTitle = null;
            viewModelErrorMessage = null;
            viewModelFeeText = null;
            noErrorMessage = false;
            viewModelIsNextButtonEnabled = false;
            viewModelIsLoading = false;
            notLoading = false;
            viewModelIsButtonLoading = false;
            noFeeText = false;
            hasErrorMessage = false;
        }

        // Example: with isLoading true, the six form views are gone, and the progress bar, whose
        // flag notLoading is false, is visible.
        if ((dirtyFlags & 0x411L) != 0) {
            ViewKt.setGone(this.amountLayout, viewModelIsLoading);
            ViewKt.setGone(this.list, viewModelIsLoading);
            ViewKt.setGone(this.feeLabel, viewModelIsLoading);
            ViewKt.setGone(this.balanceLabel, viewModelIsLoading);
            ViewKt.setGone(this.keypad, viewModelIsLoading);
            ViewKt.setGone(this.progressBar, notLoading);
            ViewKt.setGone(this.submitButton, viewModelIsLoading);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // While an error shows, the list is invisible but still takes its place in the layout.
            ViewKt.setInvisible(this.list, hasErrorMessage);
            TextViewBindingAdapter.setText(this.limitLabel, viewModelErrorMessage);
            ViewKt.setGone(this.limitLabel, noErrorMessage);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            BindingAdapters.setAdapter(this.list, viewModelAmountsAdapter);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.feeLabel, viewModelFeeText);
            ViewKt.setInvisible(this.feeLabel, noFeeText);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBindingAdapter.setText(this.balanceLabel, viewModelTopDescriptionText);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            this.keypad.setViewBinder(amountKeypadViewBinder);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            this.submitButton.setEnabled(viewModelIsNextButtonEnabled);
        }
        // The click listener is attached only on a full rebind, because the callback object never
        // changes after construction.
        if ((dirtyFlags & 0x400L) != 0) {
            this.submitButton.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters.setLoading(this.submitButton, viewModelIsButtonLoading);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            this.toolbar.setTitle(viewModelTitle);
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        DirectTransferObservable viewModel = this.viewModel;
        // onBack is read at click time, so a callback set on the model after binding still runs.
        // Nothing happens when the model or the callback is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            Function0 onBack = viewModel.onBack;
            if (onBack != null) {
                onBack.invoke();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
