/*
 * Binds a phone-number form state to an error edit text, a progress bar, a spinner button and a
 * step-progress view. The form state is registered in observable slot 2, and the edit-text binder
 * and step-progress object it exposes are registered in slots 0 and 1. A change in any of these
 * reaches onFieldChange, which sets a dirty bit so that executeBindings runs. That pass reads the
 * view model once and updates only the views whose masks match. Clicks on the spinner button go
 * through clickCallback to onClick, which runs the form state's completion callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.BindingCallback;
import app.listener.ClickCallback;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberFormState;
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters;
import androidx.core.view.ViewKt;

import kotlin.jvm.functions.Function0;

/**
 * Dirty bits: 0x1 edit-text binder, 0x2 step progress, 0x4 whole view model, 0x8 continue-enabled,
 * 0x10 submitting, 0x20 loading, 0x40 full rebind. Each view update in executeBindings() tests a mask of 0x40,
 * 0x4 and its own bit, so a new view model refreshes everything.
 */
public final class PhoneNumberBinding extends PhoneNumberBindingBase implements BindingCallback {

    /**
     * Maps the toolbar, title and description ids to slots 5 to 7 of the mapBindings array; these
     * views are found by id but never bound.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces this with 0x40 before any
     * pass runs.
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 4 of the mapBindings array; executeBindings makes it visible or invisible according to
     * the loading state.
     */
    public final ProgressBar progressBar;

    /**
     * Created once in the constructor and attached only by the full-rebind pass.
     */
    public final ClickCallback clickCallback;

    // Maps a changed view-model property id to the dirty bit of the bindings that read it.
    public final boolean onViewModelFieldChanged(int field) {
        // For example, a change to property 88 sets 0x20, which matches only the progress-bar mask
        // 0x64 in executeBindings. Any id not listed returns false, which reports that this
        // binding did not handle the change.
        switch (field) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 22: {
                synchronized(this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 56: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 88: {
                synchronized(this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 143: {
                synchronized(this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 152: {
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only property 0 of the step-progress observable counts, and it sets 0x2, the step-progress
     * bit.
     */
    public final boolean onWidgetFieldChanged(int field) {
        switch (field) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.title_text_view, 6);
        sViewsWithIds.put(R.id.description, 7);
    }

    public PhoneNumberBinding(@androidx.annotation.NonNull View root) {
        // Collects 8 views: 0 is the root layout, 1 the step progress, 2 the edit text, 3 the
        // spinner button, 4 the progress bar, and 5 to 7 the id-mapped views.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private PhoneNumberBinding(View root, Object[] bindings) {
        super(root, (OnboardingStepProgressView) bindings[1], (ProgressToolbar) bindings[5], (SpinnerButton) bindings[3], (ErrorEditText) bindings[2], null);
        this.errorEditText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.spinnerButton.setTag(null);
        this.stepProgressView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Passes this binding as the callback target, so clicks land in onClick. The callback is
        // built after the view fields are set and before invalidateAll(), so the first full-rebind
        // pass can attach it.
        this.clickCallback = new ClickCallback(1, 3, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // variableId is ignored and any value is cast to the form state, so another type throws
        // ClassCastException. A null value passes the cast and leaves the view model null.
        // updateRegistration(2, ...) moves the slot-2 listener to the new object, so its later
        // field changes arrive as local field 2.
        PhoneNumberFormState formState = (PhoneNumberFormState) observable;
        updateRegistration(2, formState);
        this.viewModel = formState;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int sourceId) {
        // Reads the view model at click time, so a click follows whichever form state is bound
        // now. With no form state, or no completion callback, a click does nothing.
        PhoneNumberFormState viewModel = this.viewModel;
        if (viewModel != null) {
            Function0 onContinueClick = viewModel.onCompleted;
            if (onContinueClick != null) {
                onContinueClick.invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so every binding in this pass works from the same view model.
        PhoneNumberFormState viewModel = this.viewModel;
        OnboardingProgressObservable stepProgress = null;
        boolean notLoading = false;
        EditTextBinding editTextBinding;
        boolean continueEnabled;
        boolean submitting;
        boolean stepProgressHidden;

        // 0x7f covers all seven bits. When none is set, the defaults in the else branch are used,
        // and every apply step below is skipped because each one also tests a bit.
        if ((dirtyFlags & 0x7fL) != 0L) {

            if ((dirtyFlags & 0x45L) != 0L) {

                if (viewModel != null) {
                    editTextBinding = viewModel.getErrorEditTextViewBinder();
                } else {
                    editTextBinding = null;
                }

                // onFieldChange() maps local field 0, field 0 to bit 0x1, which is part of this group's mask
                // 0x45.
                updateRegistration(0, editTextBinding);
            } else {
                editTextBinding = null;
            }

            // Mask 0x4c is 0x40, 0x4 and 0x8. With no view model the button ends up disabled.
            continueEnabled = (dirtyFlags & 0x4cL) != 0L && viewModel != null
                    ? viewModel.getShowNext() : false;

            submitting = (dirtyFlags & 0x54L) != 0L && viewModel != null
                    ? viewModel.isButtonLoading() : false;

            if ((dirtyFlags & 0x46L) != 0L) {

                if (viewModel != null) {
                    stepProgress = (OnboardingProgressObservable) viewModel.getStepProgress();
                }
                updateRegistration(1, stepProgress);

                // A null step-progress object, whether from a missing view model or a missing
                // value, marks the view as gone. It is still passed on, as null, to setViewBinder
                // below.
                stepProgressHidden = stepProgress == null;
            } else {
                stepProgressHidden = false;
            }

            if ((dirtyFlags & 0x64L) != 0L) {

                if (viewModel != null) {
                    notLoading = (Boolean) viewModel.isLoading();
                }

                // For example, dirtyFlags 0x20 with isLoading() true gives notLoading false, so
                // the bar is made visible. With no view model, notLoading goes from false to true
                // and the bar is made invisible.
                notLoading = !notLoading;

            }

        } else {
            continueEnabled = false;
            submitting = false;
            stepProgressHidden = false;
            stepProgress = null;
            editTextBinding = null;
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            this.errorEditText.setViewBinder(editTextBinding);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // setInvisible keeps the bar's layout space, whereas the step-progress view uses
            // setGone.
            ViewKt.setInvisible(this.progressBar, notLoading);
        }
        if ((dirtyFlags & 0x4cL) != 0L) {
            this.spinnerButton.setEnabled(continueEnabled);
        }
        // setVariable() never sets 0x40, so swapping the view model keeps the same callback, and that
        // callback reads this.viewModel at click time.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.spinnerButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            SpinnerButtonBindingAdapters.setLoading(this.spinnerButton, submitting);
        }
        if ((dirtyFlags & 0x46L) != 0L) {
            ViewKt.setGone(this.stepProgressView, stepProgressHidden);
            this.stepProgressView.setViewBinder(stepProgress);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the bits, since 0x40 alone already matches every mask in
            // executeBindings.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // The local ids match the registration slots: 0 is the edit-text binder, where only field
        // 0 counts; 1 is the step-progress object; 2 is the form state.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                return onWidgetFieldChanged(fieldId);
            case 2 :
                return onViewModelFieldChanged(fieldId);
        }
        return false;
    }
}
