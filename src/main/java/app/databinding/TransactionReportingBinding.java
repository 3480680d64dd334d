/*
 * Drives the transaction reporting screen from a view model of the imported
 * TransactionReportingBinding type, through three observables: the view model in slot 2, its error
 * input binder in slot 0 and its step progress in slot 1. onFieldChange() turns every change these
 * report into a dirty bit. executeBindings() then takes the bits, reads only the view model
 * properties whose masks they hit, re-registers the two nested observables when it reads them, and
 * updates the matching views. Clicks on the submit and secondary buttons come back through two
 * ClickCallbacks to onClick(), which runs the view model's onNext or onSkip.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.BindingCallback;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import app.listener.ClickCallback;

/**
 * Binds the transaction reporting state. Dirty bits: 1 error input binder, 2 step progress, 4 view
 * model, 8 title, 16 nextEnabled, 32 nextButtonText, 64 buttonLoading, 128 loading, 256 showSkip,
 * 512 set only by invalidateAll().
 */
public final class TransactionReportingBinding extends TransactionReportingBaseBinding implements BindingCallback {

    /**
     * Gives mapBindings() indices 7 and 8 for the toolbar and description views; the constructor
     * passes the toolbar on and keeps no reference to the description view.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Pending bits as listed on the class; the constructor's first write is the only access
     * outside synchronized(this).
     */
    public long dirtyFlags;

    public final ProgressBar progressBar;

