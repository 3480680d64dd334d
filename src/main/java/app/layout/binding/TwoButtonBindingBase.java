package app.layout.binding;

import android.view.View;

import androidx.databinding.w_2;

import com.google.android.material.button.MaterialButton;

/**
 * Base for layouts with two buttons. Unlike ProgressLayoutBindingBase, it takes obj last.
 */
public abstract class TwoButtonBindingBase extends w_2 {
    public static final int defaultFlags = 0;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public TwoButtonBindingBase(View view, MaterialButton primaryButton, MaterialButton secondaryButton, Object obj) {
        super(0, view, obj);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
