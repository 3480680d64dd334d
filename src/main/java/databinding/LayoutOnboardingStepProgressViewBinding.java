/*
 * Data binding for the onboarding step-progress layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout and a null binding component. The one-argument
 * form inflates without a parent and attaches nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.tormetor.android.stocks.R;

import android.view.View;

public abstract class LayoutOnboardingStepProgressViewBinding extends androidx.databinding.ViewDataBinding {
    public final static int DEFAULT_INDEX = 0;

    public LayoutOnboardingStepProgressViewBinding(View _root, Object _bindingComponent) {
        // The 1 is handed to ViewDataBinding as this binding's count of local observable fields.
        super(_bindingComponent, _root, 1);
    }

    /** Inflates layout_onboarding_step_progress_view and binds it. */
    public static LayoutOnboardingStepProgressViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates layout_onboarding_step_progress_view into parent and binds it. */
    public static LayoutOnboardingStepProgressViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (LayoutOnboardingStepProgressViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_onboarding_step_progress_view, parent, attachToParent, null);
    }
}
