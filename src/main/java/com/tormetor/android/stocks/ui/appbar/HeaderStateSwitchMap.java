/*
 * Maps each HeaderState ordinal to a case number for a switch: Collapsed gives 1 and Expanded
 * gives 2. Any other constant's slot stays 0.
 */
package com.tormetor.android.stocks.ui.appbar;

public abstract class HeaderStateSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$ui$appbar$HeaderState;
    
    static {
        final int[] an = new int[HeaderState.values().length];
        // Each store has its own try. A constant missing at run time throws NoSuchFieldError,
        // which leaves only that slot at 0 and lets the other store still run.
        try {
            an[HeaderState.Collapsed.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            an[HeaderState.Expanded.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        $SwitchMap$com$tormetor$android$stocks$ui$appbar$HeaderState = an;
    }
}
