/*
 * Holds the data-binding views of the keypad layout. These are final fields for the biometric
 * button, the ten digit keys, the action button and the delete key, plus a KeypadState field for
 * the bound state. The constructor only stores the views it is handed. setViewModel is left to a
 * concrete subclass. inflate goes through ViewDataBinding.inflateInternal with no binding
 * component and casts the result to this type.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.ui.numberpad.KeypadState;

/**
 * The views of layout_keypad_view: the ten digit keys, the delete key, and the biometric and action
 * buttons, bound to the keypad's state.
 */
public abstract class KeypadViewBinding extends ViewDataBinding {
    public final ImageButton biometricButton;
    public final TextView keypad0;
    public final TextView keypad1;
    public final TextView keypad2;
    public final TextView keypad3;
    public final TextView keypad4;
    public final TextView keypad5;
    public final TextView keypad6;
    public final TextView keypad7;
    public final TextView keypad8;
    public final TextView keypad9;
    public final ImageButton actionButton;
    public final TextView keypadDelete;
    public KeypadState viewModel;

    public KeypadViewBinding(Object bindingComponent, View root, ImageButton biometricButton, TextView keypad0,
            TextView keypad1, TextView keypad2, TextView keypad3, TextView keypad4, TextView keypad5,
            TextView keypad6, TextView keypad7, TextView keypad8, TextView keypad9, ImageButton actionButton,
            TextView keypadDelete) {
        // The 1 is ViewDataBinding's local field count: this binding watches one observable field.
        super(bindingComponent, root, 1);
        this.biometricButton = biometricButton;
        this.keypad0 = keypad0;
        this.keypad1 = keypad1;
        this.keypad2 = keypad2;
        this.keypad3 = keypad3;
        this.keypad4 = keypad4;
        this.keypad5 = keypad5;
        this.keypad6 = keypad6;
        this.keypad7 = keypad7;
        this.keypad8 = keypad8;
        this.keypad9 = keypad9;
        this.actionButton = actionButton;
        this.keypadDelete = keypadDelete;
    }

    public abstract void setViewModel(KeypadState viewModel);

    /** Inflates layout_keypad_view into parent and binds it. */
    public static KeypadViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout id decides which views come back. attachToParent works as it does in
        // LayoutInflater.inflate.
        return (KeypadViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_keypad_view, parent, attachToParent, null);
    }
}
