/*
 * Binds a checkbox in two-way sync with the view model's step-one LiveData and shows a spannable
 * subtitle in a text view. The checkbox listener is a CompoundButtonCheckAdapter built around this
 * binding, and onToggled() writes the checked state into the LiveData. executeBindings() registers
 * that LiveData at source 0, so its changes return through onFieldChange() as bit 1 and are read
 * back into the checkbox. Bit 2 marks a new subtitle and bit 8 a full rebind.
 */
package app.binding;

import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestStep1Binding;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.CheckedListener;
import app.callbacks.CompoundButtonCheckAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RiskTestAgreementBinding extends LayoutEtfRiskTestStep1Binding implements CheckedListener {
    // Layout view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built once in the constructor and attached to the checkbox only on a full rebind (bit 8).
     */
    public final CompoundButtonCheckAdapter checkedChangeListener;
    public long mDirtyFlags = -1;

    static {
        // Indices 0 to 2 are not listed here; the constructor reads them as the root scroll view,
        // the checkbox and the agreement text.
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.descriptionTv, 4);
        sViewsWithIds.put(R.id.agreement, 5);
    }

    public RiskTestAgreementBinding(View view) {
        // Six slots: the root, the two bound views and the three views known only by id.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private RiskTestAgreementBinding(View view, Object[] objArr) {
        super(null, view, ((CheckBox) objArr[1]), ((TextView) objArr[2]));
        LinearLayout agreementLayout = (LinearLayout) objArr[5];
        CheckBox checkBox = (CheckBox) objArr[1];
        TextView textView = (TextView) objArr[2];
        TextView descriptionTv = (TextView) objArr[4];
        TextView titleTv = (TextView) objArr[3];
        this.agreementBox.setTag(null);
        this.agreementTv.setTag(null);
        ((NestedScrollView) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.checkedChangeListener = new CompoundButtonCheckAdapter(this);
        invalidateAll();
    }

    @Override // app.callbacks.CheckedListener
    public final void onToggled(CompoundButton compoundButton, boolean z2) {
        EtfRiskTestViewModel etfRiskTestViewModel = this.viewModel;
        // With no view model set, a toggle is not recorded anywhere.
        if (etfRiskTestViewModel != null) {
            etfRiskTestViewModel.getStepOneConfirmed().setValue(Boolean.valueOf(z2));
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Source 0 is the step-one LiveData registered in executeBindings(). Field id 0 is the
        // only change handled, and it sets bit 1; any other id returns false.
        if (i != 0) {
            return false;
        }
        MutableLiveData mutableLiveData = (MutableLiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // Rejects every variable id, so setting a variable by id changes nothing in this binding.
        return false;
    }

    @Override // com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestStep1Binding
    public final void setSubtitleText(SpannableStringBuilder spannableStringBuilder) {
        this.subtitleText = spannableStringBuilder;
        synchronized (this) {
            // Bit 2 affects only the agreement text, because mask 10 (bits 8 and 2) is the only
            // mask that includes it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean z2;
        LiveData liveData;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SpannableStringBuilder spannableStringBuilder = this.subtitleText;
        EtfRiskTestViewModel etfRiskTestViewModel = this.viewModel;
        // Mask 13 is bits 8, 4 and 1. updateLiveDataRegistration(0, ...) is given the current LiveData, or null when no
        // view model is set, at source 0, the only source onFieldChange() handles.
        if ((j & 13) != 0) {
            if (etfRiskTestViewModel != null) {
                liveData = etfRiskTestViewModel.getStepOneConfirmed();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a null value, or a missing LiveData, into false, so the box shows
            // unchecked until a true value arrives.
            z2 = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            z2 = false;
        }
        if ((j & 13) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreementBox, z2);
        }
        // On the first pass the checkbox is set above before this listener is attached, so that
        // initial setChecked cannot reach onToggled().
        if ((j & 8) != 0) {
            this.agreementBox.setOnCheckedChangeListener(this.checkedChangeListener);
        }
        // Mask 10 is bits 8 and 2: a full rebind or a new subtitle. For example, flags 1 from a
        // LiveData change give 1 & 10 = 0 and leave the text alone.
        if ((j & 10) != 0) {
            TextViewBindingAdapter.setText(this.agreementTv, spannableStringBuilder);
        }
    }
}
