/*
 * Binding for a layout whose root is a single LinearLayout. It accepts an
 * OnboardingProgressObservable variable but writes nothing from it to any view. Its dirty mask
 * starts as all ones, invalidateAll narrows it to 0x2, and executeBindings only clears it.
 * hasPendingBindings reports true until that first pass has run.
 */
package app.databinding;

import databinding.LayoutOnboardingStepProgressViewBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable;

public final class WidgetBinding extends LayoutOnboardingStepProgressViewBinding  {

    public long mDirtyFlags = -1L;

    public WidgetBinding(View root) {
        // One slot, for the root, and no ID map.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 1, null, null));
    }
    private WidgetBinding(View root, Object[] bindings) {
        super(root, null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object owner) {
        // The cast throws ClassCastException for an owner of another type; any variableId returns
        // true.
        OnboardingProgressObservable viewModel = (OnboardingProgressObservable) owner;
        return true;
    }

    @Override
    public final void executeBindings() {
        // No view is updated; zeroing the mask is the whole pass, and after it hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeViewModel((OnboardingProgressObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OnboardingProgressObservable ViewModel, int fieldId) {
        // Field id 0, a change to the whole object, sets bit 0x1 and returns true; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
            // Sets 0x2 for the initial bind, which executeBindings() simply clears.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
