/*
 * Chart value formatter that turns a float into a BigDecimal and formats it through the stored
 * LocalizedFormatter at a fixed number of decimal places.
 */
package com.tormetor.android.stocks.features.all.product.widget;

import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormatterKt;

import app.money.format.LocalizedFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.BigDecimal;

public final class PriceChartValueFormatter extends ValueFormatter {
    public final LocalizedFormatter currencyFormat;
    public final int decimalPlaces;

    public PriceChartValueFormatter(LocalizedFormatter currencyFormat, int decimalPlaces) {
        this.currencyFormat = currencyFormat;
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public final String getFormattedValue(float value) {
        // Goes through String.valueOf, so 0.1f becomes 0.1 rather than the float's full binary
        // expansion; NaN or infinite values make this constructor throw NumberFormatException.
        BigDecimal bd = new BigDecimal(String.valueOf(value));
        return NoCurrencyFormatterKt.formatWithPrecision(this.currencyFormat, bd, this.decimalPlaces);
    }
}
