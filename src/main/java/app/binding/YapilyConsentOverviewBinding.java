/*
 * Binds a consent overview. Four LiveData values from the view model are observed at local fields
 * 0 to 3: the date text, creditor name, amount text and loading state. Each change sets its own
 * dirty bit, and executeBindings reads only the dirty values. It passes the three texts to the
 * included ThreeItemBinding as description, subtitle and title, and the loading state to both
 * buttons. On a full invalidation it also enables both buttons and attaches one ClickCallback to
 * each; onClick then either calls onNextClick or posts a one-shot value to the view model's
 * pending-amount LiveData.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;
import app.ui.inputfilter.OnceValue;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.YapilyConsentViewModel;
import com.tormetor.android.stocks.features.all.widget.textview.ExpandableTextView;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters;
import androidx.core.view.ViewKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;

public final class YapilyConsentOverviewBinding extends YapilyConsentBinding implements ClickCallbackListener {

    /**
     * Declares the view in slot 1 (the card) as the parent of an included layout at slot 4, which
     * mapBindings returns as a binding.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    /**
     * Child binding for the included layout; it is invalidated, checked for pending work, executed
     * and given the lifecycle owner together with this binding.
     */
    public final ThreeItemBinding includedLayout;
    /**
     * Built with index 1 and attached to submitButton, matching the onNextClick branch of onClick.
     */
    public final ClickCallback nextClickListener;
    /**
     * Built with index 2 and attached to confirmButton, matching the pending-amount branch of
     * onClick.
     */
    public final ClickCallback secondaryClickListener;

    public YapilyConsentOverviewBinding(View view) {
        // The slot count 11 matches the count given to IncludedLayouts in the static block.
        this(view, ViewDataBinding.mapBindings(null, view, 11, INCLUDES, VIEW_IDS));
    }

    private YapilyConsentOverviewBinding(View view, Object[] parentView) {
        super(null, view, (ExpandableTextView) parentView[9],
                (MaterialButton) parentView[3], (MaterialCardView) parentView[1],
                (SpinnerButton) parentView[2], (Toolbar) parentView[5]);

        this.confirmButton.setTag(null);
        this.cardView.setTag(null);
        ((ConstraintLayout) parentView[0]).setTag(null);
        // The included binding comes from slot 4 and is registered as a child unless that slot is
        // empty.
        this.includedLayout = (ThreeItemBinding) parentView[4];
        if (this.includedLayout != null) {
            setContainedBinding(this.includedLayout);
        }
        this.submitButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.nextClickListener = new ClickCallback(1, 2, this);
        this.secondaryClickListener = new ClickCallback(2, 2, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a rebind pass is not skipped while
        // it still has changes.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0b100000 is in every mask executeBindings reads, so a full invalidation re-reads
            // all four LiveData values, re-enables the buttons and reattaches the listeners.
            this.dirtyFlags = 0b100000;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dispatch = false;
        // Local field ids follow the registration order in executeBindings: 0 is the date, 1 the
        // creditor name, 2 the amount and 3 the loading state. Each sets its bit only for field id
        // 0.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    LiveData liveData = (LiveData) object;
                    return onChangeViewModelEnabled(fieldId);
                }
                LiveData liveData = (LiveData) object;
                return onChangeViewModelTitle(fieldId);
            }
            LiveData liveData = (LiveData) object;
            return onChangeViewModelSubtitle(fieldId);
        }
        LiveData liveData = (LiveData) object;
        if (fieldId != 0) {
            return dispatch;
        }
        synchronized (this) {
            dispatch = true;
            this.dirtyFlags |= 0b1;
        }
        return dispatch;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes with the same owner; LiveData registered through
        // updateLiveDataRegistration only updates the views while an owner is set.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the viewModel field is never set through this method.
        return false;
    }

    /**
     * Local field 2 lands here, and its bit 0b100 makes executeBindings re-read getAmountText and
     * set it as the included title.
     */
    public final boolean onChangeViewModelTitle(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0b100;
        }
        return true;
    }

    /**
     * Local field 1 lands here, and its bit 0b10 makes executeBindings re-read getCreditorName for
     * the included subtitle.
     */
    public final boolean onChangeViewModelSubtitle(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0b10;
        }
        return true;
    }

    /**
     * Local field 3 lands here, and its bit 0b1000 makes executeBindings re-read isLoading for
     * both buttons.
     */
    public final boolean onChangeViewModelEnabled(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0b1000;
        }
        return true;
    }

    @Override
    public final void onClick(int index) {
        if (index == 1) {
            YapilyConsentViewModel yapilyConsentViewModel = this.viewModel;
            // The bit test is a null check, so clicks are ignored while no view model is set.
            if ((0b1 & (yapilyConsentViewModel != null ? 1 : 0)) != 0) {
                yapilyConsentViewModel.onNextClick();
            }
        } else if (index == 2) {
            YapilyConsentViewModel yapilyConsentViewModel2 = this.viewModel;
            if ((0b1 & (yapilyConsentViewModel2 != null ? 1 : 0)) != 0) {
                // Calls setValue on getPendingAmount, so this must run on the main thread, as
                // click handlers do.
                yapilyConsentViewModel2.getPendingAmount().setValue(new OnceValue(Unit.INSTANCE));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        YapilyConsentViewModel vm = this.viewModel;
        String dateText;
        String amountText;
        boolean isLoading;
        String creditorName;

        if ((dirtyFlags & 0b111111) != 0) {
            // Each mask adds one LiveData bit to the high bits 0b110000. Here the date bit 0b1 or
            // a full invalidation causes a re-read.
            if ((dirtyFlags & 0b110001) != 0) {
                LiveData dateTextData = vm != null ? vm.getDateText() : null;
                // Re-registering at slot 0 replaces any LiveData observed there before, so a new
                // instance from getDateText is followed. A null view model clears the slot.
                updateLiveDataRegistration(0, dateTextData);
                dateText = dateTextData != null ? (String) dateTextData.getValue() : null;
            } else {
                dateText = null;
            }
            if ((dirtyFlags & 0b110010) != 0) {
                LiveData creditorNameData = vm != null ? vm.getCreditorName() : null;
                updateLiveDataRegistration(1, creditorNameData);
                creditorName = creditorNameData != null ? (String) creditorNameData.getValue() : null;
            } else {
                creditorName = null;
            }
            if ((dirtyFlags & 0b110100) != 0) {
                LiveData amountTextData = vm != null ? vm.getAmountText() : null;
                updateLiveDataRegistration(2, amountTextData);
                amountText = amountTextData != null ? (String) amountTextData.getValue() : null;
            } else {
                amountText = null;
            }
            if ((dirtyFlags & 0b111000) != 0) {
                LiveData isLoadingData = vm != null ? vm.isLoading() : null;
                updateLiveDataRegistration(3, isLoadingData);
                // safeUnbox turns a null value, or a missing view model, into false, so the
                // buttons show as not loading.
                isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null);
            } else {
                isLoading = false;
            }
        } else {
            dateText = null;
            amountText = null;
            creditorName = null;
            isLoading = false;
        }
        if ((dirtyFlags & 0b100000) != 0) {
            // Both buttons are enabled on every full invalidation; the loading state below changes
            // only confirmButton's visibility and submitButton's loading state.
            this.confirmButton.setEnabled(true);
            this.confirmButton.setOnClickListener(this.secondaryClickListener);
            this.submitButton.setEnabled(true);
            this.submitButton.setOnClickListener(this.nextClickListener);
        }
        if ((dirtyFlags & 0b111000) != 0) {
            // While loading, confirmButton turns INVISIBLE but keeps its layout space, and
            // submitButton is put into its loading state. For example, isLoading false leaves
            // confirmButton visible and submitButton not loading.
            ViewKt.setInvisible(this.confirmButton, isLoading);
            SpinnerButtonBindingAdapters.setLoading(this.submitButton, isLoading);
        }
        if ((0b110100 & dirtyFlags) != 0) {
            // The amount text becomes the included title, the creditor name the subtitle, and the
            // date the description.
            this.includedLayout.setTitle(amountText);
        }
        if ((dirtyFlags & 0b110010) != 0) {
            this.includedLayout.setSubtitle(creditorName);
        }
        if ((dirtyFlags & 0b110001) != 0) {
            this.includedLayout.setDescription(dateText);
        }
        // Runs the included binding so the values just set reach its views in the same pass.
        executeBindingsOn(this.includedLayout);
    }

    static {
        String[] layouts = {"layout_yapily_consent_overview"};
        INCLUDES = new IncludedLayouts(11);
        // Slot 4, inside parent slot 1, inflates layout_yapily_consent_overview.
        INCLUDES.setIncludes(1, layouts, new int[]{4}, new int[]{R.layout.layout_yapily_consent_overview});
        VIEW_IDS = new SparseIntArray();
        // Slots 5 to 10 are looked up by id; the toolbar (5) and the about_access text (9) are the
        // ones handed to the constructor.
        VIEW_IDS.put(R.id.toolbar, 5);
        VIEW_IDS.put(R.id.data_sharing, 6);
        VIEW_IDS.put(R.id.secure_connection, 7);
        VIEW_IDS.put(R.id.fca_authorisation, 8);
        VIEW_IDS.put(R.id.about_access, 9);
        VIEW_IDS.put(R.id.safeconnect_info, 10);
    }
}
