/*
 * Binds a skip-TIN confirmation dialog layout to its fragment. It observes no fields and accepts
 * no variables. invalidateAll sets bit 2, and the next executeBindings attaches one click callback
 * to the confirm button and another to the cancel button. A click reaches onClick with its
 * callback's index, which stores TRUE or FALSE as the dialog result under "SKIP_TIN_REQUEST" and
 * dismisses the fragment held in viewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.common.app.alert.AlertUtilsKt;
import com.tormetor.android.stocks.onboarding.taxnumber.SkipTinConfirmationDialogFragment;
import com.google.android.material.button.MaterialButton;

import app.listener.ClickCallback;
import callback.BindingCallback;

public final class TaxNumberBinding2 extends TaxNumberBindingBase implements BindingCallback {
    public final ClickCallback confirmClickCallback;
    public final ClickCallback cancelClickCallback;
    // Bit set of pending binding updates
    public long dirtyFlags;
    /**
     * Title 3, description 4 and FAQ 5 are views with ids but no binding expressions, given fixed
     * slots in the mapBindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.description_text_view, 4);
        sViewsWithIds.put(R.id.faq_text_view, 5);
    }

    public TaxNumberBinding2(View view) {
        // Six slots: 0 is the ConstraintLayout root, 1 the confirm button, 2 the cancel button,
        // and 3 to 5 come from sViewsWithIds. The FAQ text view in slot 5 is the first view passed
        // to the superclass.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private TaxNumberBinding2(View view, Object[] objArrP) {
        super(view, (TextView) objArrP[5], (MaterialButton) objArrP[1], (MaterialButton) objArrP[2], null);
        this.dirtyFlags = -1L;
        TextView descriptionTextView = (TextView) objArrP[4];
        TextView titleTextView = (TextView) objArrP[3];
        MaterialButton materialButton = this.confirmButton;
        materialButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArrP[0];
        constraintLayout.setTag(null);
        this.cancelButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // a(int) treats 1 as confirm (TRUE) and 2 as cancel (FALSE), matching the buttons these
        // callbacks are attached to in executeBindings().
        this.confirmClickCallback = new ClickCallback(1, 3, this);
        this.cancelClickCallback = new ClickCallback(2, 3, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object aVar) {
        return false;
    }

    @Override // listeners.BindingCallback
    public final void onClick(int i10) {
        if (i10 == 1) {
            SkipTinConfirmationDialogFragment skipTinConfirmationDialogFragment = this.viewModel;
            boolean z11 = (skipTinConfirmationDialogFragment != null) & true;
            if (z11) {
                AlertUtilsKt.setDialogResult(skipTinConfirmationDialogFragment, "SKIP_TIN_REQUEST", Boolean.TRUE);
                skipTinConfirmationDialogFragment.dismiss();
            }
        } else if (i10 == 2) {
            SkipTinConfirmationDialogFragment skipTinConfirmationDialogFragment2 = this.viewModel;
            boolean z12 = (skipTinConfirmationDialogFragment2 != null) & true;
            if (z12) {
                AlertUtilsKt.setDialogResult(skipTinConfirmationDialogFragment2, "SKIP_TIN_REQUEST", Boolean.FALSE);
                skipTinConfirmationDialogFragment2.dismiss();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j10;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 2 is set only by invalidateAll(), so both listeners are attached once.
        if ((j10 & 2) != 0) {
            this.confirmButton.setOnClickListener(this.confirmClickCallback);
            this.cancelButton.setOnClickListener(this.cancelClickCallback);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }
}
