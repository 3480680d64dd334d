/*
 * Builds a lookup table that turns a ModalBottomSheetValue ordinal into a case number: Hidden
 * gives 1, Expanded 2 and HalfExpanded 3.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter;

import androidx.compose.material.ModalBottomSheetValue;

/* Maps ModalBottomSheetValue ordinals to switch case labels. */
public abstract class ModalBottomSheetValueMap {
    public static final int[] $SwitchMap$androidx$compose$material$ModalBottomSheetValue;

    static {
        int[] is = new int[ModalBottomSheetValue.values().length];
        // Each store sits in its own try, so a constant missing at run time is skipped and its
        // slot stays 0, matching no case.
        try {
            is[ModalBottomSheetValue.Hidden.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ModalBottomSheetValue.Expanded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ModalBottomSheetValue.HalfExpanded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$material$ModalBottomSheetValue = is;
    }
}
