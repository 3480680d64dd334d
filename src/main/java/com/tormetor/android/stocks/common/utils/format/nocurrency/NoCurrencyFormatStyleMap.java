/*
 * Builds a table once, when the class loads, that turns a FormatStyle ordinal into a case number:
 * Default gives 1, UserValue gives 2, and any other constant gives 0.
 */
package com.tormetor.android.stocks.common.utils.format.nocurrency;

import com.tormetor.android.stocks.common.utils.format.FormatStyle;

// Maps FormatStyle ordinals to switch case labels.
public abstract class NoCurrencyFormatStyleMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$utils$format$FormatStyle;

    static {
        int[] ordinals = new int[FormatStyle.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its own slot
        // at 0 and still lets the class load.
        try {
            ordinals[FormatStyle.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormatStyle.UserValue.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$utils$format$FormatStyle = ordinals;
    }
}