    public final ClickCallback nextClickListener;
    public final ClickCallback backClickListener;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 7);
        viewIdMap.put(R.id.description, 8);
    }

    public TransactionReportingBinding(View rootView) {
        // 9 is the bound views array size, one more than the highest mapped index 8.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 9, null, viewIdMap));
    }

    // Receives the layout's views mapped by index before handing them to the base binding
    private TransactionReportingBinding(View rootView, Object[] boundViews) {
        super(null, rootView, (ErrorEditText) boundViews[3], (SpinnerButton) boundViews[4],
            (OnboardingStepProgressView) boundViews[1], (MaterialButton) boundViews[6], (TextView) boundViews[2],
            (ProgressToolbar) boundViews[7], (ConstraintLayout) boundViews[0]);

        // All bits set, but invalidateAll() then replaces this with 512, which lies in every mask in executeBindings().
        this.dirtyFlags = -1;

        this.errorInput.setTag(null);

        this.progressBar = (ProgressBar) boundViews[5];
        this.progressBar.setTag(null);

        this.submitButton.setTag(null);
        this.stepProgress.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);

        // Lets DataBindingUtil.getBinding() find this binding from the root view.
        rootView.setTag(R.id.dataBinding, this);

        // The first arguments match the callback numbers onClick() tests: 1 runs onNext and 2 runs
        // onSkip.
        this.nextClickListener = new ClickCallback(1, 3, this);
        this.backClickListener = new ClickCallback(2, 3, this);

        // Requests the first pass. With no view model yet, it disables the submit button, hides
        // the secondary button and the step progress, makes the progress bar invisible, and
        // attaches both listeners.
        invalidateAll();
    }

    /**
     * Ignores variableId. A value of any other type throws ClassCastException, and null
     * unregisters slot 2 and leaves viewModel null.
     */
    @Override
    public final boolean setVariable(int variableId, Object observable) {
        com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingBinding state = (com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingBinding) observable;

        // Slot 2 pairs with the view-model case in onFieldChange().
        updateRegistration(2, state);

        viewModel = state;
        synchronized (this) {
            // Bit 4 is in every value mask in executeBindings() but not in the listener mask 512, so a new view
            // model refreshes all values without re-attaching listeners.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(179);

        // Schedules rather than runs executeBindings(), so changes that arrive before the pass
        // merge into its bits.
        requestRebind();

        return true;
    }

    /**
     * Maps each field id reported by the view model to the bit of the property it affects. Id 0, a
     * change of the whole object, sets bit 4, which lies in every value mask. Id 56 sets bit 1,
     * the same bit the error input binder sets for itself, so replacing the binder and changing it
     * are handled alike. An unknown id returns false, so no rebind is requested.
     */
    public final boolean onChangeViewModelField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == 152) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == 166) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 56) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 143) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == 96) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        if (fieldId == 88) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == 145) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the step progress observable in slot 1. Only a whole-object change, field id 0,
     * counts: it sets bit 2, which re-reads the progress from the view model and passes it to the
     * step progress view again.
     */
    public final boolean onChangeStepState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Callback 1 runs the view model's onNext and callback 2 its onSkip. Any other number, a
     * missing view model or a null function does nothing, and the Unit results are discarded.
     */
    @Override
    public final void onClick(int callbackNumber) {
        if (callbackNumber != 1) {
            if (callbackNumber == 2) {
                com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingBinding viewModel = this.viewModel;

                if (viewModel != null) {
                    Function0 onSkip = viewModel.onSkip;

                    if (onSkip != null) {
                        Unit ignored = (Unit) onSkip.invoke();
                    }
                }
                return;
            }
        } else {
            com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingBinding viewModel = this.viewModel;

            if (viewModel != null) {
                Function0 onClick = viewModel.onNext;

                if (onClick != null) {
                    Unit ignored = (Unit) onClick.invoke();
                }
            }
            return;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;

        // Takes and clears the bits under the lock, so a change arriving mid-pass gets its own
        // pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingBinding viewModel = this.viewModel;
        EditTextBinding currentState;
        boolean nextEnabled;
        OnboardingProgressObservable onboardingProgressObservable;
        boolean progressMissing;
        String title;
        boolean notShowingSkip;
        String nextButtonText;
        boolean buttonLoading;
        boolean notLoading;

        // Each bit of the dirty flags marks a view model property that changed
        if ((flags & 1023L) != 0L) {
            // Every value mask is 512 plus bit 4 plus that property's bit, e.g. 644 = 512 + 128 +
            // 4 for loading. If only the skip flag changed, flags is 256, only mask 772 matches,
            // and only the secondary button's visibility is updated.
            if ((flags & 517L) != 0L) {
                if (viewModel != null) {
                    KProperty property = com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingBinding.properties[6];
                    currentState = (EditTextBinding) viewModel.getErrorEditTextViewBinder();
                } else {
                    currentState = null;
                }
                // Slot 0 pairs with the EditTextBinding case in onFieldChange(); null is passed when there is
                // no view model.
                updateRegistration(0, currentState);
            } else {
                currentState = null;
            }

            if ((flags & 532L) != 0L && viewModel != null) {
                nextEnabled = ((Boolean) viewModel.getShowNext()).booleanValue();
            } else {
                nextEnabled = false;
            }

            if ((flags & 518L) != 0L) {
                if (viewModel != null) {
                    onboardingProgressObservable = (OnboardingProgressObservable) viewModel.getStepProgress();
                } else {
                    onboardingProgressObservable = null;
                }
                // Slot 1 pairs with the progress case in onFieldChange().
                updateRegistration(1, onboardingProgressObservable);
                // The step progress view is hidden when the view model is missing or has no
                // progress, and it still receives the null binder below.
                progressMissing = onboardingProgressObservable == null;
            } else {
                progressMissing = false;
                onboardingProgressObservable = null;
            }

            if ((flags & 524L) != 0L && viewModel != null) {
                title = (String) viewModel.getTitle();
            } else {
                title = null;
            }

            if ((flags & 772L) != 0L) {
                // True when there is no view model or showSkip is false; it hides the secondary
                // button.
                notShowingSkip = !(viewModel != null
                    ? ((Boolean) viewModel.getShowSkip())
                        .booleanValue()
                    : false);
            } else {
                notShowingSkip = false;
            }

            if ((flags & 548L) != 0L && viewModel != null) {
                nextButtonText =
                    (String) viewModel.getNextButtonText();
            } else {
                nextButtonText = null;
            }

            if ((flags & 580L) != 0L && viewModel != null) {
                buttonLoading = ((Boolean) viewModel.isButtonLoading()).booleanValue();
            } else {
                buttonLoading = false;
            }

            if ((flags & 644L) != 0L) {
                // True when not loading or without a view model; the progress bar then becomes
                // invisible but keeps its space.
                notLoading = !(viewModel != null
                    ? ((Boolean) viewModel.isLoading())
                        .booleanValue()
                    : false);
            } else {
                notLoading = false;
            }
        } else {
            // These defaults never reach a view, since every apply block checks a mask that lies
            // inside 1023.
            nextButtonText = null;
            currentState = null;
            notLoading = false;
            nextEnabled = false;
            onboardingProgressObservable = null;
            progressMissing = false;
            title = null;
            notShowingSkip = false;
            buttonLoading = false;
        }

        if ((flags & 517L) != 0L) {
            // Receives null when there is no view model, the same value just unregistered from
            // slot 0.
            this.errorInput.setViewBinder(currentState);
        }

        if ((flags & 644L) != 0L) {
            ViewKt.setInvisible(this.progressBar, notLoading);
        }

        if ((flags & 532L) != 0L) {
            // Disabled whenever showNext is false or no view model is set.
            this.submitButton.setEnabled(nextEnabled);
        }

        // Listeners are attached only on bit 512, which only invalidateAll() sets.
        if ((flags & 512L) != 0L) {
            this.submitButton.setOnClickListener(this.nextClickListener);
            this.secondaryButton.setOnClickListener(this.backClickListener);
        }

        if ((flags & 548L) != 0L) {
            TextViewBindingAdapter.setText(this.submitButton, nextButtonText);
        }

        if ((flags & 580L) != 0L) {
            // The button spinner and the screen progress bar are separate: bit 64 drives this
            // spinner and bit 128 drives the progress bar.
            SpinnerButtonBindingAdapters.setLoading(this.submitButton, buttonLoading);
        }

        if ((flags & 518L) != 0L) {
            // Visibility and binder come from the same read, so a null progress both hides the
            // view and passes null as its binder.
            ViewKt.setGone(this.stepProgress, progressMissing);
            this.stepProgress.setViewBinder(onboardingProgressObservable);
        }

        if ((flags & 772L) != 0L) {
            ViewKt.setGone(this.secondaryButton, notShowingSkip);
        }

        if ((flags & 524L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    /**
     * True from any reported change or invalidateAll() until the next executeBindings().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPendingBindings;
            if (this.dirtyFlags != 0L) {
                hasPendingBindings = true;
            } else {
                hasPendingBindings = false;
            }
            return hasPendingBindings;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits instead of OR-ing them. Nothing is lost, since 512 is in every
            // mask and also reattaches both click listeners.
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot given to updateRegistration(): 0 is the error input binder, 1
        // the step progress, 2 the view model. Any other slot reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingBinding state = (com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingBinding) obj;

                    return onChangeViewModelField(fieldId);
                }
                return false;
            } else {
                OnboardingProgressObservable onboardingProgressObservable = (OnboardingProgressObservable) obj;

                return onChangeStepState(fieldId);
            }
        }
        EditTextBinding editTextBinding = (EditTextBinding) obj;
        // Only a whole-object change of the error input binder counts; it sets bit 1, so
        // executeBindings() passes the binder to errorInput again.
        if ((fieldId == 0)) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}
