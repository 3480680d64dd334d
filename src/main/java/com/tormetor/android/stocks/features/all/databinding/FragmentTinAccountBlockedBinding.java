/*
 * Holds the views of the fragment_tin_account_blocked layout for data binding: a description text,
 * a help text, the days counter's binding and a primary button, each set once by the constructor.
 * bind builds this binding from a root view already inflated from that layout.
 */
package com.tormetor.android.stocks.features.all.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.google.android.material.button.MaterialButton;

import app.binding.TextBindingBase;

public abstract class FragmentTinAccountBlockedBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final TextBindingBase daysCounter;

    public static final int NO_INDEX = 0;

    public final TextView descriptionText;

    public final TextView needHelpText;

    /**
     * descriptionText comes before needHelpText. Both are TextViews, so swapping them still compiles.
     */
    public FragmentTinAccountBlockedBinding(Object o, View view, TextView descriptionText, TextView needHelpText, TextBindingBase daysCounter, MaterialButton primaryButton) {
        // The 1 is the count of local observable fields the base class makes room for; the view
        // arguments are stored by position, so descriptionText and needHelpText must be passed in
        // that order.
        super(o, view, 1);
        this.descriptionText = descriptionText;
        this.needHelpText = needHelpText;
        this.daysCounter = daysCounter;
        this.primaryButton = primaryButton;
    }

    /** The binding of an inflated fragment_tin_account_blocked. */
    public static FragmentTinAccountBlockedBinding bind(View view) {
        return (FragmentTinAccountBlockedBinding) ViewDataBinding.bind(null, view, R.layout.fragment_tin_account_blocked);
    }
}
