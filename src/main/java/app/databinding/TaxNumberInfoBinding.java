/*
 * Binds the moreInfo text of a tax-number info view model into the description view. setVariable
 * stores the model and registers it for change notifications. Its property changes arrive through
 * onFieldChange, which sets bit 0x2 for moreInfo or 0x1 for a change to the whole object.
 * executeBindings clears the mask and sets the text again whenever any of the three bits is set.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public final class TaxNumberInfoBinding extends TaxNumberInfoBaseBinding  {

    /**
     * Slots 2 to 5 come from view IDs; only slot 2, the toolbar, is passed to the superclass. The
     * description view comes from tagged slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
    }
    /**
     * Starts all ones, so hasPendingBindings() reports work until invalidateAll() narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public TaxNumberInfoBinding(View root) {
        // mapBindings fills six entries, indexed 0 to 5.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private TaxNumberInfoBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]
            , (Toolbar) bindings[2]
            );
        this.descriptionView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * An owner of another type throws ClassCastException. The field and bit 0x1 are set before
     * requestRebind(), so the next pass rereads moreInfo.
     */
    @Override
    public final boolean setVariable(int variableId, Object owner) {
        com.tormetor.android.stocks.onboarding.taxnumber.info.TaxNumberInfoBinding viewModel = (com.tormetor.android.stocks.onboarding.taxnumber.info.TaxNumberInfoBinding) owner;
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tormetor.android.stocks.onboarding.taxnumber.info.TaxNumberInfoBinding viewModel = mViewModel;
        // 0x7 is 0x1 (model replaced), 0x2 (moreInfo changed) and 0x4 (initial bind); any one of
        // them, such as a moreInfo change alone (0x2), makes the text be set again.
        long moreInfoDirtyFlags = dirtyFlags & 0x7L;
        // A null model gives null text, which clears the description view.
        SpannableStringBuilder viewModelMoreInfo = moreInfoDirtyFlags != 0 && viewModel != null
                ? (SpannableStringBuilder) viewModel.getMoreInfo()
                : null;

        if (moreInfoDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelMoreInfo);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeViewModel((com.tormetor.android.stocks.onboarding.taxnumber.info.TaxNumberInfoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.tormetor.android.stocks.onboarding.taxnumber.info.TaxNumberInfoBinding ViewModel, int fieldId) {
        // Field id 0 is a change to the whole object, marked with the same bit as a replaced
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 91) {
            // moreInfo
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other field ids set no bit and return false.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside the 0x7 mask, so the first pass sets the description.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
