/*
 * Binds an agreements view model to a recycler view and a spinner button. setVariable stores the
 * view model and observes it in slot 0. onFieldChange turns its field ids into dirty bits, and
 * executeBindings takes and clears those bits under the lock and pushes only the affected values.
 * A button click reaches onClick through clickCallback, which calls the view model's
 * agreementsAdapterProvider function.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingAdapters;
import com.tormetor.android.stocks.onboarding.kyc.agreements.widget.AgreementsAdapter;
import com.tormetor.android.stocks.onboarding.kyc.agreements.widget.AgreementsWidgetBindings;
import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters;

import app.listener.ClickCallback;
import callback.BindingCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KycAgreementsBinding extends AbstractAgreementsBinding implements BindingCallback {
    public final ClickCallback clickCallback;
    // Bit set of pending binding updates
    public long dirtyFlags;

    public KycAgreementsBinding(View view) {
        // mapBindings fills three slots: 0 is the NestedScrollView root, 1 the recycler view and 2
        // the spinner button, which the private constructor casts by these indices.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private KycAgreementsBinding(View view, Object[] objArrP) {
        super(null, view, (RecyclerView) objArrP[1], (SpinnerButton) objArrP[2]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) objArrP[0];
        nestedScrollView.setTag(null);
        this.spinnerButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This binding is passed as the callback's BindingCallback, and executeBindings() attaches the same
        // instance to the button.
        this.clickCallback = new ClickCallback(1, 3, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object viewmodel) {
        AgreementsWidgetBindings agreementsWidgetBindings = (AgreementsWidgetBindings) viewmodel;
        // Slot 0 now observes the new view model in place of the old one, so its later field
        // changes arrive in onFieldChange with index 0.
        updateRegistration(0, agreementsWidgetBindings);
        this.mViewModel = agreementsWidgetBindings;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override // listeners.BindingCallback
    public final void onClick(int index) {
        AgreementsWidgetBindings agreementsWidgetBindings = this.mViewModel;
        boolean z10 = (agreementsWidgetBindings != null) & true;
        if (z10) {
            Function0 function0 = agreementsWidgetBindings.agreementsAdapterProvider;
            if (function0 != null) {
                Unit unit = (Unit) function0.invoke();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j10;
        AgreementsAdapter agreementsAdapter;
        boolean z10;
        boolean zBooleanValue;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AgreementsWidgetBindings agreementsWidgetBindings = this.mViewModel;
        agreementsAdapter = null;
        // 19 = 16|2|1 drives the adapter, 21 = 16|4|1 the enabled state from
        // areAllAgreementsChecked, and 25 = 16|8|1 the loading state from isPostingAgreements. A null view model yields a null adapter and false for
        // both flags.
        if ((j10 & 31) == 0) {
            z10 = false;
            zBooleanValue = false;
        } else {
            // Example: onFieldChange for field 12 sets bit 4, so j10 is 4. Then 4 & 21 is nonzero
            // and the enabled state is read here, while 4 & 19 and 4 & 25 are zero, so the adapter
            // and the loading state are left as they are.
            z10 = ((j10 & 21) == 0 || agreementsWidgetBindings == null) ? false : agreementsWidgetBindings.getAreAllAgreementsChecked();
            zBooleanValue = ((j10 & 25) == 0 || agreementsWidgetBindings == null) ? false : agreementsWidgetBindings.isPostingAgreements();
            if ((j10 & 19) != 0 && agreementsWidgetBindings != null) {
                agreementsAdapter = (AgreementsAdapter) agreementsWidgetBindings.getAgreementsAdapter();
            }
        }
        if ((j10 & 19) != 0) {
            BindingAdapters.setAdapter(recyclerView, agreementsAdapter);
        }
        if ((21 & j10) != 0) {
            this.spinnerButton.setEnabled(z10);
        }
        // Only bit 16 from invalidateAll() triggers this, so the listener is attached once and not again on
        // view model changes.
        if ((j10 & 16) != 0) {
            this.spinnerButton.setOnClickListener(this.clickCallback);
        }
        if ((25 & j10) != 0) {
            SpinnerButtonBindingAdapters.setLoading(this.spinnerButton, zBooleanValue);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        if (i10 != 0) {
            return false;
        }

        AgreementsWidgetBindings viewModel = (AgreementsWidgetBindings) obj;
        if (i11 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i11 == 8) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i11 == 12) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i11 != 123) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }
}
