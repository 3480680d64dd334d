/*
 * Builds the same PriceChartTimeFrame table as PriceChartTimeFrameSwitchMap, in an array of its
 * own: DAY through ALL map to 1 through 8, and other constants map to 0. The two arrays are
 * separate objects, so writing into one leaves the other unchanged.
 */
package com.tormetor.android.stocks.features.all.product.widget;

import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame;

public abstract class PriceChartTimeFrameSwitchMapCopy {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$PriceChartTimeFrame;

    // Maps PriceChartTimeFrame ordinals to switch case indices.
    static {
        // Sized by values().length, so every ordinal is a valid index and unassigned slots keep 0.
        int[] mapping = new int[PriceChartTimeFrame.values().length];
        // Each entry is guarded on its own, so a constant missing at runtime leaves only its slot
        // at 0.
        try {
            mapping[PriceChartTimeFrame.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PriceChartTimeFrame.FIVE_DAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PriceChartTimeFrame.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PriceChartTimeFrame.THREE_MONTHS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PriceChartTimeFrame.SIX_MONTHS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PriceChartTimeFrame.YEAR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PriceChartTimeFrame.FIVE_YEARS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PriceChartTimeFrame.ALL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$PriceChartTimeFrame = mapping;
    }
}
