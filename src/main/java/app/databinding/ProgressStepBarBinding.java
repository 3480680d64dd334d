package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.w_2;

import com.tormetor.android.stocks.onboarding.widget.progress.ProgressStepBarView;

/**
 * Holds the views of a progress step bar layout; subclasses pass each view in already cast.
 */
public abstract class ProgressStepBarBinding extends w_2 {
    public static final int DEFAULT_TAG;

    public final TextView titleText;

    public final ProgressStepBarView progressBar;

    public final ImageView iconView;

    public final TextView numberText;

    public final TextView descriptionText;

    static {
        // Set in a static block, so DEFAULT_TAG is not a compile-time constant and other classes
        // read it at run time rather than inlining 0.
        DEFAULT_TAG = 0;
    }

    public ProgressStepBarBinding(Object component, View rootView, ConstraintLayout rootLayout, TextView titleText,
                           ProgressStepBarView progressBar, ImageView iconView, TextView numberText,
                           TextView descriptionText) {
        super(0, rootView, component);

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.numberText = numberText;
        this.descriptionText = descriptionText;
    }

    /**
     * Declared after the constructor but, being final, still assigned exactly once there.
     */
    public final ConstraintLayout rootLayout;
}
