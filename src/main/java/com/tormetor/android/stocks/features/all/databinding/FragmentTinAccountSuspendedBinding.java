/*
 * Gives typed access to the suspended-account screen's views through data binding. The constructor
 * stores each view reference once, and bind rebuilds the binding from a root view already inflated
 * from the layout. It keeps the days counter as a nested binding rather than a view.
 */
package com.tormetor.android.stocks.features.all.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.google.android.material.button.MaterialButton;

import app.binding.TextBindingBase;

/**
 * The views of fragment_tin_account_suspended: the description, the included days counter, the
 * enter-TIN and close buttons and the read-more text.
 */
public abstract class FragmentTinAccountSuspendedBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final MaterialButton closeButton;
    public final TextBindingBase daysCounter;
    public final MaterialButton enterTinButton;
    public final TextView readMoreText;

    public FragmentTinAccountSuspendedBinding(Object bindingComponent, View root, TextView descriptionText,
            MaterialButton closeButton, TextBindingBase daysCounter, MaterialButton enterTinButton,
            TextView readMoreText) {
        // Arguments are taken by position: closeButton and enterTinButton share a type, so
        // swapping them still compiles but binds the wrong button.
        super(bindingComponent, root, 1);
        this.descriptionText = descriptionText;
        this.closeButton = closeButton;
        this.daysCounter = daysCounter;
        this.enterTinButton = enterTinButton;
        this.readMoreText = readMoreText;
    }

    /** The binding of an inflated fragment_tin_account_suspended. */
    public static FragmentTinAccountSuspendedBinding bind(View view) {
        return (FragmentTinAccountSuspendedBinding) ViewDataBinding.bind(null, view, R.layout.fragment_tin_account_suspended);
    }
}
