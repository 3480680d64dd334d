/*
 * Binds a source-of-funds view model to an onboarding step screen made of a step progress view, an
 * error edit text and a spinner button. Three observer slots feed onFieldChange: 0 is the step
 * progress observable, 1 the view model and 2 its edit text binding, and each known field id marks
 * one dirty bit. executeBindings takes and clears the bits under the lock, re-registers slots 0
 * and 2 to the objects the view model returns now, and updates only the views whose mask matches.
 * A button click reaches onClick through clickCallback, which calls the view model's onBackClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.other.SourceOfFundsOtherBindings;
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters;
import androidx.core.view.ViewKt;

import app.listener.ClickCallback;
import callback.BindingCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SourceOfFundsBinding extends OnboardingStepBindingBase implements BindingCallback {
    public final ClickCallback clickCallback;
    // Bit set of pending binding updates
    public long dirtyFlags;
    /**
     * Views with ids but no binding expressions, each placed at a fixed slot of the array that
     * mapBindings returns: toolbar 4, title 5 and description 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title_text_view, 5);
        sViewsWithIds.put(R.id.description_text_view, 6);
    }

    public SourceOfFundsBinding(View view) {
        // Seven slots: 0 is the ConstraintLayout root, 1 the step progress view, 2 the error edit
        // text, 3 the spinner button, and 4 to 6 come from sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private SourceOfFundsBinding(View view, Object[] objArrP) {
        // The superclass takes the views in the order progress view, toolbar, button, edit text,
        // so the slot indices here are not ascending.
        super(view, (OnboardingStepProgressView) objArrP[1], (ProgressToolbar) objArrP[4], (SpinnerButton) objArrP[3], (ErrorEditText) objArrP[2], null);
        this.dirtyFlags = -1L;
        TextView descriptionTextView = (TextView) objArrP[6];
        TextView titleTextView = (TextView) objArrP[5];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArrP[0];
        constraintLayout.setTag(null);
        SpinnerButton spinnerButton = this.spinnerButton;
        spinnerButton.setTag(null);
        this.stepProgressView.setTag(null);
        this.errorEditText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickCallback(1, 3, this);
        // Sets dirtyFlags to 32, replacing the -1 above, and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object viewmodel) {
        SourceOfFundsOtherBindings sourceOfFundsOtherBindings = (SourceOfFundsOtherBindings) viewmodel;
        updateRegistration(1, sourceOfFundsOtherBindings);
        viewModel = sourceOfFundsOtherBindings;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    /**
     * View model field ids map to bits: 0 to 2 (whole object), 152 to 1 (progress), 148 to 4 (edit
     * text), 143 to 8 (enabled) and 22 to 16 (loading). Unknown ids return false and mark nothing.
     */
    public final boolean onChangeViewModel(int i10) {
        if (i10 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i10 == 152) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i10 == 148) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i10 == 143) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i10 == 22) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }

        return false;
    }

    public final boolean onChangeErrorViewModel(int i10) {
        // Only field 0 of the edit text binding counts. It shares bit 4 with view model field 148,
        // so either one makes executeBindings() hand the edit text binding to the view again.
        if (i10 != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // listeners.BindingCallback
    public final void onClick(int index) {
        SourceOfFundsOtherBindings sourceOfFundsOtherBindings = this.viewModel;
        boolean z10 = (sourceOfFundsOtherBindings != null) & true;
        if (z10) {
            Function0 function0 = sourceOfFundsOtherBindings.onBackClick;
            if (function0 != null) {
                Unit unit = (Unit) function0.invoke();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j10;
        EditTextBinding editTextBinding;
        boolean zBooleanValue;
        boolean zBooleanValue2;
        boolean z10;
        OnboardingProgressObservable onboardingProgressObservable;
        boolean z11;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SourceOfFundsOtherBindings sourceOfFundsOtherBindings = this.viewModel;
        // Bits: 1 progress, 2 view model, 4 edit text, 8 enabled, 16 loading, 32 from invalidateAll(). Masks:
        // 35 = 32|2|1 progress, 38 = 32|4|2 edit text, 42 = 32|8|2 enabled, 50 = 32|16|2 loading.
        // 63 covers all six.
        if ((j10 & 63) == 0) {
            editTextBinding = null;
            zBooleanValue = false;
            zBooleanValue2 = false;
            z10 = false;
            onboardingProgressObservable = null;
            z11 = false;
        } else {
            zBooleanValue2 = ((j10 & 42) == 0 || sourceOfFundsOtherBindings == null) ? false : ((Boolean) sourceOfFundsOtherBindings.getShowNext()).booleanValue();
            OnboardingProgressObservable onboardingProgressObservable2 = null;
            if ((j10 & 35) != 0) {
                if (sourceOfFundsOtherBindings != null) {
                    onboardingProgressObservable2 = (OnboardingProgressObservable) sourceOfFundsOtherBindings.getStepProgress();
                }
                // Slot 0 is re-observed on each progress pass, so a new observable from
                // getStepProgress() replaces the old one; passing null only removes the observer.
                updateRegistration(0, onboardingProgressObservable2);
                // A null progress observable hides the step progress view through setGone below.
                z10 = onboardingProgressObservable2 == null;
            } else {
                z10 = false;
            }
            EditTextBinding editTextBinding2 = null;
            // Example: view model field 148 sets bit 4, so j10 is 4. Then 4 & 38 is nonzero, so
            // the edit text binding is fetched and rebound, while 4 & 35, 4 & 42 and 4 & 50 are
            // zero, so progress, enabled and loading are left unchanged.
            if ((j10 & 38) != 0) {
                if (sourceOfFundsOtherBindings != null) {
                    editTextBinding2 = (EditTextBinding) sourceOfFundsOtherBindings.getSourceOfFundsEditTextViewBinder();
                }
                // As with slot 0, the edit text binding fetched now is the one observed, and its
                // field 0 comes back through onChangeErrorViewModel.
                updateRegistration(2, editTextBinding2);
            }
            editTextBinding = editTextBinding2;
            z11 = z10;
            zBooleanValue = ((j10 & 50) == 0 || sourceOfFundsOtherBindings == null) ? false : ((Boolean) sourceOfFundsOtherBindings.getButtonLoading()).booleanValue();
            onboardingProgressObservable = onboardingProgressObservable2;
        }
        if ((42 & j10) != 0) {
            this.spinnerButton.setEnabled(zBooleanValue2);
        }
        // Bit 32 is set only by invalidateAll(), so the click listener is attached once.
        if ((j10 & 32) != 0) {
            this.spinnerButton.setOnClickListener(this.clickCallback);
        }
        if ((50 & j10) != 0) {
            SpinnerButtonBindingAdapters.setLoading(this.spinnerButton, zBooleanValue);
        }
        if ((j10 & 35) != 0) {
            ViewKt.setGone(this.stepProgressView, z11);
            this.stepProgressView.setViewBinder(onboardingProgressObservable);
        }
        if ((j10 & 38) != 0) {
            this.errorEditText.setViewBinder(editTextBinding);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }

            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        if (index == 0) {
            OnboardingProgressObservable onboardingProgressObservable = (OnboardingProgressObservable) obj;
            if (fieldId != 0) {
                return false;
            }

            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (index != 1) {
            if (index != 2) {
                return false;
            }
            EditTextBinding editTextBinding = (EditTextBinding) obj;
            return onChangeErrorViewModel(fieldId);
        } else {
            SourceOfFundsOtherBindings sourceOfFundsOtherBindings = (SourceOfFundsOtherBindings) obj;
            return onChangeViewModel(fieldId);
        }
    }
}
