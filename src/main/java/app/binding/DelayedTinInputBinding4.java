/*
 * Binds a DelayedTinInputState view model to a TIN input screen made of text views, an
 * ErrorEditText, a SpinnerButton, a ProgressBar and a layout that loading shows or hides. Changes
 * reach the binding through two observed slots, the view model in slot 1 and its edit text binder
 * in slot 0, and onFieldChange() and setDirtyForId() turn each change into one bit of mDirtyFlags.
 * executeBindings() takes and clears those bits under the lock, reads only the view model
 * properties whose masks match, and then writes the results to the views. Two ClickCallback
 * instances send clicks back through onClick() to the view model's onComplete or onDismiss
 * function.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputState;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;
import kotlin.jvm.functions.Function0;

public final class DelayedTinInputBinding4 extends DelayedTinInputBinding3 implements ClickCallbackListener {
    /**
     * Only the toolbar is looked up by id; it lands at index 8 of the array passed to the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
    }

    /**
     * Bits: 0x1 edit text binder, 0x2 view model, 0x4 isLoading, 0x8 title, 0x10 subtitle, 0x20
     * showExtraInfo, 0x40 tinHelper, 0x80 showNext, 0x100 isButtonLoading, 0x200 full rebind.
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    /**
     * Both listeners are created once in the constructor and reused by every pass; their source
     * ids choose the branch in onClick().
     */
    public final ClickCallback titleClickListener;
    public final ClickCallback inputClickListener;

    public DelayedTinInputBinding4(final View root) {
        // The count of 9 covers indexes 0 to 8, which the private constructor reads.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private DelayedTinInputBinding4(final View root, final Object[] bindings) {
        super(null, root, (TextView) bindings[3], (TextView) bindings[4], (ErrorEditText) bindings[5], (SpinnerButton) bindings[6], (TextView) bindings[2], (Toolbar) bindings[8]);
        // Every bit is set until invalidateAll() at the end of the constructor replaces the flags
        // with 0x200.
        this.mDirtyFlags = -1L;
        this.titleText.setTag((Object) null);
        this.descriptionText.setTag((Object) null);
        this.inputField.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        (this.rootLayout = (ConstraintLayout) bindings[1]).setTag((Object) null);
        (this.progressBar = (ProgressBar) bindings[7]).setTag((Object) null);
        this.submitButton.setTag((Object) null);
        this.helperText.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        // Source ids 1 and 2 pick the branch in onClick(). The listeners are attached only when
        // bit 0x200 is set in executeBindings().
        this.titleClickListener = new ClickCallback(1, 2, this);
        this.inputClickListener = new ClickCallback(2, 2, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        // variableId is not checked, so a value passed under any id is cast to
        // DelayedTinInputState.
        final DelayedTinInputState viewModel = (DelayedTinInputState) observable;
        // The view model goes in slot 1. Slot 0 is kept for the edit text binder handed over in
        // executeBindings().
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in every property mask, so a new view model makes the next pass re-read
            // the binder and all its properties, but it does not re-attach the listeners.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(179);
        this.requestRebind();
        return true;
    }

    // Marks the dirty bit that belongs to the changed view model property.
    public final boolean setDirtyForId(final int fieldId) {
        // Each known field id sets one bit and returns true. Any other id returns false. Example:
        // 143 sets 0x80, and the 0x282 mask in executeBindings() then refreshes only the submit button's enabled
        // state.
        if (fieldId == 0) {
            // Field 0 sets the same bit 0x2 as a new view model, so a change reported under that
            // id refreshes everything read from the view model.
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 88) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 166) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 158) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        if (fieldId == 141) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        if (fieldId == 164) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        // Field 56 shares bit 0x1 with the binder's own changes, so either one makes executeBindings() re-read
        // the binder.
        if (fieldId == 56) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 143) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        if (fieldId == 22) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
        // Unknown ids leave the flags untouched, and false is passed back as the result of
        // onFieldChange().
        return false;
    }

    @Override
    public final void onClick(final int sourceId) {
        // Source 1, the listener set on descriptionText, runs onComplete. Source 2, the listener
        // set on submitButton, runs onDismiss. Any other id does nothing, and a missing view model
        // or function is skipped.
        if (sourceId != 1) {
            if (sourceId == 2) {
                final DelayedTinInputState viewModel = this.viewModel;
                if (viewModel != null) {
                    final Function0 onDismiss = viewModel.onDismiss;
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                }
            }
        }
        else {
            final DelayedTinInputState viewModel = this.viewModel;
            if (viewModel != null) {
                final Function0 onComplete = viewModel.onComplete;
                if (onComplete != null) {
                    onComplete.invoke();
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        // Reading and clearing the flags in one synchronized block means a change that arrives
        // during this pass sets a fresh bit and gets a pass of its own.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DelayedTinInputState viewModel = this.viewModel;
        // When the view model is null these defaults are written out: empty texts, a disabled and
        // idle button, the root layout shown, and the progress bar and description hidden.
        boolean showNext = false;
        boolean isButtonLoading = false;
        boolean isLoading = false;
        boolean notLoading = false;
        String title = null;
        EditTextBinding errorEditTextViewBinder = null;
        String tinHelper = null;
        boolean hideExtraInfo = false;
        String subtitle = null;
        // 0x3FF covers every bit from 0x1 to 0x200, so all property reads are skipped when no bit
        // is set.
        if ((mDirtyFlags & 0x3FFL) != 0L) {
            if ((mDirtyFlags & 0x203L) != 0x0L) {
                if (viewModel != null) {
                    errorEditTextViewBinder = (EditTextBinding) viewModel.errorEditTextViewBinderState.getValue(viewModel, DelayedTinInputState.properties[7]);
                }
                // Re-registers slot 0 each time the binder is read, so onFieldChange() hears from
                // whichever binder is current, including when it is null.
                this.updateRegistration(0, errorEditTextViewBinder);
            }
            if ((mDirtyFlags & 0x282L) != 0x0L && viewModel != null) {
                showNext = (Boolean) viewModel.showNextState.getValue(viewModel, DelayedTinInputState.properties[5]);
            }
            if ((mDirtyFlags & 0x302L) != 0x0L && viewModel != null) {
                isButtonLoading = (Boolean) viewModel.isButtonLoadingState.getValue(viewModel, DelayedTinInputState.properties[6]);
            }
            if ((mDirtyFlags & 0x206L) != 0x0L) {
                if (viewModel != null) {
                    isLoading = (Boolean) viewModel.isLoadingState.getValue(viewModel, DelayedTinInputState.properties[4]);
                }
                notLoading = !isLoading;
            }
            if ((mDirtyFlags & 0x20AL) != 0x0L && viewModel != null) {
                title = (String) viewModel.titleState.getValue(viewModel, DelayedTinInputState.properties[0]);
            }
            if ((mDirtyFlags & 0x242L) != 0x0L && viewModel != null) {
                tinHelper = (String) viewModel.tinHelperState.getValue(viewModel, DelayedTinInputState.properties[2]);
            }
            if ((mDirtyFlags & 0x212L) != 0x0L && viewModel != null) {
                subtitle = (String) viewModel.subtitleState.getValue(viewModel, DelayedTinInputState.properties[1]);
            }
            if ((mDirtyFlags & 0x222L) != 0x0L) {
                // hideExtraInfo is true when the view model is null or showExtraInfo is false;
                // only in those cases is descriptionText made invisible.
                hideExtraInfo = !(viewModel != null && (Boolean) viewModel.showExtraInfoState.getValue(viewModel, DelayedTinInputState.properties[3]));
            }
        }
        if ((mDirtyFlags & 0x212L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        if ((mDirtyFlags & 0x222L) != 0x0L) {
            ViewKt.setInvisible(this.descriptionText, hideExtraInfo);
        }
        if ((mDirtyFlags & 0x242L) != 0x0L) {
            TextViewBindingAdapter.setText(this.descriptionText, tinHelper);
        }
        // The listeners depend on no property, so only a full rebind attaches them, and they stay
        // set after the first pass.
        if ((mDirtyFlags & 0x200L) != 0x0L) {
            this.descriptionText.setOnClickListener(this.titleClickListener);
            this.submitButton.setOnClickListener(this.inputClickListener);
        }
        if ((mDirtyFlags & 0x203L) != 0x0L) {
            // Runs on bit 0x1, when the binder reported field 0, as well as on a new view model or
            // a full rebind.
            this.inputField.setViewBinder(errorEditTextViewBinder);
        }
        if ((mDirtyFlags & 0x206L) != 0x0L) {
            // Example: isLoading true hides rootLayout as GONE and makes notLoading false, so the
            // progress bar becomes visible; false does the reverse.
            ViewKt.setGone(this.rootLayout, isLoading);
            ViewKt.setInvisible(this.progressBar, notLoading);
        }
        if ((mDirtyFlags & 0x282L) != 0x0L) {
            this.submitButton.setEnabled(showNext);
        }
        if ((mDirtyFlags & 0x302L) != 0x0L) {
            // Field 22 sets 0x100, which only this mask and the isButtonLoading read include, so
            // the spinner updates without touching any other view.
            SpinnerButtonBindingAdapters.setLoading(this.submitButton, isButtonLoading);
        }
        if ((mDirtyFlags & 0x20AL) != 0x0L) {
            TextViewBindingAdapter.setText(this.helperText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x200 instead of ORing. Because 0x200 is in every mask of executeBindings(), the next
            // pass rebinds all views.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    // Field 0 is the edit text binder, field 1 the view model.
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            final DelayedTinInputState viewModel = (DelayedTinInputState) object;
            // Slot 1 changes go to setDirtyForId(), whose result says whether fieldId was one it
            // knows.
            return this.setDirtyForId(fieldId);
        }
        final EditTextBinding viewBinder = (EditTextBinding) object;
        // Only field 0 of the binder counts. It sets 0x1, so the next pass re-reads the binder and
        // calls setViewBinder() again, and any other binder field returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                handled = true;
            }
        }
        return handled;
    }
}
