/*
 * Abstract binding for the layout_progress_toolbar_view layout. It keeps the root
 * ConstraintLayout, three text views, an icon and a ProgressStepBarView. Its static inflate()
 * methods inflate that layout through ViewDataBinding.inflateInternal() and return the resulting
 * binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.tormetor.android.stocks.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.onboarding.widget.progress.ProgressStepBarView;

public abstract class ProgressStepBarBinding extends ViewDataBinding {
    public static final int DEFAULT_TAG;

    public final TextView progressActionButton;

    public final ProgressStepBarView progressBar;

    public final ImageView iconView;

    public final TextView progressPositionTitleTextView;

    public final TextView progressTitleTextView;

    static {
        DEFAULT_TAG = 0;
    }

    public ProgressStepBarBinding(Object component, View rootView, ConstraintLayout rootLayout, TextView progressActionButton,
                           ProgressStepBarView progressBar, ImageView iconView, TextView progressPositionTitleTextView,
                           TextView progressTitleTextView) {
        // Zero observable slots, so no observable can be registered with updateRegistration().
        super(component, rootView, 0);

        this.rootLayout = rootLayout;
        this.progressActionButton = progressActionButton;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.progressPositionTitleTextView = progressPositionTitleTextView;
        this.progressTitleTextView = progressTitleTextView;
    }

    public final ConstraintLayout rootLayout;

    /** Inflates layout_progress_toolbar_view and binds it. */
    public static ProgressStepBarBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, so layout params from a parent are not applied
        // to the root.
        return inflate(inflater, null, false);
    }

    /** Inflates layout_progress_toolbar_view into parent and binds it. */
    public static ProgressStepBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; with false, parent only supplies
        // layout params for the root.
        return (ProgressStepBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_progress_toolbar_view, parent, attachToParent, null);
    }
}
