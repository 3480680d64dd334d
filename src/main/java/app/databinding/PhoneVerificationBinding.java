/*
 * Binds a phone verification view model to a description text, an error edit text, a step-progress
 * view, a loading bar and two clickable text views. The view model is registered in slot 2, and
 * its edit-text binder and step-progress object in slots 0 and 1. All three feed onFieldChange,
 * which sets dirty bits: 0x1 edit-text binder, 0x2 step progress, 0x4 whole view model, 0x8
 * description, 0x10 change-number visibility, 0x20 loading and 0x40 full rebind. executeBindings
 * then updates each view whose mask, made of its own bit with 0x4 and 0x40, is set. The two click
 * callbacks are built with ids 1 and 2, the two cases onClick handles.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.BindingCallback;
import app.listener.ClickCallback;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.phoneverification.PhoneVerificationViewModel;
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

import kotlin.jvm.functions.Function0;

public final class PhoneVerificationBinding extends PhoneVerificationBindingBase implements BindingCallback {

    /**
     * Maps the toolbar and title ids to slots 7 and 8 of the mapBindings array; these views are
     * found by id but never bound.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Built with id 1 and set on resendCodeView; onClick case 1 runs the view model's
     * primaryAction.
     */
    public final ClickCallback primaryClickCallback;

    /**
     * Built with id 2 and set on changeNumberView; onClick case 2 runs the view model's
     * secondaryAction.
     */
    public final ClickCallback secondaryClickCallback;

    /**
     * Starts with every bit set until the constructor's invalidateAll() assigns 0x40. Each access
     * holds this object's lock.
     */
    public long dirtyFlags = -1L;

    // Maps a changed view-model property id to the dirty bit of the bindings that read it.
    public final boolean onVerificationFieldChanged(int field) {
        // For example, property 146 sets 16 (0x10), which matches only the change-number mask
        // 0x54, and property 42 sets 8, which matches only the description mask 0x4c. Any id not
        // listed returns false.
        switch (field) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            case 42: {
                synchronized(this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            case 56: {
                synchronized(this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 88: {
                synchronized(this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            }
            case 146: {
                synchronized(this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
            case 152: {
                synchronized(this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onWidgetFieldChanged(int field) {
        // Only property 0 of the step-progress observable counts, and it sets 0x2, the bit for the
        // step-progress view.
        switch (field) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title_text_view, 8);
    }

    public PhoneVerificationBinding(@androidx.annotation.NonNull View root) {
        // Collects 9 views: 0 root, 1 step progress, 2 description, 3 resend text, 4 edit text, 5
        // change-number text, 6 loading bar, 7 toolbar and 8 title.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private PhoneVerificationBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[2],
              (ErrorEditText) bindings[4],
              (OnboardingStepProgressView) bindings[1],
              (ProgressBar) bindings[6],
              (TextView) bindings[3],
              (TextView) bindings[5],
              (ProgressToolbar) bindings[7]);
        this.descriptionView.setTag(null);
        this.phoneNumberInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.stepProgress.setTag(null);
        this.loadingBar.setTag(null);
        this.resendCodeView.setTag(null);
        this.changeNumberView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Both callbacks take this binding as their target and are created before invalidateAll(),
        // so the first full-rebind pass can attach them.
        this.primaryClickCallback = new ClickCallback(1, 3, this);
        this.secondaryClickCallback = new ClickCallback(2, 3, this);
        invalidateAll();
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
            // 0x40 alone matches every mask in executeBindings, so assigning it is enough to
            // refresh every view.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        // variableId is ignored and any value is cast to the view model, so another type throws
        // ClassCastException, while null passes and leaves the view model null. Slot 2 is
        // re-registered to the new object.
        PhoneVerificationViewModel verificationViewModel = (PhoneVerificationViewModel) observable;
        updateRegistration(2, verificationViewModel);
        this.viewModel = verificationViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // The local ids match the registration slots: 0 is the edit-text binder, where only field
        // 0 counts; 1 is the step-progress object; 2 is the view model.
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
                return onVerificationFieldChanged(fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(final int sourceId) {
        // Any other source id is ignored. Each case reads the view model at click time and does
        // nothing when it or its action is null.
        switch (sourceId) {
            case 1: {
                PhoneVerificationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0 onResendCodeClick = viewModel.primaryAction;
                    if (onResendCodeClick != null) {
                        onResendCodeClick.invoke();
                    }
                }
                break;
            }
            case 2: {
                PhoneVerificationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0 onChangeNumberClick = viewModel.secondaryAction;
                    if (onChangeNumberClick != null) {
                        onChangeNumberClick.invoke();
                    }
                }
                break;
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

        final PhoneVerificationViewModel viewModel = this.viewModel;
        boolean stepProgressHidden = false;
        EditTextBinding editTextBinding;
        OnboardingProgressObservable stepProgressState;
        boolean notLoading;
        boolean changeNumberHidden;
        String description;

        // When no bit is set, the else branch supplies defaults, and no apply step below runs
        // because each tests a bit.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x45L) != 0L) {
                if (viewModel != null) {
                    editTextBinding = viewModel.getErrorEditTextViewBinder4();
                } else {
                    editTextBinding = null;
                }
                updateRegistration(0, editTextBinding);
            } else {
                editTextBinding = null;
            }
            if ((dirtyFlags & 0x46L) != 0L) {
                if (viewModel != null) {
                    stepProgressState = (OnboardingProgressObservable) viewModel.getStepProgress();
                } else {
                    stepProgressState = null;
                }
                updateRegistration(1, stepProgressState);
                // A null step-progress object marks the view as gone, and null is still handed to
                // setViewBinder.
                stepProgressHidden = stepProgressState == null;
            } else {
                stepProgressHidden = false;
                stepProgressState = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                boolean isLoading;
                if (viewModel != null) {
                    isLoading = (Boolean) viewModel.isLoading();
                } else {
                    isLoading = false;
                }
                // For example, dirtyFlags 0x20 with isLoading() false gives notLoading true, so
                // the loading bar is made invisible. With no view model the result is the same.
                notLoading = !isLoading;
            } else {
                notLoading = false;
            }
            if ((dirtyFlags & 0x54L) != 0L) {
                boolean showSupportText;
                if (viewModel != null) {
                    showSupportText = (Boolean) viewModel.getShowSupportText();
                } else {
                    showSupportText = false;
                }
                // For example, dirtyFlags 0x10 with getShowSupportText() false gives
                // changeNumberHidden true, so the change-number text is set to gone. With no view
                // model it is also hidden.
                changeNumberHidden = !showSupportText;
            } else {
                changeNumberHidden = false;
            }
            // Mask 0x4c is 0x40, 0x4 and 0x8. With no view model the description view is given
            // null.
            description = (dirtyFlags & 0x4cL) != 0L && viewModel != null
                    ? (String) viewModel.getDescription() : null;
        } else {
            notLoading = false;
            changeNumberHidden = false;
            description = null;
            editTextBinding = null;
            stepProgressState = null;
        }

        if ((dirtyFlags & 0x4cL) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            this.phoneNumberInput.setViewBinder(editTextBinding);
        }
        if ((dirtyFlags & 0x46L) != 0L) {
            ViewKt.setGone(this.stepProgress, stepProgressHidden);
            this.stepProgress.setViewBinder(stepProgressState);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewKt.setInvisible(this.loadingBar, notLoading);
        }
        // setVariable() never sets 0x40, so both listeners survive a view-model swap and read this.viewModel
        // at click time.
        if ((dirtyFlags & 0x40L) != 0x0L) {
            this.resendCodeView.setOnClickListener(this.primaryClickCallback);
            this.changeNumberView.setOnClickListener(this.secondaryClickCallback);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            ViewKt.setGone(this.changeNumberView, changeNumberHidden);
        }
    }
}
