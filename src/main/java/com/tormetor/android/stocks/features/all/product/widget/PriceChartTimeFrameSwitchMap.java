/*
 * Builds, once at class initialization, a table from PriceChartTimeFrame ordinals to case numbers
 * 1 to 8, in the order DAY, FIVE_DAYS, MONTH, THREE_MONTHS, SIX_MONTHS, YEAR, FIVE_YEARS, ALL; any
 * other constant maps to 0.
 */
package com.tormetor.android.stocks.features.all.product.widget;

import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame;

public abstract class PriceChartTimeFrameSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$PriceChartTimeFrame;

    // Maps PriceChartTimeFrame ordinals to switch case indices.
    static {
        // Sized by values().length, so every ordinal is a valid index and unassigned slots keep 0.
        int[] mapping = new int[PriceChartTimeFrame.values().length];
        // Each entry has its own try. If, say, ALL were absent at runtime, its NoSuchFieldError
        // would skip only that slot and the other seven would still be set.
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
