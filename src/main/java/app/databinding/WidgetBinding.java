package app.databinding;

import databinding.LayoutOnboardingStepProgressViewBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable;

public final class WidgetBinding extends LayoutOnboardingStepProgressViewBinding  {

    public long mDirtyFlags = -1L;

    public WidgetBinding(View root) {
        this(root, androidx.databinding.w_2.p(root, 1, null, null));
    }
    private WidgetBinding(View root, Object[] bindings) {
        super(root, null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    /**
     * Casts the owner, so a wrong type throws ClassCastException. It keeps no reference and marks
     * nothing dirty, yet always returns true.
     */
    @Override
    public final boolean A(androidx.databinding.BaseObservable owner) {
        OnboardingProgressObservable viewModel = (OnboardingProgressObservable) owner;
        return true;
    }

    /**
     * No view takes a value here, so a pass only clears the pending bits.
     */
    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        switch(localFieldId) {
            case 0 :
                return onChangeViewModel((OnboardingProgressObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OnboardingProgressObservable ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean k() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void m() {
        synchronized(this) {
            // Sets 0x2 for the initial bind, which h() simply clears.
            mDirtyFlags = 0x2L;
        }
        t();
    }
}
