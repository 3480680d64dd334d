/*
 * Maps ToggleableState ordinals to case numbers for a switch: On gives 1, Indeterminate gives 2
 * and Off gives 3. Unlisted slots read 0.
 */
package com.tormetor.android.stocks.ui.chip;

import androidx.compose.ui.state.ToggleableState;

public abstract class ToggleableStateSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$ui$state$ToggleableState;

    static {
        // The case numbers come from the order of these stores, not from the constants' ordinals.
        // The array is filled locally and published only once complete.
        int[] ordinals = new int[ToggleableState.values().length];

        try {
            ordinals[ToggleableState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ToggleableState.Indeterminate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ToggleableState.Off.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}

        $SwitchMap$androidx$compose$ui$state$ToggleableState = ordinals;
    }
}
