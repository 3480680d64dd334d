/*
 * Holds a dialog's two MaterialButtons as final fields, and ViewDataBinding gets 0 observed
 * fields. Each subclass decides which of its buttons is primary and which is secondary.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TwoButtonBindingBase extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public TwoButtonBindingBase(View view, MaterialButton primaryButton, MaterialButton secondaryButton, Object obj) {
        super(obj, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
