/*
 * Binds an onboarding city form, made of a title, a step progress view, an input field, a button
 * showing the selected country, a progress bar and a spinner button, to an
 * OnboardingCityViewModel. Three observables feed it: the step progress object under local field
 * 0, the view model under 1 and its city edit-text binder under 2. Each change reaches
 * onFieldChange, which maps it to a bit in mDirtyFlags. executeBindings then takes and clears the
 * bits and refreshes only the views whose masks match, while onClick forwards the two button
 * clicks to the view model's lambdas.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.onboarding4.OnboardingCityViewModel;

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

import callback.BindingCallback;
import app.listener.ClickCallback;

public final class OnboardingFormBinding extends OnboardingBindingBase implements BindingCallback {

    /**
     * Lets mapBindings place the toolbar, looked up by its id, at index 7 of the eight-entry
     * array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 7);
    }
    /**
     * Bits: 1 is step progress, 2 the view model, 4 the city binder, 8 to 256 single view-model
     * properties and 512 full invalidation; all ten together make 1023.
     */
    public long mDirtyFlags = -1L;
    public final ProgressBar progressBar;
    public final ClickCallback mCallback7;
    public final ClickCallback mCallback8;

    public OnboardingFormBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, VIEWS_WITH_IDS));
    }

    private OnboardingFormBinding(View root, Object[] bindings) {
        // Array order from the layout: 0 root, 1 step progress, 2 title, 3 country button, 4
        // input, 5 spinner button, 6 progress bar, 7 toolbar; the toolbar's tag is not cleared
        // below.
        super(null, root, (ErrorEditText) bindings[4], (MaterialButton) bindings[3], (OnboardingStepProgressView) bindings[1], (SpinnerButton) bindings[5], (TextView) bindings[2], (ProgressToolbar) bindings[7]);
        this.inputField.setTag(null);
        this.continueButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.stepProgress.setTag(null);
        this.spinnerButton.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The first constructor argument, 2 here and 1 on the next line, equals the sourceId
        // values onClick tests: 2 runs onBackClick and 1 runs onNextClick.
        this.mCallback7 = new ClickCallback(2, 3, this);
        this.mCallback8 = new ClickCallback(1, 3, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        OnboardingCityViewModel viewModel = (OnboardingCityViewModel) observable;
        // Registering under local field 1 sends the view model's property changes to onFieldChange
        // case 1 and on to markDirtyForField.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @NonNull
    public final boolean markDirtyForField(int variableId) {
        // Handles view-model changes: id 0 marks the whole model (bit 2), and each other known
        // property id sets one bit whose mask in executeBindings picks the views it feeds, for
        // example 133 sets 32 and refreshes only the country text; unknown ids return false so
        // nothing is rebound.
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (variableId == 152) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (variableId == 166) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (variableId == 134) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (variableId == 133) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (variableId == 28) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (variableId == 143) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (variableId == 22) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (variableId == 88) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public final boolean markDirtyForFieldZero(int variableId) {
        // For the city binder only property 0 counts; it sets bit 4, the same bit that view-model
        // property 28 sets, so both refresh the input field's binder.
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId 1 calls onNextClick and 2 calls onBackClick, while other ids do nothing; a
        // missing view model or lambda is skipped, and the returned Unit is discarded.
        if (sourceId != 1) {
            if (sourceId == 2) {
                OnboardingCityViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0 onBackClick = viewModel.onBackClick;
                    if (onBackClick != null) {
                        Unit unit = (Unit) onBackClick.invoke();
                    }
                }
            }
        } else {
            OnboardingCityViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                Function0 onNextClick = viewModel.onNextClick;
                if (onNextClick != null) {
                    Unit unit = (Unit) onNextClick.invoke();
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are copied and zeroed under the lock so changes arriving during the pass are
            // kept for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OnboardingCityViewModel onboardingCityViewModel = this.viewModel;
        boolean showNext;
        boolean loadingButton;
        OnboardingProgressObservable stepProgressBinding;
        boolean mJavaLangObjectNull;
        boolean isVisibleIsLoadingProperty;
        Drawable selectedCountryIconProperty;
        String stringTitle;
        EditTextBinding cityEditTextBinding;
        String selectedCountryProperty;
        // Worked case: property 134 changes, so j is 16; of the masks only 530 (512+16+2) matches,
        // so just the country icon is read and applied to the button.
        if ((j & 1023) != 0) {
            showNext = (j & 578) != 0 && onboardingCityViewModel != null
                    ? ((Boolean) onboardingCityViewModel.getShowNext()).booleanValue() : false;
            loadingButton = (j & 642) != 0 && onboardingCityViewModel != null
                    ? ((Boolean) onboardingCityViewModel.isButtonLoading()).booleanValue() : false;
            if ((j & 515) != 0) {
                stepProgressBinding = onboardingCityViewModel != null ? (OnboardingProgressObservable) onboardingCityViewModel.getStepProgress() : null;
                // Local field 0 matches case 0 in onFieldChange(), where fieldId 0 sets bit 1.
                updateRegistration(0, stepProgressBinding);
                mJavaLangObjectNull = stepProgressBinding == null;
            } else {
                mJavaLangObjectNull = false;
                stepProgressBinding = null;
            }
            // The progress bar is hidden while not loading, and also when there is no view model.
            isVisibleIsLoadingProperty = (j & 770) != 0
                    ? !(onboardingCityViewModel != null ? ((Boolean) onboardingCityViewModel.isLoading()).booleanValue() : false)
                    : false;
            if ((j & 530) != 0 && onboardingCityViewModel != null) {
                selectedCountryIconProperty = (Drawable) onboardingCityViewModel.getSelectedCountryIcon();
            } else {
                selectedCountryIconProperty = null;
            }
            stringTitle = (j & 522) != 0 && onboardingCityViewModel != null ? (String) onboardingCityViewModel.getTitle() : null;
            if ((j & 518) != 0) {
                cityEditTextBinding = onboardingCityViewModel != null ? (EditTextBinding) onboardingCityViewModel.getCityEditTextViewBinder() : null;
                // Local field 2 matches case 2 in onFieldChange(), where fieldId 0 sets bit 4.
                updateRegistration(2, cityEditTextBinding);
            } else {
                cityEditTextBinding = null;
            }
            selectedCountryProperty = (j & 546) != 0 && onboardingCityViewModel != null ? (String) onboardingCityViewModel.getSelectedCountry() : null;
        } else {
            selectedCountryProperty = null;
            stringTitle = null;
            cityEditTextBinding = null;
            stepProgressBinding = null;
            selectedCountryIconProperty = null;
            showNext = false;
            loadingButton = false;
            isVisibleIsLoadingProperty = false;
            mJavaLangObjectNull = false;
        }
        if ((j & 518) != 0) {
            this.inputField.setViewBinder(cityEditTextBinding);
        }
        if ((j & 530) != 0) {
            TextView countryButton = this.continueButton;
            // setCompoundDrawablesRelative uses the drawable's current bounds, so they are set to
            // its intrinsic size first; otherwise the icon would draw with whatever bounds it had,
            // which may be empty.
            if (selectedCountryIconProperty != null) {
                selectedCountryIconProperty.setBounds(0, 0, selectedCountryIconProperty.getIntrinsicWidth(), selectedCountryIconProperty.getIntrinsicHeight());
            }
            // The top, end and bottom drawables are read back and passed through so only the start
            // slot changes; a null icon clears just that slot.
            Drawable[] compoundDrawablesRelative = countryButton.getCompoundDrawablesRelative();
            countryButton.setCompoundDrawablesRelative(selectedCountryIconProperty, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]);
        }
        // Mask 512 is set only by invalidateAll, so the click callbacks are attached on each full
        // invalidation, not on every property change.
        if ((j & 512) != 0) {
            this.continueButton.setOnClickListener(this.mCallback8);
            this.spinnerButton.setOnClickListener(this.mCallback7);
        }
        if ((j & 546) != 0) {
            TextViewBindingAdapter.setText(this.continueButton, selectedCountryProperty);
        }
        if ((j & 770) != 0) {
            ViewKt.setGone(this.progressBar, isVisibleIsLoadingProperty);
        }
        if ((j & 515) != 0) {
            // A missing progress object hides the step view and also passes null to its
            // setViewBinder.
            ViewKt.setGone(this.stepProgress, mJavaLangObjectNull);
            this.stepProgress.setViewBinder(stepProgressBinding);
        }
        if ((j & 578) != 0) {
            // The spinner button is disabled whenever showNext is false, including when there is
            // no view model.
            this.spinnerButton.setEnabled(showNext);
        }
        if ((j & 642) != 0) {
            SpinnerButtonBindingAdapters.setLoading(this.spinnerButton, loadingButton);
        }
        if ((j & 522) != 0) {
            TextViewBindingAdapter.setText(this.titleView, stringTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 is part of every mask in executeBindings, so the next pass rereads every
            // view-model value and re-attaches the click callbacks.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the slot passed to updateRegistration: 0 for step progress, 1 for
        // the view model and 2 for the city binder; any other slot returns false.
        switch (localFieldId) {
            case 0:
                OnboardingProgressObservable progress = (OnboardingProgressObservable) object;
                // Only property 0 of the progress object is handled, setting bit 1 so the step
                // progress view is refreshed.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                OnboardingCityViewModel viewModel = (OnboardingCityViewModel) object;
                return markDirtyForField(fieldId);
            case 2:
                EditTextBinding cityEditText = (EditTextBinding) object;
                return markDirtyForFieldZero(fieldId);
            default:
                return false;
        }
    }
}
